/*
 * A Binder subclass that adds no fields or methods of its own.
 */
package unnamed;

import android.os.Binder;

import cqmsw.zsq.client3790805.CheckNewService;

public final class CheckNewServiceBinder extends Binder {
    public CheckNewServiceBinder(CheckNewService service) {
    }
}

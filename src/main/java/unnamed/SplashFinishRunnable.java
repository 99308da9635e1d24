/*
 * Posted to the UI thread by the splash thread to build the main view once the ad load phase has
 * ended.
 */
package unnamed;

import cqmsw.zsq.client3790805.PhoneGap;

final class SplashFinishRunnable implements Runnable {
    private SplashRunnable owner;

    SplashFinishRunnable(SplashRunnable owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PhoneGap.initMainView(this.owner.activity);
    }
}

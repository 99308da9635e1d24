package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The container that the loaders embed a result view into.
 */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}
}

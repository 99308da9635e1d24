package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layout that loaders embed a loaded screen in.
 */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

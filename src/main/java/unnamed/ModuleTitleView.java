/*
 * Title bar view that inflates item_layout_title into itself and exposes its FrameTextView title.
 * The ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.FrameTextView;
import cqmsw.zsq.client3790805.component.ModulePageLayout;

/**
 * 样式1
 * 
 */
public final class ModuleTitleView extends LinearLayout {
	
	public FrameTextView titleText;

	public ModuleTitleView(ModulePageLayout layout, Context context) {
		super(context);
		// The inflated layout attaches to this view, so findViewById on the next line finds its
		// title text.
		View.inflate(context, R.layout.item_layout_title, this);
        titleText = (FrameTextView)findViewById(R.id.layout_title_text);
	}
}

/*
 * Flips a two-slot roller to the next page each time it receives message 1, which the slide timer
 * posts. The current page index lives in the ModulePageLayout and is read and updated here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

public final class PageFlipHandler extends Handler{
	private ModulePageLayout layout;
	private int pageCount;
	private RollerContainer holder;
	private FlipSettings settings;
	private TextItemAdapter adapter;
	private View contentView;
	public PageFlipHandler(ModulePageLayout layout, int pageCount, RollerContainer holder, FlipSettings settings, TextItemAdapter adapter, View contentView) {
		super();
		this.layout = layout;
		this.pageCount = pageCount;
		this.holder = holder;
		this.settings = settings;
		this.adapter = adapter;
		this.contentView = null;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			//移除所有乘载的view，并生成新的view，父子关系断开，新的view才可以乘载
			if(pageCount > 1) {
				holder.roller.setAnimation(settings.animation);
				holder.roller.firstPage.removeAllViews();
				holder.roller.secondPage.removeAllViews();
				// Wraps at the last page. With pageCount 3 and current page 2, the slots show
				// pages 2 and 0 and the index resets to 0. With current page 0, they show pages 0
				// and 1 and advancePage is called.
				if(ModulePageLayout.getCurrentPage(layout) + 1 >= pageCount) {
					holder.roller.firstPage.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout), contentView, null));
					holder.roller.secondPage.addView(adapter.getView(0, contentView, null));
					ModulePageLayout.setCurrentPage(layout, 0);
				} else {
					holder.roller.firstPage.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout), contentView, null));
					holder.roller.secondPage.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout) + 1, contentView, null));
					ModulePageLayout.advancePage(layout);
				}
			} else if (holder.roller.firstPage.getChildCount() == 0) {
				holder.roller.firstPage.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout), contentView, null));
			}
		}
	}
}

/*
 * Gives a list row touch feedback. Touch down sets a pressed color. Release or cancel restores the
 * normal color and the theme's item style, and themes 8 and 9 then apply an alternating row color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

/**
 * 为Item设置点击事件
 * 
 * 
 */
final class ItemTouchHighlightListener implements View.OnTouchListener {
	private ArticleListAdapter holder;
	private int position;

	ItemTouchHighlightListener(ArticleListAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 条目选中时的背景色
			v.setBackgroundColor(v.getResources().getColor(
					R.color.article_pressed_color));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// 条目松开时的背景色
			if (holder.config.theme != 0) {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.article_normal_color));
			}
			// 恢复选中样式
			ModulePageLayout.applyItemStyle(holder.layout, v, holder.config.theme);
			// Themes 8 and 9 override the background by row parity, so position 3 gets the odd
			// color and position 4 the even one.
			if (holder.config.theme > 7) {
				if (holder.config.theme == 8) {
					// 调整条目背景色
					// 如果是奇数行，则显示奇数行颜色，如果是偶数行，则显示偶数行颜色

					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).evenRowColor);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).oddRowColor);
					}
				} else if (holder.config.theme == 9) {
					// 调整条目背景色
					// 如果是奇数行，则显示奇数行颜色，如果是偶数行，则显示偶数行颜色
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).evenColor);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).oddColor);
					}
				}
			}
		}

		// Returns false so the event is not consumed and the view's own click handling still runs.
		return false;
	}
}

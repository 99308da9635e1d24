/*
 * Footer row for an XListView, inflated from item_listview_footer, holding a loading area, an end
 * marker and a status text. setState switches between hidden, loading, end and load-more displays.
 * The other methods adjust the loading area's bottom margin and height, where a height of 0
 * collapses it and WRAP_CONTENT restores it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.XListView;

/**
 * 列表底部视图
 * 
 * 
 */
public final class ListFooterView extends LinearLayout {

	/**
	 * 上下文对象
	 */
	private Context context;

	/**
	 * 加载视图
	 */
	private View loadingView;
	/**
	 * 尾部视图
	 */
	private View endView;
	/**
	 * 状态文本
	 */
	private TextView statusText;

	/**
	 *@param _listView 列表视图
	 *@param _context	上下文对象
	 */
	public ListFooterView(XListView _listView, Context _context) {
		super(_context);
		context = _context;

		// The inflated layout is added as this view's only child, filling the width and wrapping
		// its height.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.item_listview_footer, null);
		addView(layout);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// The margin and height methods cast this view's layout params to
		// LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout.
		loadingView = layout.findViewById(R.id.listview_footer_loading);
		endView = layout.findViewById(R.id.listview_footer_end);
		statusText = (TextView) layout.findViewById(R.id.listview_footer_text);
	}

	/**
	 * 设置状态
	 * @param state	状态
	 */
	public final void setState(int state) {
		// Both views are reset to INVISIBLE first, so each state starts from the same point.
		statusText.setVisibility(View.INVISIBLE);
		endView.setVisibility(View.INVISIBLE);
		// States are 1 for loading text, 2 for the end marker with the status text left as it was,
		// 0 for both removed from layout, and any other value for load-more text.
		if(state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.loading_string);
		} else if(state == 2) {
			endView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if(state == 0) {
			statusText.setVisibility(View.GONE);
			endView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.loadmore_string);
		}
	}
	
	/**
	 * 设置下边距
	 * @param margin  边距像素
	 */
	public final void setBottomMargin(int margin) {
		// Negative margins are ignored, so the current margin stays.
		if(margin < 0) {
			return;
		}
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)
			loadingView.getLayoutParams();
		layout.bottomMargin = margin;
		loadingView.setLayoutParams(layout);
	}

	/**
	 * 获取下边距
	 * @return  下边距
	 */
	public final int getBottomMargin() {
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)
			loadingView.getLayoutParams();
		return layout.bottomMargin;
	}

	/**
	 * 隐藏加载中视图
	 */
	public final void collapse() {
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)
			loadingView.getLayoutParams();
		// A height of 0 hides the loading area but keeps it in the layout; expand undoes this.
		layout.height = 0;
		loadingView.setLayoutParams(layout);
	}

	/**
	 * 显示加载中视图
	 */
	public final void expand() {
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)
			loadingView.getLayoutParams();
		layout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		loadingView.setLayoutParams(layout);
	}
}

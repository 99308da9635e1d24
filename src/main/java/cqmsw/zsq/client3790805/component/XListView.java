package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.ListFooterView;
import unnamed.XListRefreshClickListener;

/**
 * A list whose footer loads more rows: a tap on it starts the listener's refresh, and the owner
 * tells with stopRefresh whether still more can come.
 */
public class XListView extends ListView {
	public interface XListViewListener {
		void onRefresh();
	}

	private final ListFooterView footerView;
	private XListViewListener listener;
	private boolean refreshing;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = new ListFooterView(this, context);
		footerView.setOnClickListener(new XListRefreshClickListener(this));
		footerView.setState(3);
		addFooterView(footerView);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void startRefresh() {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		footerView.setState(1);
		listener.onRefresh();
	}

	public void stopRefresh(boolean more) {
		refreshing = false;
		footerView.setState(more ? 3 : 0);
	}
}

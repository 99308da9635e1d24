/*
 * Click handler that starts a refresh on the given XListView.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.component.XListView;

public final class XListRefreshClickListener implements View.OnClickListener {
	
	/**
	 * XListView
	 */
	private XListView listView;
	
	/**
	 * 
	 * @param _listView  XListView
	 */
	public XListRefreshClickListener(XListView _listView) {
		listView = _listView;
	}
	
	/** 
	 * {@inheritDoc}
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		// Starts the list's refresh on every click, with no check for a refresh already running.
		listView.startRefresh();
	}

}

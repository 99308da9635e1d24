/*
 * Runs on the list view's handler after FullListLoadTask has fetched a page, and turns the result
 * into list rows and the adapter that shows them. A missing or failed result moves the page
 * counter back by one, except during a refresh, and shows an error. Otherwise a refresh clears the
 * rows, while a next page first drops the trailing progress entry, and a "more" entry is appended
 * while pages remain. A new adapter is set when none exists or on a refresh; in every other case
 * the existing one is only told the data changed.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ListView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.CListFullView;

import java.util.ArrayList;

/**
 * Shows a fetched page of the full list: a new list replaces the entries, a next page takes the
 * place of the trailing "more" entry, and a "more" entry ends the list while pages remain.
 */
final class FullListUpdateTask implements Runnable {
	private CListFullView listView;
	private FavListResult result;

	FullListUpdateTask(CListFullView listView, FavListResult result) {
		this.listView = listView;
		this.result = result;
	}

	public final void run() {
		BaseActivity activity = CListFullView.getActivity(listView);
		ListView list = CListFullView.getListView(listView);
		CListFullView.getProgressDialog(listView).dismiss();
		CListFullView.setLoading(listView, false);
		if (result == null || !result.status.success) {
			if (!CListFullView.isRefreshing(listView)) {
				// Steps the page counter back by one so a later request asks for this page again;
				// a refresh leaves the counter unchanged.
				CListFullView.setPage(listView, CListFullView.getPage(listView) - 1);
			}
			if (list.getAdapter() != null) {
				((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
			}
			ActionRouter.showError(activity, result == null ? activity.getString(R.string.load_failed_string) : result.status.message, result == null ? null : result.status);
			return;
		}
		ArrayList rows = CListFullView.getRows(listView);
		if (CListFullView.isRefreshing(listView)) {
			rows.clear();
		} else if (rows.size() > 0 && (rows.get(rows.size() - 1) instanceof ProgressItem || rows.get(rows.size() - 1) instanceof ProgressRowItem)) {
			rows.remove(rows.size() - 1);
		}
		// Groups take priority: if the page has any groups, its rows are ignored, and the groups
		// also choose ProgressItem and ListViewAdapter.
		boolean groups = result.groups.size() > 0;
		rows.addAll(groups ? result.groups : result.rows);
		String more = activity.getString(R.string.list_more_string);
		// For example, page 2 with totalCount 5 gets a "more" entry, while page 5 with totalCount
		// 5 does not.
		if (CListFullView.getPage(listView) < result.totalCount) {
			rows.add(groups ? (Object) new ProgressItem(more) : new ProgressRowItem(more));
		}
		// A refresh always sets a new adapter, even when one is already attached.
		if (list.getAdapter() != null && !CListFullView.isRefreshing(listView)) {
			((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		} else if (groups) {
			list.setAdapter(new ListViewAdapter(listView, activity, CListFullView.getConfig(listView), rows));
		} else {
			list.setAdapter(new DetailListAdapter(listView, activity, CListFullView.getConfig(listView), rows));
		}
		activity.updateView(result);
	}
}

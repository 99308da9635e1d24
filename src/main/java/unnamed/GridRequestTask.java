/*
 * Background fetch for a CListGridView. It marks loading, fetches the current page of the grid's
 * request through AddressService and passes that page to applyPage. A failed status is posted to
 * the grid's handler as GridResultPoster, and success goes to finishLoad. Any exception instead
 * dismisses progress, clears the loading flag and posts GridErrorDialog.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGridView;

public final class GridRequestTask implements Runnable {
	final CListGridView grid;

	public GridRequestTask(CListGridView grid) {
		this.grid = grid;
	}

	public final void run() {
		CListGridView.setLoading(grid, true);
		try {
			CListGridView.applyPage(grid, AddressService.fetchPage(CListGridView.getActivity(grid), CListGridView.getRequest(grid), "", CListGridView.getPage(grid), 0, CListGridView.getPageSize(grid)));
			CListGridView.setHasMore(grid, false);
			if (!CListGridView.getResult(grid).status.success) {
				JsonStatusParser parser = CListGridView.getResult(grid).status;
				String message = parser.message;
				CListGridView.getHandler(grid).post(new GridResultPoster(this, parser, message));
			} else {
				CListGridView.finishLoad(grid);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(grid).dismiss();
			CListGridView.setLoading(grid, false);
			CListGridView.getHandler(grid).post(new GridErrorDialog(this, e));
		}
	}
}

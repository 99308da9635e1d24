/*
 * Posted to the grid's handler by GridRequestTask when the result status is not successful; on
 * that thread it passes the status and the grid's activity to the grid's showResult.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridResultPoster implements Runnable {
	private GridRequestTask task;
	private JsonStatusParser status;
	private String message;

	GridResultPoster(GridRequestTask paramGridRequestTask, JsonStatusParser paramJsonStatusParser, String paramString) {
		this.task = paramGridRequestTask;
		this.status = paramJsonStatusParser;
		this.message = paramString;
	}

	public final void run() {
		this.task.grid.showResult(CListGridView.getActivity(this.task.grid), this.status);
		ArrayList localArrayList = new ArrayList();
		HashMap localHashMap = new HashMap();
		localHashMap.put("text", this.message);
		localArrayList.add(localHashMap);
	}
}

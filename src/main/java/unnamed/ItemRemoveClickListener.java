/*
 * Runs the first action of a row in the detail list. For certain actions it also drops that row
 * from the CListFullView's rows and rebuilds the list adapter.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListFullView;

final class ItemRemoveClickListener implements View.OnClickListener {
  private DetailListAdapter adapter;
  private GalleryRow row;

  ItemRemoveClickListener(DetailListAdapter detailListAdapter, GalleryRow row) {
    this.adapter = detailListAdapter;
    this.row = row;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public final void onClick(View v) {
    // The row must hold at least one action, or get(0) throws.
    ActionRouter.route(this.adapter.activity,(ActionItem) this.row.actions.get(0),null);
    // The row is removed when the action's id is 402, or when the row type is 4 and the action's
    // kind is 1. The action is routed first in every case.
    if ((((ActionItem) this.row.actions.get(0)).actionId == 402)
      || ((this.row.rowType == 4) && (((ActionItem) this.row.actions.get(0)).kind == 1))) {
      CListFullView.getRows(this.adapter.listView).remove(this.row);
      // A new DetailListAdapter over the shortened row list is set in place of the old one.
      CListFullView.getListView(this.adapter.listView).setAdapter(new DetailListAdapter(this.adapter.listView,this.adapter.activity,CListFullView.getConfig(this.adapter.listView),CListFullView.getRows(this.adapter.listView)));
    }
  }
}

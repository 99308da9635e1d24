/*
 * Merges a newly loaded page of comments or reposts into the matching list adapter.
 * PageLoadRunnable posts this to the view's handler after a successful load, so the adapter lists
 * change on that handler's thread. The list mode picks the adapter, the page result supplies the
 * entries and paging, and the progress dialog is dismissed at the end.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

import java.util.Iterator;

final class PageListUpdateRunnable implements Runnable {
    private PageLoadRunnable task;

    PageListUpdateRunnable(PageLoadRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Mode 1 fills the comment adapter and mode 2 the repost adapter. Both read their new
        // entries from body.comments of the page result.
        switch (WeiboDetailPageView.getListMode(this.task.detailView)) {
            case 1:
                // An empty page leaves the list untouched, including its trailing row.
                if (WeiboDetailPageView.getPageResult(this.task.detailView).body.comments.items.size() > 0)
                    try {
                        // Drop the trailing "load more" row before appending the new page.
                        WeiboDetailPageView.getCommentAdapter(this.task.detailView).items.remove(WeiboDetailPageView.getCommentAdapter(this.task.detailView).getCount() - 1);
                        // Worked example: 20 entries plus the trailing row make 21 items. Removing
                        // the last item and appending a 20-entry page gives 40.
                        Iterator iterator = WeiboDetailPageView.getPageResult(this.task.detailView).body.comments.items
                                .iterator();
                        while (iterator.hasNext()) {
                            DetailEntry entry = (DetailEntry) iterator.next();
                            WeiboDetailPageView.getCommentAdapter(this.task.detailView).items.add(entry);
                        }

                        // A non-null more marker appends a new load-more row and advances the page
                        // index. Without it, the list ends at its last entry and has no row to tap
                        // for more.
                        if (WeiboDetailPageView.getPageResult(this.task.detailView).body.comments.more != null) {
                            WeiboDetailPageView.getCommentAdapter(this.task.detailView).items.add(new DetailDividerItem(WeiboDetailPageView.getActivity(
                                    this.task.detailView)
                                    .getString(R.string.weibo_load_more)));

                            // The next request uses the server's page number plus one; for
                            // example, page 2 gives index 3. PageLoadRunnable reads this index on
                            // its next run.
                            WeiboDetailPageView.setCommentPageIndex(this.task.detailView, WeiboDetailPageView.getPageResult(this.task.detailView).paging.page + 1);
                        }

                        WeiboDetailPageView.getCommentAdapter(this.task.detailView).notifyDataSetChanged();
                        // Resizes the list view to fit its rows after the adapter change.
                        this.task.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.detailView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;
            case 2:
                if (WeiboDetailPageView.getPageResult(this.task.detailView).body.comments.items.size() <= 0)
                    break;
                try {
                    // The same merge as mode 1, applied to the repost adapter and the repost page
                    // index.
                    WeiboDetailPageView.getRepostAdapter(this.task.detailView).items.remove(WeiboDetailPageView.getRepostAdapter(this.task.detailView).getCount() - 1);
                    Iterator iterator = WeiboDetailPageView.getPageResult(this.task.detailView).body.comments.items
                            .iterator();
                    while (iterator.hasNext()) {
                        DetailEntry entry = (DetailEntry) iterator.next();
                        WeiboDetailPageView.getRepostAdapter(this.task.detailView).items.add(entry);
                    }

                    if (WeiboDetailPageView.getPageResult(this.task.detailView).body.comments.more != null) {
                        WeiboDetailPageView.getRepostAdapter(this.task.detailView).items.add(new DetailDividerItem(WeiboDetailPageView.getActivity(
                                this.task.detailView)
                                .getString(R.string.weibo_load_more)));

                        WeiboDetailPageView.setRepostPageIndex(this.task.detailView, WeiboDetailPageView.getPageResult(this.task.detailView).paging.page + 1);
                    }

                    WeiboDetailPageView.getRepostAdapter(this.task.detailView).notifyDataSetChanged();
                    this.task.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.detailView));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        // Runs after the switch in every mode, including unknown modes and empty pages, so the
        // progress dialog shown for the load is closed.
        WeiboDetailPageView.getProgressDialog(this.task.detailView).dismiss();
    }
}

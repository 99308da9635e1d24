/*
 * Click handler for the adapter's load-more row: it shows the progress dialog, then starts the
 * view's load-more task on a new thread.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

final class RetryLoadClickListener implements View.OnClickListener {
    private WeiboDetailAdapter adapter;

    RetryLoadClickListener(WeiboDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        WeiboDetailPageView.getProgressDialog(adapter.detailView).show();
        new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.detailView)).start();
    }
}

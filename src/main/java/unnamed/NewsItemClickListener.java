/*
 * Routes a list row's action when the row is tapped, using the list view's activity as the
 * context; the item is fixed when the row is bound.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.MListView;

final class NewsItemClickListener implements View.OnClickListener
{
    private ModuleListAdapter adapter;
    private NewsItem item;

    NewsItemClickListener(ModuleListAdapter adapter, NewsItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v)
    {
        ActionRouter.route(MListView.getActivity(adapter.listView), item.action, null);
    }
}

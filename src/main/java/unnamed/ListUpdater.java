/*
 * Merges the last loaded result into the list view's items and shows them. Page 1 replaces the
 * list and later pages append to it. The adapter is created once, then given the current list and
 * told to refresh.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.MListView;

public final class ListUpdater implements Runnable
{
    private MListView view;
    
    public ListUpdater(MListView view)
    {
        this.view = view;
    }
    
    public final void run()
    {
        // later pages are appended, the first page replaces the list
        if (MListView.getPage(view) > 1)
        {
            MListView.getItems(view).addAll(MListView.getResult(view).items);
        }
        else
        {
            MListView.setItems(view, MListView.getResult(view).items);
        }
        // ModuleListAdapter reads its items field on every getCount, so reassigning that field
        // below takes effect on the refresh.
        if (MListView.getAdapter(view) == null)
        {
            MListView.setAdapter(view, new ModuleListAdapter(view, MListView.getActivity(view), MListView.getAdapterConfig(view), MListView.getItems(view)));
            MListView.getListView(view).setAdapter(MListView.getAdapter(view));
        }
        else
        {
            MListView.getAdapter(view).items = MListView.getItems(view);
            MListView.getAdapter(view).notifyDataSetChanged();
        }
    }
}

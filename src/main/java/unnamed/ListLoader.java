/*
 * Loads one page of list data, 20 entries per page, for an MListView and stores the result on it.
 * A failed status or a thrown exception becomes a toast posted to the view's handler. A non-empty
 * success updates paging and the last-page flag, then calls showList.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.MListView;

public final class ListLoader implements Runnable
{
	final MListView view;
	
	public ListLoader(MListView view)
	{
	    this.view = view;
	}
	
	public final void run() 
	{
		try
		{
			MListView.setResult(view, AddressService.getListData(MListView.getActivity(view), MListView.getModule(view).actionParam, MListView.getPage(view), 20));
			if (MListView.getResult(view).status.success == false)
			{
			    MListView.getHandler(view).post(new ToastMessageTask(this));
			}
			else if (MListView.getResult(view).items.size() > 0)
			{
				if (MListView.getResult(view).paging != null)
				{
					MListView.setPage(view, MListView.getResult(view).paging.page);
					MListView.setPageCount(view, MListView.getResult(view).paging.pageCount);
					// Page 3 of 3 sets lastPage true; page 2 of 3 sets it false.
					if (MListView.getPage(view) == MListView.getPageCount(view))
					{
					    MListView.getListView(view).lastPage = true;
					}
					else
					{
					    MListView.getListView(view).lastPage = false;
					}
				}
				MListView.showList(view);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			MListView.getHandler(view).post(new ErrorToastTask(this, e));
		}
	}
}

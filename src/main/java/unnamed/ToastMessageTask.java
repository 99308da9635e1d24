/*
 * Shows the status message from the list view's last result as a short toast; ListLoader posts
 * this to the view's handler when the status reports failure.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.view.MListView;

final class ToastMessageTask implements Runnable
{
    private ListLoader task;
    
    ToastMessageTask(ListLoader task)
    {
        this.task = task;
    }
    
    public final void run()
    {
        Toast.makeText(MListView.getActivity(task.view), MListView.getResult(task.view).status.message, Toast.LENGTH_SHORT).show();
    }
}

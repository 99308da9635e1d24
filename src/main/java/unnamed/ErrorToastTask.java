/*
 * Shows a failed list load's exception message as a short toast on the list view's activity.
 * ListLoader posts it to the view's handler instead of showing it from the loading thread.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.view.MListView;

final class ErrorToastTask implements Runnable
{
    private ListLoader task;
    private Exception error;
    
    ErrorToastTask(ListLoader task, Exception error)
    {
        this.task = task;
        this.error = error;
    }
    
    public final void run()
    {
        Toast.makeText(MListView.getActivity(task.view), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

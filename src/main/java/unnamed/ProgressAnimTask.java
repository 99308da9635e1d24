/*
 * Scrolls the user info view by a total distance in fixed-size steps about 10 ms apart. The
 * parameters are the total distance, a signed step and the step number. The background loop
 * publishes one update per step, and each update scrolls on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class ProgressAnimTask extends
        AsyncTask<Integer, Integer, Void> {
    private WeShopUserInfoView userInfoView;

    public ProgressAnimTask(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    protected final Void doInBackground(Integer[] params) {
        return animateProgress(params);
    }

    @Override
    protected final void onProgressUpdate(Integer[] progress) {
        Integer[] values = progress;
        // Remaining distance after this step; the last step only moves what is left.
        int i = values[0].intValue() - Math.abs(values[1].intValue())
                * values[2].intValue();

        // Each full step moves by the step value; the last step moves only the remainder, with the
        // step's sign. For total 100, step -30 and step number 4: 100 - 120 = -20, so the view
        // scrolls -(30 - 20) = -10, for a total of -100.
        WeShopUserInfoView.scrollByOffset(userInfoView,
                values[1].intValue() < 0 ? (i > 0) ? values[1].intValue() : 0 - (Math.abs(values[1].intValue()) - Math.abs(i))
                        : (i > 0) ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(i));
    }

    @Override
    protected final void onPreExecute() {
        // A negative value raises the priority of the thread running onPreExecute, which is the
        // thread that called execute.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void animateProgress(Integer... params) {
        // The step count rounds up. Total 100 with step -30 gives 3 steps, plus 1 for the
        // remainder of 10, so 4. The step must be non-zero, because zero throws
        // ArithmeticException.
        int i = params[0].intValue() / Math.abs(params[1].intValue());
        if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
            i++;
        for (int j = 0; j < i; j++) {
            publishProgress(new Integer[]{
                    params[0], params[1], j + 1
            });
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

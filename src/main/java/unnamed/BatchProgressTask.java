/*
 * Moves the BaseActivity by a total distance in fixed steps. execute takes {total, signed step};
 * the worker thread publishes one tick per step, and each tick calls BaseActivity.moveBy with that
 * step's signed amount. The activity is flagged as animating from onPreExecute until
 * onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import cqmsw.zsq.client3790805.BaseActivity;

public final class BatchProgressTask extends AsyncTask
{

    private BaseActivity activity;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        // Tick count is ceil(total / |step|): total 250 with step -100 gives 2, plus 1 for the
        // remainder. A step of 0 throws ArithmeticException.
        int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
        if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
        {
            i++;
        }
        int j = 0;
        while (j < i) 
        {
            publishProgress(new Integer[] {
                ainteger[0], ainteger[1], Integer.valueOf(j + 1)
            });
            j++;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        int i = Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
        // j is the distance left after this tick. With 250 and -100, tick 3 leaves -50, so it
        // moves -(100 - 50) = -50, and the ticks sum to -250.
        int j = ainteger[0].intValue() - i;
        i = ainteger[1].intValue();
        if (i < 0)
        {
            if (j > 0)
            {
                j = ainteger[1].intValue();
            } else
            {
                j = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
            }
        } else
        if (j > 0)
        {
            j = ainteger[1].intValue();
        } else
        {
            j = Math.abs(ainteger[1].intValue()) - Math.abs(j);
        }
        BaseActivity.moveBy(activity, j);
    }

    @Override
    protected final void onPreExecute()
    {
        BaseActivity.setAnimating(activity, true);
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    public BatchProgressTask(BaseActivity baseactivity)
    {
        super();
        activity = baseactivity;
    }
}

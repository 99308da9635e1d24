package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.view.ActionView;

/**
 * Shows the caught exception's message as a long toast over the
 * owning view's activity.
 */
final class ExceptionToastRunnable implements Runnable {
  private SpinnerSelectionListener parent;
  private Exception error;

  ExceptionToastRunnable(SpinnerSelectionListener spinnerSelectionListener,Exception error) {
    this.parent = spinnerSelectionListener;
    this.error = error;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
    Toast.makeText(ActionView.getHostActivity(this.parent.actionView),this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}

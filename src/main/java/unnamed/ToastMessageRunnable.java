package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.view.ActionView;

/**
 * Shows the server's failure message as a long toast over the
 * owning activity.
 */
final class ToastMessageRunnable implements Runnable {
  private SpinnerSelectionListener parent;
  private String message;

  ToastMessageRunnable(SpinnerSelectionListener spinnerSelectionListener,String m) {
    this.parent = spinnerSelectionListener;
    this.message = m;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
    Toast.makeText(ActionView.getHostActivity(this.parent.actionView),message, Toast.LENGTH_LONG).show();
  }
}

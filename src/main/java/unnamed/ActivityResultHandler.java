/*
 * Receives activity results for an ActionView and acts only on RESULT_OK. It alternates between
 * two steps: one OK result is stored on the view and marked pending, and the next clears the
 * pending flag and is passed to handleActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cqmsw.zsq.client3790805.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
  private ActionView actionView;

  public ActivityResultHandler(ActionView owner)
  {
    actionView = owner;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or other non-OK results are dropped without touching the stored values or the
    // pending flag.
    if (resultCode == Activity.RESULT_OK) {
      if (!ActionView.isPendingResult(this.actionView)) {
        ActionView.setRequestCode(this.actionView, requestCode);
        ActionView.setResultCode(this.actionView, resultCode);
        ActionView.setResultData(this.actionView, data);
        ActionView.setPendingResult(this.actionView, Boolean.valueOf(true));
      } else {
        ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
        // The arguments passed here come from the current call, not from the values stored on the
        // earlier call.
        this.actionView.handleActivityResult(requestCode, resultCode, data);
      }
    }
  }
}

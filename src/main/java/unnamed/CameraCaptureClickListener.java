/*
 * Starts the camera from the owning ActionView's host activity so that the photo is written to a
 * fixed camera.jpg under the app's folder on external storage, with request code 1 for the result.
 * When external storage is not mounted, it shows a cancellable dialog instead. The dialog holds
 * the unavailable-storage text followed by the raw storage state string.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cqmsw.zsq.client3790805.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
  private ActionView actionView;

  public CameraCaptureClickListener(ActionView owner) {
    actionView = owner;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public final void onClick(View v) {
    String status = Environment.getExternalStorageState();
    // Any state other than mounted, read-only included, takes the dialog branch.
    if (status.equals(Environment.MEDIA_MOUNTED)) {
      // Launch camera to take photo.
      String path = Environment.getExternalStorageDirectory()
          .getAbsolutePath()
          + File.separatorChar
          + "Android/data/"
          + ActionView.getHostActivity(this.actionView).getPackageName()
          + "/files/camera.jpg";
      File file = new File(path);
      try {
        // The parent folders and an empty file are made first so the URI points at an existing
        // file; an existing camera.jpg is kept as it is.
        if (!file.exists()) {
          file.getParentFile().mkdirs();
          file.createNewFile();
        }
      } catch (IOException e) {
        // A failure here is only logged, and the capture intent is still sent with the same URI.
        AddressService.logError("ZhuiDebug","Could not create file.",e);
      }
      AddressService.logDebug("ZhuiDebug",path);
      Uri outputFileUri = Uri.fromFile(file);
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
      // Request code 1 is the code the result handler receives for this capture.
      ActionView.getHostActivity(this.actionView).startActivityForResult(intent,1);
    } else {
      new AlertDialog.Builder(ActionView.getHostActivity(this.actionView))
        .setMessage(ActionView.getHostActivity(this.actionView).getString(R.string.sdcard_unavailable_string) + status)
        .setCancelable(true)
        .create().show();
    }
  }
}

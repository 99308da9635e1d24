/*
 * Opens a file list activity, named by a class string within the clicked view's context, from the
 * owning ActionView's host activity. It passes isExtends as true and asks for a result with
 * request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.view.ActionView;

public final class FileListPickClickListener implements View.OnClickListener {
  private ActionView actionView;

  public FileListPickClickListener(ActionView owner) {
    actionView = owner;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public final void onClick(View v) {
    // Launch fileList.
    Intent intent = new Intent().setClassName(v.getContext(), "cqmsw.zsq.client3790805.FileListActivity");
    intent.putExtra("isExtends", true);
    // The activity is started from the host activity rather than from the clicked view's context,
    // so the result returns to that activity under code 3.
    ActionView.getHostActivity(this.actionView).startActivityForResult(intent,3);
  }
}

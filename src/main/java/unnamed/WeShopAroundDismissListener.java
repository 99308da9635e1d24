/*
 * Dismisses the dialog whose button was pressed, whichever button it was, and does nothing else,
 * so it can serve as a dialog's close action.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundDismissListener implements DialogInterface.OnClickListener {
  /**
	 * 弹出窗口消除事件
	 */

  // 构造方法
  public WeShopAroundDismissListener(WeShopAroundView view) {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

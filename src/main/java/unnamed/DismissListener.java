/*
 * Dialog button listener that only dismisses its own dialog; the activity passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.WeShopPayActivity;

public final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public DismissListener(WeShopPayActivity weShopPayActivity) {

	}

}

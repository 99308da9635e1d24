/*
 * Stand-in for the UMS bank-card plug-in's launcher, a billing service that can't be had. The real
 * one hands the order to the plug-in, which takes the payment and answers the activity (request
 * 0). This one takes none: it answers 1 (not paid) and starts nothing, unless a test set
 * Initialize.paid; then it starts the plug-in stand-in, which answers "success", and answers 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.hxcr.umspay.activity.Initialize;

public final class UmsPayHelper {
	private UmsPayHelper() {
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		if (!Initialize.paid) {
			return 1;
		}
		activity.startActivityForResult(new Intent(activity, Initialize.class).putExtra("xml", orderInfo), 0);
		return 0;
	}
}

/*
 * Stand-in for the wallet client's pay call, a billing service that can't be had. It takes no
 * payment: it hands the handler the wallet's answer for a payment the user cancelled (6001),
 * unless a test sets paid (9000, with the signed order data as the result).
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class PayConfirmer {
	/** Set only by a test's own call. */
	public static boolean paid;

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		String answer = paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
				: "resultStatus={6001};memo={The payment was cancelled.};result={}";
		handler.sendMessage(handler.obtainMessage(what, answer));
		return true;
	}
}

/*
 * Stand-in for the wallet client's check that the wallet is on the device: it says it is, unless a
 * test clears installed. It pays nothing (see PayConfirmer).
 */
package unnamed;

import android.app.Activity;

public class PayAvailabilityChecker {
	/** Cleared only by a test's own call. */
	public static boolean installed = true;

	public PayAvailabilityChecker(Activity activity) {
	}

	public boolean check() {
		return installed;
	}
}

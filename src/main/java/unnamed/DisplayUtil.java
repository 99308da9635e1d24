/*
 * Static helpers for dip-to-pixel conversion, resource lookup by name, key hashing and a
 * connectivity check.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

public final class DisplayUtil {

	private DisplayUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to nearest: 3 dip at density 1.5 gives 4.5 + 0.5 = 5,
		// not 4.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int getDrawableId(Context context, String name) {
		// getIdentifier returns 0 when no drawable of that name exists.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static String hashKey(String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(key.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < bytes.length; i++) {
				String hex = Integer.toHexString(bytes[i] & 0xff);
				// Pads single-digit bytes so each byte gives two characters: 0x0a becomes "0a",
				// and the result is 32 hex characters.
				if (hex.length() == 1) {
					builder.append('0');
				}
				builder.append(hex);
			}
			return builder.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, falls back to the string's hashCode in hex, which is
			// shorter.
			return Integer.toHexString(key.hashCode());
		}
	}

	public static boolean checkAvailable(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				// With no connectivity service, or on any exception, the check reports the network
				// as available; false comes only from a missing or disconnected active network.
				return true;
			}
			NetworkInfo info = manager.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (Exception e) {
			return true;
		}
	}
}

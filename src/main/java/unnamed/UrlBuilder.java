/*
 * Builds a server base URL and a query suffix carrying the soft id and the static login and
 * location values.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

public final class UrlBuilder {

	private static final String SOFT_ID = "3790805";

	public static String extension = "json";

	public static String loginString = "";

	public static String location = "";

	private UrlBuilder() {
	}

	public static String getBaseUrl(Context context, String host) {
		String url;
		if (host == null || host.equals("")) {
			url = context.getString(R.string.server_url);
		} else if (host.indexOf("://") < 0) {
			url = "http://" + host;
		} else {
			url = host;
		}
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	public static String getCommonParams(Context context) {
		StringBuilder builder = new StringBuilder();
		// Starts with an ampersand so it can follow an existing query; sid and Location are added
		// only when non-empty, each URL-encoded as UTF-8.
		builder.append("&SoftID=").append(SOFT_ID);
		try {
			if (loginString != null && !loginString.equals("")) {
				builder.append("&sid=").append(URLEncoder.encode(loginString, "UTF-8"));
			}
			if (location != null && !location.equals("")) {
				builder.append("&Location=").append(URLEncoder.encode(location, "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is always supported
		}
		return builder.toString();
	}
}

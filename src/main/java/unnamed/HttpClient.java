/*
 * Thin HTTP layer over HttpURLConnection. open() makes a GET connection with UTF-8 accepted and
 * 15-second timeouts, and read() drains the response into a UTF-8 string and disconnects. request
 * and post wrap that text in JsonResponse. downloadBitmap decodes the body as an image, first
 * prefixing a path that starts with "/" with the base URL from UrlBuilder. Network and HTTP error
 * statuses reach the caller as exceptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {

	/**
	 * In milliseconds, applied separately to connecting and to reading, so each phase fails after
	 * 15 seconds without progress.
	 */
	private static final int TIMEOUT = 15000;

	private HttpClient() {
	}

	public static JsonResponse request(Context context, String url, int cacheTime, boolean useCache,
			boolean flag) throws Exception {
		return new JsonResponse(get(context, url, cacheTime, useCache, flag));
	}

	public static String get(Context context, String url, int cacheTime, boolean useCache,
			boolean flag) throws Exception {
		return read(open(url));
	}

	public static JsonResponse post(Context context, String url, String body) throws Exception {
		HttpURLConnection connection = open(url);
		// Overrides the GET set in open(). setDoOutput must come before getOutputStream, or no
		// body can be written.
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		// The body is sent as UTF-8 bytes exactly as given, so it must already be form-encoded.
		out.write(body.getBytes("UTF-8"));
		out.close();
		return new JsonResponse(read(connection));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		HttpURLConnection connection = open(url.startsWith("/") ? UrlBuilder.getBaseUrl(context, "") + url : url);
		try {
			InputStream in = connection.getInputStream();
			try {
				// decodeStream returns null when the bytes are not an image, so this method can
				// return null without throwing.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	private static String read(HttpURLConnection connection) throws Exception {
		try {
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				// The whole body is decoded as UTF-8, whatever charset the response declares.
				return new String(out.toByteArray(), "UTF-8");
			} finally {
				in.close();
			}
		} finally {
			// Disconnecting in finally releases the connection even when reading throws.
			connection.disconnect();
		}
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setRequestMethod("GET");
		connection.setRequestProperty("Accept-Charset", "UTF-8");
		return connection;
	}
}

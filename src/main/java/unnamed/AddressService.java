package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

public final class AddressService {

	private static final String TAG = "ZhuiDebug";

	private AddressService() {
	}

	public static void logDebug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void logInfo(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void logError(String tag, String msg, Throwable error) {
		Log.e(tag, String.valueOf(msg), error);
	}

	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.equals("")) {
			return url;
		}
		if (url.startsWith("/")) {
			url = UrlBuilder.getBaseUrl(context, "") + url;
		}
		if (width <= 0 && height <= 0) {
			return url;
		}
		StringBuilder builder = new StringBuilder(url);
		builder.append(url.indexOf('?') >= 0 ? "&" : "?");
		if (width > 0) {
			builder.append("w=").append(width);
		}
		if (height > 0) {
			builder.append(width > 0 ? "&" : "").append("h=").append(height);
		}
		return builder.toString();
	}

	public static String buildImageUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, 0);
	}

	public static UrlAction resolve(Context context, String url) {
		UrlAction action = new UrlAction();
		if (url == null) {
			return action;
		}
		String lower = url.toLowerCase();
		if (lower.startsWith("action:")) {
			action.type = UrlActionType.ACTION;
			action.value = url.substring("action:".length()).trim();
		} else if (lower.startsWith("actionitem:")) {
			action.type = UrlActionType.ACTION;
			action.value = url.substring("actionitem:".length()).trim();
		} else if (lower.startsWith("actiongroup:")) {
			action.type = UrlActionType.ACTIONGROUP;
			action.value = url.substring("actiongroup:".length()).trim();
		} else if (lower.startsWith("http://") || lower.startsWith("https://")) {
			action.isExternal = true;
		}
		return action;
	}

	public static PageData fetchPage(Context context, String baseUrl, String params) throws Exception {
		return new PageData(HttpClient.request(context, baseUrl + "/module/Page." + UrlBuilder.extension
				+ "?" + params + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static ListResult getListData(Context context, String source, int page, int size)
			throws Exception {
		return new ListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/module/List." + UrlBuilder.extension + "?" + source + "&CurrentPage=" + page
				+ "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static void showAlert(Activity activity, String title, String msg, int iconRes) {
		new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(msg)
				.setPositiveButton(R.string.ok_string, null).show();
	}

	public static ProgressDialog showProgress(Context context, String title, String msg,
			boolean cancelable) {
		return ProgressDialog.show(context, title, msg, true, cancelable);
	}
}

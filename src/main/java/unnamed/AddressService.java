package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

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

	public static UserCenterResult fetchUserCenter(Context context) throws Exception {
		return new UserCenterResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsUserCenter." + UrlBuilder.extension + "?"
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static FilterListResult fetchFilterList(Context context, String params, int page, int size)
			throws Exception {
		return new FilterListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderFilterList." + UrlBuilder.extension + "?" + params + "&CurrentPage="
				+ page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static PersonalCenterResult2 fetchHomePage(Context context, String params, int page, int size)
			throws Exception {
		return new PersonalCenterResult2(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsHomePage." + UrlBuilder.extension + "?" + params + "&CurrentPage="
				+ page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static PersonalCenterResult getUserCenterInfo(Context context, String userId) throws Exception {
		return new PersonalCenterResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsHomePageAction." + UrlBuilder.extension + "?hpUid="
				+ URLEncoder.encode(userId, "UTF-8") + UrlBuilder.getCommonParams(context), 0, true, false));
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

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

	public static void showAlert(Activity activity, String title, String msg, int iconRes) {
		new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(msg)
				.setPositiveButton(R.string.ok_string, null).show();
	}

	public static ProgressDialog showProgress(Context context, String title, String msg,
			boolean cancelable) {
		return ProgressDialog.show(context, title, msg, true, cancelable);
	}

	public static LastMessageResult fetchLastMessages(Context context, int size, int page) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsMsgList." + UrlBuilder.extension
				+ "?PageSize=" + size + "&CurrentPage=" + page + UrlBuilder.getCommonParams(context);
		return new LastMessageResult(HttpClient.request(context, url, 0, true, false));
	}

	public static MessageHistoryResult fetchMessageHistory(Context context, String chatParams, int size, int page)
			throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsMsgHistory." + UrlBuilder.extension
				+ "?" + chatParams + "&PageSize=" + size + "&CurrentPage=" + page + UrlBuilder.getCommonParams(context);
		return new MessageHistoryResult(HttpClient.request(context, url, 0, true, false));
	}

	public static ShopsAroundResult loadShopsAround(Context context, int typeId, int page, String postCode, int size,
			String keyword) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/shop/WsShopAround." + UrlBuilder.extension
				+ "?TypeID=" + typeId + "&PostCode=" + URLEncoder.encode(postCode, "UTF-8") + "&Keyword="
				+ URLEncoder.encode(keyword, "UTF-8") + "&PageSize=" + size + "&CurrentPage=" + page
				+ UrlBuilder.getCommonParams(context);
		return new ShopsAroundResult(HttpClient.request(context, url, 0, true, false));
	}

	public static ShopDetailResult fetchShopDetail(Context context, int shopId) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/shop/WsShopDetail." + UrlBuilder.extension
				+ "?ShopID=" + shopId + UrlBuilder.getCommonParams(context);
		return new ShopDetailResult(HttpClient.request(context, url, 0, true, false));
	}

	public static FriendDynamicResult fetchFriendDynamics(Context context, int page, int size) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic." + UrlBuilder.extension
				+ "?PageSize=" + size + "&CurrentPage=" + page + UrlBuilder.getCommonParams(context);
		return new FriendDynamicResult(HttpClient.request(context, url, 0, true, false));
	}
}

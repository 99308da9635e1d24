package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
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

	public static WeiboDetailResult loadWeiboDetail(Context context, String url, String title,
			String keyword, String extra, int page, int order, String from, String to, int size,
			ActionItem request, boolean refresh) throws Exception {
		return new WeiboDetailResult(HttpClient.request(context,
				pageUrl(context, url, keyword, extra, page, request), 0, false, false));
	}

	public static PersonDetailData fetchHtml(Context context, String url, String title,
			String keyword, String extra, int page, int order, String from, String to, int size,
			ActionItem request, boolean refresh) throws Exception {
		return new PersonDetailData(HttpClient.request(context,
				pageUrl(context, url, keyword, extra, page, request), 0, false, false));
	}

	public static CommentPageResult loadCommentPage(Context context, String weiboId, int page,
			boolean reposts) throws Exception {
		return new CommentPageResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weibo/Comments." + UrlBuilder.extension + "?ID=" + weiboId + "&CurrentPage=" + page
				+ "&Repost=" + (reposts ? 1 : 0) + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	private static String pageUrl(Context context, String url, String keyword, String extra,
			int page, ActionItem request) {
		StringBuilder builder = new StringBuilder(UrlBuilder.getBaseUrl(context, request.serverHost));
		builder.append(url).append('.').append(UrlBuilder.extension).append("?CurrentPage=").append(page);
		if (keyword.length() > 0) {
			builder.append("&Keyword=").append(Uri.encode(keyword));
		}
		if (extra.length() > 0) {
			builder.append(extra.startsWith("&") ? "" : "&").append(extra);
		}
		return builder.append(UrlBuilder.getCommonParams(context)).toString();
	}

	public static OrderListResult getOrderList(Context context, String userId, int size, int page)
			throws Exception {
		return new OrderListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderList." + UrlBuilder.extension + "?uid=" + URLEncoder.encode(userId, "UTF-8")
				+ "&CurrentPage=" + page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static LogisticResult queryLogistic(Context context, String code) throws Exception {
		return new LogisticResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsLogistic." + UrlBuilder.extension + "?code=" + URLEncoder.encode(code, "UTF-8")
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static ItemDetailResult requestPage(Context context, String url, String id, String title, int type,
			int page, int cacheTime, String filter, String extra, int size, PageRequest request,
			boolean useCache) throws Exception {
		String address = UrlBuilder.getBaseUrl(context, "") + url + "?" + id + "&CurrentPage=" + page
				+ "&PageSize=" + size + filter + extra + UrlBuilder.getCommonParams(context);
		return new ItemDetailResult(HttpClient.request(context, address, cacheTime, useCache, false));
	}

	public static CommentListResult fetchItemComments(Context context, String params, int page, int size)
			throws Exception {
		return fetchCommentPage(context, "/weshop/item/WsItemComments.", params, page, size);
	}

	public static CommentListResult fetchComments(Context context, String params, int page, int size)
			throws Exception {
		return fetchCommentPage(context, "/weshop/shop/WsShopComments.", params, page, size);
	}

	private static CommentListResult fetchCommentPage(Context context, String path, String params, int page,
			int size) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + path + UrlBuilder.extension + "?" + params
				+ "&CurrentPage=" + page + "&PageSize=" + size + UrlBuilder.getCommonParams(context);
		return new CommentListResult(HttpClient.request(context, url, 0, true, false));
	}

	public static CityListResult getCityList(Context context, int parentId) throws Exception {
		return new CityListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsCityList." + UrlBuilder.extension + "?ParentId=" + parentId
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static DefaultReceiver loadDefaultReceiver(Context context) throws Exception {
		return new DefaultReceiver(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsDefaultReceiver." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context),
				0, true, false));
	}

	public static PriceResult fetchPrice(Context context, int productType, int count, long receiverId, long skuId)
			throws Exception {
		return new PriceResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderPrice." + UrlBuilder.extension + "?ProductType=" + productType
				+ "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}
}

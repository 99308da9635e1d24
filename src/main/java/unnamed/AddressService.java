/*
 * Static helpers for talking to the server. Most methods build an address from UrlBuilder's base
 * URL, a path, UrlBuilder.extension and query parameters, always ending with
 * UrlBuilder.getCommonParams. They pass that address to HttpClient.request and wrap the reply in a
 * matching result type, and any exception goes back to the caller. The class also has logging
 * wrappers, image URL building, a resolver for custom link schemes, and dialog helpers.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;
import cqmsw.zsq.client3790805.BaseActivity;

public final class AddressService {

	/**
	 * Used only by logInfo; the other log methods take their tag from the caller.
	 */
	private static final String TAG = "ZhuiDebug";

	private AddressService() {
	}

	/**
	 * String.valueOf turns a null message into the text "null", so Log always gets a non-null
	 * string.
	 */
	public static void logDebug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void logInfo(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void logError(String tag, String msg, Throwable error) {
		Log.e(tag, String.valueOf(msg), error);
	}

	/**
	 * An empty or null url is returned unchanged. A leading "/" gets the base URL in front of it.
	 * Width and height are added as w and h only when they are above zero. For example, "/a.jpg"
	 * with 200 and 0 gives base + "/a.jpg?w=200", and "b.jpg?id=3" with 200 and 150 gives
	 * "b.jpg?id=3&w=200&h=150".
	 */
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
		// Uses "&" when the url already has a query and "?" otherwise, so the size parameters join
		// the query that is there.
		builder.append(url.indexOf('?') >= 0 ? "&" : "?");
		if (width > 0) {
			builder.append("w=").append(width);
		}
		if (height > 0) {
			// The "&" is needed only when w was written just before.
			builder.append(width > 0 ? "&" : "").append("h=").append(height);
		}
		return builder.toString();
	}

	/**
	 * A single size limits only the width; height 0 adds no h parameter.
	 */
	public static String buildImageUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, 0);
	}

	/**
	 * Prefixes are matched on a lower-case copy, so "Action:" also counts, but the value is cut
	 * from the original url and keeps its case. "action:" cannot shadow "actionitem:" and
	 * "actionitem:" cannot shadow "actionitems:", because the colon falls at a different place in
	 * each. A null url gets a UrlAction with its default fields.
	 */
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
			// For web links only isExternal is set; value stays as it was by default.
			action.isExternal = true;
		} else if (lower.startsWith("actionitems:")) {
			// "actionitems:" loads on a new thread and returns at once, so the returned UrlAction
			// keeps its default fields.
			new Thread(new ActionGroupLoadTask(context, url.substring("actionitems:".length()).trim())).start();
		}
		return action;
	}

	public static UserCenterResult fetchUserCenter(Context context) throws Exception {
		return new UserCenterResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsUserCenter." + UrlBuilder.extension + "?"
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/**
	 * params goes in raw right after "?", so the caller must encode it. Paging follows it as
	 * separate "&" parameters.
	 */
	public static FilterListResult fetchFilterList(Context context, String params, int page, int size)
			throws Exception {
		return new FilterListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderFilterList." + UrlBuilder.extension + "?" + params + "&CurrentPage="
				+ page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static HomePageResult fetchHomePage(Context context, String params, int page, int size)
			throws Exception {
		return new HomePageResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsHomePage." + UrlBuilder.extension + "?" + params + "&CurrentPage="
				+ page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/**
	 * userId is URL-encoded as UTF-8; a null userId makes URLEncoder throw.
	 */
	public static PersonalCenterResult getUserCenterInfo(Context context, String userId) throws Exception {
		return new PersonalCenterResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsHomePageAction." + UrlBuilder.extension + "?hpUid="
				+ URLEncoder.encode(userId, "UTF-8") + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/**
	 * Unlike its neighbours, this uses the caller's baseUrl and not UrlBuilder's.
	 */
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

	/**
	 * The address comes from pageUrl, built from url, keyword, extra, page and the request's
	 * server host.
	 */
	public static WeiboDetailResult loadWeiboDetail(Context context, String url, String title,
			String keyword, String extra, int page, int order, String from, String to, int size,
			ActionItem request, boolean refresh) throws Exception {
		return new WeiboDetailResult(HttpClient.request(context,
				pageUrl(context, url, keyword, extra, page, request), 0, false, false));
	}

	/**
	 * Builds the same address as loadWeiboDetail and differs only in the result type that wraps
	 * the reply.
	 */
	public static PersonDetailData fetchHtml(Context context, String url, String title,
			String keyword, String extra, int page, int order, String from, String to, int size,
			ActionItem request, boolean refresh) throws Exception {
		return new PersonDetailData(HttpClient.request(context,
				pageUrl(context, url, keyword, extra, page, request), 0, false, false));
	}

	public static CommentPageResult loadCommentPage(Context context, String weiboId, int page,
			boolean reposts) throws Exception {
		// Repost is sent as 1 when reposts is true and 0 otherwise.
		return new CommentPageResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weibo/Comments." + UrlBuilder.extension + "?ID=" + weiboId + "&CurrentPage=" + page
				+ "&Repost=" + (reposts ? 1 : 0) + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/**
	 * params and extra must not be null, because their lengths are read. The base URL is chosen by
	 * request.serverHost, and SourceID is encoded with Uri.encode. The request's cacheTime is
	 * passed on, and the next argument is true only when cacheTime is 0 or more. For example, url
	 * "/p", params "" and extra "a=1" give base + "/p." + extension +
	 * "?ActionID=…&ZID=…&SourceID=…&a=1" followed by the common params.
	 */
	public static ActionPageResult load(BaseActivity host, String url, int type, String params,
			String extra, ActionItem request, boolean refresh) throws Exception {
		StringBuilder builder = new StringBuilder(UrlBuilder.getBaseUrl(host, request.serverHost));
		builder.append(url).append('.').append(UrlBuilder.extension).append("?ActionID=")
				.append(request.actionId).append("&ZID=").append(request.zid).append("&SourceID=")
				.append(Uri.encode(request.sourceId));
		if (params.length() > 0) {
			builder.append('&').append(params);
		}
		if (extra.length() > 0) {
			// An "&" is added only when extra does not already start with one, so "a=1" and "&a=1"
			// give the same address.
			builder.append(extra.startsWith("&") ? "" : "&").append(extra);
		}
		builder.append(UrlBuilder.getCommonParams(host));
		return new ActionPageResult(HttpClient.request(host, builder.toString(), request.cacheTime,
				request.cacheTime >= 0, false));
	}

	/**
	 * keyword and extra must be non-null. The keyword is Uri-encoded, so "red shoes" is sent as
	 * Keyword=red%20shoes.
	 */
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

	/**
	 * The argument order here is size before page, unlike fetchFilterList.
	 */
	public static OrderListResult getOrderList(Context context, String userId, int size, int page)
			throws Exception {
		return new OrderListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderList." + UrlBuilder.extension + "?uid=" + URLEncoder.encode(userId, "UTF-8")
				+ "&CurrentPage=" + page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/**
	 * The tracking code is URL-encoded, so a null code makes URLEncoder throw.
	 */
	public static LogisticResult queryLogistic(Context context, String code) throws Exception {
		return new LogisticResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsLogistic." + UrlBuilder.extension + "?code=" + URLEncoder.encode(code, "UTF-8")
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static ItemDetailResult requestPage(Context context, String url, String id, String title, int type,
			int page, int cacheTime, String filter, String extra, int size, PageRequest request,
			boolean useCache) throws Exception {
		// Here url is used as the whole path, and no extension is added. id follows "?" raw, and
		// filter and extra are added with no separator, so any parameter in them has to bring its
		// own "&".
		String address = UrlBuilder.getBaseUrl(context, "") + url + "?" + id + "&CurrentPage=" + page
				+ "&PageSize=" + size + filter + extra + UrlBuilder.getCommonParams(context);
		return new ItemDetailResult(HttpClient.request(context, address, cacheTime, useCache, false));
	}

	public static CommentListResult fetchItemComments(Context context, String params, int page, int size)
			throws Exception {
		// Item and shop comments differ only in the path; each path ends in "." for the extension
		// that fetchCommentPage adds.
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

	public static FavListResult fetchPage(Context context, ListRequest request, String params, int page,
			int cacheTime, int pageSize) throws Exception {
		// request.id is URL-encoded, but request.params and params go in raw, so params has to
		// start with "&" to form its own parameter.
		String url = UrlBuilder.getBaseUrl(context, "") + request.url + "." + UrlBuilder.extension + "?"
				+ request.params + "&ID=" + java.net.URLEncoder.encode(request.id, "UTF-8") + params
				+ "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context);
		return new FavListResult(HttpClient.request(context, url, cacheTime, true, false));
	}

	public static FavListResult requestShake(Context context, String url, String params, int cacheTime,
			int imageSize, boolean useCache) throws Exception {
		// "&ImageSize" is added straight after url, so url must already contain the "?" of its
		// query.
		return new FavListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + url
				+ "&ImageSize=" + imageSize + params + UrlBuilder.getCommonParams(context), cacheTime, useCache, false));
	}

	public static MapCardResult fetchMapCard(Context context, ActionItem item) throws Exception {
		// The path comes from the item's url and the query from its actionParam.
		return new MapCardResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + item.url + "."
				+ UrlBuilder.extension + "?" + item.actionParam + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/** A map picture of a "latitude,longitude" place, from the server's static map. */
	public static String getMapImageUrl(Context context, String location, int width, int height) {
		// The leading "/" makes buildImageUrl add the base URL, and the "?" already in the path
		// makes it join sizes with "&". For example, "30.5,104.1" with 300 and 200 gives base +
		// "/images/staticmap.png?Center=30.5,104.1&w=300&h=200".
		return buildImageUrl(context, "/images/staticmap.png?Center=" + location, width, height);
	}

	public static LastMessageResult fetchLastMessages(Context context, int size, int page) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsMsgList." + UrlBuilder.extension
				+ "?PageSize=" + size + "&CurrentPage=" + page + UrlBuilder.getCommonParams(context);
		return new LastMessageResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * chatParams goes in raw after "?", ahead of the paging parameters.
	 */
	public static MessageHistoryResult fetchMessageHistory(Context context, String chatParams, int size, int page)
			throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsMsgHistory." + UrlBuilder.extension
				+ "?" + chatParams + "&PageSize=" + size + "&CurrentPage=" + page + UrlBuilder.getCommonParams(context);
		return new MessageHistoryResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * postCode and keyword are URL-encoded as UTF-8, so neither may be null.
	 */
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

	public static CityListResult getCityList(Context context, int parentId) throws Exception {
		return new CityListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsCityList." + UrlBuilder.extension + "?ParentId=" + parentId
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/**
	 * The query holds only the common params after "?".
	 */
	public static DefaultReceiver loadDefaultReceiver(Context context) throws Exception {
		return new DefaultReceiver(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsDefaultReceiver." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context),
				0, true, false));
	}

	/**
	 * All four values are numbers and are added without encoding.
	 */
	public static PriceResult fetchPrice(Context context, int productType, int count, long receiverId, long skuId)
			throws Exception {
		return new PriceResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderPrice." + UrlBuilder.extension + "?ProductType=" + productType
				+ "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}
}

/*
 * Opens whatever an ActionItem's numeric type asks for: for most types it starts an activity with
 * the item, and usually the popup args, as extras, and for a few it runs a load task instead. Both
 * route overloads lead into routeWithMode, except that the five-argument route sends type 1101 to
 * an ActionRequestTask on a new thread. showError is a separate helper that puts a message in a
 * one-button dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.ChangePasswordActivity;
import cqmsw.zsq.client3790805.ChangeUsernameActivity;
import cqmsw.zsq.client3790805.HtmlModeActivity;
import cqmsw.zsq.client3790805.ImageViewDialogActivity;
import cqmsw.zsq.client3790805.LoginActivity;
import cqmsw.zsq.client3790805.ManageAccountActivity;
import cqmsw.zsq.client3790805.MediaPlayerActivity;
import cqmsw.zsq.client3790805.PaylistActivity;
import cqmsw.zsq.client3790805.RegActivity;
import cqmsw.zsq.client3790805.UserInfoActivity;
import cqmsw.zsq.client3790805.MapCardActivity;
import cqmsw.zsq.client3790805.view.CListGMapView;
import cqmsw.zsq.client3790805.MyCouponActivity;

/**
 * The one place that maps an ActionItem's type code to the screen or loader that opens it.
 */
public final class ActionRouter {

	/**
	 * Only static members, so no instances.
	 */
	private ActionRouter() {
	}

	/**
	 * Goes straight to routeWithMode with no callback and no hideAccount, so a 1101 item reaches
	 * that switch's 1101 case and comes back through the other overload.
	 */
	public static void route(Context context, ActionItem item, ChildPopupArgs args) {
		routeWithMode(context, item, null, args, null);
	}

	public static void route(Context context, ActionItem item, ActionCallback callback,
			ChildPopupArgs args, String hideAccount) {
		// Only a non-null type 1101 item uses the callback, which goes to the background task;
		// every other type drops it.
		if (item != null && item.type == 1101) {
			new Thread(new ActionRequestTask(context, item, callback)).start();
		} else {
			routeWithMode(context, item, hideAccount, args, null);
		}
	}

	public static void routeWithMode(Context context, ActionItem item, String hideAccount,
			ChildPopupArgs args, Object extra) {
		// A null item opens nothing.
		if (item == null) {
			return;
		}
		switch (item.type) {
			case 800:
				new ShopHomeLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 801:
				new ItemDetailLoadTask(context, item, 0, args, null, null).execute();
				break;
			// Types 241 and 802 share the same list loader.
			case 241:
			case 802:
				new FavListLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 803:
				new CommentLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 600:
			case 601:
			case 602:
				// Types 600 to 602 all open BaseActivity and differ only in the key of the second
				// extra: 600 uses "ContentShow", 601 uses "WeiboDetail" and 602 uses
				// "PersonDetail".
				Intent content = new Intent(context, BaseActivity.class);
				content.putExtra("ActionItem", item);
				content.putExtra(item.type == 600 ? "ContentShow" : item.type == 601 ? "WeiboDetail" : "PersonDetail", item);
				content.putExtra("InnerItem", args);
				context.startActivity(content);
				break;
			case 700:
				// Every account screen gets the same extras through openAccountScreen, including
				// isExtends set to true.
				openAccountScreen(context, item, args, LoginActivity.class);
				break;
			case 701:
				openAccountScreen(context, item, args, RegActivity.class);
				break;
			case 702:
				openAccountScreen(context, item, args, ManageAccountActivity.class);
				break;
			case 703:
				openAccountScreen(context, item, args, UserInfoActivity.class);
				break;
			case 704:
				openAccountScreen(context, item, args, ChangeUsernameActivity.class);
				break;
			case 705:
				openAccountScreen(context, item, args, ChangePasswordActivity.class);
				break;
			case 1101:
				// This re-enters route with a null callback; since the type is 1101 there, route
				// starts ActionRequestTask on a new thread and does not call back here, so the two
				// methods cannot loop.
				route(context, item, null, args, hideAccount);
				break;
			case 504:
			case 505:
				// 504 opens the list map view and 505 opens the map card screen, with the same
				// extras.
				Intent map = new Intent(context, item.type == 504 ? CListGMapView.class : MapCardActivity.class);
				map.putExtra("ActionItem", item);
				map.putExtra("InnerItem", args);
				context.startActivity(map);
				break;
			case 1700:
				// Besides the usual extras, type 1700 also passes the item under "ActionView".
				Intent form = new Intent(context, BaseActivity.class);
				form.putExtra("ActionItem", item);
				form.putExtra("ActionView", item);
				form.putExtra("InnerItem", args);
				context.startActivity(form);
				break;
			case 232:
				new FilterRequestTask(context, item, 0, args, null, null).execute();
				break;
			case 200009:
				new PersonalCenterLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 1201:
				// The coupon screen gets only the item and no InnerItem.
				Intent coupons = new Intent(context, MyCouponActivity.class);
				coupons.putExtra("ActionItem", item);
				context.startActivity(coupons);
				break;
			case 1301:
				// 1301 is the only case that expects a result, under request code 1301, and it
				// casts context to Activity, so the caller must pass an Activity here.
				Intent chat = new Intent(context, BaseActivity.class);
				chat.putExtra("ActionItem", item);
				chat.putExtra("InnerItem", args);
				((Activity) context).startActivityForResult(chat, 1301);
				break;
			case 262:
				new FriendDynamicLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 410:
			case 411:
				Intent module = new Intent(context, BaseActivity.class);
				// 410 passes the item under "ModulePage" and 411 under "ModuleList".
				module.putExtra(item.type == 410 ? "ModulePage" : "ModuleList", item);
				module.putExtra("ActionItem", item);
				module.putExtra("InnerItem", args);
				context.startActivity(module);
				break;
			case 1600:
				openWebScreen(context, item, HtmlModeActivity.class);
				break;
			case 10:
				// Type 10 takes linkUrl as its url, or data when linkUrl is "", and then falls
				// through with no break into the 1601 web case. linkUrl must not be null here.
				item.url = item.linkUrl.equals("") ? item.data : item.linkUrl;
			case 1601:
				Intent web = new Intent(context, BaseActivity.class);
				web.putExtra("ActionItem", item);
				web.putExtra("InnerWeb", item);
				web.putExtra("InnerItem", args);
				context.startActivity(web);
				break;
			case 1602:
				openWebScreen(context, item, MediaPlayerActivity.class);
				break;
			case 1603:
				// The picture viewer gets only the source id and not the item.
				Intent picture = new Intent(context, ImageViewDialogActivity.class);
				picture.putExtra("SourceID", item.sourceId);
				context.startActivity(picture);
				break;
			case 1000:
				Intent pay = new Intent(context, PaylistActivity.class);
				pay.putExtra("ActionItem", item);
				context.startActivity(pay);
				break;
			case 1102:
			case 200003:
			case 500:
			case 501:
			case 502:
			case 503:
			case 506:
			case 250:
			case 1501:
			case 200007:
			case 900:
			case 901:
			default:
				// The listed types and any unknown type open the generic BaseActivity. This is the
				// only place hideAccount becomes an extra, and only when it is non-null.
				Intent intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ActionItem", item);
				intent.putExtra("InnerItem", args);
				if (hideAccount != null) {
					intent.putExtra("HideAccount", hideAccount);
				}
				context.startActivity(intent);
		}
	}

	/**
	 * Shared by types 700 to 705; the target screen is passed in as a class.
	 */
	private static void openAccountScreen(Context context, ActionItem item, ChildPopupArgs args, Class screen) {
		Intent intent = new Intent(context, screen);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", args);
		intent.putExtra("isExtends", true);
		context.startActivity(intent);
	}

	/**
	 * Unlike the generic cases, these screens get only the item, with no InnerItem.
	 */
	private static void openWebScreen(Context context, ActionItem item, Class screen) {
		Intent intent = new Intent(context, screen);
		intent.putExtra("ActionItem", item);
		context.startActivity(intent);
	}

	/**
	 * The OK button has no listener, so it just closes the dialog.
	 */
	public static void showError(Activity activity, String message, JsonStatusParser status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(message)
			.setPositiveButton(R.string.ok_string, null)
			.show();
	}
}

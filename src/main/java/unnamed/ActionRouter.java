package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.ChangePasswordActivity;
import cqmsw.zsq.client3790805.ChangeUsernameActivity;
import cqmsw.zsq.client3790805.LoginActivity;
import cqmsw.zsq.client3790805.ManageAccountActivity;
import cqmsw.zsq.client3790805.PaylistActivity;
import cqmsw.zsq.client3790805.RegActivity;
import cqmsw.zsq.client3790805.UserInfoActivity;

/**
 * The one place that maps an ActionItem's type code to the screen or loader that opens it.
 */
public final class ActionRouter {

	private ActionRouter() {
	}

	public static void route(Context context, ActionItem item, ChildPopupArgs args) {
		routeWithMode(context, item, null, args, null);
	}

	public static void route(Context context, ActionItem item, ActionCallback callback,
			ChildPopupArgs args, String hideAccount) {
		if (item != null && item.type == 1101) {
			new Thread(new ActionRequestTask(context, item, callback)).start();
		} else {
			routeWithMode(context, item, hideAccount, args, null);
		}
	}

	public static void routeWithMode(Context context, ActionItem item, String hideAccount,
			ChildPopupArgs args, Object extra) {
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
			case 802:
				new FavListLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 803:
				new CommentLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 600:
			case 601:
			case 602:
				Intent content = new Intent(context, BaseActivity.class);
				content.putExtra("ActionItem", item);
				content.putExtra(item.type == 600 ? "ContentShow" : item.type == 601 ? "WeiboDetail" : "PersonDetail", item);
				context.startActivity(content);
				break;
			case 700:
				openAccountScreen(context, item, LoginActivity.class);
				break;
			case 701:
				openAccountScreen(context, item, RegActivity.class);
				break;
			case 702:
				openAccountScreen(context, item, ManageAccountActivity.class);
				break;
			case 703:
				openAccountScreen(context, item, UserInfoActivity.class);
				break;
			case 704:
				openAccountScreen(context, item, ChangeUsernameActivity.class);
				break;
			case 705:
				openAccountScreen(context, item, ChangePasswordActivity.class);
				break;
			case 1101:
				route(context, item, null, args, hideAccount);
				break;
			case 1000:
				Intent pay = new Intent(context, PaylistActivity.class);
				pay.putExtra("ActionItem", item);
				context.startActivity(pay);
				break;
			case 1102:
			case 200003:
			case 900:
			case 901:
			default:
				Intent intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ActionItem", item);
				intent.putExtra("InnerItem", args);
				if (hideAccount != null) {
					intent.putExtra("HideAccount", hideAccount);
				}
				context.startActivity(intent);
		}
	}

	private static void openAccountScreen(Context context, ActionItem item, Class screen) {
		Intent intent = new Intent(context, screen);
		intent.putExtra("ActionItem", item);
		intent.putExtra("isExtends", true);
		context.startActivity(intent);
	}

	public static void showError(Activity activity, String message, JsonStatusParser status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(message)
			.setPositiveButton(R.string.ok_string, null)
			.show();
	}
}

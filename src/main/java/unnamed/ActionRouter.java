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

	public static void routeWithMode(Context context, ActionItem item, String hideAccount,
			ChildPopupArgs args, Object extra) {
		if (item == null) {
			return;
		}
		switch (item.type) {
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
			case 232:
				new FilterRequestTask(context, item, 0, args, null, null).execute();
				break;
			case 200009:
				new PersonalCenterLoadTask(context, item, 0, args, null, null).execute();
				break;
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

package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;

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
			case 1301:
				Intent chat = new Intent(context, BaseActivity.class);
				chat.putExtra("ActionItem", item);
				((Activity) context).startActivityForResult(chat, 1301);
				break;
			case 262:
				new FriendDynamicLoadTask(context, item, 0, args, null, null).execute();
				break;
			case 250:
			case 1501:
			case 200007:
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

	public static void showError(Activity activity, String message, JsonStatusParser status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(message)
			.setPositiveButton(R.string.ok_string, null)
			.show();
	}
}

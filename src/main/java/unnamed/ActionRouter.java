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
			case 600:
			case 601:
			case 602:
				Intent content = new Intent(context, BaseActivity.class);
				content.putExtra("ActionItem", item);
				content.putExtra(item.type == 600 ? "ContentShow" : item.type == 601 ? "WeiboDetail" : "PersonDetail", item);
				context.startActivity(content);
				break;
			case 1700:
				Intent form = new Intent(context, BaseActivity.class);
				form.putExtra("ActionItem", item);
				form.putExtra("ActionView", item);
				context.startActivity(form);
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

	public static void showError(Activity activity, String message, JsonStatusParser status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(message)
			.setPositiveButton(R.string.ok_string, null)
			.show();
	}
}

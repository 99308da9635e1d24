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
			case 410:
			case 411:
				Intent module = new Intent(context, BaseActivity.class);
				module.putExtra(item.type == 410 ? "ModulePage" : "ModuleList", item);
				module.putExtra("ActionItem", item);
				module.putExtra("InnerItem", args);
				context.startActivity(module);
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

package unnamed;

import android.content.Context;

/**
 * The rows of a failed status's dialog: its actions' titles, then Retry unless hideRetry, then
 * Close.
 */
public final class StatusDialogItems {

	private StatusDialogItems() {
	}

	public static CharSequence[] build(Context context, JsonStatusParser status) {
		int size = status.actions.size();
		CharSequence[] items = new CharSequence[size + (status.hideRetry ? 1 : 2)];
		for (int i = 0; i < size; i++) {
			items[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.hideRetry) {
			items[size] = context.getString(R.string.retry_string);
		}
		items[items.length - 1] = context.getString(R.string.status_close_string);
		return items;
	}
}

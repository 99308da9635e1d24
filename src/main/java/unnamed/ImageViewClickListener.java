/*
 * Opens ImageViewDialogActivity by class name from the host activity, passing the form item's
 * sourceId as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {

	private ActionView view;
	private FormItem item;

	public ImageViewClickListener(ActionView actionView,
			FormItem formItem) {
		view = actionView;
		item = formItem;
	}

	@Override
	public final void onClick(View v) {
		// The activity is named by a string here, so the compiler does not check that the class
		// exists.
		Intent intent = new Intent().setClassName(ActionView.getHostActivity(view),
				"cqmsw.zsq.client3790805.ImageViewDialogActivity");
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getHostActivity(view).startActivity(intent);
	}
}

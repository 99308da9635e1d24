package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** The ">>" button of a row with several actions: offers them in a list and runs the one chosen. */
final class ItemsButtonClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private DetailListAdapter adapter;
	private GalleryRow row;

	ItemsButtonClickListener(DetailListAdapter adapter, GalleryRow row) {
		this.adapter = adapter;
		this.row = row;
	}

	public final void onClick(View view) {
		CharSequence[] titles = new CharSequence[row.actions.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((ActionItem) row.actions.get(i)).title;
		}
		new AlertDialog.Builder(adapter.activity).setItems(titles, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionRouter.route(adapter.activity, (ActionItem) row.actions.get(which), null);
	}
}

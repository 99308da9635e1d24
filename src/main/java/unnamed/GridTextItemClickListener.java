/*
 * Label click for a CListGridImgTxtView reached through an ImageTextPanel: selects the tapped
 * ActionItem, then calls refreshGrid on that view, as GridTextClickListener does for a
 * CListGridView.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGridImgTxtView;

final class GridTextItemClickListener implements View.OnClickListener {
	private ImageTextPanel panel;
	private ActionItem action;

	GridTextItemClickListener(ImageTextPanel panel, ActionItem action) {
		this.panel = panel;
		this.action = action;
	}

	public final void onClick(View view) {
		CListGridImgTxtView.selectItem(this.panel.imgTxtView, this.action);
		CListGridImgTxtView.refreshGrid(this.panel.imgTxtView);
	}
}

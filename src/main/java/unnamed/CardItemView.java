/*
 * Inflates the action card layout into this LinearLayout and keeps its top and bottom panels,
 * avatar image and action button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.view.ActionView;

public final class CardItemView extends LinearLayout {

	public Button actionButton;
	public ImageView avatar;
	public RelativeLayout bottomPanel;
	public RelativeLayout topPanel;

	public CardItemView(ActionView actionView,
			Context context) {
		super(context);
		// Inflating must come first, because the findViewById lookups below search only the
		// children this call attaches.
		inflate(context, R.layout.action_card, this);
		topPanel = (RelativeLayout) findViewById(R.id.action_card_top);
		bottomPanel = (RelativeLayout) findViewById(R.id.action_card_bottom);
		avatar = (ImageView) findViewById(R.id.action_card_avatar);
		actionButton = (Button) findViewById(R.id.action_card_button);
	}
}

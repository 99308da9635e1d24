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

	/**
	 * Inflates the card layout into this LinearLayout and keeps direct references to its panels,
	 * avatar and button so callers skip repeated lookups.
	 */
	public CardItemView(ActionView actionView,
			Context context) {
		super(context);
		inflate(context, 0x7f030003, this);
		topPanel = (RelativeLayout) findViewById(0x7f0a0012);
		bottomPanel = (RelativeLayout) findViewById(0x7f0a0015);
		avatar = (ImageView) findViewById(0x7f0a0010);
		actionButton = (Button) findViewById(0x7f0a0011);
	}
}

/*
 * Builds a grid of ImageTextPanels, one for each action of the group, in rows of settings.columns
 * panels that share the row width equally. selectItem marks exactly one action as selected, and
 * refreshGrid repaints the panels from those marks. selectItem does not repaint, so refreshGrid
 * must follow it for the change to show.
 */
package cqmsw.zsq.client3790805.view;

import android.content.Context;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.AlbumGroup;
import unnamed.DisplayUtil;
import unnamed.FlipSettings;
import unnamed.ImageTextPanel;

/**
 * An image-text grid that picks one of a group's actions: the picked one is marked selected, so
 * the group's title opens it.
 */
public class CListGridImgTxtView extends LinearLayout {
	private AlbumGroup group;
	private FlipSettings settings;

	public CListGridImgTxtView(ModulePageLayout layout, Context context, AlbumGroup group, FlipSettings settings) {
		super(context);
		this.group = group;
		this.settings = settings;
		setOrientation(VERTICAL);
		// Clamped to at least 1 so the modulo below never divides by zero; 7 items in 3 columns
		// give rows of 3, 3 and 1.
		int columns = Math.max(1, settings.columns);
		int size = DisplayUtil.dipToPx(context, 48);
		LinearLayout row = null;
		for (int i = 0; i < group.items.size(); i++) {
			if (i % columns == 0) {
				row = new LinearLayout(context);
				addView(row);
			}
			// Width 0 with weight 1 splits each row evenly; -2 is WRAP_CONTENT for the height.
			row.addView(new ImageTextPanel(this, context, (ActionItem) group.items.get(i), size),
					new LayoutParams(0, -2, 1));
		}
		// The first paint uses whatever selected flags the items arrive with.
		refreshGrid(this);
	}

	public static void selectItem(CListGridImgTxtView v, ActionItem action) {
		// Compared by reference, so only that exact instance becomes selected and every other
		// action is cleared.
		for (int i = 0; i < v.group.items.size(); i++) {
			((ActionItem) v.group.items.get(i)).selected = v.group.items.get(i) == action;
		}
	}

	/** Marks the picked entry with the section's highlight colour. */
	public static void refreshGrid(CListGridImgTxtView v) {
		for (int r = 0; r < v.getChildCount(); r++) {
			LinearLayout row = (LinearLayout) v.getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++) {
				ImageTextPanel panel = (ImageTextPanel) row.getChildAt(c);
				// The mask keeps the RGB and limits alpha to 0x40, so an opaque 0xffff0000 becomes
				// 0x40ff0000; unselected panels get 0, which is transparent.
				panel.setBackgroundColor(panel.action.selected ? v.settings.highlightColor & 0x40ffffff : 0);
			}
		}
	}
}

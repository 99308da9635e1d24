/*
 * Inflates the check item layout into this LinearLayout and exposes its CheckBox as a public
 * field; the ActionView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {

	public CheckBox checkBox;

	public CheckBoxItemView(ActionView actionView,
			Context context) {
		super(context);
		inflate(context, R.layout.action_check_item, this);
		checkBox = (CheckBox) findViewById(R.id.action_check);
	}
}

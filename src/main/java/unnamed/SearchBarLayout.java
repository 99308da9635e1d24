/*
 * Inflates search_bar into this LinearLayout and exposes its search EditText and hint TextView as
 * public fields, which SearchClickListener reads the input from.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

/**
 * Layout holding a search input and its hint.
 */
public final class SearchBarLayout extends LinearLayout {
	public EditText input;
	public TextView hint;

	public SearchBarLayout(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.search_bar, this);
		input = (EditText) findViewById(R.id.searchinput);
		hint = (TextView) findViewById(R.id.searchhint);
	}
}

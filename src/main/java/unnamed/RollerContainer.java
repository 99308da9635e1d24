/*
 * Inflates roller_view into this LinearLayout and exposes the MyRoller it contains as the public
 * roller field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;
import cqmsw.zsq.client3790805.component.MyRoller;

/**
 * Layout holding a roller.
 */
public final class RollerContainer extends LinearLayout {
	public MyRoller roller;

	public RollerContainer(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.roller_view, this);
		roller = (MyRoller) findViewById(R.id.roller);
	}
}

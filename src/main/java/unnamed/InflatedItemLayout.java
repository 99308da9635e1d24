/*
 * LinearLayout that inflates the shell_tab_item layout into itself. It exposes the tab_indicator
 * view and the tab_title text as public fields for the caller to fill; both are set once, in the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;

public final class InflatedItemLayout extends LinearLayout
{

    public View contentView;
    public TextView titleView;

    public InflatedItemLayout(BaseActivity baseactivity, Context context)
    {
        super(context);
        inflate(context, R.layout.shell_tab_item, this);
        contentView = findViewById(R.id.tab_indicator);
        titleView = (TextView)findViewById(R.id.tab_title);
    }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;

/**
 * Inflates its layout straight into this LinearLayout, so both looked-up views are its
 * descendants.
 */
public final class InflatedItemLayout extends LinearLayout
{

    public View contentView;
    public TextView titleView;

    public InflatedItemLayout(BaseActivity baseactivity, Context context)
    {
        super(context);
        inflate(context, 0x7f0300b0, this);
        contentView = findViewById(0x7f0a02ea);
        titleView = (TextView)findViewById(0x7f0a02e9);
    }
}

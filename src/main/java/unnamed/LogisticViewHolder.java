/*
 * Holds one logistic row's container, content, time and title views; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopLogisticView;

/**
 * 控件容器
 *
 */
public final class LogisticViewHolder {
    RelativeLayout container;
    TextView contentView;
    TextView timeView;
    TextView titleView;

    LogisticViewHolder(WeShopLogisticView view) {
    }
}

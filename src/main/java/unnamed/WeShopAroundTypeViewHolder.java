/*
 * Holds the label view of one category row; the constructor's argument is ignored.
 */
package unnamed;

import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundTypeViewHolder {
    //构造方法
    public WeShopAroundTypeViewHolder(WeShopAroundView view){
    }
    TextView label;
}

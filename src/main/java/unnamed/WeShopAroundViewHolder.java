/*
 * Holds one shop row's views, image, name, discount tag, opening hours and distance, so the
 * adapter looks them up once per inflated row.
 */
package unnamed;

import android.widget.TextView;

import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundViewHolder {
    //构造方法
    public WeShopAroundViewHolder(WeShopAroundView view){
    }
    RoundImageView avatar;
    TextView name;
    TextView discount;
    TextView openHours;
    TextView distance;
}

/*
 * Caches the left and right cell views of one shop home row, so ShopHomeAdapter looks them up only
 * once per inflated view. The constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

public final class ShopHomeHolder {
    LinearLayout leftRow;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftPrice;
    RelativeLayout leftImageWrap;
    RelativeLayout rightImageWrap;
    LinearLayout rightRow;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;

    ShopHomeHolder(WeShopShopHomeView view) {}
}

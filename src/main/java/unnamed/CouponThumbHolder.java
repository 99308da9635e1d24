/*
 * Holds the title, detail and icon views of a compact coupon row; fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponThumbHolder {
	TextView thumbTitle;
	TextView thumbDetail;
	ImageView thumbIcon;

	CouponThumbHolder(MyCouponActivity activity) {
	}
}

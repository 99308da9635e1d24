/*
 * Holds the text and icon views of one coupon row; the constructor ignores the activity and
 * assigns nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponDetailHolder {
	TextView couponTitle;
	TextView couponValidity;
	TextView couponAmount;
	TextView couponNote;
	ImageView couponIcon;

	CouponDetailHolder(MyCouponActivity activity) {
	}
}

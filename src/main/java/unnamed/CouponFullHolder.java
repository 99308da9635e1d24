/*
 * Holds the views of a full coupon entry, adding status, code and usage fields; the constructor
 * stores nothing, so callers fill them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponFullHolder {
	TextView fullTitle;
	TextView fullValidity;
	TextView fullAmount;
	TextView fullNote;
	TextView fullStatus;
	TextView fullCode;
	TextView fullUsage;
	ImageView fullIcon;

	CouponFullHolder(MyCouponActivity activity) {
	}
}

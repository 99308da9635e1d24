/*
 * When a coupon row is tapped, routes that row's action through ActionRouter with the activity
 * context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.MyCouponActivity;

public final class CouponItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        private MyCouponActivity activity;

        public CouponItemClickListener(MyCouponActivity activity)
        {
                this.activity = activity;
                
        }

        public final void onItemClick(AdapterView adapterview, View view, int i, long l)
        {
                // The adapter's items must be CouponItem for this cast; a row with a null action
                // does nothing.
                if(((CouponItem)adapterview.getItemAtPosition(i)).action != null)
                        ActionRouter.route(MyCouponActivity.getActivityContext(activity), ((CouponItem)adapterview.getItemAtPosition(i)).action, null);
        }

}

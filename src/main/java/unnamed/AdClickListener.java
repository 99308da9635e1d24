/*
 * Handles a tap on the splash ad image by routing the first ad action. It then cancels the pending
 * timed hide, hides the ad layout and releases the close latch, so the splash flow continues
 * without waiting.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.PhoneGap;

final class AdClickListener implements View.OnClickListener {
    private AdImageLoadTask owner;

    AdClickListener(AdImageLoadTask owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.owner.ads.size() > 0) {
            ActionRouter.route(this.owner.activity, (ActionItem) this.owner.ads.get(0), null);
            this.owner.activity.uiHandler.removeCallbacks(PhoneGap.getHideAdTask(this.owner.activity));
            this.owner.activity.adLayout.setVisibility(View.GONE);
            PhoneGap.getAdCloseLatch().countDown();
        }
    }
}

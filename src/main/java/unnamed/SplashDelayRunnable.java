/*
 * Schedules the activity's hide-ad task on the UI handler after the ad config's showDuration, so a
 * shown ad is hidden once that delay passes.
 */
package unnamed;

import cqmsw.zsq.client3790805.PhoneGap;

final class SplashDelayRunnable implements Runnable {
    private SplashRunnable owner;

    SplashDelayRunnable(SplashRunnable owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.activity.uiHandler.postDelayed(PhoneGap.getHideAdTask(this.owner.activity), this.owner.activity.adConfig.showDuration);
    }
}

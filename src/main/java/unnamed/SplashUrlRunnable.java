/*
 * Runs after the ad phase ends and passes the intent's url extra, which is null when absent, to
 * PhoneGap.openStartUrl.
 */
package unnamed;

import cqmsw.zsq.client3790805.PhoneGap;

final class SplashUrlRunnable implements Runnable {
    private SplashRunnable owner;

    SplashUrlRunnable(SplashRunnable owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String url = this.owner.activity.getIntent().getStringExtra("url");
        PhoneGap.openStartUrl(this.owner.activity, url);
    }
}

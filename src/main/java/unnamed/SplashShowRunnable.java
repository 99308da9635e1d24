/*
 * On the UI thread, sets the main layout as content and adds a full-screen, centered, vertical ad
 * layout in the config's background color to the ad container. Display types 0 and 1 put an image
 * view in it and load the ad image with AdImageLoadTask. Any other type counts the load latch down
 * at once, so the splash thread goes on without an ad.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.PhoneGap;

final class SplashShowRunnable implements Runnable {
    final SplashRunnable owner;

    SplashShowRunnable(SplashRunnable owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.activity.setContentView(PhoneGap.getMainLayout(this.owner.activity));
        this.owner.activity.adLayout = new LinearLayout(this.owner.activity);
        this.owner.activity.adLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.owner.activity.adLayout.setGravity(Gravity.CENTER);
        // 1 is LinearLayout.VERTICAL.
        this.owner.activity.adLayout.setOrientation(1);
        this.owner.activity.adLayout.setBackgroundColor(this.owner.activity.adConfig.backgroundColor);
        // With touchToClose set, any touch on the ad area closes it and releases the close latch.
        if (this.owner.activity.adConfig.touchToClose) {
            this.owner.activity.adLayout.setOnTouchListener(new SplashTouchListener(this));
        }
        switch (this.owner.activity.adConfig.displayType) {
            case 0:
            case 1:
                this.owner.activity.adImageView = new ImageView(this.owner.activity);
                this.owner.activity.adImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.owner.activity.adLayout.addView(this.owner.activity.adImageView);
                PhoneGap.getAdContainer(this.owner.activity).addView(this.owner.activity.adLayout);
                new AdImageLoadTask(this.owner.activity, this.owner.activity, this.owner.activity.adImageView, this.owner.activity.adConfig.actions).execute(this.owner.activity.adConfig.imageUrl);
                return;
            default:
                PhoneGap.getAdLoadLatch().countDown();
                return;
        }
    }
}

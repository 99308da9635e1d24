/*
 * Tracks the category panel's show animation. It marks the panel as animating when the animation
 * starts, and as shown and no longer animating when it ends; show and hide test these flags.
 */
package unnamed;

import android.view.animation.Animation;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

final class PanelAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    PanelAnimationListener(CategoryPanelLayout CategoryPanelLayout)
    {
    	super();
    	panel = CategoryPanelLayout;
    }
    
    @Override
    public final void onAnimationStart(Animation animation)
    {
        panel.animating = true;
        // An AnimationDelayRunnable is posted to the shop view's handler 400 ms after start, the
        // same length CategoryPanelLayout gives the show animation.
        WeShopShopHomeView.getHandler(panel.shopView).postDelayed(new AnimationDelayRunnable(this), 400L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }
    
    @Override
    public final void onAnimationEnd(Animation animation)
    {
        panel.shown = true;
        panel.animating = false;
    }

    final CategoryPanelLayout panel;
}

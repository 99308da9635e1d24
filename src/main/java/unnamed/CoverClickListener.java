/*
 * Handles a tap on the cover image. If the loader has items, it routes the first ActionItem,
 * cancels the pending hide-advert callback and hides the advert at once. With an empty list the
 * tap does nothing.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.HtmlModeActivity;

final class CoverClickListener implements View.OnClickListener {
    private CoverImageLoader loader;

    CoverClickListener(CoverImageLoader loader) {
        this.loader = loader;
    }

    public final void onClick(View view) {
        if (this.loader.items.size() > 0) {
            ActionRouter.route(this.loader.activity, (ActionItem) this.loader.items.get(0), null);
            this.loader.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdvTask(this.loader.activity));
            HtmlModeActivity.getAdvView(this.loader.activity).setVisibility(View.GONE);
        }
    }
}

/*
 * A clickable text span that, when tapped, routes its action item through ActionRouter with the
 * detail view's activity.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

public final class LinkClickSpan extends ClickableSpan {
    private WeiboDetailPageView detailView;
    private ActionItem request;

    public LinkClickSpan(WeiboDetailPageView view, ActionItem request) {
        this.detailView = view;
        this.request = request;
    }

    @Override
    public final void onClick(View widget) {
        ActionRouter.route(WeiboDetailPageView.getActivity(this.detailView), this.request, null);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Links are drawn without an underline and in a fixed opaque colour (alpha 255). This
        // replaces the default link style that the super call applies.
        ds.setUnderlineText(false);
        ds.setARGB(255, 61, 174, 254);
    }
}

/*
 * Handles a choice in a list dialog built from a status's actions. The first indexes map to those
 * actions, and the slot right after them restarts the view's reload task, unless the status hides
 * retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeiboDetailPageView;

public final class DialogItemClickListener implements
        DialogInterface.OnClickListener {
    private Context context;
    private WeiboDetailPageView detailView;
    private JsonStatusParser data;
    private CharSequence[] items;

    public DialogItemClickListener(
            WeiboDetailPageView view,
            JsonStatusParser status, Context context,
            CharSequence[] items) {
        this.detailView = view;
        this.data = status;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              int which) {
        // An index below the action count routes to that action. For example, with 3 actions,
        // choices 0 to 2 route.
        if (which < this.data.actions.size()) {
            ActionRouter.route(this.context, (ActionItem) this.data.actions.get(which), null);
        } else if ((which == this.data.actions.size()) && (!this.data.hideRetry)) {
            new Thread(WeiboDetailPageView.getReloadTask(this.detailView)).start();
        } else {
            CharSequence[] options = this.items;
        }
    }
}

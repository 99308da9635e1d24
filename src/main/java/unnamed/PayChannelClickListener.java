/*
 * Starts a payment request for the tapped channel. Channel 1 first runs an availability check and
 * does nothing if that check fails. Channel 2 shows a loading dialog, stored on the activity,
 * before its request. Other ids are ignored, and both requests run as a PayRequestTask with the
 * activity's action item and the channel id as pay type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cqmsw.zsq.client3790805.PaylistActivity;
import cqmsw.zsq.client3790805.R;

final class PayChannelClickListener implements View.OnClickListener {
    private PayChannelAdapter adapter;
    private int position;

    PayChannelClickListener(PayChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (((PayChannel) this.adapter.channels.get(this.position)).channelId) {
            case 1:
                if (new PayAvailabilityChecker(this.adapter.activity).check()) {
                    new PayRequestTask(this.adapter.activity, this.adapter.activity.actionItem, this.adapter.context, ((PayChannel) this.adapter.channels.get(this.position)).channelId).execute(new Void[0]);
                    return;
                }
                return;
            case 2:
                // The dialog is stored on the activity so PayRequestTask can close it through
                // hideProgressDialog once the request finishes.
                PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.alert_loading)));
                new PayRequestTask(this.adapter.activity, this.adapter.activity.actionItem, this.adapter.context, ((PayChannel) this.adapter.channels.get(this.position)).channelId).execute(new Void[0]);
                return;
            default:
                return;
        }
    }
}

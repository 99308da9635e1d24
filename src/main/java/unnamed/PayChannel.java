/*
 * Value holder for one payment option: its display title and numeric channel id.
 */
package unnamed;

import cqmsw.zsq.client3790805.PaylistActivity;

public final class PayChannel {
    int channelId;
    String title;

    public PayChannel(PaylistActivity activity, String title, int channelId) {
        this.title = title;
        this.channelId = channelId;
    }
}

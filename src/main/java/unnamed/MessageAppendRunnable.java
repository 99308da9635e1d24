/*
 * Runs on the UI thread after the server accepts a sent message. It decides whether the new
 * message shows its time, appends it to the shared message list, creates or refreshes the list
 * adapter, and clears the input bar. The time rule compares the message with the last time stored
 * on the history view, then stores the message's own time there for the next send.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable implements Runnable {
    private MessageSendTask task;
    private ResponseWrapper response;

    MessageAppendRunnable(MessageSendTask sendTask, ResponseWrapper response) {
        this.task = sendTask;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            long lastTime;
            long minutes;
            // With no stored time, lastTime is 0, so the gap is huge and the time stays shown.
            if (WeShopMessageHistroyListView.getLastTime(this.task.controller.listView) != null && !WeShopMessageHistroyListView
                    .getLastTime(this.task.controller.listView).equals("")) {
                lastTime = WeShopMessageHistroyListView.getDateFormat(this.task.controller.listView).parse(WeShopMessageHistroyListView
                        .getLastTime(this.task.controller.listView)).getTime();
            } else {
                lastTime = 0;
            }

            long sendTime = WeShopMessageHistroyListView.getDateFormat(this.task.controller.listView).parse(this.response.chatMessage.time).getTime();
            // 0x3e8 is 1000, so milliseconds become seconds, then minutes; e.g. 10:05 to 10:17 is
            // 720000 / 1000 / 60 = 12.
            minutes = (sendTime - lastTime) / 0x3e8 / 60;
            // Stored before the possible blanking below, so the next message compares against the
            // real time string.
            WeShopMessageHistroyListView.setLastTime(this.task.controller.listView, this.response.chatMessage.time);
            // 与上一条消息相隔不足20分钟时不显示时间
            if (minutes < 20) {
                this.response.chatMessage.time = "";
            }
        }
        catch (ParseException e) {
            // A parse failure leaves the time as sent and skips the stored-time update, but the
            // message is still appended.
            e.printStackTrace();
        }

        WeShopMessageHistroyListView.getMessages(this.task.controller.listView).add(this.response.chatMessage);
        // With no adapter yet, one is built over the shared list; otherwise the list is refreshed
        // and scrolled to the new last row.
        if (this.task.controller.listView.adapter == null) {
            this.task.controller.listView.adapter = new MessageHistoryAdapter(this.task.controller.listView,
                    WeShopMessageHistroyListView.getActivity(this.task.controller.listView),
                    WeShopMessageHistroyListView.getMessages(this.task.controller.listView));
            WeShopMessageHistroyListView.getListView(this.task.controller.listView).setAdapter(this.task.controller.listView.adapter);
        } else {
            this.task.controller.listView.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.task.controller.listView)
                    .setSelection(WeShopMessageHistroyListView.getMessages(this.task.controller.listView).size() - 1);
        }

        WeShopMessageHistroyListView.getInputBar(this.task.controller.listView).setMessage("");
    }
}

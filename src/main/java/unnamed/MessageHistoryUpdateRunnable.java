/*
 * Merges a loaded history page into the shared message list on the UI thread. It drops the old
 * head placeholder, prepends the page's messages one by one while blanking the time of a neighbour
 * under 20 minutes apart, and adds a new placeholder when more pages remain. It then refreshes or
 * creates the adapter and copies the page count and index from the result. firstTime tracks the
 * oldest time prepended so far; lastTime, set on page 1, is what the send path compares new
 * messages against.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageHistoryUpdateRunnable implements Runnable {
    private WeShopMessageHistroyListView listView;

    public MessageHistoryUpdateRunnable(WeShopMessageHistroyListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void run() {
        if (WeShopMessageHistroyListView.getMessages(this.listView).size() > 0) {
            // Id 0 marks the placeholder; removing it lets new messages sit directly above real
            // ones, with a fresh placeholder added after.
            if (((ChatMessage) (WeShopMessageHistroyListView.getMessages(this.listView).get(0))).id == 0) {
                WeShopMessageHistroyListView.getMessages(this.listView).remove(0);
            }
        }

        if (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size() > 0) {
            // On page 1 both markers start at message 0, the newest, which ends up as the list's
            // last row; its first gap is 0.
            if (WeShopMessageHistroyListView.getPageIndex(this.listView) == 1) {
                WeShopMessageHistroyListView.setFirstTime(this.listView,
                        ((ChatMessage) (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0))).time);
                WeShopMessageHistroyListView.setLastTime(this.listView,
                        ((ChatMessage) (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0))).time);
            }

            int index;
            // Each message is inserted at position 0, so index 0 ends lowest and the last index
            // ends on top; the page must come newest first.
            for (index = 0; index < WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size(); ++index) {
                ChatMessage message = (ChatMessage) (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(index));
                try {
                    // This is the gap to the newer message processed before it, e.g. 10:30 minus 10:05
                    // gives 25 minutes; under 20, that newer message (list head) hides its time.
                    long minutes = (WeShopMessageHistroyListView.getDateFormat(this.listView).parse(
                            WeShopMessageHistroyListView.getFirstTime(this.listView)).getTime() -
                            WeShopMessageHistroyListView.getDateFormat(this.listView).parse(message.time).getTime()) /
                            1000 / 60;
                    // After the gap is measured, this message becomes the newer neighbour for the
                    // next iteration.
                    WeShopMessageHistroyListView.setFirstTime(this.listView, message.time);
                    // 与相邻消息相隔不足20分钟时不显示时间
                    if (minutes < 20 && WeShopMessageHistroyListView.getMessages(this.listView).size() > 0) {
                        ((ChatMessage) WeShopMessageHistroyListView.getMessages(this.listView).get(0)).time = "";
                    }
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }

                // The insert comes after the check, so get(0) above still refers to the previously
                // inserted, newer message.
                WeShopMessageHistroyListView.getMessages(this.listView)
                        .add(0, WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(index));
            }

            // More pages remain, so a placeholder (id 0) goes on top for the retry click.
            if (WeShopMessageHistroyListView.getHistoryResult(this.listView).pageInfo.pageCount > WeShopMessageHistroyListView.getPageIndex(this.listView)) {
                WeShopMessageHistroyListView.getMessages(this.listView).add(0, new ChatMessage());
            }

            // Later pages reuse the list's adapter and move the selection by the page size,
            // keeping the rows seen before the insert near the top.
            if (WeShopMessageHistroyListView.getPageIndex(this.listView) > 1) {
                this.listView.adapter = ((MessageHistoryAdapter) (WeShopMessageHistroyListView.getListView(this.listView).getAdapter()));
                this.listView.adapter.messages = WeShopMessageHistroyListView.getMessages(this.listView);
                this.listView.adapter.notifyDataSetChanged();
                WeShopMessageHistroyListView.getListView(this.listView).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size());
            } else {
                // Page 1 builds a new adapter and scrolls to the last, newest row.
                this.listView.adapter = new MessageHistoryAdapter(this.listView,
                        WeShopMessageHistroyListView.getActivity(this.listView),
                        WeShopMessageHistroyListView.getMessages(this.listView));
                WeShopMessageHistroyListView.getListView(this.listView).setAdapter(this.listView.adapter);
                WeShopMessageHistroyListView.getListView(this.listView).setSelection(this.listView.adapter.getCount() - 1);
            }
        }

        // These also run for an empty page, so the loading flag is cleared either way.
        WeShopMessageHistroyListView.setLoading(this.listView, false);
        WeShopMessageHistroyListView.setPageCount(this.listView,
                WeShopMessageHistroyListView.getHistoryResult(this.listView).pageInfo.pageCount);
        // The server's page index replaces the local one that the scroll and retry listeners
        // compare and increment.
        WeShopMessageHistroyListView.setPageIndex(this.listView,
                WeShopMessageHistroyListView.getHistoryResult(this.listView).pageInfo.pageIndex);
    }
}

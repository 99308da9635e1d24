/*
 * Sends the input bar's text on a background thread and posts the outcome to the UI thread. On
 * success MessageAppendRunnable appends the returned message; otherwise MessageSendSuccessRunnable
 * shows the status message. An exception is only printed and nothing is posted, so the input text
 * stays.
 */
package unnamed;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * 发送消息
 *
 */
public final class MessageSendTask implements Runnable {
    final HistoryListController controller;

    public MessageSendTask(HistoryListController historyListController) {
        this.controller = historyListController;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.controller.listView);
            // The text is URL-encoded so characters such as & or spaces cannot split the query
            // string.
            String params = String.valueOf(WeShopMessageHistroyListView.getChatInfo(this.controller.listView).actionParam) + "&Msg=" +
                    URLEncoder.encode(WeShopMessageHistroyListView.getInputBar(this.controller.listView).getMessage());
            // Built as base URL, path, extension, "?", chat parameters with the message, then the
            // common parameters appended as they are.
            String url = String.valueOf(String.valueOf(UrlBuilder.getBaseUrl(activity, ""))) + "/weshop/user/WsMsgAdd." +
                    UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(activity);
            // A blocking request, which is why this runs on a worker thread.
            ResponseWrapper response = new ResponseWrapper(HttpClient.request(activity, url, 0, true, false));
            if (!response.status.success) {
                WeShopMessageHistroyListView.getUiHandler(this.controller.listView).post(new MessageSendSuccessRunnable(this, response));
                return;
            } else {
                WeShopMessageHistroyListView.getUiHandler(this.controller.listView).post(new MessageAppendRunnable(this, response));
                return;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}

/*
 * Connects the message history list to the send callback; each send or refresh starts a new
 * background thread running MessageSendTask with this controller.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;

/**
 *  文档历史菜单控制器
 * 
 *
 */
public class HistoryListController implements SendCallback {
	public final WeShopMessageHistroyListView listView;
	
	public HistoryListController(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}
	
	public void refresh() {
		// Starts a new thread on each call, so repeated calls can run tasks at the same time.
		new Thread(new MessageSendTask(this)).start();
	}

	public void send() {
		refresh();
	}

}

/*
 * Exercises the messages screens under Robolectric against a local AppServer that is started fresh
 * for each test with "alice" logged in. Helpers open either the conversation list through the main
 * menu or a chat directly from an ActionItem intent, then treat the first child of the activity's
 * container as the screen. Tests reshape what the server returns by editing the "messages" JSON in
 * server.data before a screen loads. Background loads are awaited by polling row counts or dialogs
 * through AppTestSupport.waitFor. The dialog record is cleared at set points so that dialogMessage
 * only sees dialogs raised by the step under test.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.WeShopMessageHistroyListView;
import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;
import unnamed.ActionItem;
import unnamed.ChatMessage;
import unnamed.MessageHistoryScrollListener;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	/**
	 * Live server whose data JSON the tests edit directly to change what the screens load.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		// The server must be running before logIn, which is handed this instance.
		server = AppServer.start();
		AppTestSupport.logIn(server, "alice");
		// Clearing the dialog record here keeps anything raised during login from satisfying a
		// later dialog wait.
		ShadowDialog.reset();
	}

	@After
	public void tearDown() {
		// Windows are closed before the server stops, while any screen that is still open can
		// reach it.
		AppTestSupport.closeWindows();
		AppServer.stop();
	}

	/** Taps "Messages" on the main screen and opens the screen it routes to. */
	private BaseActivity openList() throws Exception {
		final main home = AppTestSupport.startMain();
		// Builds and fully sets up a BaseActivity from the intent that the menu tap started. The
		// dialog record is cleared again so that dialogs from loading the main screen are not
		// counted.
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, AppTestSupport.openFromMenu(home, "Messages")).setup().get();
		ShadowDialog.reset();
		return list;
	}

	/**
	 * Hosts a BaseActivity for an ActionItem of type 1301 whose param carries the conversation id,
	 * for example "ChatID=1". Callers cast the hosted screen to the chat history view.
	 */
	private static BaseActivity openChat(int chatId) {
		ActionItem chat = new ActionItem();
		chat.type = 1301;
		chat.actionParam = "ChatID=" + chatId;
		Intent intent = new Intent().putExtra("ActionItem", chat);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * An unchecked cast whose target type comes from the caller's assignment, so a screen of
	 * another type fails with ClassCastException at the call site.
	 */
	private static <T> T screen(BaseActivity activity) {
		return (T) activity.container.getChildAt(0);
	}

	/**
	 * Requires an exact count rather than a minimum, so a wait for 20 rows also fails if a page
	 * too many arrives before the check.
	 */
	private static void waitForRows(final ListView list, final int count) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Waits for any dialog to appear, then reads its message. The cast throws if the latest dialog
	 * is not an AlertDialog.
	 */
	private static String dialogMessage() throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		return Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	/**
	 * Reads the view's own message list by position, not the adapter's rows.
	 */
	private static ChatMessage message(WeShopMessageHistroyListView chat, int position) {
		return (ChatMessage) WeShopMessageHistroyListView.getMessages(chat).get(position);
	}

	/**
	 * The default store has two conversations: Ben's, with the newest message and two unread,
	 * sorts first, and Anna's, with one unread, second. Tapping a row starts the chat for a result
	 * with that conversation's ChatID.
	 */
	@Test
	public void conversationListShowsLastMessagesAndOpensAChat() throws Exception {
		BaseActivity activity = openList();
		ListView list = WeShopMessageLastListView.getListView((WeShopMessageLastListView) screen(activity));
		waitForRows(list, 2);
		View ben = list.getAdapter().getView(0, null, list);
		assertEquals("Ben", text(ben, R.id.messages_last_title));
		assertEquals("It should arrive on Monday.", text(ben, R.id.messages_last_summary));
		// The time is shown as month-day hour:minute, without year or seconds.
		assertEquals("05-04 11:01", text(ben, R.id.messages_last_time));
		assertEquals("2", text(ben, R.id.messages_last_badge));
		View anna = list.getAdapter().getView(1, null, list);
		assertEquals("1", text(anna, R.id.messages_last_badge));
		anna.performClick();
		Intent chat = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("ChatID=1", ((ActionItem) chat.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void listPagesAtTheBottomOnceAndReloadsWhenAChatCloses() throws Exception {
		// Adds 45 conversations with Ben on top of the default 2, making 47. That is enough for a
		// first page of 20 and a second that brings the list to 40.
		JSONObject store = server.data.getJSONObject("messages");
		for (int i = 0; i < 45; i++) {
			store.getJSONArray("conversations").put(new JSONObject().put("id", 100 + i)
					.put("members", new JSONArray().put("1").put("ben")));
			store.getJSONArray("items").put(new JSONObject().put("id", 100 + i).put("conversationId", 100 + i)
					.put("from", "ben").put("content", "Note " + i).put("time", "2023-01-01 10:00:00"));
		}
		BaseActivity activity = openList();
		WeShopMessageLastListView view = screen(activity);
		ListView list = WeShopMessageLastListView.getListView(view);
		waitForRows(list, 20);
		// With first visible 15 and 5 visible, 15 + 5 = 20 equals the total, so the last row is on
		// screen and the next page should load. The second identical call must not start another
		// page while the first is in flight.
		WeShopMessageLastListView.getContainer(view).onScroll(list, 15, 5, 20);
		WeShopMessageLastListView.getContainer(view).onScroll(list, 15, 5, 20);
		waitForRows(list, 40);
		// Extra idle time lets any duplicate load land, so the count checks below would catch it.
		AppTestSupport.idle(300);
		assertEquals(40, list.getAdapter().getCount());
		assertEquals(2, WeShopMessageLastListView.getPageIndex(view));

		// Gives conversation 1 a new newest message, after the list has already loaded its rows.
		store.getJSONArray("items").put(new JSONObject().put("id", 200).put("conversationId", 1)
				.put("from", "anna").put("content", "Are you there?").put("time", "2024-06-01 10:00:00"));
		list.getAdapter().getView(0, null, list).performClick();
		Intent chat = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
		// 60235 is the result code the chat screen sets on back, as the chat test checks.
		// Receiving it makes the list reload from its first page of 20, with the new message now
		// summarised in row 0.
		Shadows.shadowOf(activity).receiveResult(chat, 60235, null);
		waitForRows(list, 20);
		assertEquals("Are you there?", text(list.getAdapter().getView(0, null, list), R.id.messages_last_summary));
	}

	@Test
	public void rowsReusedForAnIdlessOrTimelessConversationKeepNothingOfTheOldRow() throws Exception {
		JSONObject store = server.data.getJSONObject("messages");
		// Adds a conversation whose id is 0 and one whose only message has an empty time.
		store.getJSONArray("conversations").put(new JSONObject().put("id", 0).put("members", new JSONArray().put("1").put("ben")))
				.put(new JSONObject().put("id", 4).put("members", new JSONArray().put("1").put("anna")));
		store.getJSONArray("items").put(new JSONObject().put("id", 100).put("conversationId", 0)
				.put("from", "ben").put("content", "Hi").put("time", "2024-06-01 10:00:00"))
				.put(new JSONObject().put("id", 101).put("conversationId", 4)
				.put("from", "anna").put("content", "No date").put("time", ""));
		ListView list = WeShopMessageLastListView.getListView((WeShopMessageLastListView) screen(openList()));
		waitForRows(list, 4);
		// The id-0 conversation's newer message puts it in row 0, which moves Ben to row 1.
		View ben = list.getAdapter().getView(1, null, list);
		assertEquals("05-04 11:01", text(ben, R.id.messages_last_time));
		assertNotNull(list.getAdapter().getView(0, null, list));
		// Even when handed Ben's row to reuse, the id-0 row comes back without a title field, so
		// no text from Ben's row is left showing.
		assertNull(list.getAdapter().getView(0, ben, list).findViewById(R.id.messages_last_title));
		// The undated conversation sorts last, at row 3. Recycling Ben's row must clear the old
		// time and show an empty label.
		View undated = list.getAdapter().getView(3, ben, list);
		assertEquals("No date", text(undated, R.id.messages_last_summary));
		assertEquals("", text(undated, R.id.messages_last_time));
	}

	@Test
	public void failedLoadShowsTheErrorAndLetsTheNextScrollLoad() throws Exception {
		BaseActivity activity = openList();
		WeShopMessageLastListView view = screen(activity);
		waitForRows(WeShopMessageLastListView.getListView(view), 2);
		// With the server down, the next manual page load fails.
		AppServer.stop();
		// The page index is advanced by hand before running the load task on a plain thread, as a
		// scroll would.
		WeShopMessageLastListView.incrementPageIndex(view);
		new Thread(WeShopMessageLastListView.getLoadTask(view)).start();
		dialogMessage();
		assertFalse(WeShopMessageLastListView.isLoading(view));
		// After the failure the index falls back to 1, so the next scroll asks for the same page
		// again.
		assertEquals(1, WeShopMessageLastListView.getPageIndex(view));
		AppServer.start();
		ShadowDialog.reset();
		// An empty login string makes the server reply with its own error text, which the dialog
		// shows as it is.
		UrlBuilder.loginString = "";
		WeShopMessageLastListView.incrementPageIndex(view);
		new Thread(WeShopMessageLastListView.getLoadTask(view)).start();
		assertEquals("Log in first.", dialogMessage());
		assertFalse(WeShopMessageLastListView.isLoading(view));
		assertEquals(1, WeShopMessageLastListView.getPageIndex(view));
	}

	/**
	 * Conversation 1 opens with 11 rows, newest last, and opening it marks the stored messages as
	 * read. Tapping row 0 pulls in the one older message at the top.
	 */
	@Test
	public void chatOpensAtTheNewestAndLoadsOlderMessagesAtTheTop() throws Exception {
		BaseActivity activity = openChat(1);
		WeShopMessageHistroyListView chat = screen(activity);
		ListView list = WeShopMessageHistroyListView.getListView(chat);
		waitForRows(list, 11);
		// Row 0 holds a message with id 0, and tapping it triggers the older-page load below.
		assertEquals(0, message(chat, 0).id);
		assertEquals("Yes, from 9 to 5.", message(chat, 10).content);
		assertTrue(message(chat, 10).fromSelf);
		assertTrue(server.data.getJSONObject("messages").getJSONArray("items").getJSONObject(10).getBoolean("read"));

		list.getAdapter().getView(0, null, list).performClick();
		waitForRows(list, 12);
		assertEquals("Hello, is the blue teapot still available?", message(chat, 0).content);
		// Loading the older page advances the history page index from 1 to 2.
		assertEquals(2, WeShopMessageHistroyListView.getPageIndex(chat));

		// Leaving the chat sets 60235, the code the conversation list reacts to by reloading.
		activity.onBackPressed();
		assertEquals(60235, Shadows.shadowOf(activity).getResultCode());
	}

	/**
	 * A message keeps its time only when it starts a burst. A message that follows closely has an
	 * empty time, and its row hides the sender name.
	 */
	@Test
	public void timeLabelsStartEachBurstOfMessages() throws Exception {
		WeShopMessageHistroyListView chat = screen(openChat(1));
		ListView list = WeShopMessageHistroyListView.getListView(chat);
		waitForRows(list, 11);
		assertEquals("2024-05-03 18:00:00", message(chat, 9).time);
		// Message 10 follows message 9 closely, so its time is blanked.
		assertEquals("", message(chat, 10).time);
		assertEquals("2024-05-01 09:10:00", message(chat, 1).time);
		View row = list.getAdapter().getView(10, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.textview_SendName).getVisibility());
		// First visible 0 means the list is at the top. Two calls must load exactly one older
		// page.
		new MessageHistoryScrollListener(chat).onScroll(list, 0, 5, 11);
		new MessageHistoryScrollListener(chat).onScroll(list, 0, 5, 11);
		waitForRows(list, 12);
		AppTestSupport.idle(300);
		assertEquals(12, list.getAdapter().getCount());
		// The older 09:00 message now comes first, so the 09:10 message (formerly at position 1,
		// now at 2) becomes a follower and loses its label.
		assertEquals("", message(chat, 2).time);
		assertEquals("2024-05-01 09:00:00", message(chat, 0).time);
	}

	@Test
	public void twoScrollsToTheTopLoadOneOlderPage() throws Exception {
		JSONArray items = server.data.getJSONObject("messages").getJSONArray("items");
		// Adds 25 older notes to conversation 2. One extra page adds 10 rows to the 11 shown
		// first.
		for (int i = 0; i < 25; i++) {
			items.put(new JSONObject().put("id", 100 + i).put("conversationId", 2).put("from", "ben")
					.put("content", "Note " + i).put("time", "2024-04-01 10:" + (10 + i) + ":00"));
		}
		WeShopMessageHistroyListView chat = screen(openChat(2));
		ListView list = WeShopMessageHistroyListView.getListView(chat);
		waitForRows(list, 11);
		new MessageHistoryScrollListener(chat).onScroll(list, 0, 5, 11);
		new MessageHistoryScrollListener(chat).onScroll(list, 0, 5, 11);
		waitForRows(list, 21);
		AppTestSupport.idle(300);
		assertEquals(21, list.getAdapter().getCount());
		assertEquals(2, WeShopMessageHistroyListView.getPageIndex(chat));
	}

	@Test
	public void sentMessageAppearsAtOnceAndIsInTheHistory() throws Exception {
		final WeShopMessageHistroyListView chat = screen(openChat(1));
		waitForRows(WeShopMessageHistroyListView.getListView(chat), 11);
		EditText input = (EditText) chat.findViewById(R.id.messages_input);
		input.setText("I will come at ten.");
		// The message is appended locally with a time, and the input is cleared without waiting
		// for a reload.
		chat.findViewById(R.id.messages_send).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return WeShopMessageHistroyListView.getMessages(chat).size() == 12;
			}
		});
		assertEquals("I will come at ten.", message(chat, 11).content);
		assertFalse(message(chat, 11).time.equals(""));
		assertEquals("", input.getText().toString());

		// Reopening loads from the server, where the sent message is the newest, at position 10 of
		// the 11-row first page, and is marked as the user's own.
		WeShopMessageHistroyListView again = screen(openChat(1));
		waitForRows(WeShopMessageHistroyListView.getListView(again), 11);
		assertEquals("I will come at ten.", message(again, 10).content);
		assertTrue(message(again, 10).fromSelf);
	}

	@Test
	public void failedSendShowsTheServersMessageAndKeepsTheText() throws Exception {
		WeShopMessageHistroyListView chat = screen(openChat(1));
		waitForRows(WeShopMessageHistroyListView.getListView(chat), 11);
		// Sending with an empty input is refused with the server's message.
		chat.findViewById(R.id.messages_send).performClick();
		assertEquals("Please enter a message.", dialogMessage());

		ShadowDialog.reset();
		// Conversation 3 does not exist, so the initial load shows the server's error and must not
		// leave the view stuck loading.
		WeShopMessageHistroyListView other = screen(openChat(3));
		assertEquals("No such conversation.", dialogMessage());
		assertFalse(WeShopMessageHistroyListView.isLoading(other));
		ShadowDialog.reset();
		EditText input = (EditText) other.findViewById(R.id.messages_input);
		input.setText("hello");
		other.findViewById(R.id.messages_send).performClick();
		assertEquals("No such conversation.", dialogMessage());
		// A failed send keeps the typed text so that it can be sent again.
		assertEquals("hello", input.getText().toString());
		// The store still holds its 15 items, so nothing was added by the failed send.
		assertEquals(15, server.data.getJSONObject("messages").getJSONArray("items").length());
	}

	@Test
	public void pictureIconOpensAndClosesThePreview() throws Exception {
		WeShopMessageHistroyListView chat = screen(openChat(1));
		ListView list = WeShopMessageHistroyListView.getListView(chat);
		waitForRows(list, 11);
		View row = list.getAdapter().getView(6, null, list);
		assertEquals("Here is the teapot you asked about.", text(row, R.id.textview_Content));
		// The picture icon on row 6 opens the preview panel with that item's title and detail. The
		// close button hides the panel again.
		row.findViewById(R.id.imageview_Picture).performClick();
		View preview = chat.findViewById(R.id.messages_preview);
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertEquals("Blue teapot", text(preview, R.id.messages_preview_title));
		assertEquals("Glazed clay, 600 ml.", text(preview, R.id.messages_preview_detail));
		chat.findViewById(R.id.messages_preview_close).performClick();
		assertEquals(View.GONE, preview.getVisibility());
	}
}

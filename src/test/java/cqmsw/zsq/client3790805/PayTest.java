/*
 * Robolectric tests for the payment screens: the pay screen reached by submitting an order, and
 * the channel list reached from the main menu. Each test starts an in-process AppServer and logs
 * in. It then taps adapter rows and dialog buttons and checks dialogs, toasts, started intents and
 * the server's order records. Payment outcomes are set through static flags on PayConfirmer,
 * Initialize and PayAvailabilityChecker, which tearDown puts back so that one test's answer does
 * not reach the next. Started activities are built by hand from the intents the previous screen
 * started, and a plug-in's result is fed back with receiveResult.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hxcr.umspay.activity.Initialize;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.InnerWebView;
import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.HttpClient;
import unnamed.PayAvailabilityChecker;
import unnamed.PayConfirmer;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		AppTestSupport.logIn(server, "alice");
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		// These flags are static and decide payment answers, so each is reset to its default:
		// nothing paid, wallet installed, no session.
		PayConfirmer.paid = false;
		Initialize.paid = false;
		PayAvailabilityChecker.installed = true;
		UrlBuilder.loginString = "";
		AppServer.stop();
	}

	/** Submits an order of this item as the order page does; returns the pay screen it opens. */
	private ActivityController<WeShopPayActivity> payScreen(int itemId) throws Exception {
		// Routing needs a live activity to start from.
		BaseActivity launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem buy = new ActionItem();
		// Type 900 with an ItemId param opens the order form for that item.
		buy.type = 900;
		buy.actionParam = "ItemId=" + itemId;
		ActionRouter.route(launcher, buy, null);
		final BaseActivity order = Robolectric.buildActivity(BaseActivity.class, AppTestSupport.nextStarted(launcher)).setup().get();
		// Waits for the item info to load before submitting the form.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return WeShopOrderSubmitView.getItemInfo((WeShopOrderSubmitView) order.screen) != null;
			}
		});
		// The submit control is taken as the last child of the form that holds the note input.
		ViewGroup form = (ViewGroup) WeShopOrderSubmitView.getNoteInput((WeShopOrderSubmitView) order.screen).getParent();
		form.getChildAt(form.getChildCount() - 1).performClick();
		// The controller is returned, not the activity, so that a test can drive the pay screen's
		// lifecycle later.
		return Robolectric.buildActivity(WeShopPayActivity.class, AppTestSupport.nextStarted(order)).setup();
	}

	private static ListView list(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Both pay screens put their list as the second child of the root layout under
		// android.R.id.content.
		return (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
	}

	private static void pick(Activity activity, int position) {
		ListView list = list(activity);
		// Builds the row view and clicks it, which fires the row's own click handler.
		list.getAdapter().getView(position, null, list).performClick();
	}

	private static AlertDialog waitAlert() throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// ProgressDialog is an AlertDialog subclass, so it is excluded in order to wait
				// for the message dialog, not the loading one.
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
						&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The loading dialog that a pick shows goes away, whatever the answer. */
	private static void waitLoadingGone() throws Exception {
		// Must be called right after a pick, while the loading dialog is still the latest dialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
	}

	/** Taps a button of the dialog and lets its click be handled. */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Button handlers may post work to the main looper; idling runs that work before the test
		// looks for the next dialog.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String message(AlertDialog dialog) {
		return Shadows.shadowOf(dialog).getMessage().toString();
	}

	private JSONObject lastOrder() throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		// Submitting appends to orders, so the last entry is the order just placed.
		return orders.getJSONObject(orders.length() - 1);
	}

	/** The plug-in stand-in that the pay screen started, run; its answer handed back. */
	private static void answerPlugIn(Activity payer) throws Exception {
		Intent started = AppTestSupport.nextStarted(payer);
		assertEquals(Initialize.class.getName(), started.getComponent().getClassName());
		// The plug-in activity sets its result during setup; that result is passed to the pay
		// screen as if the plug-in had returned.
		Activity plugIn = Robolectric.buildActivity(Initialize.class, started).setup().get();
		Shadows.shadowOf(payer).receiveResult(started, Shadows.shadowOf(plugIn).getResultCode(),
				Shadows.shadowOf(plugIn).getResultIntent());
	}

	@Test
	public void aSubmittedOrderListsItsPayTypesAndTheBankCardFailsWithRetryAndCancel() throws Exception {
		WeShopPayActivity pay = payScreen(9).get();
		ListView list = list(pay);
		// Five pay types are listed, and position 1 is the bank card.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Bank card", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.aff_name)).getText().toString());
		pick(pay, 1);
		AlertDialog failed = waitAlert();
		assertEquals("The payment was not completed.", message(failed));
		// Accepting retries the payment, and the retry fails again with a new dialog object.
		press(failed, DialogInterface.BUTTON_POSITIVE);
		AlertDialog again = waitAlert();
		assertTrue(again != failed);
		// The negative button closes the pay screen and leaves the order new and unpaid on the
		// server.
		press(again, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(pay.isFinishing());
		assertEquals("new", lastOrder().getString("state"));
		assertFalse(lastOrder().getBoolean("paid"));
	}

	@Test
	public void theWalletReportsACancelUnlessTheTestPaysAndThenMyOrdersOpen() throws Exception {
		WeShopPayActivity pay = payScreen(9).get();
		// With no wallet installed, the pick shows nothing: after 300 ms the latest dialog is
		// still the same one.
		PayAvailabilityChecker.installed = false;
		android.app.Dialog before = ShadowDialog.getLatestDialog();
		pick(pay, 0);
		AppTestSupport.idle(300);
		assertTrue(before == ShadowDialog.getLatestDialog());
		PayAvailabilityChecker.installed = true;
		pick(pay, 0);
		AlertDialog cancelled = waitAlert();
		assertEquals("The payment was cancelled.", message(cancelled));
		press(cancelled, DialogInterface.BUTTON_POSITIVE);

		// Setting PayConfirmer.paid makes the wallet answer success.
		PayConfirmer.paid = true;
		pick(pay, 0);
		AlertDialog done = waitAlert();
		assertEquals("Payment complete.", message(done));
		press(done, DialogInterface.BUTTON_POSITIVE);
		// On success, the positive button opens the type 200003 screen and closes the pay screen,
		// while the server order still reads unpaid.
		Intent orders = AppTestSupport.nextStarted(pay);
		assertEquals(200003, ((ActionItem) orders.getSerializableExtra("ActionItem")).type);
		assertTrue(pay.isFinishing());
		assertFalse(lastOrder().getBoolean("paid"));
	}

	@Test
	public void theMobileBankCardAsksFirstThenItsPlugInAnswers() throws Exception {
		WeShopPayActivity pay = payScreen(9).get();
		// Position 4 first shows a one-time-password notice; the plug-in starts only after that
		// notice is accepted.
		pick(pay, 4);
		AlertDialog verify = waitAlert();
		assertTrue(message(verify).startsWith("A one-time password"));
		press(verify, DialogInterface.BUTTON_POSITIVE);
		answerPlugIn(pay);
		assertEquals("The payment was not completed.", message(waitAlert()));
		press(waitAlert(), DialogInterface.BUTTON_POSITIVE);

		// Setting Initialize.paid makes the plug-in answer success in the second round.
		Initialize.paid = true;
		pick(pay, 4);
		press(waitAlert(), DialogInterface.BUTTON_POSITIVE);
		answerPlugIn(pay);
		assertEquals("Payment complete.", message(waitAlert()));
	}

	@Test
	public void anAddressWithoutMobileCantTakeTheMobileBankCard() throws Exception {
		// With the first receiver's mobile blanked, the pick ends in a toast instead of the
		// plug-in.
		server.data.getJSONArray("receivers").getJSONObject(0).put("mobile", "");
		WeShopPayActivity pay = payScreen(9).get();
		pick(pay, 4);
		press(waitAlert(), DialogInterface.BUTTON_POSITIVE);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "The delivery address of this order has no mobile number.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void theWebPayTypesOpenTheBanksPageAndTheReturnExplainsWhatFollows() throws Exception {
		ActivityController<WeShopPayActivity> controller = payScreen(9);
		WeShopPayActivity pay = controller.get();
		// Position 2 opens a web page item of type 10, whose URL carries the order id, the amount
		// and a bank number.
		pick(pay, 2);
		Intent web = AppTestSupport.nextStarted(pay);
		ActionItem page = (ActionItem) web.getSerializableExtra("ActionItem");
		assertEquals(10, page.type);
		assertTrue(page.data.contains("/pay/web?TIDs=" + lastOrder().getLong("id") + "&amount=58.00&bank=3"));
		BaseActivity bank = Robolectric.buildActivity(BaseActivity.class, web).setup().get();
		assertEquals(page.data, Shadows.shadowOf(((InnerWebView) bank.screen).webView).getLastLoadedUrl());
		// Fetches the same page through the app's HttpClient to check that the server renders the
		// order and the amount.
		String html = HttpClient.get(bank, page.data, 0, false, false);
		assertTrue(html.contains("<h1>Online banking</h1>") && html.contains("Order " + lastOrder().getLong("id") + ", ")
				&& html.contains("To pay: \u00a558.00"));
		// Opening the bank page does not mark the order as paid.
		assertFalse(lastOrder().getBoolean("paid"));
		// Coming back to the pay screen from the bank page is what shows the follow-up message.
		controller.pause().stop().restart().start().resume();
		assertEquals("Once the bank confirms the payment, My orders shows the order as paid.", message(waitAlert()));
	}

	@Test
	public void anOrderThatCantBePaidLeavesNoLoadingBehind() throws Exception {
		WeShopPayActivity pay = payScreen(9).get();
		// A cancelled order makes the pay-data request fail; the loading dialog must still close,
		// and a toast explains why.
		lastOrder().put("state", "cancelled");
		pick(pay, 1);
		waitLoadingGone();
		assertEquals("The payment data could not be loaded.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cartOrdersArePaidTogether() throws Exception {
		// Opened directly with two order ids and the server's pay type list, as a cart would open
		// it.
		Intent intent = new Intent(Robolectric.buildActivity(BaseActivity.class).setup().get(), WeShopPayActivity.class)
				.putExtra("TIDs", "5002,5004").putExtra("PayTypeList", server.data.getJSONArray("payTypes").toString());
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		// The first attempt fails and only dismisses the loading dialog.
		pick(pay, 3);
		waitLoadingGone();
		// After the fourth order's userId is changed, the same pick opens the web page for both
		// ids with one combined amount of 65.40.
		server.data.getJSONArray("orders").getJSONObject(3).put("userId", "1");
		pick(pay, 3);
		ActionItem page = (ActionItem) AppTestSupport.nextStarted(pay).getSerializableExtra("ActionItem");
		assertTrue(page.data.contains("TIDs=5002,5004&amount=65.40"));
	}

	private PaylistActivity channels() throws Exception {
		final main home = AppTestSupport.startMain();
		// Main may show a dialog on start; dismissing it keeps waitAlert from seeing it as the
		// latest dialog.
		if (ShadowDialog.getLatestDialog() != null) {
			ShadowDialog.getLatestDialog().dismiss();
		}
		return Robolectric.buildActivity(PaylistActivity.class, AppTestSupport.openFromMenu(home, "Join the tea club")).setup().get();
	}

	@Test
	public void anActionIsPaidThroughItsChannelsAndAPaymentEndsWithItsResult() throws Exception {
		final PaylistActivity pay = channels();
		ListView list = list(pay);
		// Channel list rows use R.id.text, unlike the pay screen's aff_name.
		assertEquals("Wallet", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text)).getText().toString());
		pick(pay, 0);
		assertEquals("The payment was cancelled.", message(waitAlert()));
		press(waitAlert(), DialogInterface.BUTTON_POSITIVE);
		PayConfirmer.paid = true;
		pick(pay, 0);
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return pay.isFinishing();
			}
		});
		// A completed payment finishes the channel list with result code 1.
		assertEquals(1, Shadows.shadowOf(pay).getResultCode());
	}

	@Test
	public void theBankCardChannelOffersARetryAndItsPlugInEndsThePayment() throws Exception {
		PaylistActivity pay = channels();
		pick(pay, 1);
		AlertDialog failed = waitAlert();
		assertEquals("The bank card payment was not completed. Try again?", message(failed));
		press(failed, DialogInterface.BUTTON_POSITIVE);
		AlertDialog again = waitAlert();
		assertTrue(again != failed);
		Initialize.paid = true;
		// This retry, with Initialize.paid set, starts the plug-in, whose success closes the list
		// with result 1.
		press(again, DialogInterface.BUTTON_POSITIVE);
		answerPlugIn(pay);
		AlertDialog done = waitAlert();
		assertEquals("Payment complete.", message(done));
		press(done, DialogInterface.BUTTON_POSITIVE);
		assertTrue(pay.isFinishing());
		assertEquals(1, Shadows.shadowOf(pay).getResultCode());

		// With the session cleared, a second channel list built from a type 1000 module must still
		// dismiss its loading dialog after a pick.
		UrlBuilder.loginString = "";
		JSONArray modules = server.data.getJSONObject("app").getJSONArray("modules");
		JSONObject module = null;
		// Keeps the last module of type 1000; module stays null if none matches.
		for (int i = 0; i < modules.length(); i++) {
			module = modules.getJSONObject(i).getInt("type") == 1000 ? modules.getJSONObject(i) : module;
		}
		Intent intent = new Intent(pay, PaylistActivity.class).putExtra("ActionItem", new ActionItem(module));
		pay = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
		pick(pay, 1);
		waitLoadingGone();
	}
}

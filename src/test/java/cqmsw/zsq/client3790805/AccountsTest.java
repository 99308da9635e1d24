/*
 * Robolectric tests of the account screens, run against a local AppServer. Each test routes a menu
 * type through ActionRouter, types into fields and taps buttons. It then idles the main looper
 * until a screen finishes or a toast or dialog appears. setUp clears the static login state in
 * UrlBuilder, MyApplication and main, because statics outlive a test in one JVM. Assertions read
 * the server's users and request log and the login shared preferences, so they check both what was
 * sent and what was stored.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.HttpClient;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	/**
	 * A fresh server for each test: its data holds the seeded users and its log the request lines
	 * it received.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		// Without this reset, a login left by an earlier test would make this test start logged
		// in.
		UrlBuilder.loginString = "";
		MyApplication.loginUser = null;
		MyApplication.orderListUrl = "";
		MyApplication.secondOrderListUrl = "";
		// Cleared so that tests waiting on main.registered see only this test's registration.
		main.registered = false;
	}

	@After
	public void tearDown() {
		// Windows are closed before the server stops, so no attached view keeps laying out into
		// the next test's setup.
		AppTestSupport.closeWindows();
		AppServer.stop();
	}

	/** Routes a menu item of the type as the main screen does and starts the screen it opens. */
	static Activity open(int type) throws Exception {
		// A plain activity is the origin, so the routed intent is captured by its shadow instead
		// of being launched.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		ActionRouter.route(from, item, null);
		// If routing started nothing, this is null and the next line throws, failing the test.
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		// The started class is loaded by name and set up with the same intent, so any extras the
		// router added reach the new screen.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Linear search of the server's users by name. It returns null when no user matches, which
	 * tests use to prove that a user was never created.
	 */
	JSONObject user(String name) throws Exception {
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("name").equals(name)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	void logIn(String name) throws Exception {
		// Gives the server-side user a session and stores the same string in UrlBuilder and in
		// prefs, so the app counts as logged in without using the login screen. An unknown name
		// throws NullPointerException.
		user(name).put("sid", "sid-" + name);
		UrlBuilder.loginString = "sid-" + name;
		prefs().edit().putString("loginstr", "sid-" + name).putString("username", name).commit();
	}

	static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE; the app keeps its login state in the file named login.
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void waitFinished(final Activity activity) throws Exception {
		// waitFor idles the main looper between checks and fails after 400 tries of 25 ms each,
		// about ten seconds.
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	static void waitToast(final String text) throws Exception {
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The expected text is on the left, so a null latest toast simply counts as not
				// yet.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static AlertDialog waitDialog(final String text) throws Exception {
		// A one-element array lets the anonymous Callable hand out its match, because a captured
		// local must be effectively final.
		final AlertDialog[] found = new AlertDialog[1];
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Scans every shown dialog and keeps the last one whose message contains the text;
				// dialogs with no message are skipped.
				for (Dialog dialog : ShadowDialog.getShownDialogs()) {
					CharSequence message = Shadows.shadowOf((AlertDialog) dialog).getMessage();
					if (message != null && message.toString().contains(text)) {
						found[0] = (AlertDialog) dialog;
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}

	static void press(AlertDialog dialog, int button) throws Exception {
		dialog.getButton(button).performClick();
		// A 100 ms idle after the click lets the button's handler, and any screen it starts, run
		// before the caller asserts.
		AppTestSupport.idle(100);
	}

	Activity logInWith(String name, String password) throws Exception {
		// Opens the screen routed for type 700 and submits the credentials; the caller decides
		// what to wait for next.
		Activity login = open(700);
		type(login, R.id.loginField, name);
		type(login, R.id.passwordField, password);
		login.findViewById(R.id.loginBtn).performClick();
		return login;
	}

	@Test
	public void loginWithNameAndPassword() throws Exception {
		// A correct password must finish the screen with RESULT_OK, adopt the sid the server
		// issued, and persist that sid together with the user name.
		Activity login = logInWith("alice", "secret1");
		waitFinished(login);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
		assertEquals(user("alice").getString("sid"), UrlBuilder.loginString);
		assertEquals(UrlBuilder.loginString, prefs().getString("loginstr", ""));
		assertEquals("alice", prefs().getString("username", ""));
		assertNotLogged("secret1");
	}

	/** No request line that the server logged holds these passwords. */
	void assertNotLogged(String... passwords) {
		for (String request : server.log) {
			for (String password : passwords) {
				// The request line is used as the assert message, so a failure shows which request
				// carried the password.
				assertFalse(request, request.contains(password));
			}
		}
	}

	@Test
	public void wrongPasswordIsRefusedWithItsMessageAndBlankFieldsDoNothing() throws Exception {
		Activity login = logInWith("alice", "secret2");
		// The server's refusal message appears as a dialog; the screen stays open and no login
		// string is set.
		waitDialog("Wrong user name or password.");
		assertFalse(login.isFinishing());
		assertEquals("", UrlBuilder.loginString);
		// A password of spaces must not send a request: after 300 ms only the first dialog is
		// still shown.
		type(login, R.id.passwordField, "   ");
		login.findViewById(R.id.loginBtn).performClick();
		AppTestSupport.idle(300);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// With the server stopped, the connection failure shows a Loading failed dialog instead of
		// finishing the screen.
		AppServer.stop();
		type(login, R.id.passwordField, "secret1");
		login.findViewById(R.id.loginBtn).performClick();
		waitDialog("Loading failed");
		assertFalse(login.isFinishing());
	}

	@Test
	public void registeredUserIsLoggedInAndCanLogInAgain() throws Exception {
		// Registration also sends the cellphone number and, on success, logs the new user in; the
		// later login proves the stored password works.
		Activity reg = open(701);
		type(reg, R.id.editTextName, "carol");
		type(reg, R.id.editTextPassword, "pw3");
		type(reg, R.id.editTextCellphone, "13900000003");
		reg.findViewById(R.id.buttonReg).performClick();
		waitFinished(reg);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(reg).getResultCode());
		assertEquals("13900000003", user("carol").getString("phone"));
		assertEquals(user("carol").getString("sid"), UrlBuilder.loginString);
		waitFinished(logInWith("carol", "pw3"));
		assertNotLogged("pw3");
	}

	@Test
	public void takenNameIsNotRegisteredAgain() throws Exception {
		Activity reg = open(701);
		type(reg, R.id.editTextName, "alice");
		type(reg, R.id.editTextPassword, "other");
		reg.findViewById(R.id.buttonReg).performClick();
		// A fixed idle is used because a refused registration gives no finishing event to wait
		// for.
		AppTestSupport.idle(1000);
		assertFalse(reg.isFinishing());
		// The seeded two users are still the only ones, and the existing user keeps the old
		// password.
		assertEquals(2, server.data.getJSONArray("users").length());
		assertEquals("secret1", user("alice").getString("password"));
	}

	@Test
	public void startRegistersTheDeviceAndShowsItsNameAndPassword() throws Exception {
		// Starting main with no saved login makes it register the device; main.registered flips
		// once the server answers.
		Robolectric.buildActivity(main.class).setup();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.registered;
			}
		});
		JSONObject device = user("android");
		// The dialog is found by the generated password that the server stored on the new device
		// user.
		AlertDialog dialog = waitDialog(device.getString("password"));
		assertTrue(Shadows.shadowOf(dialog).getMessage().toString().contains("User name：android"));
		assertEquals(device.getString("sid"), UrlBuilder.loginString);
		assertEquals(device.getString("password"), prefs().getString("password", ""));
	}

	@Test
	public void startGoesOnWhenTheDeviceCannotRegister() throws Exception {
		// With the server down, main must still count its latch down so startup goes on, leaving
		// registered false.
		AppServer.stop();
		Robolectric.buildActivity(main.class).setup();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.getLatch().getCount() == 0;
			}
		});
		assertFalse(main.registered);
	}

	@Test
	public void savedLoginIsUsedInsteadOfRegistering() throws Exception {
		// A saved login string skips registration, so no device user ever appears on the server.
		prefs().edit().putString("loginstr", "saved").commit();
		Robolectric.buildActivity(main.class).setup();
		AppTestSupport.idle(1000);
		assertEquals("saved", UrlBuilder.loginString);
		assertNull(user("android"));
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() throws Exception {
		Activity manage = open(702);
		ListView list = (ListView) manage.findViewById(R.id.listView);
		// The manage screen has four rows; each click must start the matching screen with
		// isExtends set to true.
		assertEquals(4, list.getAdapter().getCount());
		Class[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class};
		for (int i = 0; i < 4; i++) {
			// performItemClick with a null view still calls the list's item listener with that
			// position.
			list.performItemClick(null, i, i);
			Intent next = Shadows.shadowOf(manage).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertTrue(next.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void changeUserNameNeedsThePassword() throws Exception {
		logIn("alice");
		Activity change = open(704);
		// A wrong password must be refused with a toast and leave the screen open. The right
		// password then renames the user, keeps a session and updates the stored name.
		type(change, R.id.change_username_password, "wrong");
		type(change, R.id.change_username_new, "alicia");
		change.findViewById(R.id.change_username_submit).performClick();
		waitToast("The password is wrong.");
		assertFalse(change.isFinishing());
		type(change, R.id.change_username_password, "secret1");
		change.findViewById(R.id.change_username_submit).performClick();
		waitFinished(change);
		assertNotNull(user("alicia"));
		assertEquals("alicia", prefs().getString("username", ""));
		assertEquals(user("alicia").getString("sid"), UrlBuilder.loginString);
		waitToast("Your user name is now alicia.");
		assertNotLogged("secret1");
	}

	@Test
	public void changedPasswordReplacesTheOldOne() throws Exception {
		logIn("alice");
		Activity change = open(705);
		// After the change, the old password is refused and the new one logs in; neither may
		// appear in a logged request line.
		type(change, R.id.change_password_old, "secret1");
		type(change, R.id.change_password_new, "fresh");
		change.findViewById(R.id.change_password_submit).performClick();
		waitFinished(change);
		waitToast("Your password is changed.");
		logInWith("alice", "secret1");
		waitDialog("Wrong user name or password.");
		waitFinished(logInWith("alice", "fresh"));
		assertNotLogged("secret1", "fresh");
	}

	@Test
	public void changesNeedALogin() throws Exception {
		// Without logIn, the change is refused with a toast and the server's password stays as it
		// was.
		Activity change = open(705);
		type(change, R.id.change_password_old, "secret1");
		type(change, R.id.change_password_new, "fresh");
		change.findViewById(R.id.change_password_submit).performClick();
		waitToast("Log in first.");
		assertEquals("secret1", user("alice").getString("password"));
	}

	@Test
	public void accountInfoLogsOff() throws Exception {
		logIn("alice");
		// The info screen shows the name but not the password. Confirming log off finishes the
		// screen with result code 1 and clears the login in memory and in prefs.
		Activity info = open(703);
		assertEquals("User name：alice", ((TextView) info.findViewById(R.id.userinfo_name)).getText().toString());
		assertEquals("Password：(not shown)", ((TextView) info.findViewById(R.id.userinfo_pwd)).getText().toString());
		info.findViewById(R.id.ok_btn).performClick();
		press(waitDialog("Log off on this device?"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		assertEquals(1, Shadows.shadowOf(info).getResultCode());
		assertEquals("", UrlBuilder.loginString);
		// The default x tells a value cleared to empty apart from a removed key; a removed key
		// would return x and fail the assert.
		assertEquals("", prefs().getString("loginstr", "x"));
		assertEquals("", prefs().getString("username", "x"));
	}

	@Test
	public void accountInfoAsksAGuestToLogIn() throws Exception {
		// For a guest, the button reads Log in. Its dialog's neutral button opens the login
		// screen, and its positive button the registration screen.
		Activity info = open(703);
		TextView button = (TextView) info.findViewById(R.id.ok_btn);
		assertEquals("Log in", button.getText().toString());
		button.performClick();
		AlertDialog dialog = waitDialog("You are not logged in.");
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(LoginActivity.class.getName(),
				Shadows.shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		button.performClick();
		press(waitDialog("You are not logged in."), DialogInterface.BUTTON_POSITIVE);
		assertEquals(RegActivity.class.getName(),
				Shadows.shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void phoneLoginWithTheCodeTheServerSentThenOpensTheUsersOrderLists() throws Exception {
		// The server records each code it sends under the phone number in phoneCodes; the test
		// reads the code there and submits it.
		final Activity shop = open(706);
		type(shop, R.id.phone_login_phone, "13800000001");
		shop.findViewById(R.id.phone_login_send).performClick();
		AppTestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return server.data.has("phoneCodes") && server.data.optJSONObject("phoneCodes").has("13800000001");
			}
		});
		// The send button must stay disabled after a code has been sent.
		assertFalse(shop.findViewById(R.id.phone_login_send).isEnabled());
		type(shop, R.id.phone_login_code, server.data.getJSONObject("phoneCodes").getString("13800000001"));
		shop.findViewById(R.id.phone_login_submit).performClick();
		waitFinished(shop);
		assertEquals("alice", MyApplication.loginUser.userName);
		assertEquals(user("alice").getString("sid"), UrlBuilder.loginString);
		assertEquals("Welcome, alice.", ShadowToast.getTextOfLatestToast());
		// A second copy of the screen, opened from the main menu, offers the logged-in user's
		// order lists.
		Activity again = Robolectric.buildActivity(BaseActivity.class,
				AppTestSupport.openFromMenu(AppTestSupport.startMain(), "Log in by phone")).setup().get();
		String open = orderPage(again, R.id.phone_login_orders);
		assertTrue(open.contains("<h1>Orders in progress</h1>") && open.contains("Order 5003, Green Tea House: \u00a5128.00, Shipped")
				&& open.contains("Order 5002, ") && !open.contains("Order 5001"));
		String done = orderPage(again, R.id.phone_login_orders2);
		assertTrue(done.contains("<h1>Finished orders</h1>") && done.contains("Order 5001, ") && !done.contains("Order 5002"));
	}

	/** Taps this order-list button of the login screen; returns the page that its web screen loads. */
	private static String orderPage(Activity login, int button) throws Exception {
		// The tap starts a BaseActivity whose screen is an InnerWebView. The shadow web view does
		// not render, so the last loaded URL is fetched again with HttpClient to read the page
		// text.
		login.findViewById(button).performClick();
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, AppTestSupport.nextStarted(login)).setup().get();
		return HttpClient.get(page, Shadows.shadowOf(((InnerWebView) page.screen).webView).getLastLoadedUrl(), 0, false, false);
	}

	@Test
	public void phoneLoginChecksNumberAndCode() throws Exception {
		Activity shop = open(706);
		// Ten digits are refused with a toast before any request, and an empty field with another
		// toast; the send button stays enabled.
		type(shop, R.id.phone_login_phone, "1380000000");
		shop.findViewById(R.id.phone_login_send).performClick();
		assertEquals("A mobile phone number has 11 digits.", ShadowToast.getTextOfLatestToast());
		type(shop, R.id.phone_login_phone, "");
		shop.findViewById(R.id.phone_login_send).performClick();
		assertEquals("Enter your mobile phone number.", ShadowToast.getTextOfLatestToast());
		assertTrue(shop.findViewById(R.id.phone_login_send).isEnabled());
		// Eleven digits that do not start with 1 are refused with a dialog rather than a toast.
		type(shop, R.id.phone_login_phone, "23800000002");
		shop.findViewById(R.id.phone_login_send).performClick();
		waitDialog("This is not a mobile phone number.");
		type(shop, R.id.phone_login_phone, "13800000002");
		// A wrong code leaves the screen open with no user logged in.
		type(shop, R.id.phone_login_code, "0000");
		shop.findViewById(R.id.phone_login_submit).performClick();
		waitToast("The code is wrong.");
		assertFalse(shop.isFinishing());
		assertNull(MyApplication.loginUser);
	}

	@Test
	public void phoneLoginSaysSoWhenTheServerCannotBeReached() throws Exception {
		Activity shop = open(706);
		// The server stops after the screen opens, so sending fails with a dialog and submitting
		// fails with a toast.
		AppServer.stop();
		type(shop, R.id.phone_login_phone, "13800000001");
		shop.findViewById(R.id.phone_login_send).performClick();
		waitDialog("Loading failed");
		type(shop, R.id.phone_login_code, "1234");
		shop.findViewById(R.id.phone_login_submit).performClick();
		waitToast("Loading failed, please try again");
		assertFalse(shop.isFinishing());
	}

	@Test
	public void phoneLoginOrderLinksNeedTheirAddress() throws Exception {
		Activity shop = open(706);
		// setUp left both order URLs empty, so each button only shows a toast.
		shop.findViewById(R.id.phone_login_orders).performClick();
		assertEquals("No order list is available.", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		shop.findViewById(R.id.phone_login_orders2).performClick();
		assertEquals("No order list is available.", ShadowToast.getTextOfLatestToast());
	}
}

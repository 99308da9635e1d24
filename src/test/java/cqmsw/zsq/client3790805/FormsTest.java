/*
 * Robolectric tests that drive the feedback form page against a local AppServer, started fresh
 * before each test and stopped after it. Each test routes the form module through ActionRouter and
 * builds the activity it asks to start. It then waits in form until the city choices have loaded,
 * and works the fields, dialogs, picture buttons and page recreation. Tests change what the server
 * answers by editing the live server.data JSON mid-test, or by stopping the server to get
 * "Connection refused". Call open first, then form; field, spinner and box only look up controls
 * that already exist.
 */
package cqmsw.zsq.client3790805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import appserver.AppServer;
import cqmsw.zsq.client3790805.view.ActionView;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.CheckBoxItemView;
import unnamed.FieldControl;
import unnamed.TitleSubtitlePair;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {
	/**
	 * Reassigned whenever a test restarts the server, because AppServer.start hands back a new
	 * instance whose data the later edits must reach.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
	}

	@After
	public void tearDown() {
		AppTestSupport.closeWindows();
		AppServer.stop();
	}

	/** Routes the form module, with actionId changed when given, and starts the page it opens. */
	private ActivityController<BaseActivity> open(int actionId) throws Exception {
		// The module is copied through toString so that putting actionId changes only this copy,
		// not the module held in server.data; a missing type-1700 module makes find return null
		// and this line throw.
		JSONObject module = new JSONObject(find(server.data.getJSONObject("app").getJSONArray("modules"), "type", 1700).toString());
		// Zero keeps the module's own actionId; the tests pass 9 for a form the server lacks and 1
		// for the real one.
		if (actionId > 0) {
			module.put("actionId", actionId);
		}
		// A bare launcher activity records the intent that route starts, and its shadow hands that
		// intent over to build the page.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionRouter.route(from, new ActionItem(module), null);
		// The controller is returned rather than the activity so a test can call recreate on it;
		// setup has already run create, start and resume.
		return Robolectric.buildActivity(BaseActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup();
	}

	/**
	 * Linear scan that returns the first object whose key equals value, or null when none does;
	 * getInt throws if an entry lacks the key.
	 */
	private static JSONObject find(JSONArray all, String key, int value) throws Exception {
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt(key) == value) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static void until(Callable<Boolean> condition) throws Exception {
		AppTestSupport.waitFor(condition);
	}

	/**
	 * The page counts as ready only once the city field exists and its spinner holds at least one
	 * choice, so every later lookup finds filled controls.
	 */
	private static ActionView form(final BaseActivity activity) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// field returns null until the controls are built, and the && stops spinner from
				// being called on that null.
				return field(activity, "city") != null && spinner(activity, "city").getCount() > 0;
			}
		});
		return (ActionView) activity.screen;
	}

	/**
	 * Matches def.key exactly and returns the first match, or null before the controls exist or
	 * for an unknown key.
	 */
	private static FieldControl field(BaseActivity activity, String key) {
		for (FieldControl field : ActionView.getFieldControls((ActionView) activity.screen)) {
			if (field.def.key.equals(key)) {
				return field;
			}
		}
		return null;
	}

	private static Spinner spinner(BaseActivity activity, String key) {
		return (Spinner) field(activity, key).control;
	}

	/**
	 * A tick-box field's control is a ViewGroup with one CheckBoxItemView per choice, so index is
	 * the choice's position in that group.
	 */
	private static CheckBox box(BaseActivity activity, String key, int index) {
		return ((CheckBoxItemView) ((ViewGroup) field(activity, key).control).getChildAt(index)).checkBox;
	}

	/**
	 * Waits for a showing dialog whose title or message equals text; String.valueOf turns a
	 * missing title or message into "null", so the comparison never throws, and the dialog is read
	 * again after the wait.
	 */
	private static AlertDialog dialogWith(final String text) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != null && d.isShowing() && (text.equals(String.valueOf(Shadows.shadowOf(d).getTitle()))
						|| text.equals(String.valueOf(Shadows.shadowOf(d).getMessage())));
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void formPageShowsItsSectionsPicturesAndFields() throws Exception {
		BaseActivity activity = open(0).get();
		ActionView view = form(activity);
		assertEquals("Feedback", activity.getTitle().toString());
		assertEquals("Read first", ((TextView) view.findViewById(R.id.action_section_title)).getText().toString());
		assertEquals(8, ActionView.getFieldControls(view).size());
		assertTrue(field(activity, "name").control instanceof EditText);
		assertEquals("Sichuan", spinner(activity, "province").getSelectedItem());
	}

	@Test
	public void failedFormOffersRetryAndAnErrorOffersRetryOrClose() throws Exception {
		// Form 9 does not exist, so loading ends in a list dialog whose item 0 retries and item 1
		// closes.
		BaseActivity activity = open(9).get();
		AlertDialog status = dialogWith("No such form");
		assertEquals("Close", Shadows.shadowOf(status).getItems()[1].toString());
		// Renumbering the real form to 9 before the retry makes the same request succeed this
		// time.
		find(server.data.getJSONArray("forms"), "actionId", 1).put("actionId", 9);
		Shadows.shadowOf(status).clickOnItem(0);
		form(activity);

		// With the server down the load fails with "Connection refused"; the server is restarted
		// before the positive button retries.
		AppServer.stop();
		BaseActivity failed = open(1).get();
		AlertDialog error = dialogWith("Connection refused");
		server = AppServer.start();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		form(failed);
		AppServer.stop();
		BaseActivity closed = open(1).get();
		// The negative button closes the page; the idle gives the finish time to run before
		// isFinishing is checked.
		dialogWith("Connection refused").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.idle(100);
		assertTrue(closed.isFinishing());
	}

	@Test
	public void choosingAParentValueRefillsTheChildList() throws Exception {
		final BaseActivity activity = open(0).get();
		form(activity);
		assertEquals("Chengdu", spinner(activity, "city").getItemAtPosition(0));
		// the screen goes on while the server is busy with the choices
		synchronized (server) {
			spinner(activity, "province").setSelection(1);
			AppTestSupport.idle(100);
			// While the lock is held the old city list is still shown, so the spinner keeps the
			// previous choices until the reply arrives.
			assertEquals("Chengdu", spinner(activity, "city").getItemAtPosition(0));
		}
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "Kunming".equals(spinner(activity, "city").getItemAtPosition(0));
			}
		});
		// Options carry a value apart from their label: "Kunming" is sent as "km".
		assertEquals("km", field(activity, "city").options.get(0).value);
		// Removing the "sc" catalogue makes the server answer with no choices; the page reports
		// that in a toast and keeps the Kunming list.
		server.data.getJSONObject("catalogs").getJSONObject("city").remove("sc");
		spinner(activity, "province").setSelection(0);
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "No choices for sc".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("Kunming", spinner(activity, "city").getItemAtPosition(0));
		// A failed choices request also ends in a toast rather than a dialog.
		AppServer.stop();
		spinner(activity, "province").setSelection(1);
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "Connection refused".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void ticksAreKeptPerFieldAndValuesThatContainOthersStayApart() throws Exception {
		BaseActivity activity = open(0).get();
		ActionView view = form(activity);
		// Ticking choice 1 before choice 0 gives "11,1,", so the summary follows tick order with a
		// comma after each value; unticking "1" afterwards leaves "11,", so removal matches whole
		// values and not text inside "11".
		box(activity, "lines", 1).setChecked(true);
		box(activity, "lines", 0).setChecked(true);
		box(activity, "days", 0).setChecked(true);
		assertEquals("11,1,", ActionView.getSelectedPair(view, "Bus lines").summary);
		assertEquals("sat,", ActionView.getSelectedPair(view, "Days").summary);
		box(activity, "lines", 0).setChecked(false);
		assertEquals("11,", ActionView.getSelectedPair(view, "Bus lines").summary);
	}

	@Test
	public void messagesAreCutAt140CharactersAndTheCounterTurnsRed() throws Exception {
		BaseActivity activity = open(0).get();
		ActionView view = form(activity);
		EditText message = (EditText) field(activity, "message").control;
		TextView counter = (TextView) view.findViewById(R.id.action_compose_counter);
		message.setText("hello");
		assertEquals("5/140", counter.getText().toString());
		// 150 copies of 'x', built by replacing the NUL chars of a fresh array; the field keeps
		// only 140 of them.
		message.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, message.length());
		// Opaque red in ARGB, shown once the text reaches the limit.
		assertEquals(0xffff0000, counter.getCurrentTextColor());
	}

	@Test
	public void aPictureComesFromTheCameraOrAFileAndCanBeCleared() throws Exception {
		BaseActivity activity = open(0).get();
		ActionView view = form(activity);
		ShadowActivity shadow = Shadows.shadowOf(activity);
		// Storage is reported mounted and a media provider is registered under the MediaStore
		// authority before the camera button is pressed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ProviderInfo media = new ProviderInfo();
		media.authority = MediaStore.AUTHORITY;
		Robolectric.buildContentProvider(MediaScanner.class).create(media);
		view.findViewById(R.id.action_picture_camera).performClick();
		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(1, camera.requestCode);
		// The camera result carries no data, so the page uses the file it named itself, which ends
		// in /files/camera.jpg.
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		assertTrue(ActionView.getPhotoUri(view).toString().endsWith("/files/camera.jpg"));
		assertEquals(View.VISIBLE, view.findViewById(R.id.action_picture_preview).getVisibility());
		view.findViewById(R.id.action_picture_clear).performClick();
		assertNull(ActionView.getPhotoUri(view));
		assertEquals(View.GONE, view.findViewById(R.id.action_picture_clear).getVisibility());

		view.findViewById(R.id.action_picture_file).performClick();
		ShadowActivity.IntentForResult file = shadow.getNextStartedActivityForResult();
		assertEquals("cqmsw.zsq.client3790805.FileListActivity", file.intent.getComponent().getClassName());
		// The file picker uses request code 3 and the camera uses 1; onActivityResult tells the
		// two apart by these codes.
		assertEquals(3, file.requestCode);
		shadow.receiveResult(file.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.png")));
		assertEquals("file:///sdcard/a.png", ActionView.getPhotoUri(view).toString());
		// Tapping the preview image clears the picture just as the clear button does.
		view.findViewById(R.id.action_picture_image).performClick();
		assertNull(ActionView.getPhotoUri(view));
		assertEquals(View.VISIBLE, view.findViewById(R.id.action_picture_placeholder).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.action_picture_preview).getVisibility());
	}

	@Test
	public void aPictureThatComesBeforeThePageIsReadyIsShownOnceItIs() throws Exception {
		AppServer.stop();
		BaseActivity activity = open(0).get();
		// The picture result arrives while the form has failed to load; after the retry loads it,
		// the preview must still show that picture.
		activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/b.png")));
		AlertDialog error = dialogWith("Connection refused");
		server = AppServer.start();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ActionView view = form(activity);
		assertEquals(View.VISIBLE, view.findViewById(R.id.action_picture_preview).getVisibility());
	}

	@Test
	public void picturesAndSectionsOpenWhatTheyShow() throws Exception {
		BaseActivity activity = open(0).get();
		ActionView view = form(activity);
		ShadowActivity shadow = Shadows.shadowOf(activity);
		// The third child of the page body is a picture block; tapping it opens the image viewer
		// with the picture's path.
		View picture = ((ViewGroup) view.findViewById(R.id.action_body)).getChildAt(2);
		picture.performClick();
		Intent viewer = shadow.getNextStartedActivity();
		assertEquals("cqmsw.zsq.client3790805.ImageViewDialogActivity", viewer.getComponent().getClassName());
		assertEquals("/images/splash.png", viewer.getStringExtra("SourceID"));
		view.findViewById(R.id.action_card_avatar).performClick();
		assertEquals("/images/module_64x64.png", shadow.getNextStartedActivity().getStringExtra("SourceID"));
		view.findViewById(R.id.action_section_title).performClick();
		ActionItem post = (ActionItem) shadow.getNextStartedActivity().getSerializableExtra("WeiboDetail");
		assertEquals("&FormID=1", post.extraParams);
		view.findViewById(R.id.action_card_button).performClick();
		assertEquals("ID=1", ((ActionItem) shadow.getNextStartedActivity().getSerializableExtra("WeiboDetail")).extra);
		view.findViewById(R.id.action_section_more).performClick();
		assertEquals("1", ((ActionItem) shadow.getNextStartedActivity().getSerializableExtra("ContentShow")).sourceId);
	}

	@Test
	public void typedTextChoicesAndTicksAreKeptWhenThePageIsRecreated() throws Exception {
		ActivityController<BaseActivity> controller = open(0);
		final BaseActivity activity = controller.get();
		form(activity);
		((EditText) field(activity, "name").control).setText("Mei");
		box(activity, "days", 1).setChecked(true);
		spinner(activity, "province").setSelection(1);
		// Choosing a city only works after the Yunnan list has replaced the Sichuan one, so the
		// test waits for Kunming before selecting index 1.
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "Kunming".equals(spinner(activity, "city").getItemAtPosition(0));
			}
		});
		spinner(activity, "city").setSelection(1);
		controller.recreate();
		final BaseActivity again = controller.get();
		form(again);
		// After recreation the city list is fetched again, so the restored Dali choice shows only
		// once that reply arrives.
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "Dali".equals(spinner(again, "city").getSelectedItem());
			}
		});
		assertEquals("Mei", ((EditText) field(again, "name").control).getText().toString());
		assertEquals("Yunnan", spinner(again, "province").getSelectedItem());
		assertTrue(box(again, "days", 1).isChecked());
		// The first selected pair is the days field, and its summary "sun," comes from the tick on
		// choice 1 made before recreation.
		assertEquals("sun,", ((TitleSubtitlePair) ActionView.getSelectedPairs((ActionView) again.screen).get(0)).summary);
	}

	/** The device's media scanner, which the platform asks about a camera's output file. */
	public static final class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			return new Bundle();
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}

/*
 * Builds a server-defined form page. The constructor registers result and state hooks with the
 * host activity, shows a loading dialog and starts ActionLoadTask on a thread. The page must be
 * stored with setResponse before showContent, because showContent posts build to the UI thread and
 * build reads it. build adds section headers with action cards, images and labelled fields,
 * keeping every FieldControl so a spinner can drive the field that names it as parent. Camera or
 * file results reach handleActivityResult at once or, if they come early, after build.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.FormItem;
import unnamed.ActionLoadTask;
import unnamed.ActionPageResult;
import unnamed.ActionRouter;
import unnamed.ActionViewClearClickListener;
import unnamed.ActivityResultHandler;
import unnamed.AddressService;
import unnamed.CameraCaptureClickListener;
import unnamed.CardItemView;
import unnamed.CatalogCheckedChangeListener;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxItemView;
import unnamed.ComposeBoxView;
import unnamed.FieldControl;
import unnamed.FileListPickClickListener;
import unnamed.FormStateSaver;
import unnamed.GalleryLoadListener;
import unnamed.ImageClearClickListener;
import unnamed.ImageViewClickListener;
import unnamed.CardAvatarClickListener;
import unnamed.ItemDialogClickListener;
import unnamed.JsonStatusParser;
import unnamed.LoadingDialog;
import unnamed.MenuSection;
import unnamed.NullEditorActionListener;
import unnamed.OptionTag;
import unnamed.PictureHolder;
import unnamed.QuietEditorActionListener;
import unnamed.SectionActionCallback;
import unnamed.SectionClickListener;
import unnamed.SilentEditorActionListener;
import unnamed.SpinnerSelectionListener;
import unnamed.StateSaver;
import unnamed.StatusDialogItems;
import unnamed.TitleSubtitlePair;

/**
 * A form page that the server defines: sections of actions, pictures and fields (text, number,
 * 140-character text, choice lists that may depend on another, check boxes and a picture).
 */
public class ActionView extends FrameLayout implements View.OnClickListener, StateSaver {
	/**
	 * Created with the view on the UI thread, so showContent's post runs build there.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem item;
	private LoadingDialog progressDialog;
	private Runnable loadTask = new ActionLoadTask(this);
	private ActionPageResult response;
	private boolean ready;
	/**
	 * Check-box picks as title and summary pairs; saveState and getSelectedPair look them up by
	 * title.
	 */
	private ArrayList<TitleSubtitlePair> selectedPairs = new ArrayList<TitleSubtitlePair>();
	private ArrayList<FieldControl> fieldControls = new ArrayList<FieldControl>();
	private LinearLayout body;
	private Uri photoUri;
	private View placeholderView;
	private View previewView;
	private PictureHolder imageHolder = new PictureHolder();
	/**
	 * A camera or file result that arrives before the page is ready waits in these four fields
	 * until build or setPendingResult applies it.
	 */
	private boolean pendingResult;
	private int requestCode;
	private int resultCode;
	private Intent resultData;

	public ActionView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		// Inflating with this as root adds the layout as a child, so action_body can be found on
		// the next line.
		inflate(activity, R.layout.action_view, this);
		body = (LinearLayout) findViewById(R.id.action_body);
		activity.addActivityResultListener(new ActivityResultHandler(this));
		activity.addStateSaver(new FormStateSaver(this));
		activity.addStateSaver(this);
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** Called on the loading thread: builds the page on the UI thread. */
	public static void showContent(final ActionView v) {
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				v.build();
			}
		});
	}

	/**
	 * Rebuilds the whole body on each call, so it first clears views, fields and picks. saved is
	 * the activity's kept state and can be null, and every use below checks for that.
	 */
	private void build() {
		Bundle saved = activity.savedState;
		body.removeAllViews();
		fieldControls.clear();
		selectedPairs.clear();
		// An empty title leaves the activity's title as it was.
		if (response.title.length() > 0) {
			activity.setTitle(response.title);
		}
		for (int i = 0; i < response.sections.size(); i++) {
			addSection((MenuSection) response.sections.get(i));
		}
		for (int i = 0; i < response.images.size(); i++) {
			FormItem image = (FormItem) response.images.get(i);
			ImageView view = new ImageView(activity);
			activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, image.sourceId, 0, 0),
					view, null, 0, 0, null, 0);
			view.setContentDescription(image.title);
			view.setOnClickListener(new ImageViewClickListener(this, image));
			body.addView(view);
		}
		for (int i = 0; i < response.fields.size(); i++) {
			FieldControl field = (FieldControl) response.fields.get(i);
			TextView label = new TextView(activity);
			label.setText(field.def.title);
			body.addView(label);
			body.addView(addField(field, saved));
			fieldControls.add(field);
		}
		// Pairs each field with the field whose key its def.parent names. The parent's control is
		// cast to Spinner, so a parent key must belong to a spinner field. With fields A keyed
		// city and B whose parent is city, A's selection listener gets B as child. A parent named
		// by several children keeps only the last listener set, since each call replaces the one
		// before.
		for (int i = 0; i < fieldControls.size(); i++) {
			FieldControl child = fieldControls.get(i);
			for (int j = 0; j < fieldControls.size(); j++) {
				FieldControl parent = fieldControls.get(j);
				if (child.def.parent.length() > 0 && child.def.parent.equals(parent.def.key)) {
					((Spinner) parent.control).setOnItemSelectedListener(new SpinnerSelectionListener(this, child, parent));
				}
			}
		}
		// A result stored before the page was built is applied now that the picture views exist.
		if (pendingResult) {
			pendingResult = false;
			handleActivityResult(requestCode, resultCode, resultData);
		}
	}

	/**
	 * The title is clickable only when the section has items. The more button shows only when the
	 * section has an action, yet it always gets a SectionActionCallback tag and this view as
	 * listener.
	 */
	private void addSection(MenuSection section) {
		View header = inflate(activity, R.layout.action_section, null);
		TextView title = (TextView) header.findViewById(R.id.action_section_title);
		title.setText(section.title);
		if (section.items.size() > 0) {
			title.setOnClickListener(new SectionClickListener(this, section));
		}
		View more = header.findViewById(R.id.action_section_more);
		more.setVisibility(section.action == null ? GONE : VISIBLE);
		more.setTag(new SectionActionCallback(this, section));
		more.setOnClickListener(this);
		body.addView(header);
		// Each item becomes a card with icon, title and data; the card button's tag holds the
		// ActionItem that onClick opens.
		for (int i = 0; i < section.items.size(); i++) {
			ActionItem action = (ActionItem) section.items.get(i);
			CardItemView card = new CardItemView(this, activity);
			activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, action.iconUrl, 0, 0),
					card.avatar, null, 0, 0, null, 0);
			// The avatar's listener gets a FormItem built from the action's title and icon URL.
			card.avatar.setOnClickListener(new CardAvatarClickListener(this, new FormItem(action.title, action.iconUrl)));
			((TextView) card.topPanel.getChildAt(0)).setText(action.title);
			((TextView) card.bottomPanel.getChildAt(0)).setText(action.data);
			card.actionButton.setTag(action);
			card.actionButton.setOnClickListener(this);
			body.addView(card);
		}
	}

	/**
	 * Picks the control by def.kind: spinner, check, picture, compose, number, and any other kind
	 * as plain text. It sets field.control and returns the view to add, which for compose is the
	 * wrapper box.
	 */
	private View addField(FieldControl field, Bundle saved) {
		String kind = field.def.kind;
		if (kind.equals("spinner")) {
			FormSpinner spinner = new FormSpinner(this);
			// The kept position, stored under the field key, is applied by FormSpinner.setAdapter;
			// -1 means none.
			spinner.restore = saved == null ? -1 : saved.getInt(field.def.key, -1);
			field.control = spinner;
			// With no options no adapter is set, so a kept position is never applied.
			if (field.options.size() > 0) {
				String[] labels = new String[field.options.size()];
				for (int i = 0; i < labels.length; i++) {
					labels[i] = field.options.get(i).label;
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.action_spinner_item, labels);
				adapter.setDropDownViewResource(R.layout.action_spinner_item);
				spinner.setAdapter(adapter);
			}
			return spinner;
		}
		if (kind.equals("check")) {
			LinearLayout group = new LinearLayout(activity);
			group.setOrientation(LinearLayout.VERTICAL);
			FormItem checks = new FormItem(field.def.title, "");
			// Kept picks are one comma-separated string with a comma put in front, and each value
			// is searched with commas around it. The kept string must therefore end with a comma:
			// 3,12, becomes ,3,12, which holds ,12, but not ,1,.
			String checked = saved == null ? "" : "," + saved.getString("checked:" + field.def.title, "");
			for (int i = 0; i < field.options.size(); i++) {
				OptionTag option = field.options.get(i);
				CheckBoxItemView box = new CheckBoxItemView(this, activity);
				box.checkBox.setText(option.label);
				box.checkBox.setTag(option);
				// The listener is set before setChecked, so restored ticks go through it as taps
				// do.
				box.checkBox.setOnCheckedChangeListener(new CatalogCheckedChangeListener(this, checks));
				box.checkBox.setChecked(checked.indexOf("," + option.value + ",") >= 0);
				group.addView(box);
			}
			field.control = group;
			return group;
		}
		// The picture views are kept in fields for handleActivityResult; each picture field built
		// overwrites them, so the last one receives results.
		if (kind.equals("picture")) {
			View picture = inflate(activity, R.layout.action_picture, null);
			placeholderView = picture.findViewById(R.id.action_picture_placeholder);
			previewView = picture.findViewById(R.id.action_picture_preview);
			imageHolder.image = (ImageView) picture.findViewById(R.id.action_picture_image);
			imageHolder.clearButton = picture.findViewById(R.id.action_picture_clear);
			imageHolder.image.setOnClickListener(new ActionViewClearClickListener(this));
			imageHolder.clearButton.setOnClickListener(new ImageClearClickListener(this));
			picture.findViewById(R.id.action_picture_camera).setOnClickListener(new CameraCaptureClickListener(this));
			picture.findViewById(R.id.action_picture_file).setOnClickListener(new FileListPickClickListener(this));
			field.control = picture;
			return picture;
		}
		EditText input;
		View view;
		if (kind.equals("compose")) {
			ComposeBoxView box = new ComposeBoxView(this, activity);
			box.input.addTextChangedListener(new CharCountWatcher(this, box));
			box.input.setOnEditorActionListener(new QuietEditorActionListener(this));
			input = box.input;
			view = box;
		} else {
			input = new EditText(activity);
			if (kind.equals("number")) {
				input.setInputType(InputType.TYPE_CLASS_NUMBER);
				input.setOnEditorActionListener(new SilentEditorActionListener(this));
			} else {
				input.setOnEditorActionListener(new NullEditorActionListener(this));
			}
			view = input;
		}
		// Text fields refill from the saved string under the field key.
		if (saved != null && saved.containsKey(field.def.key)) {
			input.setText(saved.getString(field.def.key));
		}
		// For compose the control is the inner EditText, while the returned view is the box around
		// it.
		field.control = input;
		return view;
	}

	@Override
	public void onClick(View v) {
		// A GalleryLoadListener tag has its onLoad called; any other tag is taken as an ActionItem
		// and opened with the page's extras.
		if (v.getTag() instanceof GalleryLoadListener) {
			((GalleryLoadListener) v.getTag()).onLoad();
		} else {
			openAction(this, activity, (ActionItem) v.getTag(), response.extras);
		}
	}

	/** Keeps the ticks, which FormStateSaver leaves out. */
	@Override
	public void saveState(Bundle state) {
		// Each pick is stored under checked: plus its title; addField reads it back and puts a
		// comma in front.
		for (int i = 0; i < selectedPairs.size(); i++) {
			state.putString("checked:" + selectedPairs.get(i).title, selectedPairs.get(i).summary);
		}
	}

	public void showStatus(JsonStatusParser status) {
		// The status gives both the dialog items and the title, and the item listener receives the
		// status and the items.
		CharSequence[] items = StatusDialogItems.build(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ItemDialogClickListener(this, status, items)).show();
	}

	/** Opens an action of the page; the page's extras go along with its parameters. */
	public static void openAction(ActionView v, BaseActivity host, ActionItem action, String extras) {
		try {
			// Copying through JSON makes a new ActionItem, so appending extras leaves the card's
			// own item unchanged for later taps; a=1 with &b=2 gives a=1&b=2.
			ActionItem copy = new ActionItem(new JSONObject(action.toJson()));
			copy.extraParams = copy.extraParams + extras;
			ActionRouter.route(host, copy, null);
		} catch (Exception e) {
			AddressService.logError("ZhuiDebug", "Bad action", e);
		}
	}

	/**
	 * Request 1 reads camera.jpg from the app's external files folder; request 3 takes the picked
	 * content Uri. Any other code, or 3 without data, returns with photoUri unchanged.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/Android/data/" + activity.getPackageName() + "/files/camera.jpg"));
		} else if (requestCode == 3 && data != null && data.getData() != null) {
			photoUri = data.getData();
		} else {
			return;
		}
		// Without a picture field the Uri is still stored but nothing is shown.
		if (imageHolder.image != null) {
			try {
				InputStream in = activity.getContentResolver().openInputStream(photoUri);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inSampleSize 4 decodes at a quarter of each side, so a 4000x3000 photo becomes
				// 1000x750, about a sixteenth of the memory.
				options.inSampleSize = 4;
				imageHolder.image.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
				in.close();
			} catch (Exception e) {
				AddressService.logError("ZhuiDebug", "Could not read the picture.", e);
			}
			// Runs after the try, whether or not decoding worked.
			placeholderView.setVisibility(GONE);
			previewView.setVisibility(VISIBLE);
			imageHolder.clearButton.setVisibility(VISIBLE);
		}
	}

	public static BaseActivity getHostActivity(ActionView v) {
		return v.activity;
	}

	/**
	 * getActionItem and getRequest return the same item.
	 */
	public static ActionItem getActionItem(ActionView v) {
		return v.item;
	}

	public static ActionItem getRequest(ActionView v) {
		return v.item;
	}

	public static LoadingDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(ActionView v) {
		return v.loadTask;
	}

	public static void setReady(ActionView v, Boolean value) {
		v.ready = value.booleanValue();
	}

	public static ActionPageResult getResponse(ActionView v) {
		return v.response;
	}

	public static void setResponse(ActionView v, ActionPageResult value) {
		v.response = value;
	}

	public static ArrayList<TitleSubtitlePair> getSelectedPairs(ActionView v) {
		return v.selectedPairs;
	}

	/**
	 * Linear search by exact title; returns the first match, or null when none matches.
	 */
	public static TitleSubtitlePair getSelectedPair(ActionView v, String title) {
		for (int i = 0; i < v.selectedPairs.size(); i++) {
			if (v.selectedPairs.get(i).title.equals(title)) {
				return v.selectedPairs.get(i);
			}
		}
		return null;
	}

	public static ArrayList<FieldControl> getFieldControls(ActionView v) {
		return v.fieldControls;
	}

	public static Uri getPhotoUri(ActionView v) {
		return v.photoUri;
	}

	public static void setPhotoUri(ActionView v, Uri value) {
		v.photoUri = value;
	}

	public static View getPlaceholderView(ActionView v) {
		return v.placeholderView;
	}

	public static View getPreviewView(ActionView v) {
		return v.previewView;
	}

	public static PictureHolder getImageHolder(ActionView v) {
		return v.imageHolder;
	}

	public static boolean isPendingResult(ActionView v) {
		return v.pendingResult;
	}

	/** A stored result is applied as soon as the page is ready; until then it waits. */
	public static void setPendingResult(ActionView v, Boolean value) {
		v.pendingResult = value.booleanValue();
		// Applied at once only when the page is ready with a successful response; otherwise build
		// applies it later. The codes and data must be set before this call.
		if (v.pendingResult && v.ready && v.response != null && v.response.status.success) {
			v.pendingResult = false;
			v.handleActivityResult(v.requestCode, v.resultCode, v.resultData);
		}
	}

	public static void setRequestCode(ActionView v, int value) {
		v.requestCode = value;
	}

	public static void setResultCode(ActionView v, int value) {
		v.resultCode = value;
	}

	public static void setResultData(ActionView v, Intent value) {
		v.resultData = value;
	}

	/** A choice list that takes back its kept position once its choices arrive. */
	private static final class FormSpinner extends Spinner {
		int restore = -1;

		FormSpinner(ActionView v) {
			// MODE_DROPDOWN shows the choices as a drop-down list rather than a dialog.
			super(v.activity, MODE_DROPDOWN);
		}

		@Override
		public void setAdapter(SpinnerAdapter adapter) {
			super.setAdapter(adapter);
			// The kept position is used once and only if it fits: with 3 choices a kept 5 selects
			// nothing and stays set for the next adapter.
			if (restore >= 0 && restore < adapter.getCount()) {
				setSelection(restore);
				restore = -1;
			}
		}
	}
}

/*
 * Shows a person's profile and feed inflated from person_detail, and starts loading in the
 * constructor. startLoad shows the loading dialog and runs the one PersonDetailLoadTask on a new
 * thread. The loading thread calls renderPage, which posts a PersonDetailBindTask for the stored
 * data and then the title change to the UI handler. The refresh button and showResult's dialog
 * listener re-enter through reloadListener and PersonDetailChoiceListener. The view getters look
 * their view up by id on every call instead of caching it.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.GalleryRefreshListener;
import unnamed.JsonStatusParser;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBindTask;
import unnamed.PersonDetailChoiceListener;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.StatusDialogItems;

/**
 * A person's profile (like, flower, dislike, add friend) and one page of their feed.
 */
public class PersonDetailPageView extends FrameLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem request;
	/**
	 * Bound to the constructing thread's looper; renderPage posts to it from the loading thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Cleared by showResult and set through setLoading; startLoad neither reads nor sets it.
	 */
	private boolean loading;
	private PersonDetailData data;
	/**
	 * One Runnable instance, started on a new Thread by every startLoad.
	 */
	private Runnable loadTask = new PersonDetailLoadTask(this);
	/**
	 * The refresh button's clicks go to this callback's onReload.
	 */
	private GalleryRefreshListener reloadListener = new PersonDetailReloadCallback(this);

	public PersonDetailPageView(BaseActivity activity, ActionItem request) {
		super(activity);
		this.activity = activity;
		this.request = request;
		// Inflates person_detail as children of this frame, which is what lets the getters below
		// find views with findViewById.
		inflate(activity, R.layout.person_detail, this);
		findViewById(R.id.person_refresh).setOnClickListener(this);
		// Replaces the activity's actionCallback, so the newest person view receives it.
		activity.actionCallback = new PersonDetailRefreshCallback(this);
		progressDialog = LoadingDialog.create(activity);
		// Loading starts as soon as the view is built, before it is attached to any window.
		startLoad(this, activity);
	}

	@Override
	public void onClick(View v) {
		reloadListener.onReload();
	}

	/**
	 * No guard against a load already running, and act is unused: each call shows the dialog and
	 * starts another thread.
	 */
	public static void startLoad(PersonDetailPageView v, BaseActivity act) {
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	/** Called on the loading thread: binds the loaded page on the UI thread. */
	public static void renderPage(PersonDetailPageView v, final BaseActivity act, final String title) {
		// v.data is read now, when renderPage runs, not when the task runs, so the loaded data
		// must be stored with setData before this call.
		v.handler.post(new PersonDetailBindTask(v, v.data, act));
		// Posted after the bind task on the same handler, so the title changes after the page is
		// bound.
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				act.setTitle(title);
			}
		});
	}

	public void showResult(BaseActivity act, JsonStatusParser status) {
		loading = false;
		progressDialog.dismiss();
		// The dialog entries are built from the status by StatusDialogItems; the listener gets the
		// same array to map a tapped index.
		CharSequence[] items = StatusDialogItems.build(act, status);
		new AlertDialog.Builder(act).setTitle(status.message)
				.setItems(items, new PersonDetailChoiceListener(this, status, act, items)).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getRequest(PersonDetailPageView v) {
		return v.request;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean value) {
		v.loading = value;
	}

	public static PersonDetailData getData(PersonDetailPageView v) {
		return v.data;
	}

	public static void setData(PersonDetailPageView v, PersonDetailData value) {
		v.data = value;
	}

	public static Runnable getLoadTask(PersonDetailPageView v) {
		return v.loadTask;
	}

	public static int getScreenWidth(PersonDetailPageView v) {
		// Width of the display in pixels, not of this view.
		return v.getResources().getDisplayMetrics().widthPixels;
	}

	public static View getInfoLayout(PersonDetailPageView v) {
		// Returns null if the inflated layout has no view with this id.
		return v.findViewById(R.id.person_info);
	}

	public static ImageView getAvatarView(PersonDetailPageView v) {
		return (ImageView) v.findViewById(R.id.person_avatar);
	}

	public static TextView getNicknameView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_nickname);
	}

	public static View getGenderView(PersonDetailPageView v) {
		return v.findViewById(R.id.person_gender);
	}

	public static TextView getAreaView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_area);
	}

	public static TextView getSignatureView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_signature);
	}

	public static View getLikeButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_like);
	}

	public static View getFlowerButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_flower);
	}

	public static View getDislikeButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_dislike);
	}

	public static TextView getLikeCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_like_count);
	}

	public static TextView getFlowerCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_flower_count);
	}

	public static TextView getDislikeCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_dislike_count);
	}

	public static TextView getLikeLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_like_label);
	}

	public static TextView getFlowerLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_flower_label);
	}

	public static TextView getDislikeLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_dislike_label);
	}

	public static Button getAddFriendButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.person_add_friend);
	}

	public static Button getActionButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.person_action);
	}

	public static ListView getFeedListView(PersonDetailPageView v) {
		return (ListView) v.findViewById(R.id.person_feeds);
	}

	public static View getMoreButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_more);
	}
}

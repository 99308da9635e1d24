/*
 * Builds a shake screen where only the result layout matching the action's kind is visible. It
 * then hands its work to helper objects: a ShakeDetector, a ShakeUpdateTask, a
 * ShakeGalleryLoadListener set on the activity, and a ShakeViewHolder that starts shaking. Those
 * helpers reach this view's state through the static accessors, which read and write the activity,
 * handler, loading flag, last result and current group. A failed load is reported from the loading
 * thread and is moved to the handler's thread for its dialog.
 */
package cqmsw.zsq.client3790805.view;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;

import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.FavListResult;
import unnamed.GalleryGroup;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeGalleryLoadListener;
import unnamed.ShakeUpdateTask;
import unnamed.ShakeViewHolder;
import unnamed.UrlBuilder;

/**
 * Shake the phone for a random item of the action's kind (kind 18 event, 11 product, 19 picture,
 * 12 post), shown in that kind's layout; a tap on it opens its action.
 */
public class CShakeView extends FrameLayout {
	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread that builds the view. onLoadFailed posts through it so the
	 * error dialog runs on that thread rather than the loading thread.
	 */
	private Handler handler = new Handler();
	private ShakeDetector detector;
	private ShakeUpdateTask updateTask;
	private ActionItem item;
	/**
	 * The latest shake result and the group shown from it are kept here only for the helpers,
	 * through getShakeResult/setShakeResult and getCurrentGroup/setCurrentGroup.
	 */
	private FavListResult shakeResult;
	private GalleryGroup currentGroup;
	/**
	 * Read and written through isLoading and setLoading, and cleared by onLoadFailed.
	 */
	private boolean loading;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.shake_view, this);
		// layouts and kinds are parallel arrays: layout i is shown only when item.kind equals
		// kinds[i]. So kind 11 shows shake_product and hides the other three, and a kind not
		// listed hides all four.
		int[] layouts = {R.id.shake_event, R.id.shake_product, R.id.shake_picture, R.id.shake_post};
		int[] kinds = {18, 11, 19, 12};
		for (int i = 0; i < layouts.length; i++) {
			findViewById(layouts[i]).setVisibility(kinds[i] == item.kind ? View.VISIBLE : View.GONE);
		}
		detector = new ShakeDetector(this);
		updateTask = new ShakeUpdateTask(this);
		// Replaces whatever loadListener the activity held before.
		activity.loadListener = new ShakeGalleryLoadListener(this);
		new ShakeViewHolder(this).startShaking();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Shake sensing stops when the window is hidden, and nothing in this class restarts it
		// when the window becomes visible again.
		if (visibility != View.VISIBLE) {
			detector.stop();
		}
	}

	/** Called on the loading thread when the shake brought nothing. */
	public void onLoadFailed() {
		// The dialog task is queued first; the flag is then cleared from the calling thread, not
		// from the handler's thread.
		handler.post(new ShakeErrorDialogTask(this));
		loading = false;
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static Handler getHandler(CShakeView v) {
		return v.handler;
	}

	public static ShakeUpdateTask getUpdateTask(CShakeView v) {
		return v.updateTask;
	}

	public static boolean isLoading(CShakeView v) {
		return v.loading;
	}

	public static void setLoading(CShakeView v, boolean loading) {
		v.loading = loading;
	}

	/**
	 * This and getShakeHelper return the same detector instance.
	 */
	public static ShakeDetector getShakeListener(CShakeView v) {
		return v.detector;
	}

	public static ShakeDetector getShakeHelper(CShakeView v) {
		return v.detector;
	}

	public static String getRequestUrl(CShakeView v) {
		// With url "/shake/Get" and kind 11, this yields "/shake/Get." + UrlBuilder.extension +
		// "?ShakeType=11".
		return v.item.url + "." + UrlBuilder.extension + "?ShakeType=" + v.item.kind;
	}

	public static int getImageSize(CShakeView v) {
		// The image side, given as 120 dp and passed to DisplayUtil.dipToPx with this view's
		// activity.
		return DisplayUtil.dipToPx(v.activity, 120.0F);
	}

	public static int getShakeType(CShakeView v) {
		return v.item.kind;
	}

	public static FavListResult getShakeResult(CShakeView v) {
		return v.shakeResult;
	}

	public static void setShakeResult(CShakeView v, FavListResult result) {
		v.shakeResult = result;
	}

	public static GalleryGroup getCurrentGroup(CShakeView v) {
		return v.currentGroup;
	}

	public static void setCurrentGroup(CShakeView v, GalleryGroup group) {
		v.currentGroup = group;
	}

	/**
	 * This and each view getter below look the view up with findViewById on every call instead of
	 * caching it. An id missing from the layout yields null.
	 */
	public static View getResultLayout(CShakeView v) {
		return v.findViewById(R.id.shake_result);
	}

	public static View getEventLayout(CShakeView v) {
		return v.findViewById(R.id.shake_event);
	}

	public static ImageView getEventImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_event_image);
	}

	public static TextView getEventTitle(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_event_title);
	}

	public static ImageView getEventStateIcon(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_event_state);
	}

	public static TextView getEventSubtitle(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_event_subtitle);
	}

	public static TextView getEventDescription(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_event_description);
	}

	public static View getProductLayout(CShakeView v) {
		return v.findViewById(R.id.shake_product);
	}

	public static ImageView getProductImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_product_image);
	}

	public static TextView getProductTitle(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_product_title);
	}

	public static TextView getProductPrice(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_product_price);
	}

	public static View getPictureLayout(CShakeView v) {
		return v.findViewById(R.id.shake_picture);
	}

	public static ImageView getPictureImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_picture_image);
	}

	public static View getPostLayout(CShakeView v) {
		return v.findViewById(R.id.shake_post);
	}

	public static ImageView getPostAvatar(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_post_avatar);
	}

	public static TextView getPostAuthor(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_post_author);
	}

	public static TextView getPostContent(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_post_content);
	}

	public static ImageView getPostImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_post_image);
	}
}

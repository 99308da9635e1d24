/*
 * Shows the signed-in user's account page. The constructor inflates the layout, wires the order
 * filter rows, favourites, friends and settings, then starts load. load fetches the user centre
 * data on a background thread and posts the outcome back through handler to show or showError.
 * show fills in the name, the filter counts and the three server links, and the first successful
 * show sets loaded; after that, every time the window regains focus the page reloads. Listener
 * classes reach the view's private state through the static accessors at the end.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.ScrollView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.RoundImageView;
import unnamed.AccountUser;
import unnamed.AddressService;
import unnamed.AvatarLoadTask;
import unnamed.AvatarReloadTask;
import unnamed.DialogDismissListener;
import unnamed.ToShipFilterListener;
import unnamed.ToReviewFilterListener;
import unnamed.RefundFilterListener;
import unnamed.ToReceiveFilterListener;
import unnamed.ToPayFilterListener;
import unnamed.HpUidClickListener;
import unnamed.OpenOptionListClickListener;
import unnamed.UserCenterData;
import unnamed.ProgressAnimTask;
import unnamed.FavouritesClickListener;
import unnamed.FriendsFeedClickListener;
import unnamed.UserCenterResult;
import unnamed.UserInfoFirstLinkListener;
import unnamed.UserInfoSecondLinkAltListener;
import unnamed.UserInfoSecondLinkListener;
import unnamed.UserInfoThirdLinkListener;

/**
 * The "my account" page: the logged-in user, the order shortcuts with their counts, the server's
 * links and the way to the options. It loads again when the user comes back to it.
 */
public class WeShopUserInfoView extends ScrollView {
	/**
	 * Parallel arrays: entry i pairs the count slot FILTERS[i] in the server's counts with the row
	 * FILTER_VIEWS[i] and its label FILTER_LABELS[i]. All three must keep the same length and
	 * order.
	 */
	private static final int[] FILTERS = {3, 4, 5, 6, 8};
	private static final int[] FILTER_VIEWS = {R.id.center_filter3, R.id.center_filter4, R.id.center_filter5,
			R.id.center_filter6, R.id.center_filter8};
	private static final int[] FILTER_LABELS = {R.string.center_filter3, R.string.center_filter4,
			R.string.center_filter5, R.string.center_filter6, R.string.center_filter8};

	private BaseActivity activity;
	private Handler handler = new Handler();
	private UserCenterData data;
	/**
	 * Stays empty until a successful show copies in the server's value.
	 */
	private String hideAccount = "";
	private int actionType;
	/**
	 * Set by the first successful show. It controls which avatar task show posts and whether
	 * onWindowFocusChanged reloads.
	 */
	private boolean loaded;
	private RoundImageView avatarView;

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.center_userinfo, this);
		avatarView = (RoundImageView) findViewById(R.id.center_avatar);
		findViewById(R.id.center_filter3).setOnClickListener(new ToPayFilterListener(this));
		findViewById(R.id.center_filter4).setOnClickListener(new ToShipFilterListener(this));
		findViewById(R.id.center_filter5).setOnClickListener(new ToReceiveFilterListener(this));
		findViewById(R.id.center_filter6).setOnClickListener(new ToReviewFilterListener(this));
		findViewById(R.id.center_filter8).setOnClickListener(new RefundFilterListener(this));
		findViewById(R.id.center_favourites).setOnClickListener(new FavouritesClickListener(this));
		findViewById(R.id.center_friends).setOnClickListener(new FriendsFeedClickListener(this));
		findViewById(R.id.center_settings).setOnClickListener(new OpenOptionListClickListener(this));
		load();
	}

	/**
	 * The fetch runs off the UI thread. Both outcomes are posted through handler, so show and
	 * showError touch views on the thread that built this view. Any exception, including a parse
	 * failure, ends in the generic load-failed message.
	 */
	private void load() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final UserCenterResult result = AddressService.fetchUserCenter(activity);
					handler.post(new Runnable() {
						@Override
						public void run() {
							show(result);
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							showError(activity.getString(R.string.load_failed_string));
						}
					});
				}
			}
		}).start();
	}

	/**
	 * A failed status only shows its message and leaves the earlier data and fields untouched.
	 */
	private void show(UserCenterResult result) {
		if (!result.status.success) {
			showError(result.status.message);
			return;
		}
		data = result.data;
		hideAccount = result.hideAccount;
		((TextView) findViewById(R.id.center_name)).setText(data.user.nickname);
		findViewById(R.id.center_header).setOnClickListener(new HpUidClickListener(this, data));
		// Each row shows its label, a line break and the count. For example, if counts[3] is 2,
		// the first row reads its label over "2".
		for (int i = 0; i < FILTERS.length; i++) {
			((TextView) findViewById(FILTER_VIEWS[i])).setText(activity.getString(FILTER_LABELS[i]) + "\n"
					+ data.counts[FILTERS[i]]);
		}
		TextView first = (TextView) findViewById(R.id.center_link1);
		first.setText(data.firstLink.title);
		first.setOnClickListener(new UserInfoFirstLinkListener(this, data));
		TextView second = (TextView) findViewById(R.id.center_link2);
		second.setText(data.secondLink.title);
		second.setOnClickListener(new UserInfoSecondLinkListener(this, data));
		findViewById(R.id.center_link2_arrow).setOnClickListener(new UserInfoSecondLinkAltListener(this, data));
		TextView third = (TextView) findViewById(R.id.center_link3);
		third.setText(data.thirdLink.title);
		third.setOnClickListener(new UserInfoThirdLinkListener(this, data));
		// The first success loads the avatar from the new data. Later reloads post
		// AvatarReloadTask instead, and if the page is scrolled down they start ProgressAnimTask
		// with the current scroll offset and -20.
		if (!loaded) {
			loaded = true;
			handler.post(new AvatarLoadTask(this, data, avatarView));
		} else {
			handler.post(new AvatarReloadTask(this));
			if (getScrollY() > 0) {
				new ProgressAnimTask(this).execute(getScrollY(), -20);
			}
		}
	}

	private void showError(String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.str_prompt)
				.setMessage(message).setPositiveButton(R.string.ok_string, new DialogDismissListener(this))
				.show();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Reloads only once loaded is set. The focus gained right after construction therefore
		// sends no second request while the first is in flight, and a failed first load is not
		// retried here.
		if (hasWindowFocus && loaded) {
			load();
		}
	}

	/**
	 * These static accessors let listener classes in another package read and change this view's
	 * private state.
	 */
	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static void setActionType(WeShopUserInfoView view, int type) {
		view.actionType = type;
	}

	/**
	 * Throws NullPointerException until a successful show has set data.
	 */
	public static AccountUser getUserInfo(WeShopUserInfoView view) {
		return view.data.user;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	public static void scrollByOffset(WeShopUserInfoView view, int dy) {
		view.scrollBy(0, dy);
	}
}

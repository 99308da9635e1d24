/*
 * Shows a user's home page from a HomePageResult. bindData fills the inflated layout, rebuilds the
 * row list and the two-column product list, and wires the action and refresh controls. refresh
 * fetches the page again on a worker thread and rebinds through the Handler. After
 * setNeedRefresh(true), the next gain of window focus posts one PersonalCenterRefreshTask. Helper
 * task classes receive this view and use the static accessors for its fields.
 */
package cqmsw.zsq.client3790805.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.AddressService;
import unnamed.DisplayUtil;
import unnamed.NewsItem;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterActionTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterReloadTask;
import unnamed.HomePageResult;
import unnamed.RowPair;
import unnamed.RowPairAdapter;
import unnamed.ScrollAnimationTask;

/**
 * A user's home page: the user with the count of the one-shot action, the user's rows and the
 * user's products two by two. It loads again when the user comes back from something it opened.
 */
public class WeShopPersonalCenterView extends ScrollView {
	private BaseActivity activity;
	private ActionItem actionItem;
	private HomePageResult centerInfo;
	/**
	 * Created with the view on the UI thread, so posts from worker threads run there.
	 */
	private Handler handler = new Handler();
	/**
	 * Set through setNeedRefresh and consumed by the next gain of window focus.
	 */
	private boolean needRefresh;
	private TextView countText;
	private TextView stateText;
	private View loadingView;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		inflate(context, R.layout.center_home, this);
		countText = (TextView) findViewById(R.id.center_home_count);
		stateText = (TextView) findViewById(R.id.center_home_state);
		loadingView = findViewById(R.id.center_home_loading);
	}

	/**
	 * Must run on the UI thread. The activity and actionItem saved here are what refresh uses
	 * later, so refresh needs a bind first.
	 */
	public void bindData(BaseActivity activity, ActionItem actionItem, HomePageResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		centerInfo = result;
		((TextView) findViewById(R.id.center_home_name)).setText(result.user.nickname);
		((TextView) findViewById(R.id.center_home_detail)).setText(result.detail);
		countText.setText(activity.getString(R.string.center_home_count) + " " + result.count);
		stateText.setText(result.completed ? R.string.center_home_done : R.string.center_home_action);
		stateText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the action task off the UI thread; each tap starts a new thread.
				new Thread(new PersonalCenterActionTask(WeShopPersonalCenterView.this)).start();
			}
		});
		findViewById(R.id.center_home_refresh).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posted rather than run inline, so it runs on this view's handler after the click
				// returns.
				handler.post(new PersonalCenterReloadTask(WeShopPersonalCenterView.this));
			}
		});
		// One 70 dp size in pixels serves for the image URL and for the view's width and height.
		int size = DisplayUtil.dipToPx(activity, 70f);
		activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, result.user.avatarUrl, size),
				(RoundImageView) findViewById(R.id.center_home_avatar), size, size, null, 0);
		LinearLayout rows = (LinearLayout) findViewById(R.id.center_home_rows);
		// Both lists are cleared first, so a rebind replaces the rows instead of appending them.
		rows.removeAllViews();
		PersonalCenterAdapter rowAdapter = new PersonalCenterAdapter(this, activity, result.rows);
		for (int i = 0; i < rowAdapter.getCount(); i++) {
			// Every row is built at once from the adapter with no recycled view, because the rows
			// sit in a plain LinearLayout inside the ScrollView.
			rows.addView(rowAdapter.getView(i, null, rows));
		}
		ArrayList pairs = new ArrayList();
		// Pairs the items two by two, and an odd last item gets a null right side. Example: 5
		// items give pairs (0,1), (2,3), (4,null).
		for (int i = 0; i < result.items.size(); i += 2) {
			RowPair pair = new RowPair(this);
			pair.leftItem = (NewsItem) result.items.get(i);
			pair.rightItem = i + 1 < result.items.size() ? (NewsItem) result.items.get(i + 1) : null;
			pairs.add(pair);
		}
		LinearLayout items = (LinearLayout) findViewById(R.id.center_home_items);
		items.removeAllViews();
		RowPairAdapter pairAdapter = new RowPairAdapter(this, activity, pairs);
		for (int i = 0; i < pairAdapter.getCount(); i++) {
			items.addView(pairAdapter.getView(i, null, items));
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && needRefresh) {
			// Cleared before posting, so one gain of focus yields one refresh.
			needRefresh = false;
			handler.post(new PersonalCenterRefreshTask(this));
		}
	}

	/** Loads the page again, then shows it from the top. */
	public static void refresh(final WeShopPersonalCenterView view) {
		view.loadingView.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs on the worker thread; the arguments 1 and 20 are passed to the service
					// as they stand.
					final HomePageResult result = AddressService.fetchHomePage(view.activity,
							view.actionItem.actionParam, 1, 20);
					// A result without success leaves the page as it is and shows no message.
					if (result.status.success) {
						view.handler.post(new Runnable() {
							@Override
							public void run() {
								view.bindData(view.activity, view.actionItem, result);
								// When the view is scrolled down, ScrollAnimationTask runs with
								// the current offset and -20.
								if (view.getScrollY() > 0) {
									new ScrollAnimationTask(view).execute(new Integer[] {view.getScrollY(), -20});
								}
							}
						});
					}
				} catch (Exception e) {
					AddressService.logError("WeShopPersonalCenterView", "refresh failed", e);
				}
				// Posted on every path, whether success, failure or exception. On success it is
				// queued after the bind runnable, because the handler runs posts in order.
				view.handler.post(new PersonalCenterHideTask(view));
			}
		}).start();
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static HomePageResult getCenterInfo(WeShopPersonalCenterView view) {
		return view.centerInfo;
	}

	public static TextView getCountText(WeShopPersonalCenterView view) {
		return view.countText;
	}

	public static TextView getStateText(WeShopPersonalCenterView view) {
		return view.stateText;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static int getScreenWidth(WeShopPersonalCenterView view) {
		// Width of the activity's display in pixels.
		return view.activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static void setNeedRefresh(WeShopPersonalCenterView view, boolean value) {
		view.needRefresh = value;
	}

	public static void scrollStep(WeShopPersonalCenterView view, int dy) {
		view.scrollBy(0, dy);
	}
}

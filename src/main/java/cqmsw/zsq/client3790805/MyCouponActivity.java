/*
 * Builds the screen in code: a bar of three buttons, an empty-state text and a list, with the
 * activity itself as the click and scroll listener. Loads and coupon actions run on plain threads
 * through loader and task classes that are given the activity and reach its state through static
 * accessors. The single CouponHandler is what both getMainHandler and getMessageHandler return.
 * pendingShown picks between two modes: the user's coupons, fetched page by page through
 * currentPage, and the pending coupons. It also decides which list the code lookup searches.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.component.MyListView;
import unnamed.CouponAcceptTask;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDialogDismissListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoader;
import unnamed.CouponListResult;
import unnamed.CouponPageLoader;
import unnamed.CouponRefreshTask;
import unnamed.CouponRejectTask;
import unnamed.CouponReloadTask;
import unnamed.CouponCodeCancelListener;

/**
 * "My coupons": the user's coupons, 20 a page, or the coupons offered to the user, which they
 * accept or reject; a coupon can also be claimed by its key.
 */
public class MyCouponActivity extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener {
	private CouponHandler handler;
	private MyListView listView;
	private View emptyView;
	private Button mineButton;
	private Button pendingButton;
	private Button claimButton;
	private ProgressDialog progressDialog;
	/**
	 * Backing lists of the two modes; the setters replace these list objects rather than filling
	 * them.
	 */
	private ArrayList couponList = new ArrayList();
	private ArrayList pendingCoupons = new ArrayList();
	private CouponListResult listResult;
	/**
	 * One-based page number: reload sets it to 1, and each scroll to the end adds one.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * The total row count at the last page request; later scroll callbacks with the same total are
	 * ignored, so reaching the end once asks for one page.
	 */
	private int loadedCount;
	private boolean pendingShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new CouponHandler(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		mineButton = button(bar, R.string.coupon_mine);
		pendingButton = button(bar, R.string.coupon_pending);
		claimButton = button(bar, R.string.coupon_claim);
		root.addView(bar);
		TextView empty = new TextView(this);
		empty.setText(R.string.coupon_empty);
		empty.setPadding(16, 16, 16, 16);
		empty.setVisibility(View.GONE);
		emptyView = empty;
		root.addView(emptyView);
		listView = new MyListView(this);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setOnScrollListener(this);
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
		// The first load is posted, so it runs after onCreate returns and the content view is set.
		handler.post(new CouponRefreshTask(this));
	}

	private Button button(LinearLayout bar, int text) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(this);
		// A width of 0, a height of wrap_content (-2) and a weight of 1 give the three buttons
		// equal shares of the bar.
		bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
		return button;
	}

	@Override
	public void onClick(View v) {
		if (v == claimButton) {
			Dialog dialog = new Dialog(this);
			dialog.setTitle(R.string.coupon_claim);
			LinearLayout box = new LinearLayout(this);
			box.setOrientation(LinearLayout.VERTICAL);
			EditText input = new EditText(this);
			input.setId(R.id.coupon_key_input);
			input.setHint(R.string.coupon_key_hint);
			box.addView(input);
			Button submit = new Button(this);
			submit.setId(R.id.coupon_key_submit);
			submit.setText(R.string.ok_string);
			submit.setOnClickListener(new CouponCodeSubmitListener(this, input, dialog));
			box.addView(submit);
			Button cancel = new Button(this);
			cancel.setId(R.id.coupon_key_cancel);
			cancel.setText(R.string.cancel_string);
			cancel.setOnClickListener(new CouponCodeCancelListener(this, dialog));
			box.addView(cancel);
			dialog.setContentView(box);
			dialog.show();
		} else {
			// pendingShown is true only for the pending button, so the mine button clears it;
			// either way the list reloads from page 1.
			pendingShown = v == pendingButton;
			reload(this);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A page is requested only in mine mode, when the list has not flagged its last page and
		// the last row is visible with a new total. For example, with 20 rows, first visible 14
		// and 6 visible, 14 + 6 == 20 and loadedCount is 0, so page 2 is requested and loadedCount
		// becomes 20.
		if (!pendingShown && !listView.lastPage && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != loadedCount) {
			loadedCount = totalItemCount;
			// The page is incremented before the task is posted, so the task sees the page it
			// should fetch.
			currentPage++;
			handler.post(new CouponReloadTask(this));
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Returns the activity itself as a Context for callers holding only the activity reference.
	 */
	public static Context getActivityContext(MyCouponActivity a) {
		return a;
	}

	public static MyListView getListView(MyCouponActivity a) {
		return a.listView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}

	public static ArrayList getPendingCoupons(MyCouponActivity a) {
		return a.pendingCoupons;
	}

	public static void setPendingCoupons(MyCouponActivity a, ArrayList coupons) {
		a.pendingCoupons = coupons;
	}

	public static ArrayList getCouponList(MyCouponActivity a) {
		return a.couponList;
	}

	public static void setCouponList(MyCouponActivity a, ArrayList coupons) {
		a.couponList = coupons;
	}

	public static CouponListResult getListResult(MyCouponActivity a) {
		return a.listResult;
	}

	public static void setListResult(MyCouponActivity a, CouponListResult result) {
		a.listResult = result;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity a, int page) {
		a.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity a) {
		return a.pageCount;
	}

	public static void setPageCount(MyCouponActivity a, int count) {
		a.pageCount = count;
	}

	public static Handler getMainHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static Handler getMessageHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static Dialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}

	/** Shows the loaded pages of the user's coupons. */
	public static void showList(MyCouponActivity a) {
		a.listView.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		// After the first page the existing adapter is only told its data changed, which shows new
		// rows only if it still holds the current couponList; for page 1, or with no adapter, a
		// new one is built on couponList.
		if (a.currentPage > 1 && a.listView.getAdapter() != null) {
			((BaseAdapter) a.listView.getAdapter()).notifyDataSetChanged();
		} else {
			a.listView.setAdapter(new CouponAdapter(a, a, a.couponList));
		}
	}

	/** Loads the page that currentPage names. */
	public static void refreshList(MyCouponActivity a) {
		// Starts the page loader on a new thread without resetting currentPage; reload is the call
		// that starts over.
		new Thread(new CouponPageLoader(a)).start();
	}

	/** Loads the shown list again from its start. */
	public static void reload(MyCouponActivity a) {
		a.currentPage = 1;
		a.loadedCount = 0;
		// Pending mode starts CouponListLoader and mine mode CouponPageLoader, each on a new
		// thread, so any view changes from them must go back through the handler.
		new Thread(a.pendingShown ? new CouponListLoader(a) : new CouponPageLoader(a)).start();
	}

	public static void openCouponStatus(final MyCouponActivity a, final int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(a).setTitle(R.string.coupon_status);
		// In mine mode the dialog only reports the accepted status. In pending mode it offers
		// accept and reject, each starting its task with the coupon id on a new thread.
		if (!a.pendingShown) {
			builder.setMessage(R.string.coupon_status_accepted).setPositiveButton(R.string.ok_string, null).show();
			return;
		}
		builder.setMessage(R.string.coupon_status_pending)
				.setPositiveButton(R.string.coupon_accept, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new Thread(new CouponAcceptTask(a, id)).start();
					}
				})
				.setNegativeButton(R.string.coupon_reject, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new Thread(new CouponRejectTask(a, id)).start();
					}
				}).show();
	}

	public static void openCouponCode(MyCouponActivity a, int id) {
		// Searches the current mode's list for the first matching userCouponId and shows its title
		// and code; if no coupon matches, nothing is shown.
		ArrayList list = a.pendingShown ? a.pendingCoupons : a.couponList;
		for (int i = 0; i < list.size(); i++) {
			CouponItem coupon = (CouponItem) list.get(i);
			if (coupon.userCouponId == id) {
				new AlertDialog.Builder(a).setTitle(coupon.title).setMessage(coupon.code)
						.setPositiveButton(R.string.ok_string, null).show();
				return;
			}
		}
	}

	public static void drawCoupon(MyCouponActivity a, String key) {
		// The dialog is indeterminate and not cancelable, so it stays until code dismisses it;
		// getProgressDialog returns this instance, and null before the first draw.
		a.progressDialog = ProgressDialog.show(a, null, a.getString(R.string.loading_string), true, false);
		new Thread(new CouponDrawTask(a, key)).start();
	}

	public static void showCoupon(MyCouponActivity a, CouponItem coupon) {
		Dialog dialog = new Dialog(a);
		dialog.setTitle(R.string.coupon_added);
		LinearLayout box = new LinearLayout(a);
		box.setOrientation(LinearLayout.VERTICAL);
		ArrayList one = new ArrayList();
		one.add(coupon);
		// A one-item adapter renders the new coupon with the same row view as the list; passing a
		// null convertView builds a fresh row.
		box.addView(new CouponAdapter(a, a, one).getView(0, null, box));
		Button close = new Button(a);
		close.setId(R.id.coupon_close);
		close.setText(R.string.ok_string);
		close.setOnClickListener(new CouponDialogDismissListener(a, dialog));
		box.addView(close);
		dialog.setContentView(box);
		dialog.show();
	}
}

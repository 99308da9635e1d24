/*
 * Loads the cart once, at construction, on a background thread behind a progress dialog, and binds
 * the result on the UI thread. bind copies each shop group into cartGroups and, at the same index,
 * creates a seller-note entry in commentMap and a coupon entry in couponMap; the adapter draws one
 * block per group from these three collections. The total shown is goods minus selected coupons
 * plus the accumulated shipping, and it is recomputed whenever a coupon box changes. A receiver
 * that comes with the cart is pushed through the same activity-result listener used after an
 * address is picked. The static accessors and query builders serve the edit, link and submit
 * listeners.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.CartReceiverResultListener;
import unnamed.CartResult;
import unnamed.CartRow;
import unnamed.DialogDismissClickListener;
import unnamed.HttpClient;
import unnamed.OrderCartEditClickListener;
import unnamed.OrderCartLinkClickListener;
import unnamed.OrderCartSubmitClickListener;
import unnamed.SellerComment;
import unnamed.ShopCoupon;
import unnamed.UrlBuilder;

/**
 * The user's cart: one block per shop with its items, shipping, coupon and a note to the seller;
 * the delivery address above, the total and the submit below.
 */
public class WeShopOrderCartView extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private CartResult.CartInfo cartInfo;
	private long receiverId;
	private int lastAddressId;
	private TextView receiverNameText, receiverAddressText, totalPriceText, linkText;
	private View emptyAddressView, submitButton;
	private final CartAdapter adapter = new CartAdapter();
	/**
	 * Start empty; the append methods add to them and clearQueries resets them, so callers must
	 * clear before rebuilding or the old parts stay.
	 */
	private String commentQuery = "", couponQuery = "";
	/**
	 * Starts at 0, grows through updateShippingFee and is replaced by setShippingTotal.
	 */
	private double shippingTotal;
	private final CartReceiverResultListener receiverListener;
	/**
	 * Both maps are keyed by the group's index as an Integer, matching cartGroups positions.
	 * Lookups with an int position autobox to the same key.
	 */
	public Map commentMap = new HashMap();
	public Map couponMap = new HashMap();
	public ArrayList cartGroups = new ArrayList();

	public WeShopOrderCartView(BaseActivity act) {
		super(act);
		activity = act;
		setOrientation(VERTICAL);
		progressDialog = new ProgressDialog(act);
		progressDialog.setMessage(act.getString(R.string.loading_string));
		LinearLayout receiver = new LinearLayout(act);
		receiver.setOrientation(VERTICAL);
		addView(receiver);
		receiverNameText = text(receiver, "");
		receiverAddressText = text(receiver, "");
		emptyAddressView = text(receiver, act.getString(R.string.order_receiver_empty));
		receiver.setOnClickListener(new OrderCartEditClickListener(this));
		linkText = text(this, "");
		linkText.setOnClickListener(new OrderCartLinkClickListener(this));
		ListView list = new ListView(act);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		totalPriceText = text(this, "");
		totalPriceText.setTextSize(20);
		Button submit = new Button(act);
		submit.setText(R.string.order_submit);
		submit.setOnClickListener(new OrderCartSubmitClickListener(this));
		addView(submit);
		submitButton = submit;
		receiverListener = new CartReceiverResultListener(this);
		act.addActivityResultListener(receiverListener);
		// The dialog is shown before the thread starts, and load dismisses it on every outcome
		// inside the posted step.
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				load();
			}
		}).start();
	}

	/**
	 * Adds a padded TextView to the parent and returns it for further setup.
	 */
	private TextView text(ViewGroup parent, String value) {
		TextView view = new TextView(activity);
		view.setText(value);
		view.setPadding(12, 10, 12, 10);
		parent.addView(view);
		return view;
	}

	private void load() {
		// Stays null when the request or parsing throws; the posted step reports that as a load
		// failure.
		CartResult result = null;
		try {
			result = new CartResult(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "")
					+ "/weshop/order/WsCart." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity), 0,
					true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		final CartResult loaded = result;
		// Results reach the views only through the handler, because load runs on the background
		// thread.
		handler.post(new Runnable() {
			public void run() {
				progressDialog.dismiss();
				if (loaded == null) {
					showMessage(WeShopOrderCartView.this, activity, activity.getString(R.string.load_failed_string));
				} else if (!loaded.status.success) {
					showMessage(WeShopOrderCartView.this, activity, loaded.status.message);
				} else {
					bind(loaded);
				}
			}
		});
	}

	private void bind(CartResult result) {
		cartInfo = result.cartInfo;
		// Reads coupons at the same index as groups, so coupons needs at least as many entries;
		// index i ties together a group, its note and its coupon.
		for (int i = 0; i < result.groups.size(); i++) {
			cartGroups.add(result.groups.get(i));
			SellerComment comment = new SellerComment();
			comment.shopId = result.coupons.get(i).shopId;
			commentMap.put(i, comment);
			couponMap.put(i, result.coupons.get(i));
		}
		if (cartInfo.linkAction != null) {
			linkText.setText(cartInfo.linkAction.title + " >");
		}
		// Hidden on every bind, whether or not the cart has a receiver.
		receiverNameText.setVisibility(GONE);
		receiverAddressText.setVisibility(GONE);
		// An empty cart hides the address hint and the submit button, shows the empty text where
		// the total goes, and skips the receiver step.
		if (cartGroups.isEmpty()) {
			emptyAddressView.setVisibility(GONE);
			submitButton.setVisibility(GONE);
			totalPriceText.setText(R.string.cart_empty);
			return;
		}
		adapter.notifyDataSetChanged();
		showTotal();
		if (cartInfo.receiver != null) {
			Intent picked = new Intent();
			picked.putExtra("ReceiverInfo", cartInfo.receiver);
			// Builds an activity result with fixed request and result codes, so a receiver that
			// comes with the cart goes through the same path as a picked address.
			receiverListener.onActivityResult(60234, 10002, picked);
		}
	}

	private void showTotal() {
		// With goods at 100.00, a selected coupon of 10 and shipping of 8, this shows the prefix
		// followed by 98.00; %.2f rounds to two decimals.
		totalPriceText.setText(getPricePrefix(this) + String.format("%.2f", getGoodsTotal(this) - getDiscountTotal(this) + shippingTotal));
	}

	/** One block per shop: its items, its shipping, its coupon and a note to the seller. */
	private class CartAdapter extends BaseAdapter {
		public int getCount() {
			return cartGroups.size();
		}

		public Object getItem(int position) {
			return cartGroups.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each group is a list of CartRow. The first row supplies the shop name and shipping
			// text for the whole block, so an empty group would throw at get(0).
			ArrayList rows = (ArrayList) cartGroups.get(position);
			// A new block is built on every call and convertView is ignored, so the checkbox and
			// note field are recreated each time; their state lives in couponMap and commentMap,
			// not in the views.
			LinearLayout block = new LinearLayout(activity);
			block.setOrientation(VERTICAL);
			CartRow first = (CartRow) rows.get(0);
			text(block, first.shopName).setTextSize(18);
			for (int i = 0; i < rows.size(); i++) {
				CartRow row = (CartRow) rows.get(i);
				text(block, row.title + " x " + row.count + "  " + getPricePrefix(WeShopOrderCartView.this)
						+ String.format("%.2f", row.price * row.count));
			}
			text(block, first.shippingLabel + "  " + first.shippingValue);
			final ShopCoupon coupon = (ShopCoupon) couponMap.get(position);
			// A couponId of -1 marks a shop with no coupon, and no checkbox is added for it.
			if (coupon.couponId != -1) {
				CheckBox use = new CheckBox(activity);
				use.setText(activity.getString(R.string.cart_coupon_use, coupon.label));
				use.setChecked(coupon.selected);
				use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton button, boolean checked) {
						// Writes straight into the coupon object held in couponMap, so
						// getDiscountTotal sees the change at once.
						coupon.selected = checked;
						showTotal();
					}
				});
				block.addView(use);
			}
			final SellerComment comment = (SellerComment) commentMap.get(position);
			EditText note = new EditText(activity);
			note.setHint(R.string.order_note_hint);
			// The saved note is restored before the watcher is attached, so restoring it does not
			// trigger a write back.
			note.setText(comment.comment);
			note.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					// Saved on every edit so the note survives the block being rebuilt.
					comment.comment = s.toString();
				}
			});
			block.addView(note);
			return block;
		}
	}

	public static void showMessage(WeShopOrderCartView v, BaseActivity act, String message) {
		new AlertDialog.Builder(act).setTitle(R.string.app_title).setMessage(message)
				.setPositiveButton(R.string.ok_string, new DialogDismissClickListener(v)).show();
	}

	public static double getGoodsTotal(WeShopOrderCartView v) {
		double total = 0;
		for (int i = 0; i < v.cartGroups.size(); i++) {
			ArrayList rows = (ArrayList) v.cartGroups.get(i);
			for (int j = 0; j < rows.size(); j++) {
				// Each row adds price times count; for example, rows of 12.5 x 2 and 5 x 1 add up
				// to 30.
				total += ((CartRow) rows.get(j)).price * ((CartRow) rows.get(j)).count;
			}
		}
		return total;
	}

	/** The amounts of the coupons the user takes. */
	public static double getDiscountTotal(WeShopOrderCartView v) {
		double total = 0;
		// Walks keys 0 to size-1, which matches the 0-based keys that bind puts in.
		for (int i = 0; i < v.couponMap.size(); i++) {
			ShopCoupon coupon = (ShopCoupon) v.couponMap.get(i);
			// Skips both unticked coupons and the -1 entries that mean no coupon.
			if (coupon.selected && coupon.couponId != -1) {
				total += coupon.amount;
			}
		}
		return total;
	}

	public static void updateShippingFee(WeShopOrderCartView v, double fee) {
		// Adds to the total rather than replacing it, so two calls for the same shop count its fee
		// twice; setShippingTotal sets an absolute value.
		v.shippingTotal += fee;
	}

	public static void clearQueries(WeShopOrderCartView v) {
		v.commentQuery = "";
		v.couponQuery = "";
	}

	public static void appendCommentQuery(WeShopOrderCartView v, String query) {
		v.commentQuery += query;
	}

	public static void appendCouponQuery(WeShopOrderCartView v, String query) {
		v.couponQuery += query;
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) { return v.activity; }
	public static Handler getHandler(WeShopOrderCartView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(WeShopOrderCartView v) { return v.progressDialog; }
	public static CartResult.CartInfo getCartInfo(WeShopOrderCartView v) { return v.cartInfo; }
	/**
	 * cartInfo is null until a cart has been bound, so calling this earlier throws.
	 */
	public static String getCartId(WeShopOrderCartView v) { return v.cartInfo.cartId; }
	public static long getReceiverId(WeShopOrderCartView v) { return v.receiverId; }
	public static void setReceiverId(WeShopOrderCartView v, long id) { v.receiverId = id; }
	public static int getLastAddressId(WeShopOrderCartView v) { return v.lastAddressId; }
	public static void setLastAddressId(WeShopOrderCartView v, int id) { v.lastAddressId = id; }
	public static TextView getReceiverNameText(WeShopOrderCartView v) { return v.receiverNameText; }
	public static TextView getReceiverAddressText(WeShopOrderCartView v) { return v.receiverAddressText; }
	public static TextView getTotalPriceText(WeShopOrderCartView v) { return v.totalPriceText; }
	public static View getEmptyAddressView(WeShopOrderCartView v) { return v.emptyAddressView; }
	public static BaseAdapter getAdapter(WeShopOrderCartView v) { return v.adapter; }
	public static String getCommentQuery(WeShopOrderCartView v) { return v.commentQuery; }
	public static String getCouponQuery(WeShopOrderCartView v) { return v.couponQuery; }
	/**
	 * Always returns the sign U+00A5, whichever view is passed.
	 */
	public static String getPricePrefix(WeShopOrderCartView v) { return "\u00a5"; }
	public static double getShippingTotal(WeShopOrderCartView v) { return v.shippingTotal; }
	public static void setShippingTotal(WeShopOrderCartView v, double total) { v.shippingTotal = total; }
}

/*
 * Builds the order form for one item and loads its order data on a worker thread, posting the
 * result back through a Handler created on the constructing thread. The form stays hidden until
 * bind fills it from the confirm result. After that, refreshTotal recomputes the shown total from
 * the unit price, count, quote price, freight and picked coupon. The changing state (count,
 * receiver, coupon, note, delivery parameters and total) lives in private fields. The separate
 * listener objects wired to the count row, receiver row, coupon list and the reset and submit
 * buttons read and write those fields through the static accessors at the bottom.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.ConfirmDialogCloseListener;
import unnamed.CountPickerClickListener;
import unnamed.CouponItem;
import unnamed.OrderCouponClickListener;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.NoopDismissClickListener;
import unnamed.OrderConfirmResult;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitAdapter;
import unnamed.PriceResult;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverResultListener;
import unnamed.ResetClickListener;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitViewClickListener;
import unnamed.UrlBuilder;

/**
 * The order page of one item (the item page's buy button): quantity, delivery address, coupon,
 * a note and the total, then the submit.
 */
public class WeShopOrderSubmitView extends ScrollView implements View.OnClickListener {
	private BaseActivity activity;
	/**
	 * Created while the view is constructed, on the UI thread, so runnables posted from the loader
	 * thread run there and may touch views.
	 */
	private final Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private OrderConfirmResult.ItemInfo itemInfo;
	private OrderConfirmResult.OrderInfo orderInfo;
	private PriceResult priceFetched;
	/**
	 * Starts equal to itemInfo.count in bind and is kept apart from that count, which is the one
	 * refreshTotal uses.
	 */
	private int pickedCount;
	private boolean countChanged;
	private Dialog countDialog;
	private long receiverId;
	private int receiverType;
	/**
	 * couponPrice is the quote's price taken off the goods and freight is added on top. totalValue
	 * holds the last computed total; setPendingValue and setAppliedValue can shift it without
	 * redrawing.
	 */
	private double couponPrice, freight, totalValue;
	/**
	 * -1 stands for no coupon, as resetOrder sets it together with the "none" text.
	 */
	private int couponId = -1;
	private String comment = "";
	/**
	 * Starts as "1"; appendParam appends to it and setCouponId puts it back to "1".
	 */
	private String deliverType = "1";
	private LinearLayout page, infoBox;
	private View receiverLayout, emptyAddressView, couponContainer;
	private TextView titleView, unitPriceView, receiverNameView, receiverPhoneView, receiverAddressView, totalView,
			countView, priceView;
	private EditText noteInput;
	public View couponPanel;

	public WeShopOrderSubmitView(BaseActivity act, final ActionItem item) {
		super(act);
		activity = act;
		loadingDialog = LoadingDialog.create(act);
		page = new LinearLayout(act);
		page.setOrientation(LinearLayout.VERTICAL);
		// Hidden until bind succeeds, so none of its rows can be clicked while itemInfo and
		// orderInfo are still null.
		page.setVisibility(GONE);
		addView(page);
		titleView = text(page, "");
		unitPriceView = text(page, "");
		infoBox = new LinearLayout(act);
		infoBox.setOrientation(LinearLayout.VERTICAL);
		page.addView(infoBox);
		// The order of addView calls sets the order on screen: title, unit price, info rows,
		// count, receiver, coupon, note, total, hint, reset, submit.
		LinearLayout countRow = row(page, R.string.order_count_label);
		countView = text(countRow, "");
		countRow.setOnClickListener(new CountPickerClickListener(this));
		LinearLayout receiverRow = new LinearLayout(act);
		receiverRow.setOrientation(LinearLayout.VERTICAL);
		page.addView(receiverRow);
		LinearLayout receiver = new LinearLayout(act);
		receiver.setOrientation(LinearLayout.VERTICAL);
		receiverLayout = receiver;
		receiverRow.addView(receiver);
		receiverNameView = text(receiver, "");
		receiverPhoneView = text(receiver, "");
		receiverAddressView = text(receiver, "");
		// Shown in place of receiverLayout when the order has no selected receiver; bind toggles
		// the two.
		emptyAddressView = text(receiverRow, act.getString(R.string.order_receiver_empty));
		receiverRow.setOnClickListener(new ReceiverAddressClickListener(this));
		// Label 0 gives the coupon row no leading label; priceView then shows the chosen coupon or
		// "none".
		LinearLayout couponRow = row(page, 0);
		priceView = text(couponRow, act.getString(R.string.order_coupon_none));
		LinearLayout container = new LinearLayout(act);
		couponContainer = container;
		couponRow.addView(container);
		couponPanel = text(container, "  " + act.getString(R.string.order_coupon_choose) + " >");
		// The view itself handles clicks on the coupon row through onClick.
		couponRow.setOnClickListener(this);
		noteInput = new EditText(act);
		noteInput.setHint(R.string.order_note_hint);
		page.addView(noteInput);
		totalView = text(page, "");
		totalView.setTextSize(20);
		totalView.setOnClickListener(new SubmitViewClickListener(this));
		text(page, act.getString(R.string.order_total_hint));
		button(page, R.string.order_reset).setOnClickListener(new ResetClickListener(this));
		button(page, R.string.order_submit).setOnClickListener(new SubmitOrderClickListener(this));
		// Registers ReceiverResultListener with the activity, so the activity's results reach it.
		act.addActivityResultListener(new ReceiverResultListener(this));
		// Shown here and dismissed in the posted runnable of load, whatever the outcome.
		loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				load(item);
			}
		}).start();
	}

	/**
	 * Runs on the worker thread and only does the request and parse; every view change is posted
	 * to handler. If the request or parse throws, result stays null, and the UI runnable reports
	 * that as a load failure. A parsed result whose status is not successful shows the server's
	 * message instead.
	 */
	private void load(ActionItem item) {
		OrderConfirmResult result = null;
		try {
			// URL: base URL, confirm path, "?", the item's actionParam, then the common parameters
			// appended last.
			result = new OrderConfirmResult(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "")
					+ "/weshop/order/WsOrderConfirm." + UrlBuilder.extension + "?" + item.actionParam
					+ UrlBuilder.getCommonParams(activity), 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Effectively final copy so the anonymous runnable can read it.
		final OrderConfirmResult loaded = result;
		handler.post(new Runnable() {
			public void run() {
				loadingDialog.dismiss();
				if (loaded == null) {
					showMessage(WeShopOrderSubmitView.this, activity, activity.getString(R.string.load_failed_string));
				} else if (!loaded.status.success) {
					showMessage(WeShopOrderSubmitView.this, activity, loaded.status.message);
				} else {
					bind(loaded);
				}
			}
		});
	}

	/**
	 * Runs on the UI thread. It copies item and order info into fields and writes one text row per
	 * entry of result.infos as "key: value". It shows either the receiver block or the
	 * empty-address prompt, seeds couponPrice and freight from the quote, then reveals the page
	 * and computes the first total.
	 */
	private void bind(OrderConfirmResult result) {
		itemInfo = result.itemInfo;
		orderInfo = result.orderInfo;
		pickedCount = itemInfo.count;
		titleView.setText(itemInfo.title);
		unitPriceView.setText(activity.getString(R.string.order_unit_price, itemInfo.unitPrice.format()));
		countView.setText(String.valueOf(itemInfo.count));
		for (int i = 0; i < result.infos.length(); i++) {
			OrderSubmitInfo info = new OrderSubmitInfo(this);
			info.key = result.infos.optJSONObject(i).optString("key");
			info.value = result.infos.optJSONObject(i).optString("value");
			text(infoBox, info.key + ": " + info.value);
		}
		ReceiverAddress receiver = orderInfo.selectedReceiver;
		receiverLayout.setVisibility(receiver == null ? GONE : VISIBLE);
		emptyAddressView.setVisibility(receiver == null ? VISIBLE : GONE);
		if (receiver != null) {
			receiverNameView.setText(receiver.name);
			receiverPhoneView.setText(receiver.phone);
			receiverAddressView.setText(receiver.detailAddress);
			receiverId = receiver.id;
			receiverType = receiver.type;
		}
		priceFetched = result.quote;
		// The quote price counts only when its count is above zero; otherwise amount("") yields 0.
		// Example: count 1 and value "3.00" give couponPrice 3.0.
		couponPrice = amount(result.quote.price.count > 0 ? result.quote.price.unitPrice.value : "");
		// A missing freight object counts as freight 0.
		freight = result.quote.freight == null ? 0 : amount(result.quote.freight.fee.value);
		page.setVisibility(VISIBLE);
		refreshTotal(this);
	}

	/**
	 * Null or empty text means 0. Any other text goes to Double.parseDouble, which throws
	 * NumberFormatException on non-numeric input.
	 */
	private static double amount(String value) {
		return value == null || value.equals("") ? 0 : Double.parseDouble(value);
	}

	/**
	 * Every plain text row gets the same 12 by 10 pixel padding and is appended at the end of
	 * parent.
	 */
	private TextView text(ViewGroup parent, String value) {
		TextView view = new TextView(activity);
		view.setText(value);
		view.setPadding(12, 10, 12, 10);
		parent.addView(view);
		return view;
	}

	/**
	 * A horizontal row; label 0 skips the leading label text.
	 */
	private LinearLayout row(ViewGroup parent, int label) {
		LinearLayout row = new LinearLayout(activity);
		parent.addView(row);
		if (label != 0) {
			text(row, activity.getString(label));
		}
		return row;
	}

	private Button button(ViewGroup parent, int label) {
		Button button = new Button(activity);
		button.setText(label);
		parent.addView(button);
		return button;
	}

	/** The coupon row: a list of the user's coupons and "no coupon". */
	public void onClick(View v) {
		// Each click builds a new dialog. The item listener receives both this view and the
		// dialog, and the cancel button closes it through its own listener.
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout box = new LinearLayout(activity);
		box.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(activity);
		list.setId(R.id.order_coupon_list);
		list.setAdapter(new OrderSubmitAdapter(this, activity, orderInfo.items));
		list.setOnItemClickListener(new OrderCouponClickListener(this, dialog));
		box.addView(list);
		button(box, R.string.cancel_string).setOnClickListener(new ConfirmDialogCloseListener(this, dialog));
		dialog.setContentView(box);
		dialog.show();
	}

	/** Shows the "choose a coupon" prompt in its container again. */
	public void showCouponPanel(View panel, View container) {
		// Adding only when the panel's parent differs keeps it from being added to the same
		// container twice; it is made visible either way.
		if (panel.getParent() != container) {
			((ViewGroup) container).addView(panel);
		}
		panel.setVisibility(VISIBLE);
	}

	/** The total by the current count, offer, coupon and freight; a coupon replaces the offer. */
	public static void refreshTotal(WeShopOrderSubmitView v) {
		// The goods value is unit price times itemInfo.count, not pickedCount.
		double goods = Double.parseDouble(v.itemInfo.unitPrice.value) * v.itemInfo.count;
		// The total when no coupon matches: goods minus the quote price plus freight. Example:
		// unit "12.50", count 2, couponPrice 3 and freight 5 give 25 - 3 + 5 = 27.00.
		double total = goods - v.couponPrice + v.freight;
		// Every coupon item whose userCouponId equals couponId and whose type is 1 or 3 replaces
		// the total; if several match, the last one wins. Other items leave the total unchanged.
		for (int i = 0; i < v.orderInfo.items.size(); i++) {
			CouponItem coupon = v.orderInfo.items.get(i);
			if (coupon.userCouponId == v.couponId && coupon.type == 1) {
				// Type 1 applies only when goods exceed the condition amount, and both branches
				// leave couponPrice out. Example: goods 25, condition 20, amount 5 and freight 5
				// give 25; with condition 30 the result is 30.
				total = goods > amount(coupon.conditionAmount.amount) ? goods - amount(coupon.amountInfo.amount) + v.freight : goods + v.freight;
			} else if (coupon.userCouponId == v.couponId && coupon.type == 3) {
				// Type 3 has no condition and is floored at 0: goods 25, amount 40 and freight 5
				// give max(0, -10) = 0.
				total = Math.max(0, goods - amount(coupon.amountInfo.amount) + v.freight);
			}
		}
		v.totalValue = total;
		// Shown as the unit price's symbol followed by two decimals, so 27.0 becomes the symbol
		// plus "27.00".
		v.totalView.setText(getCurrencySymbol(v) + String.format("%.2f", total));
	}

	/** Drops the coupon and the note. */
	public static void resetOrder(WeShopOrderSubmitView v) {
		// setCouponId also puts deliverType back to "1", which drops any appended parameters.
		setCouponId(v, -1);
		v.priceView.setText(R.string.order_coupon_none);
		// Makes the container and its prompt visible again before the total is recomputed.
		v.couponContainer.setVisibility(VISIBLE);
		v.showCouponPanel(v.couponPanel, v.couponContainer);
		v.noteInput.setText("");
		v.comment = "";
		refreshTotal(v);
	}

	/**
	 * The dialog carries the app title, and its OK button's listener receives this view.
	 */
	public static void showMessage(WeShopOrderSubmitView v, BaseActivity act, String message) {
		new AlertDialog.Builder(act).setTitle(R.string.app_title).setMessage(message)
				.setPositiveButton(R.string.ok_string, new NoopDismissClickListener(v)).show();
	}

	/** Adds a parameter to the submit's address, after the delivery type. */
	public static void appendParam(WeShopOrderSubmitView v, String param) {
		v.deliverType += param;
	}

	/** A new coupon pick drops the parameters appended for an earlier submit. */
	public static void setCouponId(WeShopOrderSubmitView v, int id) {
		v.couponId = id;
		v.deliverType = "1";
	}

	/** Takes a value out of the total, before the price it belongs to changes. */
	public static void setPendingValue(WeShopOrderSubmitView v, double value) {
		// Only totalValue changes here; totalView keeps its text, and the next refreshTotal
		// overwrites totalValue.
		v.totalValue -= value;
	}

	/** Puts a value into the total, after the price it belongs to changed. */
	public static void setAppliedValue(WeShopOrderSubmitView v, double value) {
		v.totalValue += value;
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) { return v.activity; }
	public static Handler getHandler(WeShopOrderSubmitView v) { return v.handler; }
	public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView v) { return v.loadingDialog; }
	public static OrderConfirmResult.ItemInfo getItemInfo(WeShopOrderSubmitView v) { return v.itemInfo; }
	public static OrderConfirmResult.OrderInfo getOrderInfo(WeShopOrderSubmitView v) { return v.orderInfo; }
	public static void setPriceFetched(WeShopOrderSubmitView v, PriceResult result) { v.priceFetched = result; }
	/**
	 * The count the total is computed from, as opposed to pickedCount.
	 */
	public static int getPendingCount(WeShopOrderSubmitView v) { return v.itemInfo.count; }
	public static int getPickedCount(WeShopOrderSubmitView v) { return v.pickedCount; }
	public static void setPickedCount(WeShopOrderSubmitView v, int count) { v.pickedCount = count; }
	public static boolean isCountChanged(WeShopOrderSubmitView v) { return v.countChanged; }
	public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) { v.countChanged = changed; }
	public static Dialog getCountDialog(WeShopOrderSubmitView v) { return v.countDialog; }
	public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog) { v.countDialog = dialog; }
	public static long getReceiverId(WeShopOrderSubmitView v) { return v.receiverId; }
	public static void setReceiverId(WeShopOrderSubmitView v, long id) { v.receiverId = id; }
	public static int getReceiverType(WeShopOrderSubmitView v) { return v.receiverType; }
	public static void setReceiverType(WeShopOrderSubmitView v, int type) { v.receiverType = type; }
	public static double getCouponPrice(WeShopOrderSubmitView v) { return v.couponPrice; }
	public static void setCouponPrice(WeShopOrderSubmitView v, double price) { v.couponPrice = price; }
	public static double getFreight(WeShopOrderSubmitView v) { return v.freight; }
	public static void setFreight(WeShopOrderSubmitView v, double value) { v.freight = value; }
	public static double getTotalValue(WeShopOrderSubmitView v) { return v.totalValue; }
	public static void setTotalValue(WeShopOrderSubmitView v, double value) { v.totalValue = value; }
	public static int getCouponId(WeShopOrderSubmitView v) { return v.couponId; }
	public static String getComment(WeShopOrderSubmitView v) { return v.comment; }
	public static void setComment(WeShopOrderSubmitView v, String comment) { v.comment = comment; }
	public static String getDeliverType(WeShopOrderSubmitView v) { return v.deliverType; }
	/**
	 * The same symbol that refreshTotal puts in front of the total.
	 */
	public static String getCurrencySymbol(WeShopOrderSubmitView v) { return v.itemInfo.unitPrice.symbol; }
	public static View getReceiverLayout(WeShopOrderSubmitView v) { return v.receiverLayout; }
	public static View getEmptyAddressView(WeShopOrderSubmitView v) { return v.emptyAddressView; }
	public static View getCouponContainer(WeShopOrderSubmitView v) { return v.couponContainer; }
	public static TextView getReceiverNameView(WeShopOrderSubmitView v) { return v.receiverNameView; }
	public static TextView getReceiverPhoneView(WeShopOrderSubmitView v) { return v.receiverPhoneView; }
	public static TextView getReceiverAddressView(WeShopOrderSubmitView v) { return v.receiverAddressView; }
	public static TextView getTotalView(WeShopOrderSubmitView v) { return v.totalView; }
	public static TextView getCountView(WeShopOrderSubmitView v) { return v.countView; }
	public static TextView getPriceView(WeShopOrderSubmitView v) { return v.priceView; }
	public static EditText getNoteInput(WeShopOrderSubmitView v) { return v.noteInput; }
}

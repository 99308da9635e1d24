/*
 * Shows shipment tracking as a row of tabs over an elapsed-time line and a record list. The
 * constructor parses the action's data as a JSON list of items for the tabs, and falls back to the
 * action itself when parsing fails or yields nothing. It then shows a blocking progress dialog and
 * runs the click listener for the first tab by hand to start the first load. updateTabs rebuilds
 * the tab row from a list, taking each tab's colours from its selected flag and giving it its own
 * click listener. Listeners and the adapter share this view's state, including the last year,
 * month and day, through the static accessors.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.LogisticAdapter;
import unnamed.LogisticDayClickListener;
import unnamed.LogisticDialogDismissListener;

/**
 * Tracks the shipments of an order: one tab per parcel (the action's data, a JSON list of actions
 * with a logisticCode), and the selected parcel's records grouped by day.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private LinearLayout tabLayout;
	private TextView elapsedTimeText;
	private LogisticAdapter adapter;
	/**
	 * Reads and writes timestamps as year-month-day hour:minute:second on a 24-hour clock.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * These three start at 0 and change only through the setters below.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		tabLayout = new LinearLayout(activity);
		addView(tabLayout);
		elapsedTimeText = new TextView(activity);
		elapsedTimeText.setPadding(16, 8, 16, 8);
		addView(elapsedTimeText);
		ListView listView = new ListView(activity);
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ArrayList tabs;
		try {
			// Data that is malformed or is not a JSON array lands in the catch and leaves the tab
			// list empty.
			tabs = ActionItem.parseList(new JSONArray(item.data));
		} catch (JSONException e) {
			tabs = new ArrayList();
		}
		// Ensures there is at least one tab, so tabs.get(0) below cannot fail.
		if (tabs.isEmpty()) {
			tabs.add(item);
		}
		// The dialog is indeterminate and cannot be cancelled (the last two arguments), so it
		// stays up until something dismisses it through getProgressDialog.
		progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_string), true, false);
		// Calling onClick directly sends the first load down the same path as a tab tap; the view
		// passed in is this layout, not a tab.
		new LogisticDayClickListener(this, tabs, (ActionItem) tabs.get(0)).onClick(this);
	}

	public void updateTabs(List items, ViewGroup tabs) {
		// Clearing first means repeated calls replace the row instead of adding duplicate tabs.
		tabs.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setPadding(16, 12, 16, 12);
			tab.setTextColor(item.selected ? Color.WHITE : Color.DKGRAY);
			tab.setBackgroundColor(item.selected ? 0xff1e88e5 : 0xffeeeeee);
			tab.setOnClickListener(new LogisticDayClickListener(this, items, item));
			// Width 0 with weight 1 and height -2 (wrap content) gives every tab an equal share of
			// the row; with three tabs, each takes a third.
			tabs.addView(tab, new LayoutParams(0, -2, 1));
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static ViewGroup getTabLayout(WeShopLogisticView v) {
		return v.tabLayout;
	}

	public static void showAlert(WeShopLogisticView v, Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.ok_string, new LogisticDialogDismissListener(v)).show();
	}

	public static DateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView v) {
		return v.lastYear;
	}

	public static void setLastYear(WeShopLogisticView v, int year) {
		v.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView v) {
		return v.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView v, int month) {
		v.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView v) {
		return v.lastDay;
	}

	public static void setLastDay(WeShopLogisticView v, int day) {
		v.lastDay = day;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static TextView getElapsedTimeText(WeShopLogisticView v) {
		return v.elapsedTimeText;
	}
}

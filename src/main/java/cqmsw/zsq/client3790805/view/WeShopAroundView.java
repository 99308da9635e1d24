/*
 * Lists shops near the user a page at a time, with a search box and a popup list of shop types.
 * The constructor sets page 1 and starts the one WeShopAroundLoadTask on a new thread. When a
 * request ends with a result, the loading thread calls showShops, which on the UI thread hides the
 * loading footer, fills the type list once and runs WeShopAroundListUpdater. Page index and count,
 * the keyword, the selected type, the loading flag and the last first-visible row live here; the
 * task and listeners created in the constructor reach them through the static accessors.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.CityItem;
import unnamed.ShopsAroundResult;
import unnamed.WeShopAroundAdapter;
import unnamed.WeShopAroundDismissListener;
import unnamed.WeShopAroundEditorActionListener;
import unnamed.WeShopAroundItemClickListener;
import unnamed.WeShopAroundTypeClickListener;
import unnamed.WeShopAroundListUpdater;
import unnamed.WeShopAroundLoadTask;
import unnamed.WeShopAroundScrollListener;
import unnamed.WeShopAroundSearchClick;
import unnamed.WeShopAroundTextWatcher;
import unnamed.WeShopAroundTypeAdapter;

import java.util.ArrayList;

/**
 * Shops near the user by distance, 10 a page, filtered by type and keyword.
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Static, so it holds the popup of the most recently built view, and getTypePopup needs no
	 * view.
	 */
	private static PopupWindow typePopup;

	public InputMethodManager inputManager;
	private BaseActivity activity;
	/**
	 * Taken from the opening item's data field.
	 */
	private String postCode;
	private Handler handler = new Handler();
	private EditText searchEdit;
	private View clearButton;
	private TextView typeLabel;
	private View footerView;
	private ListView listView;
	/**
	 * Empty until the first result that carries types; the popup's adapter shows this same list.
	 */
	private ArrayList types = new ArrayList();
	private WeShopAroundTypeAdapter typeAdapter;
	private CityItem selectedType;
	private String keyword = "";
	/**
	 * Starts at 1, set just before the first load.
	 */
	private int pageIndex;
	private int pageCount;
	/**
	 * volatile, so a change made on the loading thread or the UI thread is seen by the other.
	 */
	private volatile boolean loading;
	/**
	 * -1 means no row has been recorded yet, since real first-visible positions start at 0.
	 */
	private int lastFirstVisible = -1;
	private WeShopAroundLoadTask loadTask = new WeShopAroundLoadTask(this);
	private ArrayList shops = new ArrayList();
	private ShopsAroundResult result;
	private WeShopAroundAdapter adapter;
	/**
	 * Wraps WeShopAroundScrollListener and is installed as the list's scroll listener.
	 */
	private AdapterConfig scrollHelper;

	public WeShopAroundView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.postCode = item.data;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View.inflate(activity, R.layout.around_shops, this);
		setOrientation(VERTICAL);
		searchEdit = (EditText) findViewById(R.id.around_search);
		searchEdit.setOnEditorActionListener(new WeShopAroundEditorActionListener(this));
		searchEdit.addTextChangedListener(new WeShopAroundTextWatcher(this));
		searchEdit.setOnClickListener(new WeShopAroundSearchClick(this));
		clearButton = findViewById(R.id.around_search_icon);
		footerView = findViewById(R.id.around_loading);
		listView = (ListView) findViewById(R.id.around_list);
		scrollHelper = new AdapterConfig(new WeShopAroundScrollListener(this));
		listView.setOnScrollListener(scrollHelper);
		listView.setOnItemClickListener(new WeShopAroundItemClickListener(this));
		ListView typeList = new ListView(activity);
		typeAdapter = new WeShopAroundTypeAdapter(this, activity, types);
		typeList.setAdapter(typeAdapter);
		typeList.setOnItemClickListener(new WeShopAroundTypeClickListener(this));
		typeList.setBackgroundColor(Color.WHITE);
		// Half the screen wide and focusable, so it takes input focus while shown.
		typePopup = new PopupWindow(typeList, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
		typeLabel = (TextView) findViewById(R.id.around_type);
		typeLabel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				typePopup.showAsDropDown(v);
			}
		});
		pageIndex = 1;
		// The first page is requested as soon as the view is built.
		new Thread(loadTask).start();
	}

	public static PopupWindow getTypePopup() {
		return typePopup;
	}

	/** Called on the loading thread once a request has ended with a result. */
	public static void showShops(final WeShopAroundView v) {
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				v.footerView.setVisibility(View.GONE);
				// Types are copied only while the local list is empty and the result has some, so
				// later results' types are ignored.
				if (v.types.isEmpty() && v.result.types.size() > 0) {
					v.types.addAll(v.result.types);
					v.typeAdapter.notifyDataSetChanged();
				}
				// Runs on the UI thread inside this posted runnable, after the footer is hidden.
				new WeShopAroundListUpdater(v).run();
			}
		});
	}

	public static void showLoading(WeShopAroundView v) {
		// Changes the view directly, so it must be called on the UI thread.
		v.footerView.setVisibility(View.VISIBLE);
	}

	public static void showError(WeShopAroundView v, BaseActivity activity, String message) {
		// The OK button's listener gets this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.app_title)
				.setMessage(message).setPositiveButton(R.string.ok_string, new WeShopAroundDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static EditText getSearchEdit(WeShopAroundView v) {
		return v.searchEdit;
	}

	public static View getClearButton(WeShopAroundView v) {
		return v.clearButton;
	}

	public static TextView getTypeLabel(WeShopAroundView v) {
		return v.typeLabel;
	}

	public static ArrayList getTypes(WeShopAroundView v) {
		return v.types;
	}

	public static CityItem getSelectedType(WeShopAroundView v) {
		return v.selectedType;
	}

	public static void setSelectedType(WeShopAroundView v, CityItem type) {
		v.selectedType = type;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static int getPageIndex(WeShopAroundView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static int getLastFirstVisible(WeShopAroundView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopAroundView v, int first) {
		v.lastFirstVisible = first;
	}

	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static ShopsAroundResult getResult(WeShopAroundView v) {
		return v.result;
	}

	public static void setResult(WeShopAroundView v, ShopsAroundResult result) {
		v.result = result;
	}

	public static WeShopAroundAdapter getAdapter(WeShopAroundView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopAroundView v, WeShopAroundAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopAroundView v) {
		return v.listView;
	}

	public static AdapterConfig getScrollHelper(WeShopAroundView v) {
		return v.scrollHelper;
	}

	public static String getPostCode(WeShopAroundView v) {
		return v.postCode;
	}
}

/*
 * Builds a vertical form with name, mobile, phone, region and detail-address fields and a save
 * button. It listens for the city picker's result to fill in the region text and cityId. Saving
 * reads the fields on the UI thread into a request URL and sends it on a worker thread. Back on
 * the UI thread it either finishes the activity with the saved receiver or shows an error.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActivityResultListener;
import unnamed.AddressAddClick;
import unnamed.CityItem;
import unnamed.DefaultReceiver;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.UrlBuilder;

/**
 * The form for a new delivery address; its region comes from the city picker. A saved address is
 * handed back (10003, "ReceiverInfo").
 */
public class WeShopReceiverAddressAddView extends LinearLayout implements ActivityResultListener, View.OnClickListener {
	private BaseActivity activity;
	/**
	 * Sent as IsDefault=1 when true and 0 otherwise.
	 */
	private boolean first;
	/**
	 * 0 until a region is picked; afterwards the id of the deepest picked level.
	 */
	private int cityId;
	private EditText nameInput, mobileInput, phoneInput, addressInput;
	private TextView regionText;
	public LoadingDialog loadingDialog;

	public WeShopReceiverAddressAddView(BaseActivity act, boolean first) {
		super(act);
		activity = act;
		this.first = first;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(act);
		nameInput = input(R.string.address_name_hint);
		mobileInput = input(R.string.address_mobile_hint);
		mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput = input(R.string.address_phone_hint);
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		regionText = new TextView(act);
		regionText.setHint(R.string.address_region_hint);
		regionText.setPadding(12, 20, 12, 20);
		// A tap on the region text goes to AddressAddClick; the picked path arrives later in
		// onActivityResult.
		regionText.setOnClickListener(new AddressAddClick(this));
		addView(regionText);
		addressInput = input(R.string.address_detail_hint);
		Button save = new Button(act);
		save.setText(R.string.address_save);
		save.setOnClickListener(this);
		addView(save);
		// Registered so the activity forwards its results to this view.
		act.addActivityResultListener(this);
	}

	private EditText input(int hint) {
		EditText input = new EditText(activity);
		input.setHint(hint);
		addView(input);
		return input;
	}

	/** The city picker's path: province, city and district. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 60234 together with result code 10000 carries a path; other results
		// are ignored.
		if (requestCode == 60234 && resultCode == 10000) {
			ArrayList<CityItem> path = data.getParcelableArrayListExtra("preCity");
			String region = "";
			for (int i = 0; i < path.size(); i++) {
				// Joins the names with single spaces. Example: three levels A, B and C give "A B
				// C".
				region += (i > 0 ? " " : "") + path.get(i).name;
			}
			regionText.setText(region);
			// The last, deepest entry supplies cityId.
			cityId = path.get(path.size() - 1).id;
		}
	}

	/** Saves the address on a worker thread. */
	public void onClick(View v) {
		// The URL is built here on the UI thread, where the EditText contents are read; only the
		// request runs on the worker.
		loadingDialog.show();
		// Text fields are passed through Uri.encode; cityId is numeric and goes in as it is.
		final String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsReceiverAdd." + UrlBuilder.extension
				+ "?Name=" + Uri.encode(nameInput.getText().toString()) + "&Mobile=" + Uri.encode(mobileInput.getText().toString())
				+ "&Phone=" + Uri.encode(phoneInput.getText().toString()) + "&CityId=" + cityId
				+ "&Address=" + Uri.encode(addressInput.getText().toString()) + "&IsDefault=" + (first ? 1 : 0)
				+ UrlBuilder.getCommonParams(activity);
		new Thread(new Runnable() {
			public void run() {
				// Stays null when the request or parse throws, and saved reports that as a load
				// failure.
				DefaultReceiver result = null;
				try {
					result = new DefaultReceiver(HttpClient.request(activity, url, 0, false, false));
				} catch (Exception e) {
					e.printStackTrace();
				}
				saved(result);
			}
		}).start();
	}

	private void saved(final DefaultReceiver result) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				loadingDialog.dismiss();
				// A non-null, successful result finishes with code 10003 and the receiver under
				// "ReceiverInfo". Anything else keeps the form open and shows a message.
				if (result != null && result.status.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", result.receiver);
					activity.setResult(10003, intent);
					activity.finish();
				} else {
					showMessage(WeShopReceiverAddressAddView.this,
							result == null ? activity.getString(R.string.load_failed_string) : result.status.message);
				}
			}
		});
	}

	/** Shows a message on the UI thread, from any thread. */
	public static void showMessage(final WeShopReceiverAddressAddView v, final String message) {
		v.activity.runOnUiThread(new Runnable() {
			public void run() {
				// A null button listener still closes the dialog when tapped.
				new AlertDialog.Builder(v.activity).setTitle(R.string.app_title).setMessage(message)
						.setPositiveButton(R.string.ok_string, null).show();
			}
		});
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) { return v.activity; }
}

/*
 * Lists the receiver addresses from a DefaultReceiver, marks the one whose id equals its default
 * receiver, and returns the tapped one to the caller. The add button opens the address form with
 * request code 60234. A 10003 result from that form is passed, intent and all, straight back to
 * this screen's caller.
 */
package cqmsw.zsq.client3790805.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DefaultReceiver;
import unnamed.ReceiverAddress;

/**
 * The user's delivery addresses to pick one from (10002, "ReceiverInfo"), or to add one (the
 * added address is handed on, 10003).
 */
public class WeShopReceiverAddressListView extends LinearLayout implements ActivityResultListener,
		AdapterView.OnItemClickListener, View.OnClickListener {
	private BaseActivity activity;
	private ArrayList<ReceiverAddress> receivers;

	public WeShopReceiverAddressListView(BaseActivity act, DefaultReceiver info) {
		super(act);
		activity = act;
		setOrientation(VERTICAL);
		// A null info gives an empty list, so the loop below never reads info.receiver.
		receivers = info == null ? new ArrayList<ReceiverAddress>() : info.receivers;
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < receivers.size(); i++) {
			boolean mark = info.receiver != null && info.receiver.id == receivers.get(i).id;
			// Row text is the receiver's toString, plus the default mark when the ids match.
			rows.add(receivers.get(i) + (mark ? "  " + act.getString(R.string.address_default_mark) : ""));
		}
		Button add = new Button(act);
		add.setText(R.string.address_add_new);
		add.setOnClickListener(this);
		addView(add);
		ListView list = new ListView(act);
		list.setAdapter(new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(this);
		addView(list);
		act.addActivityResultListener(this);
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The add button is a separate view, not a list header, so position indexes receivers
		// directly.
		intent.putExtra("ReceiverInfo", receivers.get(position));
		activity.setResult(10002, intent);
		activity.finish();
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		ActionItem item = new ActionItem();
		// The ActionItem type for the new screen; IsModify and IsFirst are both false.
		item.type = 211;
		intent.putExtra("ActionItem", item);
		activity.startActivityForResult(intent, 60234);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10003) {
			// Forwards the form's intent unchanged, so its "ReceiverInfo" reaches this screen's
			// caller.
			activity.setResult(10003, data);
			activity.finish();
		}
	}
}

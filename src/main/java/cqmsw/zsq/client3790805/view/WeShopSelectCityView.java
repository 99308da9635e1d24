/*
 * Lists one level's cities through a CitySelectState adapter and keeps the path picked so far for
 * the levels below. It reacts only to results for request code 60234 and closes itself in the two
 * cases below.
 */
package cqmsw.zsq.client3790805.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActivityResultListener;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.CitySelectState;

/**
 * One level of the city picker (0 province, 1 city, 2 district). A full path picked on a deeper
 * level (10000) is passed up; leaving a district level through its province (10001) closes this
 * level too.
 */
public class WeShopSelectCityView extends ListView implements ActivityResultListener {
	private BaseActivity activity;
	private int level;
	private ArrayList<CityItem> preCities;
	private ProgressDialog progressDialog;

	public WeShopSelectCityView(BaseActivity act, CityListResult cities, int level, ArrayList<CityItem> preCities) {
		super(act);
		activity = act;
		this.level = level;
		// The first level gets an empty path instead of null.
		this.preCities = preCities == null ? new ArrayList<CityItem>() : preCities;
		progressDialog = new ProgressDialog(act);
		progressDialog.setMessage(act.getString(R.string.loading_string));
		setAdapter(new CitySelectState(this, cities.cities));
		act.addActivityResultListener(this);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
			// Passes the deeper level's data intent up unchanged.
			activity.setResult(10000, data);
			activity.finish();
		} else if (requestCode == 60234 && resultCode == 10001) {
			// Finishes without setting a result.
			activity.finish();
		}
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) { return v.activity; }
	public static int getLevel(WeShopSelectCityView v) { return v.level; }
	public static ArrayList<CityItem> getPreCities(WeShopSelectCityView v) { return v.preCities; }
	public static ProgressDialog getProgressDialog(WeShopSelectCityView v) { return v.progressDialog; }
}

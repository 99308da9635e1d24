/*
 * Builds the preference screen in code: two check boxes, then three lists made by the list helper.
 * Each preference is added to the screen before its summary is read and a change listener is
 * attached, and each listener receives the activity and its own preference. Values persist under
 * the keys given here in the default shared preferences. The interval arrays are public fields,
 * filled before any list is built.
 */
package cqmsw.zsq.client3790805;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Settings of the new-content notification, kept in the app's default preferences.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.option_notification);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		// The hour lists use "0" to "23" as both labels and stored values, so what is stored is
		// the hour number itself.
		String[] hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = String.valueOf(i);
		}
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference notify = new CheckBoxPreference(this);
		notify.setKey("bgnotification");
		notify.setTitle(R.string.pref_bgnotification);
		notify.setDefaultValue(Boolean.TRUE);
		// Adding the preference to the screen attaches it to the manager, which loads the stored
		// value or writes the default; isChecked on the next line then reflects that value, and
		// read before adding it would not.
		screen.addPreference(notify);
		notify.setSummary(notify.isChecked() ? R.string.labelEnabled : R.string.labelDisabled);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.pref_vibrate);
		vibrate.setDefaultValue(Boolean.FALSE);
		screen.addPreference(vibrate);
		vibrate.setSummary(vibrate.isChecked() ? R.string.labelEnabled : R.string.labelDisabled);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference interval = list("interval", R.string.pref_interval, intervalLabels, intervalValues, "30");
		// getEntry finds the stored value in interval_values and returns the label at the same
		// index in interval_labels; with the default "30", that is the label whose index matches
		// "30". It is null if the value is not in the array.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		ListPreference start = list("starttime", R.string.pref_starttime, hours, hours, "8");
		// The summary is the stored hour followed by the hour label, e.g. "8" plus labelHour when
		// nothing has been stored yet.
		start.setSummary(start.getValue() + getString(R.string.labelHour));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = list("endtime", R.string.pref_endtime, hours, hours, "22");
		end.setSummary(end.getValue() + getString(R.string.labelHour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}

	/**
	 * The dialog title matches the title, and labels and values are parallel arrays matched by
	 * index. The preference is added to getPreferenceScreen(), so setPreferenceScreen must already
	 * have run, or there is no screen to add to.
	 */
	private ListPreference list(String key, int title, String[] labels, String[] values, String value) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDialogTitle(title);
		preference.setEntries(labels);
		preference.setEntryValues(values);
		preference.setDefaultValue(value);
		getPreferenceScreen().addPreference(preference);
		return preference;
	}
}

/*
 * Handles a change to the start-time list preference. The summary shows the chosen value followed
 * by the hour label, and the raw string is saved under starttime in the same settings file the
 * other listeners use. Returning true accepts the change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;

import cqmsw.zsq.client3790805.LocalSettingsActivity;
import cqmsw.zsq.client3790805.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;
    
    public StartTimePreferenceListener(LocalSettingsActivity c, ListPreference p)
    {
        activity = c;
        preference = p;
    }

    @Override
    public final boolean onPreferenceChange(Preference p, Object v)
    {
        preference.setSummary((String)v + activity.getString(R.string.labelHour));
        SharedPreferences sp = activity.getSharedPreferences("cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("starttime", (String)v);
        editor.commit();
        return true;
    }
}

/*
 * Handles the vibrate checkbox. It sets the summary to the enabled or disabled label from the new
 * Boolean value and commits that value under the key vibrate in the shared settings file.
 * Returning true lets the checkbox keep its new state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cqmsw.zsq.client3790805.LocalSettingsActivity;
import cqmsw.zsq.client3790805.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
    
    public VibratePreferenceListener(LocalSettingsActivity c, CheckBoxPreference p)
    {
        activity = c;
        preference = p;
    }

    @Override
    public final boolean onPreferenceChange(Preference p, Object v)
    {
        preference.setSummary(((Boolean)v) ? activity.getString(R.string.labelEnabled) : activity.getString(R.string.labelDisabled));
        SharedPreferences sp = activity.getSharedPreferences("cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE);
        sp.edit().putBoolean("vibrate", (Boolean)v).commit();
        return true;
    }
}

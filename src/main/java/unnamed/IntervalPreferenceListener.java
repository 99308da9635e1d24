/*
 * Handles a change to the check-interval list. It finds the chosen value in the activity's
 * intervalValues to show the matching label, then saves the value under the key interval. In http
 * mode it restarts CheckNewService afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;

import cqmsw.zsq.client3790805.CheckNewService;
import cqmsw.zsq.client3790805.LocalSettingsActivity;
import cqmsw.zsq.client3790805.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;
    
    public IntervalPreferenceListener(LocalSettingsActivity c, ListPreference p)
    {
        activity = c;
        preference = p;
    }

    @Override
    public final boolean onPreferenceChange(Preference p, Object v)
    {
        int i = 0;
        // Only the first three entries are searched. intervalValues and intervalLabels are
        // parallel arrays, so index i of one pairs with index i of the other.
        for (i = 0; i < 3; i++) 
        {
            if (activity.intervalValues[i].equals(v))
                break;
        }
        
        preference.setSummary(activity.intervalLabels[i]);
        SharedPreferences sp = activity.getSharedPreferences("cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("interval", (String)v);
        editor.commit();
        
        //restart service
        if (activity.getString(R.string.notificationMode).equals("http"))
        {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }
        return true;
    }
}

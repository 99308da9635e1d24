/*
 * Reacts when the background-notification checkbox on the local settings screen is ticked or
 * cleared. It starts or stops the notification service that matches the notificationMode string
 * resource, updates the checkbox summary, and stores the new state under the key bgnotification.
 * Only the modes http and socket map to a service. Any other mode value still updates the summary
 * and the stored flag but touches no service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import cqmsw.zsq.client3790805.CheckNewService;
import cqmsw.zsq.client3790805.LocalSettingsActivity;
import cqmsw.zsq.client3790805.R;

public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
    
    public BackgroundNotifyPreferenceListener(LocalSettingsActivity c, CheckBoxPreference p)
    {
        activity = c;
        preference = p;
    }

    @Override
    public final boolean onPreferenceChange(Preference p, Object v)
    {
        SharedPreferences sp = activity.getSharedPreferences("cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE);
        // For a checkbox preference the new value arrives as a Boolean, and this cast relies on
        // that.
        boolean isChecked = ((Boolean)v).booleanValue();
        Editor editor = sp.edit();
        
        if (isChecked)
        {
            // The mode comes from a string resource, so the two checks cannot both match; at most
            // one service is started or stopped.
            if (activity.getString(R.string.notificationMode).equals("http"))
            {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.notificationMode).equals("socket"))
            {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.labelEnabled));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        }
        else
        {
            if (activity.getString(R.string.notificationMode).equals("http"))
            {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.notificationMode).equals("socket"))
            {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.labelDisabled));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox keep the new value, so the state it shows matches what
        // was just committed.
        return true;
    }
}

/*
 * Checks for new content once, running on its own thread for a CheckAlarmReceiver. It reads the
 * last seen ID and the vibrate setting from preferences and requests the NewCheck endpoint with
 * that ID. On a successful reply it stores any newer ID, so the next check sends it. When the
 * reply reports a non-zero count it adds the count to the receiver's static total and posts a
 * notification that opens AlarmAlert with the item details as extras. Any failure is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cqmsw.zsq.client3790805.AlarmAlert;
import cqmsw.zsq.client3790805.CheckAlarmReceiver;

public final class NewContentCheckThread extends Thread {
    private CheckAlarmReceiver receiver;
    private Context context;

    public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public final void run() {
        try {
            AddressService.logDebug("CheckNewService", "Checking new content...");
            SharedPreferences prefs = this.context.getSharedPreferences(
                    "cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE);
            boolean vibrate = prefs.getBoolean("vibrate", false);
            // The ID defaults to "0" before any value has been stored.
            String lastId = prefs.getString("lastID", "0");

            String url = UrlBuilder.getBaseUrl(this.context, "")
                    + "/content/NewCheck." + UrlBuilder.extension
                    + "?ZID=0&LastID=" + lastId + UrlBuilder.getCommonParams(this.context);

            NewContentResponse response = new NewContentResponse(HttpClient.request(
                    this.context, url, 0, false, true));

            ZhuiItem item = new ZhuiItem();
            item.newContent = response.newContent;
            // An empty lastId becomes 0. A non-numeric one throws and ends the check in the catch
            // block.
            item.newLastId = response.lastId.equals("") ? 0 : Long.parseLong(response.lastId);
            item.newContent = response.newContent;
            item.zhuiType = response.zhuiType;
            item.zhuiId = response.zhuiId;

            AddressService.logDebug("CheckNewService", "OK,LastID:" + response.lastId
                    + ",newCount:" + response.newCount);

            // A failed status stops here, before any preference or notification is changed.
            if (!response.status.success) {
                return;
            }
            // Both "0" and an empty value count as no new ID, so the stored ID only changes to a
            // real value. For example, with 120 stored, a reply of 135 stores 135, while a reply
            // of 0 keeps 120.
            if (!(response.lastId.equals("0"))
                    && !(response.lastId.equals(""))) {
                lastId = response.lastId;

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("lastID", lastId);
                editor.commit();
            }
            int count = response.newCount;
            AddressService.logDebug("CheckNewService", "OK,LastID:" + lastId + ",newCount:" + count);
            if (count != 0) {
                // pendingCount is static and grows across checks; replies of 3 and then 2 add up
                // to 5.
                CheckAlarmReceiver.pendingCount += count;

                CharSequence ticker = this.context.getString(R.string.new_content_string);
                long when = System.currentTimeMillis();
                // The title joins the prefix, the new-content string and the suffix. The body set
                // below is the server's newContent text.
                String title = this.context.getString(R.string.new_content_prefix)
                        + this.context.getString(R.string.new_content_string)
                        + this.context.getString(R.string.new_content_suffix);

                Intent intent = new Intent(this.context, AlarmAlert.class);
                Bundle extras = new Bundle();
                extras.putInt("SCID", item.scid);
                extras.putInt("SoftID", item.softId);
                extras.putLong("NewLastID", item.newLastId);
                extras.putString("NewContent", item.newContent);
                extras.putInt("ZhuiType", item.zhuiType);
                extras.putInt("ZhuiID", item.zhuiId);
                intent.putExtras(extras);

                Notification notification = new Notification(R.drawable.icon,
                        ticker, when);
                // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and overwrites
                // its extras. A tap therefore opens AlarmAlert with the latest check's data.
                PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
                        0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Sound is always added and vibration only when the preference is on. Auto-cancel
                // removes the notification once it is tapped.
                notification.defaults = (Notification.DEFAULT_SOUND | notification.defaults);
                if (vibrate)
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.contentIntent = pendingIntent;
                notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
                notification.extras.putCharSequence(Notification.EXTRA_TEXT, response.newContent);
                AddressService.logDebug("CheckNewService", "Ready notify:" + count);

                // The fixed ID 1 makes each new notification replace the previous one instead of
                // stacking.
                this.receiver.notificationManager.notify(1, notification);
            }
        } catch (Exception e) {
            // Network, parsing and notification errors are only logged, and the next check runs as
            // usual.
            AddressService.logDebug("CheckNewService", "error2:" + e.getMessage());
        }
    }
}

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

    public NewContentCheckThread(CheckAlarmReceiver paramCheckAlarmReceiver, Context paramContext) {
        this.receiver = paramCheckAlarmReceiver;
        this.context = paramContext;
    }

    public final void run() {
        try {
            AddressService.logDebug("CheckNewService", "Checking new content...");
            SharedPreferences localSharedPreferences = this.context.getSharedPreferences(
                    "cqmsw.zsq.client3790805_preferences", 0);
            boolean bool = localSharedPreferences.getBoolean("vibrate", false);
            String str1 = localSharedPreferences.getString("lastID", "0");
            Context localContext1 = this.context;

            String str3 = UrlBuilder.getBaseUrl(localContext1, "")
                    + "/content/NewCheck." + UrlBuilder.extension
                    + "?ZID=0&LastID=" + str1 + UrlBuilder.getCommonParams(localContext1);

            NewContentResponse localNewContentResponse = new NewContentResponse(HttpClient.request(
                    localContext1, str3, 0, false, true));

            ZhuiItem localZhuiItem = new ZhuiItem();
            localZhuiItem.newContent = localNewContentResponse.newContent;
            localZhuiItem.newLastId = localNewContentResponse.lastId.equals("") ? 0 : Long.parseLong(localNewContentResponse.lastId);
            localZhuiItem.newContent = localNewContentResponse.newContent;
            localZhuiItem.zhuiType = localNewContentResponse.zhuiType;
            localZhuiItem.zhuiId = localNewContentResponse.zhuiId;

            AddressService.logDebug("CheckNewService", "OK,LastID:" + localNewContentResponse.lastId
                    + ",newCount:" + localNewContentResponse.newCount);

            if (!localNewContentResponse.status.success) {
                return;
            }
            if (!(localNewContentResponse.lastId.equals("0"))
                    && !(localNewContentResponse.lastId.equals(""))) {
                str1 = localNewContentResponse.lastId;

                SharedPreferences.Editor localEditor = localSharedPreferences.edit();
                localEditor.putString("lastID", str1);
                localEditor.commit();
            }
            int i = localNewContentResponse.newCount;
            AddressService.logDebug("CheckNewService", "OK,LastID:" + str1 + ",newCount:" + i);
            if (i != 0) {
                CheckAlarmReceiver.pendingCount += i;

                Context localContext2 = this.context;
                CharSequence localCharSequence = localContext2.getString(R.string.new_content_string);
                long l = System.currentTimeMillis();
                String str2 = this.context.getString(R.string.new_content_prefix)
                        + this.context.getString(R.string.new_content_string)
                        + this.context.getString(R.string.new_content_suffix);

                str1 = localNewContentResponse.newContent;

                Intent localIntent = new Intent(this.context, AlarmAlert.class);
                Bundle localBundle = new Bundle();
                localBundle.putInt("SCID", localZhuiItem.scid);
                localBundle.putInt("SoftID", localZhuiItem.softId);
                localBundle.putLong("NewLastID", localZhuiItem.newLastId);
                localBundle.putString("NewContent", localZhuiItem.newContent);
                localBundle.putInt("ZhuiType", localZhuiItem.zhuiType);
                localBundle.putInt("ZhuiID", localZhuiItem.zhuiId);
                localIntent.putExtras(localBundle);

                Notification localNotification = new Notification(R.drawable.icon,
                        localCharSequence, l);
                PendingIntent localPendingIntent = PendingIntent.getActivity(this.context,
                        0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                localNotification.defaults = (0x1 | localNotification.defaults);
                if (bool)
                    localNotification.defaults |= 2;
                localNotification.flags |= 16;
                localNotification.contentIntent = localPendingIntent;
                localNotification.extras.putCharSequence(Notification.EXTRA_TITLE, str2);
                localNotification.extras.putCharSequence(Notification.EXTRA_TEXT, str1);
                AddressService.logDebug("CheckNewService", "Ready notify:" + i);

                this.receiver.notificationManager.notify(1, localNotification);
            }
        } catch (Exception localException) {
            AddressService.logDebug("CheckNewService", "error2:" + localException.getMessage());
        }
    }
}

/*
 * Sends a share request in the background for one share item. The activity's sharing flag guards
 * it, so a run that finds the flag set does nothing. The URL carries the action item as JSON plus
 * the title, share type, image URL and description, all URL-encoded. On success it opens
 * BaseActivity with a type-3 action item, the parsed result and the share type, then finishes. On
 * a failed result or an exception it dismisses the loading dialog, clears the flag and posts a
 * message runnable to the handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
    final ShareItemClickListener owner;
    private int position;

    ShareTask(ShareItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (!ShareActivity.isSharing(this.owner.activity)) {
                ShareActivity.setSharing(this.owner.activity, true);
                ShareActivity shareActivity = this.owner.activity;
                Context context = this.owner.activity.getBaseContext();
                String actionItemJson = ShareActivity.getActionItem(this.owner.activity).toJson();
                String title = ShareActivity.getShareTitle(this.owner.activity);
                int shareType = ((ShareItem) ShareActivity.getShareItems(this.owner.activity).get(this.position)).shareType;
                String imgUrl = ShareActivity.getImageUrl(this.owner.activity);
                String description = ShareActivity.getDescription(this.owner.activity);
                String url = UrlBuilder.getBaseUrl(context, "") + "/content/share2aiidnew." + UrlBuilder.extension + "?ActionItem=" + URLEncoder.encode(actionItemJson) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imgUrl) + "&description=" + URLEncoder.encode(description) + UrlBuilder.getCommonParams(context);
                ShareActivity.setShareResult(shareActivity, new MenuSection(HttpClient.request(context, url, 0, true, false)));
                if (ShareActivity.getShareResult(this.owner.activity).result.success) {
                    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 3;
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.owner.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(this.owner.activity).get(this.position)).shareType);
                    this.owner.activity.startActivity(intent);
                    ShareActivity.getLoadingDialog(this.owner.activity).dismiss();
                    // The sharing flag stays set on success, since the activity finishes here.
                    this.owner.activity.finish();
                } else {
                    ShareActivity.getLoadingDialog(this.owner.activity).dismiss();
                    ShareActivity.setSharing(this.owner.activity, false);
                    ShareActivity.getHandler(this.owner.activity).post(new ShareFinishRunnable(this));
                }
            }
        } catch (Exception e) {
            ShareActivity.getLoadingDialog(this.owner.activity).dismiss();
            ShareActivity.setSharing(this.owner.activity, false);
            // Any exception, including an encoding or parsing failure, is reported on the
            // handler's thread through ShareErrorTask.
            ShareActivity.getHandler(this.owner.activity).post(new ShareErrorTask(this, e));
            e.printStackTrace();
        }
    }
}

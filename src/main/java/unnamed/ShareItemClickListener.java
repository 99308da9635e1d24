/*
 * Handles a tap on a share target. Share types 1 and 2 are blocked with a message when the wxApi
 * client exists and reports its app is not installed. Otherwise it shows a loading dialog stored
 * on the activity and starts a ShareTask for the tapped position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long rowid) {
        // When wxApi is null this check is skipped and the share goes ahead.
        if ((((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType == 1 || ((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType == 2) && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.share_wx_uninstalled));
            return;
        }
        ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
        ShareActivity.getLoadingDialog(this.activity).show();
        new Thread(new ShareTask(this, position)).start();
    }
}

/*
 * Shows the server's result message after a share request reports failure; ShareTask posts it to
 * the activity's handler so it runs there.
 */
package unnamed;

import cqmsw.zsq.client3790805.ShareActivity;

final class ShareFinishRunnable implements Runnable {
    private ShareTask owner;

    ShareFinishRunnable(ShareTask owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ShareActivity.showMessage(this.owner.owner.activity, this.owner.owner.activity, ShareActivity.getShareResult(this.owner.owner.activity).result.message);
    }
}

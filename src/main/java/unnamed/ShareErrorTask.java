/*
 * Runnable that passes the caught exception's message, which may be null, to
 * ShareActivity.showError for the share task's owner activity.
 */
package unnamed;

import cqmsw.zsq.client3790805.ShareActivity;

final class ShareErrorTask implements Runnable {
	private ShareTask shareRequest;
	private Exception error;
	
	ShareErrorTask(ShareTask shareRequest, Exception error){
		this.shareRequest = shareRequest;
		this.error = error;
	}

	@Override
	public void run() {
		ShareActivity.showError(shareRequest.owner.activity, shareRequest.owner.activity, error.getMessage());
	}
	
}

/*
 * Handles WebView download requests by asking before anything is downloaded. On each request it
 * shows a dialog with the app icon and title; the OK listener receives the download URL, and the
 * cancel listener receives only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.main;

/**
 * 下载提示
 *
 */
public final class DownloadPromptListener implements DownloadListener {
    /**
	 * 主窗体
	 */
    final main activity;
    
    /**
     * 
     * @param _activity 主窗体
     */
    public DownloadPromptListener(main _activity) {
        // Activity that owns and shows the dialog.
        activity = _activity;
	}
	
	/**
	 * {@inheritDoc}
	 * @see android.webkit.DownloadListener#onDownloadStart(java.lang.String,
	 *	java.lang.String, java.lang.String, java.lang.String, long)
	 */
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
		String mimetype, long contentLength) {
		//下载提示
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
		.setTitle(R.string.app_title)
		.setMessage(R.string.download_prompt_message)
		.setPositiveButton(R.string.ok_string,
			new DownloadOkListener(this,url))
		.setNegativeButton(R.string.cancel_string,
			new DownloadCancelListener(this))
		.show();
	}

}

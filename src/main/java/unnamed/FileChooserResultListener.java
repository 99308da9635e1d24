/*
 * Hands a picked file to the web view's pending upload callback when the chooser started with
 * request code 1 returns. Results for other request codes are ignored.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cqmsw.zsq.client3790805.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultListener
{
	private InnerWebView view;
	
	public FileChooserResultListener(InnerWebView pageView)
	{
		view = pageView;
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode == 1)
		{
			// With no pending callback the result is dropped.
			if(null == view.mUploadMessage)
				return;
			// A cancelled picker or a missing intent yields null, which tells the page that no
			// file was chosen.
			Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
					: intent.getData();
			view.mUploadMessage.onReceiveValue(result);
			// Clearing the callback lets a later upload start a new picker and keeps this one from
			// being answered twice.
			view.mUploadMessage = null;
		}
	}
}

/*
 * Opens url with ACTION_VIEW when its dialog button is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cqmsw.zsq.client3790805.MyApplication;

final class DownloadOkListener implements DialogInterface.OnClickListener {
	private DownloadPromptListener owner;
	private String url;

	DownloadOkListener(DownloadPromptListener _owner, String _url) {
		owner = _owner;
		url = _url;
	}

	DownloadOkListener(ModuleDownloadListener _owner, String _url) {
		// This constructor leaves owner null, so onClick starts the view intent from
		// MyApplication.context instead of an activity.
		url = _url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		(owner != null ? owner.activity : MyApplication.context)
				.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

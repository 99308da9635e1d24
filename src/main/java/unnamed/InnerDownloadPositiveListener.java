/*
 * Dialog button handler that opens the stored URL with an ACTION_VIEW intent, started from the
 * application context; the owner listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cqmsw.zsq.client3790805.MyApplication;

final class InnerDownloadPositiveListener implements DialogInterface.OnClickListener {
	private String url;

	InnerDownloadPositiveListener(InnerDownloadListener owner, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

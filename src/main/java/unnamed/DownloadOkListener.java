package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadOkListener implements DialogInterface.OnClickListener {
	private DownloadPromptListener owner;
	private String url;

	DownloadOkListener(DownloadPromptListener _owner, String _url) {
		owner = _owner;
		url = _url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

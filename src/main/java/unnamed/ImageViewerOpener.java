/*
 * Dialog button listener that opens ImageViewerActivity for the stored source id, passed under the
 * extra key SourceID.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ImageViewerOpener implements DialogInterface.OnClickListener {
	public ImageViewerOpener(Activity activiy, String sourceId){
		this.activity = activiy;
		this.sourceId = sourceId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// The receiving activity reads the id under this exact key; a null sourceId is put as is.
		intent.putExtra("SourceID", sourceId);
		this.activity.startActivity(intent);
	}

	private Activity activity;
	private String sourceId;
}

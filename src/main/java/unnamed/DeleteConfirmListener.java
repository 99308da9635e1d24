package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The picked file is confirmed: it goes back to the caller as the result's data.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener owner;
	private String path;

	DeleteConfirmListener(FileItemClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		owner.owner.activity.finish();
	}
}

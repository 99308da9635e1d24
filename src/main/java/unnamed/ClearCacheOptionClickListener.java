/*
 * Deletes every app-private file whose name contains ICONCACHE_ and shows a toast with the number
 * deleted.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cqmsw.zsq.client3790805.R;

/**
 * "Clear image cache": deletes the images that the splash, ad and cover loaders saved.
 */
final class ClearCacheOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	ClearCacheOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		int removed = 0;
		String[] files = adapter.activity.fileList();
		for (int i = 0; i < files.length; i++) {
			// The marker may appear anywhere in the name; a file whose delete fails is not
			// counted.
			if (files[i].indexOf("ICONCACHE_") >= 0 && adapter.activity.deleteFile(files[i])) {
				removed++;
			}
		}
		Toast.makeText(adapter.activity, adapter.activity.getString(R.string.cache_cleared, removed),
				Toast.LENGTH_SHORT).show();
	}
}

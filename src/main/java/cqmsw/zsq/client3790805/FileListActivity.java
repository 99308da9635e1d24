package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * Picks a file of the device: folders open, a file is confirmed and returned to the caller as
 * the result's data.
 */
public class FileListActivity extends Activity {
	public ListView listView;
	private List pathList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FileListLayout(this, this));
	}

	/** Shows these rows; row 0 is the way up and the paths' first entry is the folder shown. */
	public void fillList(ArrayList names, List paths) {
		pathList = paths == null ? new ArrayList() : paths;
		listView.setAdapter(new FileListAdapter(this, this, names == null ? new ArrayList() : names));
	}

	public static void showDirectory(FileListActivity a, String path, File[] files) {
		ArrayList names = new ArrayList();
		ArrayList paths = new ArrayList();
		names.add(a.getString(R.string.file_parent_string));
		paths.add(path);
		if (files != null) {
			Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				names.add(files[i].getName());
				paths.add(files[i].getAbsolutePath());
			}
		}
		a.fillList(names, paths);
	}

	public static List getPathList(FileListActivity a) {
		return a.pathList;
	}
}

/*
 * A RelativeLayout that inflates the file list layout into itself and gives the activity its
 * ListView. It then fills the list with nulls and opens the file system root.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.FileListActivity;
import cqmsw.zsq.client3790805.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout{

	public FileListLayout(FileListActivity activity,Context context) {
        super(context);       
        LayoutInflater.from(context).inflate(R.layout.file_list, this);
        // Assigned before fillList and showDirectory so both run with the activity's list view
        // already set.
        activity.listView = (ListView)findViewById(R.id.ListView01);
        activity.fillList(null, null);
    	FileListActivity.showDirectory(activity, "/", new File("/").listFiles());
	}

}

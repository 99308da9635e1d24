/*
 * Handles a tap on one row of the file list. Row 0 moves up to the parent of the path stored at
 * index 0. Any other row either opens its directory or, for a file, shows a confirmation dialog
 * whose OK button gets a DeleteConfirmListener with that path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cqmsw.zsq.client3790805.FileListActivity;

import java.io.File;

final class FileItemClickListener implements android.view.View.OnClickListener {

    private int position;
    final FileListAdapter owner;

    FileItemClickListener(FileListAdapter adapter, int i)
    {
        owner = adapter;
        position = i;
    }

    public final void onClick(View view)
    {
        int i = position;
        // A position past the end of the path list, for example after the list was refilled, is
        // ignored.
        if(FileListActivity.getPathList(owner.activity).size() <= position)
            return;
        // At the root, getParent is null, so tapping row 0 does nothing.
        if(position==0)
        {
        	File temp;
            File file = new File((String)FileListActivity.getPathList(owner.activity).get(i));

        	temp = file.getParentFile();
        	if(file.getParent()!=null)
                FileListActivity.showDirectory(owner.activity, file.getParent(), temp.listFiles());
        }
        else
        {
        	File file;
            file = new File((String)FileListActivity.getPathList(owner.activity).get(i));
            if(file.isDirectory())///检查是文件还是文件夹
            {
            	
                // listFiles returns null for directories that can't be read, and that null is
                // passed on as is.
                FileListActivity.showDirectory(owner.activity, file.getAbsolutePath(), file.listFiles());
            } else
            {
                String path = (String)FileListActivity.getPathList(owner.activity).get(i);
                (new AlertDialog.Builder(view.getContext())).setIcon(R.drawable.icon).setTitle(R.string.app_title).setMessage(R.string.file_pick_prompt).setPositiveButton(R.string.ok_string, new DeleteConfirmListener(this, path)).setNegativeButton(R.string.cancel_string, new CancelClickListener(this)).show();
            }
        }
    }
}

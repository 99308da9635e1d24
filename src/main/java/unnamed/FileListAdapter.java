/*
 * List adapter for FileListActivity's file browser. The adapter's items list gives the row count,
 * and a null entry leaves that row as it was. A row's File and title come from the activity's path
 * list at the same position, so the two lists must stay index-aligned. Row 0 is drawn as the
 * parent-directory entry. Other rows show a folder icon for directories, or a file icon with
 * modified time and size for files.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
    final FileListActivity activity;
    private LayoutInflater inflater;
    /**
     * The entries are only null-checked here; the displayed text comes from the activity's path
     * list.
     */
    private ArrayList items;
    private int itemLayoutId;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.itemLayoutId = R.layout.file_list_item;
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        int i = this.itemLayoutId;
        // A recycled row keeps its old state. Every branch below therefore sets the icon, the
        // title and the action line's visibility again.
        if (paramView == null) {
            paramView = this.inflater.inflate(i, paramViewGroup, false);
        }
        String name = (String) this.items.get(paramInt);
        if (name != null) {
            // Odd positions get the pressed color and even positions the normal color, so rows 0
            // and 2 are normal and rows 1 and 3 are tinted.
            if (paramInt % 2 == 1) {
                paramView.setBackgroundColor(paramView.getResources().getColor(R.color.item_pressed_color));
            } else {
                paramView.setBackgroundColor(paramView.getResources().getColor(R.color.item_normal_color));
            }
            // New listeners are attached on every bind so that a recycled view carries its current
            // position, not an old one.
            paramView.setOnTouchListener(new FileItemTouchListener(this, paramInt));

            TextView nameView = (TextView) paramView.findViewById(R.id.row_title);
            nameView.setVisibility(View.VISIBLE);

            // Row 0 is the parent-directory entry
            if (paramInt > 0) {
                File file = new File((String) FileListActivity.getPathList(this.activity).get(paramInt));
                // A directory gets the folder icon and hides the second line. A plain file shows
                // its date and size there instead.
                if (file.isDirectory()) {
                    ((ImageView) paramView.findViewById(R.id.row_image)).setImageDrawable(
                            paramView.getResources().getDrawable(R.drawable.file_folder));
                    paramView.findViewById(R.id.row_action).setVisibility(View.GONE);
                } else {
                    ((ImageView) paramView.findViewById(R.id.row_image)).setImageDrawable(
                            paramView.getResources().getDrawable(R.drawable.file_plain));

                    TextView row2 = (TextView) paramView.findViewById(R.id.row_action);
                    Date date = new Date(file.lastModified());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // The date is formatted as year-month-day hour:minute with zero padding.
                    // Calendar months are zero-based, so the +1 shows Calendar month 2 as 03.
                    String modified = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
                            new Object[]{Integer.valueOf(calendar.get(Calendar.YEAR)),
                                    Integer.valueOf(calendar.get(Calendar.MONTH) + 1),
                                    Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
                                    Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)),
                                    Integer.valueOf(calendar.get(Calendar.MINUTE))});
                    String size = "";
                    long sLength = file.length();
                    // Sizes use 1024-based units with integer division, so they truncate. For
                    // example, 1023 bytes shows as 1023 with the byte suffix, 1536 shows as 1KB
                    // and 5000000 shows as 4MB.
                    if (sLength < 1024L) {
                        size = String.format("%d字节", new Object[]{Long.valueOf(sLength)});
                    } else if ((sLength >= 1024L) && (sLength < 1048576L)) {
                        size = String.format("%dKB", new Object[]{Long.valueOf(sLength / 1024L)});
                    } else if (sLength >= 1048576L) {
                        size = String.format("%dMB", new Object[]{Long.valueOf(sLength / 1024L / 1024L)});
                    }

                    row2.setText(modified + "    " + size);
                    row2.setVisibility(View.VISIBLE);
                }
                nameView.setText(file.getName());
            } else {
                ((ImageView) paramView.findViewById(R.id.row_image)).setImageDrawable(
                        paramView.getResources().getDrawable(R.drawable.file_parent));
                nameView.setText(R.string.file_parent_string);
                paramView.findViewById(R.id.row_action).setVisibility(View.GONE);
            }

            // Every populated row is at least two lines tall and hides the subtitle view.
            nameView.setMinLines(2);
            paramView.findViewById(R.id.row_subtitle).setVisibility(View.GONE);
            paramView.setOnClickListener(new FileItemClickListener(this, paramInt));
        }
        return paramView;
    }
}

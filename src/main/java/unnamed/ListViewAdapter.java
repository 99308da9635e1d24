/*
 * Adapter whose count, items and ids all come from the stored group list, with the position as the
 * id. Rows are inflated only when no view is recycled, so each call sets every visibility and
 * listener again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.CListFullView;

import java.util.ArrayList;

/**
 * The full list's adapter over groups: each row shows the image and title of a group and a button
 * for its first action; the trailing ProgressItem row loads the next page.
 */
public final class ListViewAdapter extends BaseListAdapter {
	final CListFullView listView;
	final BaseActivity activity;
	private ArrayList groups;

	public ListViewAdapter(CListFullView listView, BaseActivity activity, AdapterConfig config, ArrayList groups) {
		super(activity, config, groups);
		this.listView = listView;
		this.activity = activity;
		this.groups = groups;
	}

	public final int getCount() {
		return groups.size();
	}

	public final Object getItem(int position) {
		return groups.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	protected final View createItemView(int position, View convertView, ViewGroup parent) {
		// A recycled row still carries the previous row's text, visibilities and listeners, which
		// is why each of them is reset below.
		View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.list_detail_item, parent, false);
		GalleryGroup group = (GalleryGroup) groups.get(position);
		TextView title = (TextView) view.findViewById(R.id.row_title);
		Button button = (Button) view.findViewById(R.id.row_button);
		title.setVisibility(View.VISIBLE);
		title.setText(group.title);
		view.findViewById(R.id.row_action).setVisibility(View.GONE);
		view.findViewById(R.id.row_progress).setVisibility(View.GONE);
		// A ProgressItem row hides its button and makes the whole row a retry click. It returns
		// before the image load, so no image is requested for it.
		if (group instanceof ProgressItem) {
			button.setVisibility(View.GONE);
			view.setOnClickListener(new AdapterRetryClickListener(this));
			return view;
		}
		// Clears the retry listener that a recycled progress row may have left.
		view.setOnClickListener(null);
		activity.imageLoader.loadImage(activity, group.imageUrl, (ImageView) view.findViewById(R.id.row_image), activity.defaultImage, 0, 0, null, 0);
		// Only the first action gets the button, and any further actions are not shown. With no
		// actions the button is hidden.
		if (group.actions.size() > 0) {
			ActionItem action = (ActionItem) group.actions.get(0);
			button.setVisibility(View.VISIBLE);
			button.setText(action.title);
			button.setOnClickListener(new GroupRemoveClickListener(this, action, group));
		} else {
			button.setVisibility(View.GONE);
		}
		return view;
	}
}

/*
 * Binds gallery rows from a shared list into list_detail_item views for a CListFullView. A
 * ProgressRowItem is drawn as a title-only row, and clicking it starts the next page through
 * FullAdapterRetryClickListener. Any other row opens its children through RowChildrenClickListener
 * and shows an image, a title and an optional action button. The list in mgr is the same object
 * handed to the base adapter, so count, lookup and binding all follow changes the owning view
 * makes to it.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.CListFullView;

import java.util.ArrayList;

public final class DetailListAdapter extends BaseListAdapter {
	BaseActivity activity;

	/**
	 * Same list object as the rows passed to the base constructor; getCount, getItem and
	 * createItemView all read it.
	 */
	ArrayList mgr;

	final CListFullView listView;
	private int layout;
	private LayoutInflater inflater;

	DetailListAdapter(CListFullView listView, BaseActivity activity, AdapterConfig config, ArrayList rows) {
		super(activity, config, rows);
		this.listView = listView;
		this.activity = activity;
		this.layout = R.layout.list_detail_item;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.mgr = rows;
	}

	public final int getCount() {
		return this.mgr.size();
	}

	public final Object getItem(int position) {
		return this.mgr.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Recycles convertView when given, otherwise inflates without attaching to parent; a null row
	 * comes back as that bare view with no binding.
	 */
	@Override
	public final View createItemView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = this.inflater.inflate(this.layout, parent, false);
		}
		else {
			view = convertView;
		}
		GalleryRow row = (GalleryRow) this.mgr.get(position);
		if (row != null) {
			// Odd positions get the pressed colour and even ones the normal colour, giving
			// stripes; position 3 gives 3 % 2 == 1, so pressed.
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(R.color.item_pressed_color));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.item_normal_color));
			view.setOnTouchListener(new ItemTouchListener(this, position));
			if ((row instanceof ProgressRowItem)) {
				// While a load runs, title rows keep only their colour and touch listener, with no
				// text.
				if (CListFullView.isLoading(this.listView)) {
					return view;
				}
				TextView title = (TextView) view.findViewById(R.id.row_title);
				title.setVisibility(View.VISIBLE);
				title.setText(Html.fromHtml(row.title));
				view.findViewById(R.id.row_action).setVisibility(View.GONE);
				view.findViewById(R.id.row_subtitle).setVisibility(View.GONE);
				view.findViewById(R.id.row_button).setVisibility(View.GONE);
				// Clearing the tag and drawable drops any picture a recycled view still showed for
				// an earlier row.
				view.findViewById(R.id.row_image).setTag(null);
				((ImageView) view.findViewById(R.id.row_image)).setImageDrawable(null);
				view.setOnClickListener(new FullAdapterRetryClickListener(this));
			}
			else {
				view.setClickable(true);
				view.setOnClickListener(new RowChildrenClickListener(this, row));
				view.findViewById(R.id.row_progress).setVisibility(View.GONE);
				// An empty imageUrl clears the image instead of loading one, so a recycled view
				// shows no stale picture.
				if (!row.imageUrl.equals(""))
				{
					ImageView image = (ImageView) view.findViewById(R.id.row_image);
					activity.imageLoader.loadImage(activity, row.imageUrl, image, activity.defaultImage, 0, 0, null, 0);
				}
				else
				{
					ImageView image = (ImageView) view.findViewById(R.id.row_image);
					image.setTag(null);
					image.setImageDrawable(null);
				}
				TextView title = (TextView) view.findViewById(R.id.row_title);
				title.setVisibility(View.VISIBLE);
				title.setText(Html.fromHtml(row.title));
				view.findViewById(R.id.row_action).setVisibility(View.GONE);
				Button button = (Button) view.findViewById(R.id.row_button);
				// More than one action shows a ">>" button wired to ItemsButtonClickListener;
				// exactly one shows that action's title and uses ItemRemoveClickListener; none
				// hides the button.
				if (row.actions.size() > 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(">>");
					button.setOnClickListener(new ItemsButtonClickListener(this, row));
				}
				else {
					if (row.actions.size() == 1) {
						button.setVisibility(View.VISIBLE);
						button.setText(((ActionItem) row.actions.get(0)).title);
						button.setOnClickListener(new ItemRemoveClickListener(this, row));
					}
					else {
						button.setVisibility(View.GONE);
					}
				}
			}
		}
		return view;
	}
}

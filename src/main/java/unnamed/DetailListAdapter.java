package unnamed;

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

/**
 * Adapter over GalleryRow entries: title rows become retry rows, other rows get an image, a title
 * and an action button.
 */
public final class DetailListAdapter extends BaseListAdapter {
	BaseActivity activity;

	ArrayList mgr;

	final CListFullView listView;
	private int layout;
	private LayoutInflater inflater;

	DetailListAdapter(CListFullView paramCListFullView, BaseActivity paramBaseActivity, AdapterConfig paramAdapterConfig, ArrayList paramArrayList) {
		super(paramBaseActivity, paramAdapterConfig, paramArrayList);
		this.listView = paramCListFullView;
		this.activity = paramBaseActivity;
		// Every row inflates this one layout, so all child IDs used below must exist in it.
		this.layout = R.layout.list_detail_item;
		this.inflater = ((LayoutInflater) paramBaseActivity.getSystemService("layout_inflater"));
		this.mgr = paramArrayList;
	}

	public final int getCount() {
		return this.mgr.size();
	}

	public final Object getItem(int paramInt) {
		return this.mgr.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View createItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		// Reuses the recycled view when given; otherwise inflates without attaching to the parent,
		// as list rows require.
		int i = this.layout;
		View localView2;
		if (paramView == null) {
			localView2 = this.inflater.inflate(i, paramViewGroup, false);
		}
		else {
			localView2 = paramView;
		}
		GalleryRow row = (GalleryRow) this.mgr.get(paramInt);
		// A null entry returns the view unbound.
		if (row != null) {
			// Odd and even positions alternate backgrounds; for example, position 3 takes the
			// first colour.
			if (paramInt % 2 == 1)
				localView2.setBackgroundColor(localView2.getResources().getColor(R.color.item_pressed_color));
			else
				localView2.setBackgroundColor(localView2.getResources().getColor(R.color.item_normal_color));
			localView2.setOnTouchListener(new ItemTouchListener(this, paramInt));
			if ((row instanceof ProgressRowItem)) {
				// In edit mode, title rows keep only their colour and touch listener, with no
				// text.
				if (CListFullView.isEditable(this.listView)) {
					return localView2;
				}
				TextView localTextView2 = (TextView) localView2.findViewById(R.id.row_title);
				localTextView2.setVisibility(0);
				localTextView2.setText(Html.fromHtml(row.title));
				localView2.findViewById(R.id.row_action).setVisibility(8);
				localView2.findViewById(R.id.row_subtitle).setVisibility(8);
				localView2.findViewById(R.id.row_button).setVisibility(8);
				localView2.findViewById(R.id.row_image).setTag(null);
				((ImageView) localView2.findViewById(R.id.row_image)).setImageDrawable(null);
				localView2.setOnClickListener(new FullAdapterRetryClickListener(this));
			}
			else {
				localView2.setClickable(true);
				localView2.setOnClickListener(new RowChildrenClickListener(this, row));
				localView2.findViewById(R.id.row_progress).setVisibility(8);
				// Images load only for a non-empty URL.
				if (!row.imageUrl.equals(""))
				{
					ImageView localImageView = (ImageView) localView2.findViewById(R.id.row_image);
					activity.imageLoader.loadImage(activity, row.imageUrl, localImageView, activity.defaultImage, 0, 0, null, 0);
				}
				else
				{
					ImageView localImageView = (ImageView) localView2.findViewById(R.id.row_image);
					localImageView.setTag(null);
					localImageView.setImageDrawable(null);
				}
				TextView localTextView1 = (TextView) localView2.findViewById(R.id.row_title);
				localTextView1.setVisibility(0);
				localTextView1.setText(Html.fromHtml(row.title));
				localView2.findViewById(R.id.row_action).setVisibility(8);
				Button localObject2 = (Button) localView2.findViewById(R.id.row_button);
				// More than one action shows a ">>" button, exactly one shows that action's label,
				// and none hides the button.
				if (row.actions.size() > 1) {
					localObject2.setVisibility(0);
					localObject2.setText(">>");
					localObject2.setOnClickListener(new ItemsButtonClickListener(this, row));
				}
				else {
					if (row.actions.size() == 1) {
						localObject2.setVisibility(0);
						localObject2.setText(((ActionItem) row.actions.get(0)).title);
						localObject2.setOnClickListener(new ItemRemoveClickListener(this, row));
					}
					else {
						localObject2.setVisibility(8);
					}
				}
			}
		}
		return localView2;
	}
}

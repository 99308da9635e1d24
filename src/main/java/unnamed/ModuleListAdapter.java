/*
 * Binds NewsItem entries to rows of a module list shown by an MListView. Rows are inflated from
 * module_list_item, with their child views cached in a NewsViewHolder tag. Each bind shows the
 * first image at 95 dp, the title as HTML and the formatted price, hides the detail, tag, badge
 * and label views, and attaches a click listener that routes the item's action. ListUpdater swaps
 * the items field and calls notifyDataSetChanged to show new pages.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.MListView;

import java.util.List;

public final class ModuleListAdapter extends BaseListAdapter
{
    final MListView listView;
	private LayoutInflater inflater;
	/**
	 * Package-private so ListUpdater can replace it; getCount and getItem read this field, not the
	 * list given to the superclass.
	 */
	List items;
    private BaseActivity activity;
    
	public ModuleListAdapter(MListView view, BaseActivity activity, AdapterConfig config, List items)
	{
	    super(activity, config, items);
	    this.listView = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}
	
	public final int getCount()
	{
		return items.size();
	}
	
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	
	public final long getItemId(int position)
	{
		// Ids are positions, so an item's id changes when items shift.
		return position;
	}
	
	@Override
	protected final View createItemView(int position, View convertView, ViewGroup parent)
	{
		NewsItem item = (NewsItem)items.get(position);
		NewsViewHolder holder;
		// Unlike the gallery adapter, this assumes any non-null recycled view carries a
		// NewsViewHolder tag.
		if (convertView == null)
		{
			holder = new NewsViewHolder(this.listView);
			convertView = inflater.inflate(R.layout.module_list_item, null);
			holder.image = (ImageView)convertView.findViewById(R.id.row_image);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.detail = (TextView)convertView.findViewById(R.id.detail);
			holder.price = (TextView)convertView.findViewById(R.id.price);
			holder.tag = (TextView)convertView.findViewById(R.id.tag);
			holder.badge = (ImageView)convertView.findViewById(R.id.badge);
			holder.label = (TextView)convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		}
		else
		{
			holder = (NewsViewHolder)convertView.getTag();
		}
		// Each item needs at least one images entry; an empty first URL hides the image view
		// instead of leaving a recycled picture in it.
		if (((String) item.images.get(0)).equals("") == false)
		{
			holder.image.setVisibility(View.VISIBLE);
			int size = DisplayUtil.dipToPx(activity, 95);
			activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, (String) item.images.get(0), size, size), holder.image, activity.defaultImage, size, size, null, 0);
		}
		else
		{
			holder.image.setVisibility(View.GONE);
		}
		if (item.title.equals("") == false)
		{
			holder.title.setVisibility(View.VISIBLE);
			// Titles may carry HTML markup, which fromHtml turns into styled text.
			holder.title.setText(Html.fromHtml(item.title));
		}
		else
		{
			holder.title.setVisibility(View.GONE);
		}
		// A null price hides the view; otherwise the price's own format method supplies the text.
		if (item.price != null)
		{
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(item.price.format());
		}
		else
		{
			holder.price.setVisibility(View.GONE);
		}
		// These four views are hidden on every bind, so recycled rows never show them.
		holder.detail.setVisibility(View.GONE);
		holder.tag.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		holder.label.setVisibility(View.GONE);
		convertView.setOnClickListener(new NewsItemClickListener(this, item));
		return convertView;
	}

}

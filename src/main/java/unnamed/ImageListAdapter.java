/*
 * Adapts the gallery list held by a commodity detail page view into rows of an image with a
 * caption. Each row's child views are cached in an ItemHolder stored as the row's tag. Every bind
 * loads the picture as a 96 dp square, resets empty fields and attaches a click listener for that
 * row's PictureItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList items;
	BaseActivity activity;
	
	public ImageListAdapter(CommodityDetailPageView view, BaseActivity activity)
	{
		this.activity = activity;
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = CommodityDetailPageView.getGallery(view);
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PictureItem item = (PictureItem)items.get(position);
		// A null entry skips binding and hands back convertView unchanged, which may itself be
		// null.
		if (item != null)
		{
			ItemHolder holder;
			// A recycled view without a tag is inflated anew, so only views built here are reused.
			if (convertView == null || convertView.getTag() == null)
			{
				holder = new ItemHolder(this, (byte) 0);
				convertView = inflater.inflate(R.layout.shop_image_list_item, null);
				holder.image = (ImageView)convertView.findViewById(R.id.shop_image_item);
				holder.title = (TextView)convertView.findViewById(R.id.description);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ItemHolder)convertView.getTag();
			}
			// An empty URL or title shows the default image or no text, not the recycled row's.
			if (item.imageUrl.equals("") == false)
			{
				// If dipToPx scales by a density of 2, the 96 dp request becomes a 192 by 192 px
				// image.
				int temp = DisplayUtil.dipToPx(activity, 96);
				activity.imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, item.imageUrl, temp, temp), holder.image, activity.defaultImage, temp, temp, null, 0);
			}
			else
			{
				holder.image.setImageBitmap(activity.defaultImage);
			}
			if (item.title.equals("") == false)
			{
				holder.title.setText(item.title);
			}
			else
			{
				holder.title.setText("");
			}
			
			// A fresh listener on each bind ties the click to the item now shown, not the one the
			// recycled row last held.
			convertView.setOnClickListener(new PictureItemClickListener(this, item));
		}
		return convertView;
	}
}

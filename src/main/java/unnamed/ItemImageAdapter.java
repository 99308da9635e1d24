package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Class for creating item images.
 */
public final class ItemImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private ArrayList items;
	private int columns = 0;
	private int itemWidth;
	private int itemHeight;
	private FlipSettings style;
	private ModulePageLayout layout;

	/**
	 * Constructor.
	 * 
	 * @param layout
	 *            the owning ModulePageLayout.
	 * @param context
	 *            the context.
	 * @param items
	 *            the items to show.
	 * @param columns
	 *            the layout mode that decides whether captions are shown.
	 * @param style
	 *            the display settings.
	 */
	public ItemImageAdapter(ModulePageLayout layout, Context context, ArrayList items, int columns, FlipSettings style) {
		super();
		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.style = style;
		// With no columns set, an item spans the whole content width. For example, 720 px over 3
		// columns gives 240 px.
		if (style.columns > 0)
			itemWidth = ModulePageLayout.getContentWidth(layout) / style.columns;
		else
			itemWidth = ModulePageLayout.getContentWidth(layout);

		// displayMode picks the height ratio, and integer division rounds down. Width 240 gives
		// 148 for modes 0 and 5 (1000/1618), 180 for 3:4 and 135 for 9:16. Unknown modes use 3:4.
		switch (style.displayMode) {
		case 0:
		case 5:
			itemHeight = itemWidth * 1000 / 1618;
			break;
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = itemWidth * 3 / 4;
			break;
		case 3:
			itemHeight = itemWidth / 2;
			break;
		case 4:
			itemHeight = itemWidth * 9 / 16;
			break;
		case 6:
			itemHeight = itemWidth / 6;
			break;
		case 7:
			itemHeight = itemWidth / 3;
			break;
		default:
			itemHeight = itemWidth * 3 / 4;
			break;
		}
		// columns is the caption mode passed in. It is separate from style.columns, which sets the
		// width.
		this.columns = columns;
	}

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	public final int getItemWidth() {
		return itemWidth;
	}

	/**
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		ImageItemHolder holder;

		AlbumGroup item = (AlbumGroup) items.get(index);

		if (convertView == null) { // if it's not recycled, initialize some
									// attributes
			holder = new ImageItemHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.pic_item_adapter, null);
			holder.image = (ImageView) convertView.findViewById(R.id.imagepic);
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
			holder.title = (TextView) convertView.findViewById(R.id.pictextview);
			// Caption visibility is fixed when the view is created. It is shown for 0, 1 and 3
			// unless hideText is set, always hidden for 2, and other values keep the layout
			// default.
			switch (columns) {
			case 0:
			case 1:
			case 3:
				if (!style.hideText) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = itemWidth;
				} else
					holder.title.setVisibility(View.GONE);
				break;
			case 2:
				holder.title.setVisibility(View.GONE);
				break;
			}
			convertView.setTag(holder);
		} else
			holder = (ImageItemHolder) convertView.getTag();

		String imgUrl;
		// The icon image is used only for icon type 2 with an empty imageUrl. A non-null thumbnail
		// wins even when its path is empty, which gives no image.
		if (item.icon.type == 2 && item.icon.image != null && item.imageUrl.equals("")) {
			if (item.icon.image.thumbnail != null) {
				if (!item.icon.image.thumbnail.path.equals("")) {
					imgUrl = item.icon.image.thumbnail.path;
				} else {
					imgUrl = "";
				}
			} else {
				if (!item.icon.image.url.equals("")) {
					imgUrl = item.icon.image.url;
				} else {
					imgUrl = "";
				}
			}
		} else {
			imgUrl = item.imageUrl;
		}

		// Load the image when there is a URL
		if (!imgUrl.equals(""))
			ModulePageLayout.getImageLoader(layout).loadImage(context, AddressService.buildImageUrl(context, imgUrl, itemWidth, itemHeight), holder.image, ModulePageLayout.getDefaultImage(layout),
					itemWidth, itemHeight, null, 0);
		else {
			holder.image.setTag(null);
			holder.image.setImageDrawable(null);
		}

		// Set the caption text
		if ((columns <= 1 || columns == 3) && !style.hideText) {
			// Columns 0, 1 and 3 set the caption per item. The title is parsed as HTML, and a
			// recycled caption shows again for a non-empty title.
			if (!item.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			} else
				holder.title.setVisibility(View.GONE);
		}
		return convertView;
	}
}

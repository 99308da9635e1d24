package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Class for creating text & image & subtext items.
 */
public final class TextItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private ArrayList items;
	private int imageSize;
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
	 * @param style
	 *            the display settings.
	 */
	public TextItemAdapter(ModulePageLayout layout, Context context, ArrayList items, FlipSettings style) {
		super();
		this.layout = layout;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.style = style;
		// imageSize sets the thumbnail edge in dp: 1 is 32, 2 is 64, and 3 or any other value is 96. It
		// is converted to px for the screen density.
		switch (style.imageSize) {
		case 1:
			imageSize = DisplayUtil.dipToPx(this.context, 32.0F);
			break;
		case 2:
			imageSize = DisplayUtil.dipToPx(this.context, 64.0F);
			break;
		case 3:
			imageSize = DisplayUtil.dipToPx(this.context, 96.0F);
			break;
		default:
			imageSize = DisplayUtil.dipToPx(this.context, 96.0F);
			break;
		}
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
		// The position is the id, so ids follow positions rather than items.
		return position;
	}

	/**
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {

		TextItemHolder holder;

		AlbumGroup item = (AlbumGroup) items.get(index);

		// A recycled view without a holder tag is inflated again rather than reused.
		if (convertView == null || convertView.getTag() == null) {
			holder = new TextItemHolder(this);
			convertView = inflater.inflate(R.layout.text_item_adapter, null);
			holder.title = (TextView) convertView.findViewById(R.id.pictextview);
			holder.subtitle = (TextView) convertView.findViewById(R.id.textview_1);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.picture_thumbnail);
			convertView.setTag(holder);
		} else
			holder = (TextItemHolder) convertView.getTag();

		// Load the image when there is a URL
		if (!item.imageUrl.equals("")) {
			// The thumbnail is hidden when there is no URL and shown again for a recycled row that
			// has one.
			holder.thumbnail.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(layout).loadImage(context, AddressService.buildImageUrl(context, item.imageUrl, imageSize), holder.thumbnail, ModulePageLayout.getDefaultImage(layout), imageSize, 0, null,
					0);
		} else
			holder.thumbnail.setVisibility(View.GONE);

		// The title uses textColor and the subtitle uses highlightColor. Null or empty text hides
		// its view.
		if (item.title != null && !item.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(style.textColor);
		} else
			holder.title.setVisibility(View.GONE);

		if (item.subtitle != null && !item.subtitle.equals("")) {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(item.subtitle);
			holder.subtitle.setTextColor(style.highlightColor);
		} else
			holder.subtitle.setVisibility(View.GONE);

		return convertView;
	}
}

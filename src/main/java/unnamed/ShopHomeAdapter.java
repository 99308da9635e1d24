/*
 * Adapts a list of ShopHomeRow objects to a two-column product grid for a shop home view. getView
 * binds a row's left and right products through a ShopHomeHolder kept in the row view's tag. It
 * sizes the images from the view's screen width, loads them through the activity's loader and
 * gives each cell a click listener for its own product.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {

    /**
     * Created once from the activity in the constructor and reused for every row.
     */
    private LayoutInflater inflater;

    /**
     * Holds ShopHomeRow elements; getView casts every item to that type, so any other type throws
     * ClassCastException.
     */
    private ArrayList items = new ArrayList();

    BaseActivity activity;
    private WeShopShopHomeView shopView;

    public ShopHomeAdapter(WeShopShopHomeView view, BaseActivity activity,ArrayList items) {
        this.shopView = view;
        this.activity = activity;
        // Only the reference is stored, so the caller's later changes to the list appear here once
        // the adapter is notified.
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Only swaps the list; callers must call notifyDataSetChanged for the list view to redraw.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos) {
        // Ids are row positions, so they change when rows are inserted or removed.
        return pos;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        NewsItem leftProduct = ((ShopHomeRow) items.get(pos)).leftEntry;
        NewsItem rightProduct = ((ShopHomeRow) items.get(pos)).rightEntry;

        ShopHomeHolder holder;

        // A new row view is inflated and its child views are looked up once. A recycled view
        // brings its holder back through the tag, which skips the lookups.
        if (convertView == null) {
            holder = new ShopHomeHolder(shopView);
            convertView = inflater.inflate(R.layout.shop_home_list_entry_layout, null);

            holder.leftRow = ((LinearLayout) convertView.findViewById(R.id.shop_left_row));
            holder.leftImage = ((ImageView) convertView.findViewById(R.id.shop_home_left_image));
            holder.leftTitle = ((TextView) convertView.findViewById(R.id.shop_home_left_title));
            holder.leftPrice = ((TextView) convertView.findViewById(R.id.shop_home_left_price));
            holder.leftImageWrap = ((RelativeLayout) convertView.findViewById(R.id.shop_home_left_image_wrap));
            holder.rightImageWrap = ((RelativeLayout) convertView.findViewById(R.id.shop_home_right_image_wrap));
            holder.rightRow = ((LinearLayout) convertView.findViewById(R.id.shop_right_row));
            holder.rightImage = ((ImageView) convertView.findViewById(R.id.shop_home_right_image));
            holder.rightTitle = ((TextView) convertView.findViewById(R.id.shop_home_right_title));
            holder.rightPrice = ((TextView) convertView.findViewById(R.id.shop_home_right_price));

            convertView.setTag(holder);
        } else {
            holder = (ShopHomeHolder) convertView.getTag();
        }

        // Each row shows two products; the right cell is hidden when the row has only one.
        if (leftProduct != null) {
            RelativeLayout.LayoutParams imageParams =
                    (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();

            LinearLayout.LayoutParams wrapParams =
                    (LinearLayout.LayoutParams) holder.leftImageWrap.getLayoutParams();

            // The image and its frame are both set to half the screen width left after 30dp of
            // margin. For example, a 1080 px screen at density 3 gives (1080 - 90) / 2 = 495 px.
            imageParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil
                    .dipToPx(activity, 30.0F)) / 2;

            wrapParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil
                    .dipToPx(activity, 30.0F)) / 2;

            holder.leftImageWrap.setLayoutParams(wrapParams);
            holder.leftImage.setLayoutParams(imageParams);

            // The product's first image is requested at half the width minus 15dp; for example,
            // (1080 - 45) / 2 = 517 px with integer division. This requires images to hold at
            // least one entry.
            String url = AddressService.buildImageUrl(activity, (String) leftProduct.images.get(0),
                    (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F)) / 2);

            activity.imageLoader.loadImage(activity, url, holder.leftImage, (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil
                    .dipToPx(activity,
                            15.0F)) / 2, (WeShopShopHomeView
                    .getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))
                    / 2, null, 0);

            // Title, price and click listener are set on every bind, so a recycled row never keeps
            // the previous product's data.
            holder.leftTitle.setText(leftProduct.title);
            holder.leftPrice.setText(leftProduct.price.format());
            holder.leftRow.setOnClickListener(new ShopHomeLeftClickListener(this, leftProduct));

            if (rightProduct == null) {
                // INVISIBLE, unlike GONE, keeps the right cell's space in the layout, so a row
                // with only a left product is laid out like a full one.
                holder.rightRow.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is restored explicitly, because a recycled row may have had its right
                // cell hidden.
                holder.rightRow.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams rightImageParams =
                        (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();

                LinearLayout.LayoutParams rightWrapParams =
                        (LinearLayout.LayoutParams) holder.rightImageWrap.getLayoutParams();

                // Sized the same way as the left cell, so both halves match.
                rightImageParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil
                        .dipToPx(activity, 30.0F)) / 2;

                rightWrapParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil
                        .dipToPx(activity, 30.0F)) / 2;

                holder.rightImageWrap.setLayoutParams(rightWrapParams);
                holder.rightImage.setLayoutParams(rightImageParams);

                String url2 = AddressService.buildImageUrl(activity, (String) rightProduct.images.get(0),
                        (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F)) / 2);

                activity.imageLoader.loadImage(activity, url2, holder.rightImage, (WeShopShopHomeView
                        .getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))
                        / 2, (WeShopShopHomeView
                        .getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))
                        / 2, null, 0);

                holder.rightTitle.setText(rightProduct.title);
                holder.rightPrice.setText(rightProduct.price.format());
                holder.rightRow
                        .setOnClickListener(new ShopHomeRightClickListener(this, rightProduct));
            }
        } else {
            convertView = null;
        }

        return convertView;
    }
}

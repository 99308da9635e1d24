/*
 * Builds rows for the nearby shop list: each row shows a round shop image, name, opening hours,
 * distance and a discount tag. It extends BaseListAdapter and supplies rows through
 * createItemView, keeping its own reference to the item list for count and lookup. Row views are
 * reused via a WeShopAroundViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopAroundView;

import java.util.ArrayList;

public final class WeShopAroundAdapter extends BaseListAdapter {
    /**
     * The empty initial list is replaced in the constructor, so the adapter reads the caller's
     * list by reference and sees items added to it.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    private BaseActivity activity;
    private WeShopAroundView shopView;

    /**
     * The same list is given to the base class and kept in this field.
     */
    WeShopAroundAdapter(WeShopAroundView view,BaseActivity activity, AdapterConfig config, ArrayList items, ListView listView) {
        super(activity, config, items);
        this.shopView=view;
        this.activity = activity;
        this.items = items;
        this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    //返回选中的item
    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    //将传入的数据解析到里面去
    @Override
    protected final View createItemView(int position, View convertView, ViewGroup parent) {
        WeShopAroundViewHolder vh;
        // Views without a WeShopAroundViewHolder tag are inflated anew, so rows from other layouts
        // are not reused.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof WeShopAroundViewHolder))) {
            convertView = this.inflater.inflate(R.layout.weshoparound_list_index, null);
            vh=new WeShopAroundViewHolder(shopView);
            vh.avatar = ((RoundImageView) convertView.findViewById(R.id.BizHead));
            vh.discount= ((TextView) convertView.findViewById(R.id.CanUserCard));
            vh.name = ((TextView) convertView.findViewById(R.id.BizName));
            vh.openHours = ((TextView) convertView.findViewById(R.id.OpenHours));
            vh.distance = ((TextView) convertView.findViewById(R.id.Distance));
            convertView.setTag(vh);
        }
        else{
            vh= (WeShopAroundViewHolder) convertView.getTag();
        }
        ShopItem shop = (ShopItem) this.items.get(position);
        if (shop != null) {

            //取得下载地址，将它显示到对应的位置去。
            if (!shop.imageUrl.equals("")) {

                // The shop image is requested at 70 by 70.
                this.activity.imageLoader.loadImage(this.activity, shop.imageUrl,
                        vh.avatar,70,70, "",
                        0);
            }
            // Every string field is read with equals, so name, imageUrl, businessHours and
            // distance must be non-null.
            if (!shop.name.equals("")) {
                vh.name.setText(shop.name);
            }
            //设置营业时间
            if (!shop.businessHours.equals("")) {
                // The hours text always starts with the same prefix; empty hours get a placeholder
                // after it instead.
                vh.openHours.setText("营业时间: " + shop.businessHours);
            } else {
                vh.openHours.setText("营业时间: 暂无");
            }
            //设置距离
            if (!shop.distance.equals("")) {
                vh.distance.setText(shop.distance);
            }
           //设置折扣信息

            //没有折扣信息的话不要显示对应的信息界面
            switch (shop.discountType){
                // Only discount type 1 shows the tag, as "折" on the WeShop colour; any other value
                // hides it with INVISIBLE, so the tag's space in the row is kept.
                case 1:
                    //打折
                    vh.discount.setVisibility(View.VISIBLE);
                    vh.discount.setText("折");
                    vh.discount.setBackgroundColor(this.shopView.getResources().getColor(R.color.WeShop));
                    break;
                default:
                    //没设折扣则隐藏标签
                    vh.discount.setVisibility(View.INVISIBLE);
                    break;
            }


        }
        return convertView;
    }
}

/*
 * Turns a list of OrderGroup objects into rows of the my-orders list. For a group with a positive
 * id and at least one item, createItemView reuses the row's OrderItemViewHolder and shows the
 * shop, the status, the first item's name and image, the total and the item count. It also wires
 * up to two action buttons and a row click. OrderListUpdateTask replaces items and calls
 * notifyDataSetChanged when later pages arrive, so this list is shared with the order view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

import java.util.ArrayList;

//订单列表适配器
public final class OrderListAdapter extends BaseListAdapter
{
    final WeShopMyOrderView orderView;
    BaseActivity activity;
    /**
     * The empty list is replaced by the constructor's list, and OrderListUpdateTask may assign
     * items again.
     */
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity weshopBase, AdapterConfig adapterConfig, ArrayList itemList)
    {
        super(weshopBase, adapterConfig, itemList);
        this.orderView = orderView;
        this.activity = weshopBase;
        this.inflater = (LayoutInflater)weshopBase.getSystemService("layout_inflater");
        this.items = itemList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View createItemView(int i, View view, ViewGroup viewGroup)
    {
    	//获取行内控件的View，并将图片等设定好
        OrderGroup orderGroup = (OrderGroup)this.items.get(i);
        // Null groups, ids of 0 or less, and groups with no items are not bound; the given view is
        // returned unchanged.
        if (orderGroup != null && orderGroup.id > 0 && orderGroup.items != null && orderGroup.items.size() > 0) 
        //订单组有效且含有商品
        {
            OrderItemViewHolder viewHolder;
            // A row is inflated only when there is no view or the view has no tag, so every row
            // bound here carries an OrderItemViewHolder.
            if (view == null || view.getTag() == null) {
                viewHolder = new OrderItemViewHolder(this.orderView);
                view = this.inflater.inflate(R.layout.order_item, null);
                viewHolder.shopName = (TextView)view.findViewById(R.id.order_shop);
                viewHolder.productImage = (ImageView)view.findViewById(R.id.order_image);
                viewHolder.orderStatus = (TextView)view.findViewById(R.id.order_status);
                viewHolder.productName = (TextView)view.findViewById(R.id.order_name);
                viewHolder.totalPrice = (TextView)view.findViewById(R.id.order_total);
                viewHolder.itemCount = (TextView)view.findViewById(R.id.order_count);
                viewHolder.primaryButton = (TextView)view.findViewById(R.id.order_primary);
                viewHolder.secondaryButton = (TextView)view.findViewById(R.id.order_secondary);
                view.setTag(viewHolder);
            } else {
                viewHolder = (OrderItemViewHolder)view.getTag();
            }
            //填充订单组的属性
            viewHolder.shopName.setText(orderGroup.shopName);
            // Only the first item supplies the image and the name shown; the count below covers
            // all items.
            String imgSrc = AddressService.buildImageUrl(this.activity, ((OrderItem)orderGroup.items.get(0)).imagePath, 0, 0);
            activity.imageLoader.loadImage(this.activity, imgSrc, viewHolder.productImage, null, 0, 0, null, 0);
            viewHolder.orderStatus.setText(orderGroup.statusText);
            viewHolder.productName.setText(((OrderItem)orderGroup.items.get(0)).name);
            viewHolder.totalPrice.setText(orderGroup.totalPrice.format());
            // Each # in the count text is replaced by the number of items, so for three items the
            // # becomes 3.
            viewHolder.itemCount.setText(activity.getString(R.string.order_count_text).replace("#", String.valueOf(orderGroup.items.size())));
            
            //一堆操作
            if (orderGroup.actions != null && orderGroup.actions.size() > 0) {
                // Only actions[0] drives the primary button. With no actions both buttons are
                // hidden, because the second check also fails.
                viewHolder.primaryButton.setVisibility(View.VISIBLE);
                viewHolder.primaryButton.setText(((ActionItem)orderGroup.actions.get(0)).title);
                viewHolder.primaryButton.setOnClickListener(new OrderPrimaryActionListener(this, orderGroup));
            }
            else {
                viewHolder.primaryButton.setVisibility(View.GONE);
            }

            // A second action shows the secondary button. ActionDialogClickListener later reads
            // the group and the adapter through its OrderActionClickListener. Actions after index
            // 1 get no button.
            if (orderGroup.actions != null && orderGroup.actions.size() >= 2)
            {
                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                viewHolder.secondaryButton.setText(((ActionItem)orderGroup.actions.get(1)).title);
                viewHolder.secondaryButton.setOnClickListener(new OrderActionClickListener(this, orderGroup));
            } 
            else {
                viewHolder.secondaryButton.setVisibility(View.GONE);
            }
            // Listeners are created anew on each bind, so a recycled row acts on the group it now
            // shows.
            view.setOnClickListener(new OrderItemClickListener(this, orderGroup));
        }
        
        return view;
    }

}

/*
 * Turns a list of CouponItem objects into single-text rows for the order submit view. Type 1 shows
 * the condition amount and the coupon amount through a limit format, and type 3 shows only the
 * amount. Type 0 shows a no-coupon row. Other types set no text, so a reused row keeps its earlier
 * text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter 
{
    private WeShopOrderSubmitView view;
    private Context context;
	private ArrayList items;
	private LayoutInflater inflater;

    public OrderSubmitAdapter(WeShopOrderSubmitView weShopOrderSubmitView, Context context, ArrayList couponItems) 
    {
		super();
		this.view = weShopOrderSubmitView;
		this.items = couponItems;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
    
	@Override
	public final int getCount() 
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) 
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) 
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CouponItem couponItem = (CouponItem)this.items.get(position);
		OrderSubmitViewHolder viewHolder;
		// Only a null convertView is inflated. A reused view is expected to carry an
		// OrderSubmitViewHolder tag, which holds for views this adapter created.
		if(convertView == null)
		{
			viewHolder = new OrderSubmitViewHolder(view);
			convertView = inflater.inflate(R.layout.order_coupon_item, null);
			viewHolder.text = (TextView)convertView.findViewById(R.id.item_content);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (OrderSubmitViewHolder)convertView.getTag();
		}
		viewHolder.text = (TextView)convertView.findViewById(R.id.item_content);

        if (couponItem.type == 1) 
        {
            // The format receives two values, conditionAmount first and then amountInfo.
            viewHolder.text.setText(String.format(this.view.getResources().getString(R.string.order_coupon_limit_format), new Object[] { couponItem.conditionAmount.amount,
            		couponItem.amountInfo.amount }));
        }
        else if (couponItem.type == 3) 
        {
            viewHolder.text.setText(String.format(this.view.getResources().getString(R.string.order_coupon_amount_format), couponItem.amountInfo.amount));
        }
        else if (couponItem.type == 0)
        {
            viewHolder.text.setText(this.context.getResources().getString(R.string.order_coupon_none_row));
        }
        
		return convertView;
	}

}

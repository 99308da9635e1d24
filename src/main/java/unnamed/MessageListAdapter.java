/*
 * Turns a list of LastMessageItem objects into rows of the recent-messages list. createItemView
 * reuses a row through its LastMessageViewHolder tag, fills in the title, unread badge, summary,
 * reformatted time and image, and attaches a MessageItemClickListener. Items whose id is 0 become
 * blank views. The list passed to the constructor is kept by reference, so getCount and getItem
 * see any later changes made to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

//消息或聊天的列表
public final class MessageListAdapter extends BaseListAdapter 
{
    BaseActivity activity;
    private WeShopMessageLastListView listView;
    private LayoutInflater inflater;
    private List items;

    public MessageListAdapter(WeShopMessageLastListView listView, BaseActivity weshopBase, AdapterConfig adapterConfig, List itemList) 
    {
    	super(weshopBase, adapterConfig, itemList);
        this.listView = listView;
        this.activity = weshopBase;
        this.inflater = LayoutInflater.from(weshopBase);
        this.items = itemList;
    }

    @Override
    public final int getCount() 
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) 
    {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) 
    {
        // Row ids are only positions, so they change whenever items are inserted or removed.
        return (long) i;
    }

    /**
     * 填充一行消息
     */
    @Override
    public final View createItemView(int i, View view, ViewGroup viewGroup) 
    {
    	// message and lastMsg are the same item. Rows whose id is 0 get an empty view, without
    	// binding.
    	LastMessageItem message = (LastMessageItem)this.items.get(i);
    	LastMessageItem lastMsg = (LastMessageItem)this.items.get(i);
    	
		if(lastMsg.id != 0)  //如果ID不为0
		{
			LastMessageViewHolder viewHolder;
			// A recycled view without a holder tag is inflated anew, so every bound row carries a
			// LastMessageViewHolder.
			if(view == null || view.getTag() == null)
			{
				view = inflater.inflate(R.layout.messages_last_item, null);
				viewHolder = new LastMessageViewHolder(this.listView);
				viewHolder.image = (ImageView)view.findViewById(R.id.item_image);
				viewHolder.title = (TextView)view.findViewById(R.id.messages_last_title);
				viewHolder.badge = (TextView)view.findViewById(R.id.messages_last_badge);
				viewHolder.summary = (TextView)view.findViewById(R.id.messages_last_summary);
				viewHolder.time = (TextView)view.findViewById(R.id.messages_last_time);
				view.setTag(viewHolder);
			}
			else
			{
				viewHolder = (LastMessageViewHolder)view.getTag();
			}
			//标题
			viewHolder.title.setText(message.title);
			//红点提示
			if(message.unreadCount == 0)
			{
				viewHolder.badge.setVisibility(View.INVISIBLE);
			}
			else
			{
				viewHolder.badge.setVisibility(View.VISIBLE);
				// Counts above 99 are capped: 150 shows as 99+, while 1 to 99 show the number
				// itself.
				if(message.unreadCount > 99)
					viewHolder.badge.setText("99+");
				else
					viewHolder.badge.setText(message.unreadCount + "");
			}
			//摘要
			viewHolder.summary.setText(message.content);
			//时间
			viewHolder.time.setText("");
			try {
				// A null or empty time is skipped. A parse failure is only logged, and the time
				// text stays empty.
				if(message.time != null && !message.time.equals(""))
					viewHolder.time.setText(WeShopMessageLastListView.getDisplayFormat(this.listView).format(WeShopMessageLastListView.getParseFormat(this.listView).parse(message.time)));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			
			String s = AddressService.buildImageUrl(this.activity, message.imagePath, 0, 0);
			activity.imageLoader.loadImage(this.activity, s, viewHolder.image, 0, 0, null, 0);
					
			// A new listener is attached on every bind, so a recycled row always opens the message
			// it currently shows.
			view.setOnClickListener(new MessageItemClickListener(this, message));
		}
		else
			view = new View(this.activity);
		
		// For id 0 the result is a blank View with no tag; if that view is recycled into a real
		// row later, the missing tag forces a fresh inflate.
		return view;
    }

}

/*
 * Binds a list of ShareItem objects to share_item rows, showing each item's icon and label. Rows
 * are recycled through a ShareViewHolder stored as the view tag, so findViewById runs only when a
 * row is first inflated. No click handling is set here, and shareType is not read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter { 
    private LayoutInflater inflater;
    private Context context; 
    private ShareActivity activity;
    private List items; 

    public ShareAdapter(ShareActivity activity, Context context, List items){
    	this.activity = activity;
        this.context = context; 
        this.items = items; 
        this.inflater = LayoutInflater.from(this.context);
    } 
    @Override
    public int getCount() { 
        return this.items.size(); 
    } 
    
    @Override
    public Object getItem(int position) { 
        return this.items.get(position); 
    } 
    
    @Override
    public long getItemId(int position) { 
        // The position doubles as the id.
        return position; 
    } 
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) { 
    	ShareViewHolder holder; 
        if (convertView == null) {
            holder = new ShareViewHolder(activity);
            convertView = inflater.inflate(R.layout.share_item, null);
            holder.icon = ((ImageView) convertView.findViewById(R.id.iconView));
            holder.label = ((TextView) convertView.findViewById(R.id.txtTitle)); 
            convertView.setTag(holder); 
        } else {
            // A recycled row's tag is the holder set when that row was inflated.
            holder = (ShareViewHolder) convertView.getTag(); 
        } 
        // iconRes is unboxed to int for setImageResource, so every item needs a non-null icon id.
        holder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes); 
        holder.label.setText(((ShareItem) this.items.get(position)).label); 
        return convertView; 
    }

}

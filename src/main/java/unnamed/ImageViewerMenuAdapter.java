/*
 * Builds the rows of the image viewer's action menu from a list of ActionItem objects, reusing a
 * recycled row only when its tag is a MenuItemHolder. The item's type picks the icon, label and
 * click handler. Type 100 opens the main screen through OpenMainClickListener and type 105 loads
 * the current image through LoadImageClickListener. For any other type no icon, label or listener
 * is set here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.ImageViewerActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

public final class ImageViewerMenuAdapter extends BaseAdapter
{
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Package-visible so the click listeners can start activities from this context and reach the
     * viewer activity.
     */
    Context context;
    final ImageViewerActivity activity;
    
    public ImageViewerMenuAdapter(ImageViewerActivity a, Context context, ArrayList x)
    {
        super();
        activity = a;
        this.context = context;
        items = x;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        MenuItemHolder holder;
        
        if (v == null || v.getTag() == null || (!(v.getTag() instanceof MenuItemHolder)))
        {
            holder = new MenuItemHolder(this);
            v = inflater.inflate(R.layout.action_item, null);
            holder.icon = (ImageView)v.findViewById(R.id.icon);
            holder.label = (TextView)v.findViewById(R.id.label);
            v.setTag(holder);
        }
        else
        {
            holder = (MenuItemHolder)v.getTag();
        }
        
        ActionItem route = (ActionItem)items.get(position);
        // Each matching branch replaces the row's click listener, so a recycled row of type 100 or
        // 105 never keeps the previous item's action.
        switch (route.type)
        {
            case 100:
            {
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_button_home));
                holder.label.setText(activity.getResources().getString(R.string.menuLabelGohome));
                
                //assign on click listener
                v.setOnClickListener(new OpenMainClickListener(this));
                
                break;
            }
            case 105:
            {
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_button_image));
                holder.label.setText(activity.getResources().getString(R.string.menuLabelLoadImg));
                
                v.setOnClickListener(new LoadImageClickListener(this));
                break;
            }
        }
        
        return v;
    }
}

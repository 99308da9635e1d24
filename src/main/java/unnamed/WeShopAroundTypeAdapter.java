/*
 * Lists CityItem categories by name, one text row per item, for the shop list's category chooser.
 * Row views are reused via a WeShopAroundTypeViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.WeShopAroundView;

import java.util.ArrayList;

public final class WeShopAroundTypeAdapter extends BaseAdapter {
    private WeShopAroundView view;
    private LayoutInflater inflater;
    /**
     * The empty list is replaced in the constructor, which keeps the caller's list by reference.
     */
    private ArrayList items = new ArrayList();


    //返回选中的项的项目
    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public WeShopAroundTypeAdapter(WeShopAroundView view,BaseActivity activity, ArrayList items) {
      this.view=view;
      this.items = items;
      this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        WeShopAroundTypeViewHolder vh ;
        // A view whose tag is not a WeShopAroundTypeViewHolder is inflated anew rather than
        // reused.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof WeShopAroundTypeViewHolder))) {
            convertView = this.inflater.inflate(R.layout.weshoparound_list_type_index, null);
            vh = new WeShopAroundTypeViewHolder(this.view);
            vh.label = ((TextView) convertView.findViewById(R.id.TypeName));
            convertView.setTag(vh);
        }else{
            vh=(WeShopAroundTypeViewHolder)convertView.getTag();
        }

        // Items are cast to CityItem; any other element type throws ClassCastException here.
        CityItem type = (CityItem) this.items.get(position);
        //显示分类名称
        if (type != null) {
           vh.label.setText(type.name);
        }

        return convertView;
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Adapter for the category popup. Positions map straight onto the types list it was given, and
 * that list is held, not copied.
 */
public final class WeShopAroundTypeAdapter extends BaseAdapter {
    private WeShopAroundView view;
    private LayoutInflater inflater;
    private ArrayList items = new ArrayList();


    //返回选中的项的项目
    @Override
    public final Object getItem(int paramInt) {
        return (CityItem) this.items.get(paramInt);
    }

    public WeShopAroundTypeAdapter(WeShopAroundView view,BaseActivity paramBaseActivity, ArrayList paramArrayList) {
      this.view=view;
      this.items = paramArrayList;
      this.inflater = ((LayoutInflater) paramBaseActivity.getSystemService("layout_inflater"));
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        WeShopAroundTypeViewHolder vh ;
        // A recycled view is used only when its tag is a category holder. Otherwise the category
        // row layout is inflated.
        if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof WeShopAroundTypeViewHolder))) {
            paramView = this.inflater.inflate(R.layout.weshoparound_list_type_index, null);
            vh = new WeShopAroundTypeViewHolder(this.view);
            vh.label = ((TextView) paramView.findViewById(R.id.TypeName));
            paramView.setTag(vh);
        }else{
            vh=(WeShopAroundTypeViewHolder)paramView.getTag();
        }

        // A null item leaves the recycled row's previous label showing.
        CityItem localCityItem = (CityItem) this.items.get(paramInt);
        //显示分类名称
        if (localCityItem != null) {
           vh.label.setText(localCityItem.name);
        }

        return paramView;
    }
}

/*
 * Applies a chosen category: stores it as selected, closes the popup, resets to page 1, empties
 * the shop list, shows the category's name and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundTypeClickListener implements AdapterView.OnItemClickListener {
    //定义外部类
    private WeShopAroundView view;

    //构造方法
    public WeShopAroundTypeClickListener(WeShopAroundView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
            //取得选中的分类
            //隐藏对话框      //回到第一页 //清空列表.
        WeShopAroundView.setSelectedType(this.view, (CityItem) WeShopAroundView.getTypes(this.view).get(position));
        WeShopAroundView.getTypePopup().dismiss();
        WeShopAroundView.setPageIndex(this.view, 1);
        // Clearing is needed because the load task appends each page to this list instead of
        // replacing it.
        WeShopAroundView.getShops(this.view).clear();
        WeShopAroundView.getTypeLabel(this.view).setText(WeShopAroundView.getSelectedType(this.view).name);
        //下载数据
        new Thread(WeShopAroundView.getLoadTask(this.view)).start();
    }
}

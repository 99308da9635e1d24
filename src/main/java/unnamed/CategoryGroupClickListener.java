/*
 * Handles taps on category group headers in the panel's expandable list. A group with no children
 * acts as a leaf and starts a search at once. Every tapped group also gets its arrow icon swapped
 * before the list's own expand or collapse.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    CategoryGroupClickListener(CategoryPanelLayout panel, ArrayList groups)
    {
    	super();
    	this.panel = panel;
    	this.groups = groups;
    }
    
    @Override
    public final boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id)
    {
        // groupPosition indexes the same list that setData gave the adapter, so it maps straight
        // to a CategoryGroup.
        CategoryGroup categorygroup = (CategoryGroup)groups.get(groupPosition);
        if(categorygroup.items.size() == 0)
        {
            WeShopShopHomeView.getSearchInput(panel.shopView).setText("");
            panel.hide();
            WeShopShopHomeView.setCategoryId(panel.shopView, categorygroup.id);
            WeShopShopHomeView.setCategoryTag(panel.shopView, "");
            panel.shopView.searchItems(WeShopShopHomeView.getCategoryId(panel.shopView), "", "");
        }
        // The arrow shows the state the group is about to enter: an expanded group gets the
        // collapsed icon because the default handling will collapse it.
        if(panel.categoryList.isGroupExpanded(groupPosition))
            ((ImageView)view.findViewById(R.id.shop_category_arrow)).setImageResource(R.drawable.shop_arrow_collapsed);
        else
            ((ImageView)view.findViewById(R.id.shop_category_arrow)).setImageResource(R.drawable.shop_arrow_expanded);
        // Returning false lets ExpandableListView do its normal expand or collapse; returning true
        // would consume the click.
        return false;
    }

    private CategoryPanelLayout panel;
    private ArrayList groups;
}

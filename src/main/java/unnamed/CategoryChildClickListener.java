/*
 * Handles a tap on a category child row by closing the category panel and starting a shop search
 * for that child's category id.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

final class CategoryChildClickListener
    implements View.OnClickListener
{

    CategoryChildClickListener(CategoryListAdapter CategoryListAdapter, CategoryItem categoryitem)
    {
    	super();
    	adapter = CategoryListAdapter;
    	child = categoryitem;
    }
    
    @Override
    public final void onClick(View view)
    {
        adapter.panel.hide();
        // The search box is cleared and the tag reset to empty so the search uses only the
        // category. The id passed to searchItems is read back after setCategoryId stores it.
        WeShopShopHomeView.getSearchInput(adapter.panel.shopView).setText("");
        WeShopShopHomeView.setCategoryId(adapter.panel.shopView, child.id);
        WeShopShopHomeView.setCategoryTag(adapter.panel.shopView, "");
        adapter.panel.shopView.searchItems(WeShopShopHomeView.getCategoryId(adapter.panel.shopView), "", "");
    }

    private CategoryListAdapter adapter;
    private CategoryItem child;
}

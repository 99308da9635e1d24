/*
 * A sliding category panel for the shop home view. It wraps an expandable list of category groups
 * with a header row and an empty-area hint, and animates in and out. The shown and animating flags
 * are written by the animation listeners. show and hide test those flags, so a call made in the
 * wrong state or during an animation does nothing. setData fills the list with categories.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class CategoryPanelLayout extends RelativeLayout
{

    public CategoryPanelLayout(WeShopShopHomeView weshopshophomeview, Context context)
    {
        super(context);
        animating = false;
        shown = false;
        shopView = weshopshophomeview;
        // Inflating with this as root attaches the panel layout's views to this RelativeLayout, so
        // the findViewById calls below find them.
        inflate(context, R.layout.shop_category_panel, this);
        categoryList = (ExpandableListView)findViewById(R.id.shop_category_list);
        TextView textview = new TextView(context);
        textview.setBackgroundColor(context.getResources().getColor(R.color.shop_category_header_color));
        // Padding is in pixels and the text size in scaled pixels, the units these TextView calls
        // use.
        textview.setPadding(20, 15, 5, 5);
        textview.setTextSize(20F);
        textview.setTextColor(Resources.getSystem().getColor(android.R.color.white));
        textview.setText(context.getResources().getString(R.string.shop_category_header));
        // The header is added here, before setData calls setAdapter.
        categoryList.addHeaderView(textview);
        emptyHint = (LinearLayout)findViewById(R.id.shop_category_empty);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.shop_panel_hide);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.shop_panel_show);
        // The 400 ms duration matches the delay PanelAnimationListener uses when the show
        // animation starts.
        showAnimation.setDuration(400L);
        showAnimation.setAnimationListener(new PanelAnimationListener(this));
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        emptyHint.setOnClickListener(new PanelCloseClickListener(this));
        textview.setOnClickListener(new HeaderClickListener(this));
    }

    public final void setData(BaseActivity baseactivity, ArrayList arraylist){
        adapter = new CategoryListAdapter(this, baseactivity, arraylist);
        categoryList.setAdapter(adapter);
        // Only groups with children are expanded. Childless groups stay collapsed and run a search
        // directly when tapped.
        for(int i = 0; i < arraylist.size(); i++)
        {
            CategoryGroup categorygroup = (CategoryGroup)arraylist.get(i);
            if(categorygroup.items.size() != 0)
                categoryList.expandGroup(i);
        }

        categoryList.setOnGroupClickListener(new CategoryGroupClickListener(this, arraylist));
    }

    public final void show()    {
        // Both flags must be false, so a repeated or overlapping call is ignored.
        if(!shown && !animating)
        {
            categoryList.setVisibility(View.VISIBLE);
            categoryList.startAnimation(showAnimation);
        }
    }

    public final void hide(){
        if(shown && !animating)
        {
            // The list and hint are set to GONE before the hide animation starts on the list.
            emptyHint.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            categoryList.startAnimation(hideAnimation);
        }
    }

    final WeShopShopHomeView shopView;
    LinearLayout emptyHint;
    ExpandableListView categoryList;
    CategoryListAdapter adapter;
    /**
     * True while the show animation runs; PanelAnimationListener sets and clears it.
     */
    boolean animating;
    /**
     * Set true when the show animation ends.
     */
    boolean shown;
    private Animation hideAnimation;
    private Animation showAnimation;
}

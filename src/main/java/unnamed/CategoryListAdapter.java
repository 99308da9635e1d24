/*
 * Feeds the category panel's expandable list from a list of CategoryGroup objects, each holding
 * its CategoryItem children in items. Row views are recycled through holder objects stored in view
 * tags. Each child row gets a click listener that searches for that item, while group taps go to
 * CategoryGroupClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;

import java.util.ArrayList;

final class CategoryListAdapter extends BaseExpandableListAdapter
{

    /**
     * The list is stored by reference, so changes made to it later show up on the next count or
     * bind.
     */
    public CategoryListAdapter(CategoryPanelLayout CategoryPanelLayout, BaseActivity baseactivity, ArrayList arraylist)
    {
    	super();
        groups = new ArrayList();
    	panel = CategoryPanelLayout;
        activity = baseactivity;
        groups = arraylist;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final Object getChild(int i, int j)
    {
        // Both indexes must be in range; an out-of-range i or j throws from ArrayList.get.
        CategoryGroup categorygroup = (CategoryGroup)groups.get(i);
        return (CategoryItem)categorygroup.items.get(j);
    }

    @Override
    public final long getChildId(int i, int j)
    {
        // The id is only the child's position within its group, which is why hasStableIds returns
        // false.
        return (long)j;
    }

    @Override
    public final View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup)
    {
        ChildViewHolder childviewholder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // stored as the tag. Otherwise the holder is read back instead of searching the view tree
        // again.
        if(view == null)
        {
            childviewholder = new ChildViewHolder(panel);
            view = inflater.inflate(R.layout.shop_category_child, null);
            childviewholder.text = (TextView)view.findViewById(R.id.item_text);
            view.setTag(childviewholder);
        } else
        {
            childviewholder = (ChildViewHolder)view.getTag();
        }
        CategoryGroup categorygroup = (CategoryGroup)groups.get(i);
        CategoryItem categoryitem = (CategoryItem)categorygroup.items.get(j);
        // A null or empty name leaves the row blank.
        if(categoryitem.name != null && !categoryitem.name.equals(""))
            childviewholder.text.setText(categoryitem.name);
        else
            childviewholder.text.setText("");
        // A new listener is attached on every bind, so a recycled row always searches for the item
        // it now shows, not the one it held before.
        view.setOnClickListener(new CategoryChildClickListener(this, categoryitem));
        return view;
    }

    @Override
    public final int getChildrenCount(int i)
    {
        CategoryGroup categorygroup = (CategoryGroup)groups.get(i);
        return categorygroup.items.size();
    }

    @Override
    public final Object getGroup(int i)
    {
        return (CategoryGroup)groups.get(i);
    }

    @Override
    public final int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public final long getGroupId(int i)
    {
        // Group ids are the group index; the third group, for example, has id 2.
        return (long)i;
    }

    @Override
    public final View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        GroupViewHolder groupviewholder;
        if(view == null)
        {
            groupviewholder = new GroupViewHolder(panel);
            view = inflater.inflate(R.layout.shop_category_group, null);
            groupviewholder.name = (TextView)view.findViewById(R.id.item_text);
            groupviewholder.arrow = (ImageView)view.findViewById(R.id.shop_category_arrow);
            view.setTag(groupviewholder);
        } else
        {
            groupviewholder = (GroupViewHolder)view.getTag();
        }
        CategoryGroup categorygroup = (CategoryGroup)groups.get(i);
        // INVISIBLE keeps the arrow's space in the row.
        if(categorygroup.items.size() == 0)
            groupviewholder.arrow.setVisibility(View.INVISIBLE);
        else
            groupviewholder.arrow.setVisibility(View.VISIBLE);
        // Only the text and arrow visibility are set here; the arrow's icon is changed by
        // CategoryGroupClickListener when the group is tapped.
        if(categorygroup.name != null && !categorygroup.name.equals(""))
            groupviewholder.name.setText(categorygroup.name);
        else
            groupviewholder.name.setText("");
        return view;
    }

    @Override
    public final boolean hasStableIds()
    {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int i, int j)
    {
        return true;
    }

    final CategoryPanelLayout panel;
    private BaseActivity activity;
    private ArrayList groups;
    private LayoutInflater inflater;
}

/*
 * Caches a list row's child views, filled in by ModuleListAdapter and kept in the row's tag; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.MListView;

public final class NewsViewHolder
{
    ImageView image;
    TextView title;
    TextView detail;
    TextView price;
    TextView tag;
    ImageView badge;
    TextView label;
    
    NewsViewHolder(MListView view) {}
}

/*
 * Stores the given Menu on the held ContentShowView, then reloads the menu with true only when
 * OrgURL is non-empty. A null OrgURL throws.
 */
package unnamed;

import android.view.Menu;

import cqmsw.zsq.client3790805.view.ContentShowView;

public class ContentMenuHolder
{

    public final ContentShowView contentView;

    public void applyMenu(final Menu menu)
    {
        contentView.mMenu = menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }

    public ContentMenuHolder(final ContentShowView contentView)
    {
        this.contentView = contentView;
    }
}

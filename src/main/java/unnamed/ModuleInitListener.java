/*
 * Forwards the gallery's load callback to loadPage on the module page view given at construction.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.ModulePageView;

public final class ModuleInitListener implements GalleryLoadListener
{
    private ModulePageView view;
    
    public ModuleInitListener(ModulePageView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onLoad()
    {
        ModulePageView.loadPage(view);
    }
}

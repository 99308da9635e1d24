package unnamed;

import cqmsw.zsq.client3790805.view.ModulePageView;

public final class ModuleRetryListener implements GalleryRefreshListener
{
    private ModulePageView view;
    
    public ModuleRetryListener(ModulePageView view)
    {
        this.view = view;
    }
    
    /**
     * Behaves like the reload listener: a retry reloads the whole module page.
     */
    @Override
    public final void onGalleryRefresh()
    {
        ModulePageView.reloadPage(view);
    }
}

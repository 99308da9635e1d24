package unnamed;

import cqmsw.zsq.client3790805.view.ModulePageView;

public final class ModuleReloadListener implements GalleryRefreshListener
{
    private ModulePageView view;
    
    public ModuleReloadListener(ModulePageView view)
    {
        this.view = view;
    }
    
    /**
     * Reloads the whole module page when a gallery refresh is requested.
     */
    @Override
    public final void onGalleryRefresh()
    {
        ModulePageView.reloadPage(view);
    }
}

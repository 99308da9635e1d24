/*
 * On click, runs a LoadImageTask for the image the viewer activity currently shows, reaching that
 * activity through the adapter.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.ImageViewerActivity;

final class LoadImageClickListener implements View.OnClickListener
{
    private ImageViewerMenuAdapter adapter;
    
    LoadImageClickListener(ImageViewerMenuAdapter a)
    {
        adapter = a;
    }
    
    @Override
    public final void onClick(View v)
    {
        new LoadImageTask(adapter.activity, ImageViewerActivity.getCurrentImage(adapter.activity)).execute();
    }
}

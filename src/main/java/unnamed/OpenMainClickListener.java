/*
 * Returns to the main activity. CLEAR_TOP removes activities above an existing main instance, and
 * SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.main;

final class OpenMainClickListener implements View.OnClickListener
{
    private ImageViewerMenuAdapter adapter;
    
    OpenMainClickListener(ImageViewerMenuAdapter a)
    {
        adapter = a;
    }
    
    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}

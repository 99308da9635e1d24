/*
 * Opens the phone dialer filled in with the tel field of the activity's card, read at click time,
 * without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cqmsw.zsq.client3790805.MapCardActivity;

final class DialClickListener implements View.OnClickListener 
{
    private MapCardUpdater updater;
    
    DialClickListener(MapCardUpdater u)
    {
        updater = u;
    }
    
    @Override
    public final void onClick(View v)
    {
        Uri telUri = Uri.parse("tel:" + MapCardActivity.getCard(updater.activity).tel);
        Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
        updater.activity.startActivity(intent);
    }
}

/*
 * Inflates the map card layout and passes its preview image, four text views and preview container
 * to the activity through static setters. startLoading is called only after all these views are
 * registered.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.MapCardActivity;
import cqmsw.zsq.client3790805.R;

public final class MapCardView extends LinearLayout
{
    public MapCardView(MapCardActivity activity, Context context)
    {
        super(context);
        
        inflate(context, R.layout.map_card_container, this);
        MapCardActivity.setMapImage(activity, (ImageView)findViewById(R.id.mapPreview));
        
        MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.title));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.cardAddress));
        MapCardActivity.setInfoView(activity, (TextView)findViewById(R.id.cardInfo));
        MapCardActivity.setTelView(activity, (TextView)findViewById(R.id.cardTel));
        MapCardActivity.setMapContainer(activity, (RelativeLayout)findViewById(R.id.mapPreContainer));
        MapCardActivity.startLoading(activity);
    }
}

/*
 * Fills the map card screen from the activity's card. It requests a map preview image at the
 * stored map width and height, and writes the name, address, info and phone into their text views.
 * It then hooks the dial view to a DialClickListener and sets the header to the card name.
 */
package unnamed;

import cqmsw.zsq.client3790805.MapCardActivity;

public final class MapCardUpdater implements Runnable
{
    /**
     * Package-visible so DialClickListener can read the card and start the dialer through it.
     */
    final MapCardActivity activity;
    
    public MapCardUpdater(MapCardActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void run()
    {
        // Load the map preview image for the card's location
        activity.imageLoader.loadImage(activity,
        AddressService.getMapImageUrl(activity, MapCardActivity.getCard(activity).location, 
        MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity)),
        MapCardActivity.getMapImage(activity), 
        activity.defaultImage, MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity), null, 0);
        
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).name);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
        MapCardActivity.getInfoView(activity).setText(MapCardActivity.getCard(activity).info);
        MapCardActivity.getTelView(activity).setText(MapCardActivity.getCard(activity).tel);
        MapCardActivity.getDialView(activity).setOnClickListener(new DialClickListener(this));
        
        activity.setHeaderTitle(MapCardActivity.getCard(activity).name, null);
    }
}

/*
 * Forwards a pause to the shared map view from the static CListMapView.getMapView.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CListMapView;

public class MapPauseHandler
{

    public void pauseMap()
    {
        CListMapView.getMapView().onPause();
    }

    public MapPauseHandler(CListMapView clistmapview)
    {
    }
}

/*
 * Hands a saved Bundle to the map view from the static CListMapView.getMapView so it restores its
 * state.
 */
package unnamed;

import android.os.Bundle;

import cqmsw.zsq.client3790805.view.CListMapView;

public class MapRestoreHandler
{

    public void restoreState(Bundle bundle)
    {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }

    public MapRestoreHandler(CListMapView clistmapview)
    {
    }
}

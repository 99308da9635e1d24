/*
 * Clears the CListGMapView's current selection on a tap on the map; the tapped coordinates are not
 * used.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import cqmsw.zsq.client3790805.view.CListGMapView;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
  private CListGMapView mapView;

  public MapClickListener(CListGMapView owner)
  {
    mapView = owner;
  }

  @Override
  public final void onMapClick(LatLng point)
  {
    mapView.clearSelection();
  }
}

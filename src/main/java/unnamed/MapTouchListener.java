/*
 * Tells the map view's controller about each touch event on the attached view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
  private CListGMapView mapView;

  public MapTouchListener(CListGMapView owner) {
    this.mapView = owner;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    mapView.controller.onMapTouched();
    // Returning false leaves the event unconsumed, so the view still handles the touch as usual.
    return false;
  }
}

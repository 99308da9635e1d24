/*
 * Asks the map view's controller to refresh when the attached view is clicked; the clicked view is
 * not used.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGMapView;

public final class MapRefreshClickListener implements View.OnClickListener {
  private CListGMapView mapView;

  public MapRefreshClickListener(CListGMapView owner) {
    this.mapView = owner;
  }

  @Override
  public final void onClick(View v) {
    mapView.controller.refresh();
  }
}

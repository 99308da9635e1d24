/*
 * Posts a MyLocationToggleRunnable to the map view's handler on each click, so the toggle runs
 * later on the handler's thread instead of inside the click callback.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGMapView;

public final class MyLocationClickListener implements View.OnClickListener {
  final CListGMapView mapView;

  public MyLocationClickListener(CListGMapView owner)
  {
    mapView = owner;
  }

  @Override
  public final void onClick(View v) {
    this.mapView.handler.post(new MyLocationToggleRunnable(this));
  }
}

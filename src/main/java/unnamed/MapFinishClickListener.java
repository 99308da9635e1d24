/*
 * Closes the map screen by finishing the CListGMapView activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGMapView;

public final class MapFinishClickListener implements View.OnClickListener {
  private CListGMapView mapView;

  public MapFinishClickListener(CListGMapView owner) {
    this.mapView = owner;
  }

  @Override
  public final void onClick(View v) {
    mapView.finish();
  }
}

package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CListGMapView;

/**
 * Closes the map activity when the bound view is clicked.
 */
public final class FinishClickListener3 implements View.OnClickListener {
  private CListGMapView mapView;

  public FinishClickListener3(CListGMapView owner) {
    this.mapView = owner;
  }

  @Override
  public final void onClick(View v) {
    mapView.finish();
  }
}

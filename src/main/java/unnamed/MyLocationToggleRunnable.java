/*
 * Flips the map's my-location layer on or off and records the new state on the map view. The
 * location button's icon and the compass are switched with it, so the stored flag, the icon and
 * the map settings stay in step. Switching on can also send the user to the location settings
 * screen or move the camera to the last fix.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import cqmsw.zsq.client3790805.view.CListGMapView;

final class MyLocationToggleRunnable implements Runnable {
  private MyLocationClickListener owner;

  MyLocationToggleRunnable(MyLocationClickListener owner) {
    this.owner = owner;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
    // Each branch changes the map layer, the button background, the compass and the stored flag
    // together.
    if (CListGMapView.isMyLocationOn(this.owner.mapView))
    {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocationButton(this.owner.mapView).setBackgroundResource(R.drawable.location_off);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setMyLocationOn(this.owner.mapView, false);
    } else {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocationButton(this.owner.mapView).setBackgroundResource(R.drawable.location_on);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(true);
      // The flag is set before the location services check, so the layer stays on even when the
      // settings screen opens.
      CListGMapView.setMyLocationOn(this.owner.mapView, true);
      // With location services off, the settings screen opens instead. Otherwise, once the client
      // is connected and has a fix, the camera centres on the last known fix at zoom 14.
      if (!CListGMapView.isLocationEnabled(this.owner.mapView)) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.owner.mapView.startActivity(intent);
      } else if ((CListGMapView.getApiClient(this.owner.mapView) != null) && (CListGMapView.getApiClient(this.owner.mapView).isConnected()) && (CListGMapView.getApiClient(this.owner.mapView).getLastLocation() != null)) {
        // getLastLocation is called again for the latitude and for the longitude.
        CListGMapView.getMap(this.owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getApiClient(this.owner.mapView).getLastLocation().getLatitude(), CListGMapView.getApiClient(this.owner.mapView).getLastLocation().getLongitude()), 14.0F));
      }
    }
  }
}

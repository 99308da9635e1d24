/*
 * Supplies a custom info window for map markers. The window is inflated once from the map popup
 * layout and reused for every marker, and only its title text is filled in, in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.CListGMapView;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
  private final View infoWindow;

  public MarkerInfoWindowAdapter(CListGMapView context) {
    // Inflated without a parent, so it is a standalone view that can be returned for any marker.
    this.infoWindow = context.getLayoutInflater().inflate(
        R.layout.map_popup, null);
  }

  @Override
  public final View getInfoWindow(Marker marker) {
    String title = marker.getTitle();
    TextView titleUi = (TextView) infoWindow
        .findViewById(R.id.title);
    // A marker without a title gets empty text, so the reused view does not keep the previous
    // marker's title.
    if (title != null) {
      SpannableString titleText = new SpannableString(title);
      titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
          titleText.length(), 0);
      titleUi.setText(titleText);
    } else {
      titleUi.setText("");
    }

    return infoWindow;
  }

  @Override
  public final View getInfoContents(Marker marker) {
    // The map does not call this for content, because getInfoWindow always returns a view.
    return null;
  }
}

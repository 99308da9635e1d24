/*
 * Map overlay that stores the tapped place in current so that a later popup click knows which
 * group to act on. The overlay's item at index i is read as the group at index i, so both must
 * keep the same order.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import cqmsw.zsq.client3790805.view.CListMapView;

import java.util.ArrayList;

/**
 * The markers of the list's places; a tapped marker shows the place's name in the popup, and a
 * tap on the popup opens the place's first action.
 */
public final class LocationOverlay extends ItemizedOverlay<OverlayItem> implements View.OnClickListener {
	private CListMapView listView;
	private ArrayList groups;
	private MapView mapView;
	private GalleryGroup current;

	public LocationOverlay(CListMapView listView, Drawable marker, ArrayList groups, MapView mapView) {
		super(marker, mapView);
		this.listView = listView;
		this.groups = groups;
		this.mapView = mapView;
	}

	@Override
	public boolean onTap(int index) {
		// The popup gets this listener only here, so a popup click acts on the group of the most
		// recent tap.
		current = (GalleryGroup) groups.get(index);
		View popup = CListMapView.getPopupView();
		((TextView) popup.findViewById(R.id.title)).setText(current.title);
		// Moves the shared popup to the tapped marker's point, anchored at its bottom centre so
		// that it sits above the marker.
		mapView.updateViewLayout(popup, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, getItem(index).getPoint(), MapView.LayoutParams.BOTTOM_CENTER));
		popup.setVisibility(View.VISIBLE);
		popup.setOnClickListener(this);
		// Returning true reports the tap as handled.
		return true;
	}

	public final void onClick(View view) {
		// A place with no actions makes the popup click do nothing.
		if (current.actions.size() > 0) {
			ActionRouter.route(CListMapView.getActivity(listView), (ActionItem) current.actions.get(0), null);
		}
	}
}

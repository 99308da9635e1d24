/* Stand-in for Google Maps' MapView: an empty frame holding one GoogleMap; it draws no map. */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public GoogleMap getMap() {
		return map;
	}
}

/*
 * Receives location fixes, stores each one in the activity, and publishes it as a
 * "latitude,longitude" string in UrlBuilder.location. While the activity has no menu, a network
 * fix unregisters this listener, and if content has not loaded yet it marks loading and starts the
 * content loader on a new thread. A disabled provider starts the same loader under the same two
 * conditions. Status changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cqmsw.zsq.client3790805.main;

/**
 * 获取位置信息时用到的监听器
 * 注：定位后会移除监听器以避免持续消耗电量
 *
 */
public final class LocationUpdateListener implements LocationListener {
    /**
     * 主窗体
     */
    private main activity;
    
    /**
     * 主窗体
     * @param _activity 主窗体
     */
    public LocationUpdateListener(main _activity) {
        activity = _activity;
    }

	/**
	 * {@inheritDoc}
	 * @see android.location.LocationListener#onLocationChanged(android.location.Location)
	 */
    @Override
    public final void onLocationChanged(Location location) {
    		//获取经纬度
    		main.setLocation(activity, location);
    		// Formats the fix as latitude, comma, longitude; for example 29.5 and 106.5 give
    		// "29.5,106.5".
    		UrlBuilder.location = main.getLocation(activity).getLatitude() + "," + main.getLocation(activity).getLongitude();
    		//无菜单数据时，重新载入内容
            if(main.getMenu(activity) == null) {
            	AddressService.logInfo("locationManager.removeUpdates");
            	// Only fixes from the network provider unregister this listener; fixes from other
            	// providers leave it registered.
            	if(LocationManager.NETWORK_PROVIDER.equals(location.getProvider())){
		    	main.getLocationManager(activity).removeUpdates(LocationUpdateListener.this);
            	}
            	// The hasLoaded check keeps later fixes from starting a second load once content
            	// is loaded.
            	if(!main.hasLoaded(activity)) {
            		AddressService.logInfo("loadContent 3");
            		main.setLoading(activity, true);
            		new Thread(main.getContentLoader(activity)).start();}
			}
    }

	/**
	 * {@inheritDoc}
	 * @see android.location.LocationListener#onStatusChanged(java.lang.String, int, android.os.Bundle)
	 */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // GPS模块状态
        switch (status)
        {
            // GPS状态为可见时
            case LocationProvider.AVAILABLE:
            	// onStatusChanged only writes a debug log for each status; other status values are
            	// ignored.
            	AddressService.logDebug("GPS", "当前GPS状态为可见状态");
                break;
            // GPS状态为服务区外时
            case LocationProvider.OUT_OF_SERVICE:
            	AddressService.logDebug("GPS", "当前GPS状态为服务区外状态");
                break;
            // GPS状态为暂停服务时
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
            	AddressService.logDebug("GPS", "当前GPS状态为暂停服务状态");
                break;
        }
    }

	/**
	 * {@inheritDoc}
	 * @see android.location.LocationListener#onProviderEnabled(java.lang.String)
	 */
    @Override
    public final void onProviderEnabled(String provider) {
    }

    /**
     * {@inheritDoc}
     * LocationProvider不可用时，重新载入内容
     * @see android.location.LocationListener#onProviderDisabled(java.lang.String)
     */
    @Override
    public final void onProviderDisabled(String provider) {
        // Starts the loader only while there is no menu and nothing has loaded yet, so a provider
        // switching off after content arrives changes nothing.
        if(main.getMenu(activity) == null && !main.hasLoaded(activity)) {
        		//无菜单数据时，重新载入内容
    	    	main.setLoading(activity, true);
				new Thread(main.getContentLoader(activity)).start();
		}
    }
}

/*
 * Receives the map SDK's general callbacks. A network-state callback always logs its code and
 * shows the map key error toast. A permission callback logs its code, and only for a non-zero code
 * shows the toast and marks the application's map key invalid.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

import cqmsw.zsq.client3790805.MyApplication;

/**
 *  常用事件监听，用来处理网络错误和授权错误
 */
public final class MapGeneralListener implements MKGeneralListener {
        
        @Override
        public final void onGetNetworkState(int iError) {//网络错误
        	// Logged before the toast, whatever the error code.
        	AddressService.logDebug("MyGeneralListener", "onGetNetworkState error is " + iError);
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error_string),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public final void onGetPermissionState(int iError) {//授权错误
        	AddressService.logDebug("MyGeneralListener", "onGetPermissionState error is " + iError);
                // Code 0 only produces the log line.
                if (iError != 0) {
                    Toast.makeText(MyApplication.instance.getApplicationContext(),
                    				MyApplication.instance.getString(R.string.map_key_error_string), Toast.LENGTH_LONG).show();
                    // Other code can check this flag to learn that the map key was rejected.
                    MyApplication.instance.mapKeyValid = false;
                }
        }
}

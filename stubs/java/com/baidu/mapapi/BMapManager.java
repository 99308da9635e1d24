/*
 * Stand-in for the Baidu Map SDK's BMapManager: init keeps the key and the listener; no key check
 * or network runs, so the listener hears nothing unless a caller reports to it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public String key;
	public MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		this.listener = listener;
		return true;
	}
}

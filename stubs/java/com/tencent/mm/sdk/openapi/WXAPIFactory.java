/*
 * Stand-in for the WeChat SDK's WXAPIFactory (Tencent's open SDK), which can't be had: its API
 * tells only whether the WeChat app is installed, by asking the package manager.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (Exception e) {
					return false;
				}
			}
		};
	}
}

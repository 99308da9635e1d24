/*
 * Stand-in for the WeChat SDK's IWXAPI (Tencent's open SDK), which can't be had: only the member
 * that the app calls.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();
}

/*
 * Stand-in for the UMS payment plug-in's entry activity, a billing service that can't be had: it
 * takes no payment and answers at once, "fail" (not paid) unless a test sets paid.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Initialize extends Activity {
	/** Set only by a test's own call: the plug-in then answers that the payment went through. */
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("payResult", paid ? "success" : "fail"));
		finish();
	}
}

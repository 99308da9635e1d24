/*
 * Registration screen that adds a RegisterFormView to the container inherited from BaseActivity.
 */
package cqmsw.zsq.client3790805;

import android.os.Bundle;

import unnamed.RegisterFormView;

public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container.addView(new RegisterFormView(this, this));
	}
}

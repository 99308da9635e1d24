/*
 * A screen that fills the base activity's container with a UserInfoLayout built for this activity.
 */
package cqmsw.zsq.client3790805;

import android.os.Bundle;

import unnamed.UserInfoLayout;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container.addView(new UserInfoLayout(this, this));
	}
}

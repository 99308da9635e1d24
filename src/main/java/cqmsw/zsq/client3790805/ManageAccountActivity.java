/*
 * Fills BaseActivity's container with the account management view; the public list field starts
 * null and is not set in this class.
 */
package cqmsw.zsq.client3790805;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity {
	public ListView accountListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container.addView(new ManageAccountView(this, this));
	}
}

package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares the "Title" and "ImageURL" extras through the apps that send text.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("Title") + " " + getIntent().getStringExtra("ImageURL"));
		startActivity(Intent.createChooser(send, getString(R.string.share_chooser_title)));
		finish();
	}
}

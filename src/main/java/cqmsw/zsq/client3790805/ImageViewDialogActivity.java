/*
 * Inflates the dialog layout, attaches a click listener that receives the activity to the picture,
 * and hands the picture view and the intent's address to a new ImageLoader; getSourceId is a
 * static reader of that address.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.OpenImageViewerListener;

/**
 * Shows the picture of the "SourceID" extra (its address); a tap opens it full screen.
 */
public class ImageViewDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_dialog);
		ImageView picture = (ImageView) findViewById(R.id.image_dialog_picture);
		picture.setOnClickListener(new OpenImageViewerListener(this));
		new ImageLoader().loadImage(this, getSourceId(this), picture, 0, 0, null, 0);
	}

	/**
	 * Returns null when the intent carries no "SourceID" string, and loadImage then receives that
	 * null.
	 */
	public static String getSourceId(ImageViewDialogActivity a) {
		return a.getIntent().getStringExtra("SourceID");
	}
}

package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.AddressService;
import unnamed.ImageLoader;

/**
 * The album: shows the pictures of the "piclist" extra one under the other.
 */
public class AlbumActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScrollView scroll = new ScrollView(this);
		LinearLayout pictures = new LinearLayout(this);
		pictures.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(pictures);
		setContentView(scroll);
		String[] urls = getIntent().getStringArrayExtra("piclist");
		int width = getResources().getDisplayMetrics().widthPixels;
		for (int i = 0; urls != null && i < urls.length; i++) {
			ImageView image = new ImageView(this);
			pictures.addView(image, new LinearLayout.LayoutParams(width, width));
			imageLoader.loadImage(this, AddressService.buildImageUrl(this, urls[i], width, width), image, width, width, null, 0);
		}
	}
}

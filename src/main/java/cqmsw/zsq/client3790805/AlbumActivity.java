package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;

import unnamed.AlbumImageAdapter;
import unnamed.ImageLoader;

/**
 * An item's pictures as a grid of thumbnails, three a row; the intent's "piclist" names them.
 */
public class AlbumActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap placeholderImage;
	public int imageWidth;
	public int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] pictures = getIntent().getStringArrayExtra("piclist");
		imageWidth = getResources().getDisplayMetrics().widthPixels / 3;
		imageHeight = imageWidth;
		GridView grid = new GridView(this);
		grid.setId(R.id.album_pictures);
		grid.setNumColumns(3);
		grid.setAdapter(new AlbumImageAdapter(this, this, pictures == null ? new String[0] : pictures));
		setContentView(grid);
	}
}

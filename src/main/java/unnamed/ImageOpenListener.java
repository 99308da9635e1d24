/*
 * Opens a feed item's attached picture in an image activity, named by class, when the picture is
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;


/**
 * 打开主内容图片
*/
final class ImageOpenListener implements android.view.View.OnClickListener {
	//定义外部类
	private PersonDetailListAdapter adapter;
	/**
	 * The item whose pictureUrl is sent as the "SourceID" extra.
	 */
	private FeedItem item;
	
	ImageOpenListener(PersonDetailListAdapter adapter,FeedItem item){
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View v) {
		// 打开图片
		Intent newimg = new Intent().setClassName(adapter.activity, "cqmsw.zsq.client3790805.ImageViewDialogActivity");
		// 传入图片ID
		newimg.putExtra("SourceID", item.pictureUrl);
		// 打开图片ID
		adapter.activity.startActivity(newimg);
	}
}

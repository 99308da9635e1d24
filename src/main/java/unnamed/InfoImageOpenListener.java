/*
 * Opens a link's thumbnail in an image activity, named by class, when the thumbnail is clicked,
 * sending the link's imageUrl as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;


/**
 * 打开内容图片
*/
final class InfoImageOpenListener implements android.view.View.OnClickListener {
	//定义外部类
	private PersonDetailListAdapter adapter;
	/**
	 * Set per row by the list adapter and read only at click time.
	 */
	private LinkInfo info;
	
	InfoImageOpenListener(PersonDetailListAdapter adapter,LinkInfo info){
		this.adapter=adapter;
		this.info=info;
	}
	@Override
	public final void onClick(View v) {
		// 打开图片
		Intent newimg = new Intent().setClassName(adapter.activity, "cqmsw.zsq.client3790805.ImageViewDialogActivity");
		// 传入图片ID
		newimg.putExtra("SourceID", info.imageUrl);
		// 打开图片ID
		adapter.activity.startActivity(newimg);
	}
}

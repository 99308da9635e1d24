/*
 * Holds one album cover row's image and title views; the constructor's argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopAlbumCoverView;

public final class AlbumCoverViewHolder {
 //构造方法
AlbumCoverViewHolder(WeShopAlbumCoverView view){
 }
ImageView cover;
TextView title;

}

/*
 * Lists albums as rows with a cover image and a title made of the album name and a photo count;
 * clicking a row opens that album through AlbumCoverClickListener. Row views are reused through an
 * AlbumCoverViewHolder kept in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.WeShopAlbumCoverView;

import java.util.List;

public final class WeShopAlbumCoverAdapter extends BaseAdapter {
	final WeShopAlbumCoverView view;
	/**
	 * Public and held by reference; the click listener reads the album at its stored position from
	 * here.
	 */
	public List albums;
	public BaseActivity activity;
	
	public WeShopAlbumCoverAdapter(WeShopAlbumCoverView coverView,List albums, BaseActivity activity){
		this.view=coverView;
		this.albums = albums;
		this.activity = activity;
	}
	//返回有多少个"项目"
	@Override
	public final int getCount() {
		return albums.size();
	}
	@Override
	public final Object getItem(int position) {
		//返回的是项目
		return albums.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		 Album album = (Album) this.albums.get(position);
		  AlbumCoverViewHolder holder;
		 // Any view with a non-null tag is reused, and its tag is cast to AlbumCoverViewHolder
		 // without a type check.
		 if((convertView == null || convertView.getTag()==null)){
			 holder=new AlbumCoverViewHolder(this.view);
			 convertView=LayoutInflater.from(this.activity).inflate(R.layout.weshopalbumcover_index
					 , null);
			 //取得左侧的封面图像
			 holder.cover=(ImageView)convertView.findViewById(R.id.AlbumCoverImage);
			 holder.title=(TextView)convertView.findViewById(R.id.AlbumTitle);
			 convertView.setTag(holder);
		 }
		 else{
			 holder=(AlbumCoverViewHolder)convertView.getTag();
		 }
		 
	
		 //有第二张图片时用它作封面，否则显示默认背景图片
		 if((album.photos.size()>1) && (album.photos.get(1)!=null)){
			 //显示封面图片
			   
	    this.activity.imageLoader.loadImage(activity, "" + album.photos.get(1), holder.cover,null,
		0, 0, null, 5);  
			 
		 }
		 else{
			 // Fallback when the album has fewer than two photos or the second is null; otherwise
			 // the second photo is loaded as the cover.
			 holder.cover.setImageResource(R.drawable.weshopalbumcover_bg);
		 }
		 // The count leaves out one photo: an album with 4 photos is titled "name(3)".
		 holder.title.setText(album.name + "("
       			+ (album.photos.size() - 1) + ")");
		 //设置层的监听事件
		 convertView.setOnClickListener(new AlbumCoverClickListener(this,position));
		 
		 return convertView;
	}



}

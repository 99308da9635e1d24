/*
 * Turns a list of feed items into rows for the person detail page, keeping each row's child views
 * in a FeedViewHolder stored as the view tag. A row shows avatar, name, time and content, plus
 * either an attached picture or, when there is none, a link box with text, title, thumbnail and
 * view and comment counts. Parts with empty or missing data are set to GONE rather than left as
 * they were, since rows are reused. Picture clicks go to listeners that read this adapter's
 * activity to open the image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.PersonDetailPageView;

import java.util.ArrayList;

//listadapter显示在个人详情页面上的适配器 
public final class PersonDetailListAdapter extends BaseAdapter {
	//布局解析器
	private LayoutInflater inflater;
	//显示每一项
	private ArrayList items;
	
	/**
	 * Package-visible; the image open listeners read it to start the image activity.
	 */
	BaseActivity activity;
	
	/**
	 * Keeps the caller's list by reference; getCount and getView read it directly.
	 */
	PersonDetailListAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList detaillist) {
		/**
		 * 构造方法
		 */
	  //绑定集合
	  this.items = detaillist;
	  //指定上下文
	  this.activity = activity;
	  this.inflater = ((LayoutInflater) activity
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

	}

	@Override
	public final int getCount() {
		// 统计个数
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// 设置每一个项
		return items.get(position);
	}

	/**
	 * Ids are positions, so an item's id changes when items before it are added or removed.
	 */
	@Override
	public final long getItemId(int position) {
		// 获取每一个项的id
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// 解析每一项布局
		FeedItem detail = (FeedItem) items.get(position);
		// A null item gets no binding, and convertView is returned as it was passed in.
		if (detail != null) {
			// A recycled view is reused only when its tag is a FeedViewHolder; any other view is
			// inflated anew and its child views looked up once.
			FeedViewHolder holder;
			// 判断是否可以使用旧的View
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof FeedViewHolder)) {
				// 解析新View
				holder = new FeedViewHolder(this, (byte) 0);// 初始化
				// With a null parent, the layout root's own layout parameters are not applied from
				// the list.
				convertView = inflater.inflate(R.layout.sendetail_list_index,
						null);
				// 解析左边小头像
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.RoundImageView);
				// 解析昵称
				holder.userName = (TextView) convertView.findViewById(R.id.UserName);
				// 解析时间标签
				holder.time = (TextView) convertView
						.findViewById(R.id.WhenCreateFeed);
				// 解析附图
				holder.picture = (ImageView) convertView.findViewById(R.id.PicUrl);

				// 链接布局
				holder.link = (RelativeLayout) convertView.findViewById(R.id.Link);
				// 解析链接标签
				holder.linkText = (TextView) convertView
						.findViewById(R.id.LinkTextView);
				// 解析链接title
				holder.linkTitle = (TextView) convertView
						.findViewById(R.id.LinkTitleTextView);
				// 解析链接缩略图
				holder.linkImage = (ImageView) convertView.findViewById(R.id.LinkImgUrl);
				// 解析链接浏览数
				holder.viewCount = (TextView) convertView.findViewById(R.id.LinkViewNum);
				// 解析链接评论数
				holder.commentCount = (TextView) convertView
						.findViewById(R.id.LinkCommentNum);
				// 解析正文内容
				holder.content = (TextView) convertView.findViewById(R.id.Content);
				// 绑定holder
				convertView.setTag(holder);
			} else {
				// 赋值
				holder = (FeedViewHolder) convertView.getTag();
			}

			// 如果地址存在，绑定
			if (!detail.avatarUrl.equals("")) {
				// 显示头像
				holder.avatar.setVisibility(View.VISIBLE);

				// Avatars are requested at 32dp square, converted to pixels before the URL is
				// built.
				int imgsize = DisplayUtil.dipToPx(activity, 32.0F);
				activity.imageLoader.loadImage(activity,
						AddressService.buildImageUrl(activity,detail.avatarUrl, imgsize, imgsize),
						holder.avatar, activity.defaultImage,
						imgsize, imgsize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			// 绑定信息
			if (!detail.userName.equals("")) {
				holder.userName.setVisibility(View.VISIBLE);
				holder.userName.setText(detail.userName);
			} else {
				holder.userName.setVisibility(View.GONE);
			}
			if (!detail.time.equals("")) {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(detail.time);
			} else {
				holder.time.setVisibility(View.GONE);
			}

			// A picture takes priority: when pictureUrl is non-empty the link box is hidden even
			// if the item has a link, and with neither both are hidden.
			if (!detail.pictureUrl.equals("")) {
				holder.picture.setVisibility(View.VISIBLE);
				holder.link.setVisibility(View.GONE);

				// Attached pictures and link thumbnails both use 150dp squares, and a click on
				// either starts the image activity.
				int imgsize = DisplayUtil.dipToPx(activity, 150.0F);
				activity.imageLoader.loadImage(activity,
						AddressService.buildImageUrl(activity,detail.pictureUrl, imgsize, imgsize),
						holder.picture, activity.defaultImage,
						imgsize, imgsize, null, 0);
				// 监听点击事件
				holder.picture.setOnClickListener(new ImageOpenListener(this,detail));
			} else {
				// 没有附图时显示链接
				if (detail.link == null) {
					// 设置Link隐藏
					holder.link.setVisibility(View.GONE);
					holder.picture.setVisibility(View.GONE);
				} else {
					// 设置Link显示
					holder.link.setVisibility(View.VISIBLE);
					holder.picture.setVisibility(View.GONE);

					if (detail.link != null) {
						LinkInfo info = detail.link;
						// 绑定链接文字
						if (!info.text.equals("")) {
							holder.linkText.setVisibility(View.VISIBLE);
							holder.linkText.setText(info.text);
						} else {
							holder.linkText.setVisibility(View.GONE);
						}
						// 绑定链接标题
						if (!info.title.equals("")) {
							holder.linkTitle.setVisibility(View.VISIBLE);
							holder.linkTitle.setText(info.title);
						} else {
							// 隐藏标题
							holder.linkTitle.setVisibility(View.GONE);
						}
						// 绑定链接图片
						if (!info.imageUrl.equals("")) {
							holder.linkImage.setVisibility(View.VISIBLE);
							// 设置缩略图大小
							int imgsize = DisplayUtil.dipToPx(activity, 150.0F);
							activity.imageLoader.loadImage(
									activity,
									AddressService.buildImageUrl(activity,info.imageUrl, imgsize, imgsize),
									holder.linkImage, activity.defaultImage, imgsize, imgsize,
									null, 0);
							holder.linkImage.setOnClickListener(new InfoImageOpenListener(this,info));
						} else {
							holder.linkImage.setVisibility(View.GONE);
						}
						// The counts are always shown, joined to their localized prefixes, even
						// when text, title or thumbnail are hidden.
						holder.viewCount.setText(activity.getString(R.string.ViewNum)
								+ info.viewCount);	
						holder.commentCount.setText(activity.getString(R.string.CommentNum)
								+ info.commentCount);

					}
				}
			}
			// Content is bound last; after it, new touch and click listeners replace those left
			// from the row's earlier item.
			if (!detail.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(detail.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}
			// 触摸事件
			convertView.setOnTouchListener(new FeedTouchListener(this));
			// 设置背景颜色
			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.ListViewClicked));
			// 设置可以点击
			convertView.setClickable(true);
			// 添加打开事件
			convertView.setOnClickListener(new FeedClickListener(this,detail));

		}
		// 返回View
		return convertView;
	}
}

/*
 * Fills a person's detail page from loaded data: the profile block with avatar, nickname, gender,
 * area and signature, the like, flower and dislike buttons with their counts, the add-friend and
 * action buttons, and the feed list with its more button. Because it sets views it must be run on
 * the UI thread. Parts are shown with VISIBLE when their data is present and hidden with GONE when
 * not, so a rebind clears what an earlier bind showed. Each click listener made here gets this
 * task and the item it acts on.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.PersonDetailPageView;

/** 
 * 绑定数据
*/
public final class PersonDetailBindTask implements Runnable{
	//定义外部类
	private PersonDetailPageView view;

	/**
	 * When null, run does nothing; otherwise profile must be non-null, since profile.info is read
	 * without a check.
	 */
	private PersonDetailData data;
	/**
	 * Package-visible and final; passed to the feed adapter and used for sizing and image URL
	 * building.
	 */
	final BaseActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param view
	 * @param data
	 * @param activity
	 */
	public PersonDetailBindTask(PersonDetailPageView view,PersonDetailData data,BaseActivity activity) {
		this.view=view;
		this.data = data;
		 this.activity=activity;
	}

	/**
	 * Two independent parts are bound in turn: the profile block, then the feed list, which is
	 * bound even when the profile info is missing.
	 */
	@Override
	public final void run() {
		// 不为空，绑定数据
		if (data != null) {
			// 如果详情数据存在执行	
			PersonInfo detail = data.profile.info;


			// Missing info hides the whole info block, and the add-friend and action buttons are
			// then left unbound.
			if (detail != null) {
				PersonDetailPageView.getInfoLayout(view).setVisibility(View.VISIBLE);
				// 头像
				if (detail != null) {
					// Each text field is checked with equals, so avatarUrl, nickname, area and
					// signature must be non-null; an empty value hides its view.
					if (!detail.avatarUrl.equals("")) {
						PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
						// 设置头像大小 64dp
						int imgsize = DisplayUtil.dipToPx(activity, 64.0F);
						// The image loader and default image come from the page view's own
						// activity, while the URL and context use the activity given here; the
						// image is asked for at 64dp square.
						PersonDetailPageView.getActivity(view).imageLoader.loadImage(
								activity,
								AddressService.buildImageUrl(activity,detail.avatarUrl, imgsize, imgsize),
								PersonDetailPageView.getAvatarView(view),
								PersonDetailPageView.getActivity(view).defaultImage, imgsize,
								imgsize, null, 0);
					} else {
						PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
					}

					// 昵称
					if (!detail.nickname.equals("")) {
						PersonDetailPageView.getNicknameView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getNicknameView(view).setText(detail.nickname);
					} else {
						PersonDetailPageView.getNicknameView(view).setVisibility(View.GONE);
					}

					// 性别
					if (detail.male) {
						PersonDetailPageView.getGenderView(view).setBackgroundResource(
								R.drawable.icon_male);
					} else {
						PersonDetailPageView.getGenderView(view).setBackgroundResource(
								R.drawable.icon_female);
					}
					
					// 区域
					if (!detail.area.equals("")) {
						PersonDetailPageView.getAreaView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getAreaView(view).setText(detail.area);

					} else {
						PersonDetailPageView.getAreaView(view).setVisibility(View.GONE);
					}

					// 签名档
					if (!detail.signature.equals("")) {
						PersonDetailPageView.getSignatureView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getSignatureView(view).setText(detail.signature);
					} else {
						PersonDetailPageView.getSignatureView(view).setVisibility(View.GONE);
					}

					// 三个按钮等宽排版

					LayoutParams params;
					params = PersonDetailPageView.getLikeButton(view).getLayoutParams();
					// Each of the three buttons is set to a third of the screen width less 10 px,
					// e.g. 1080 / 3 - 10 = 350; integer division drops any remainder.
					params.width = (PersonDetailPageView.getScreenWidth(view) / 3) - 10;
					params = PersonDetailPageView.getFlowerButton(view).getLayoutParams();
					params.width = (PersonDetailPageView.getScreenWidth(view) / 3) - 10;

					params = PersonDetailPageView.getDislikeButton(view).getLayoutParams();
					params.width = (PersonDetailPageView.getScreenWidth(view) / 3) - 10;
					// 更新 good等数目
					PersonDetailPageView.getLikeCountView(view).setText(detail.likes.count + "");
					PersonDetailPageView.getLikeLabelView(view).setText(detail.likes.label);
					PersonDetailPageView.getFlowerCountView(view).setText(detail.flowers.count + "");
					PersonDetailPageView.getFlowerLabelView(view).setText(detail.flowers.label);
					PersonDetailPageView.getDislikeCountView(view).setText(detail.dislikes.count + "");
					PersonDetailPageView.getDislikeLabelView(view).setText(detail.dislikes.label);
					// 点赞
					PersonDetailPageView.getLikeButton(view).setOnClickListener(
							new LikeClickListener(this,detail));
					// 送花
					PersonDetailPageView.getFlowerButton(view).setOnClickListener(
							new FlowerClickListener(this,detail));
					// 点踩
					PersonDetailPageView.getDislikeButton(view).setOnClickListener(
							new DislikeClickListener(this,detail));
				}

				// 添加好友
				ButtonItem addfriend = data.profile.addFriend;
				// 如果不为空，显示排版，进行绑定
				if (addfriend != null) {
					// 显示
					PersonDetailPageView.getAddFriendButton(view).setVisibility(View.VISIBLE);
					PersonDetailPageView.getAddFriendButton(view).setText(addfriend.text);
					// Active shows a green button with white text, inactive a grey one with dark
					// grey text; the listener is attached either way.
					if (addfriend.active == true) {
						PersonDetailPageView.getAddFriendButton(view).setBackgroundResource(
								R.drawable.btn_profile_green);
						PersonDetailPageView.getAddFriendButton(view).setTextColor(Color.WHITE);
					} else {
						PersonDetailPageView.getAddFriendButton(view).setBackgroundResource(
								R.drawable.btn_grey);
						PersonDetailPageView.getAddFriendButton(view).setTextColor(
								view.getResources().getColor(R.color.DarkGrey));
					}
					PersonDetailPageView.getAddFriendButton(view).setOnClickListener(
							new AddFriendClickListener(this,addfriend));
				} else {
					// 隐藏按钮
					PersonDetailPageView.getAddFriendButton(view).setVisibility(View.GONE);
				}
				ButtonItem  extra=data.profile.action;
                if(extra!=null){
                        PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
                        // Only an active action gets its text and listener; an inactive one stays
                        // visible but disabled, with its text and listener left untouched.
                        if(extra.active){
                             PersonDetailPageView.getActionButton(view).setEnabled(true);
                             PersonDetailPageView.getActionButton(view).setText(extra.text);
                             PersonDetailPageView.getActionButton(view).setOnClickListener(new ActionButtonClickListener(this,extra));
                           }else{
                              //禁用
                              PersonDetailPageView.getActionButton(view).setEnabled(false);
                           }
                }else{
                	PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
                }
			} else {
				PersonDetailPageView.getInfoLayout(view).setVisibility(View.GONE);
			}

			FeedList detailmenu = data.feeds;
			// 绑定数据
			if (detailmenu != null) {
				// 显示列表
				PersonDetailPageView.getFeedListView(view).setVisibility(View.VISIBLE);
				// 构造适配器
				PersonDetailListAdapter adapter = new PersonDetailListAdapter(view,
						activity, detailmenu.items);
				// 设置适配器
				PersonDetailPageView.getFeedListView(view).setAdapter(adapter);

				// 更新栏目列表，如果更多不为空，显示更多栏目，进行绑定
				if (detailmenu.more != null) {
					// The more button appears only when the feed list has a more entry; its
					// listener gets this task and the whole feed list.
					PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
					// 添加点击动作
					PersonDetailPageView.getMoreButton(view).setOnClickListener(new MoreFeedsClickListener(this,detailmenu));
				} else {
					// 隐藏更多按钮
					PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
				}
			} else {
				// 栏目不存在则隐藏列表
				PersonDetailPageView.getFeedListView(view).setVisibility(View.GONE);
				// 隐藏更多按钮
				PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
			}
		}
	}	
}

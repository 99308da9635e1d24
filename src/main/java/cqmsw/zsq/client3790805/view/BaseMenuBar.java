/*
 * A vertical side menu: a title header that closes the menu when tapped, above a list whose
 * entries are rebuilt each time the menu is shown. show and close slide the list by a third of the
 * menu width over 200 ms, and move the activity's content by the full menu width through
 * BaseActivity.slideContent. Both are gated by the open and animating flags, which neither method
 * sets; the flags change only through setOpen and setAnimating, and the animation listeners that
 * receive this bar can reach those setters.
 */
package cqmsw.zsq.client3790805.view;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.main;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.GalleryRefreshListener;
import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuBarCloseListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;
import unnamed.UrlBuilder;

/**
 * The side menu that the content of a BaseActivity slides aside to show.
 */
public class BaseMenuBar extends LinearLayout {

	/**
	 * Public so that the listeners and adapter given this bar can reach the activity's refresh
	 * listener and image loader.
	 */
	public final BaseActivity activity;
	private final ListView listView;
	private final String title;
	private boolean open;
	private boolean animating;

	public BaseMenuBar(BaseActivity activity, String title) {
		super(activity);
		this.activity = activity;
		this.title = title;
		setOrientation(VERTICAL);
		setBackgroundColor(0xff263238);
		TextView header = new TextView(activity);
		header.setText(title);
		header.setTextColor(Color.WHITE);
		header.setTextSize(18);
		// 12 dip converted to pixels for the current screen density, applied on all four sides.
		int padding = DisplayUtil.dipToPx(activity, 12);
		header.setPadding(padding, padding, padding, padding);
		header.setOnClickListener(new MenuBarCloseListener(this));
		addView(header);
		listView = new ListView(activity);
		// The list takes all the height left below the header.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Menu width is 240 dip in pixels: at density 2.0 that is 480 px, so the list animates in from
	 * 160 px to the left and the content moves 480 px.
	 */
	public static int getMenuWidth(BaseActivity activity) {
		return DisplayUtil.dipToPx(activity, 240);
	}

	/**
	 * Only the open flag picks the direction; the chosen method still refuses to run while an
	 * animation is in progress.
	 */
	public void toggle() {
		if (open) {
			close();
		} else {
			show();
		}
	}

	public void show() {
		// Without this guard a second tap mid-animation would slide the content a second time and
		// leave it offset.
		if (open || animating) {
			return;
		}
		// A new adapter on every show, so the refresh and log-out entries follow the current
		// refresh listener and login state.
		listView.setAdapter(new MenuAdapter(this, activity, menuItems(), title));
		Animation animation = new TranslateAnimation(-getMenuWidth(activity) / 3, 0, 0, 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuShowAnimationListener(this));
		listView.startAnimation(animation);
		BaseActivity.slideContent(activity, getMenuWidth(activity));
	}

	/** Home, the main menu's modules, settings, then the screen's refresh and log out. */
	private ArrayList menuItems() {
		ArrayList items = new ArrayList();
		items.add(builtIn(100));
		items.addAll(main.getModules());
		items.add(builtIn(101));
		// The refresh entry appears only when the current screen has installed a refresh listener,
		// as the gallery and grid views do.
		if (activity.refreshListener != null) {
			items.add(builtIn(102));
		}
		if (UrlBuilder.loginString.length() > 0) {
			items.add(builtIn(105));
		}
		return items;
	}

	/**
	 * Only the type is set; every other field of the item keeps its default.
	 */
	private static ActionItem builtIn(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	public void close() {
		if (!open || animating) {
			return;
		}
		Animation animation = new TranslateAnimation(0, -getMenuWidth(activity) / 3, 0, 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuHideAnimationListener(this));
		listView.startAnimation(animation);
		// The negative width undoes the shift made in show.
		BaseActivity.slideContent(activity, -getMenuWidth(activity));
	}

	/**
	 * May return null when the current screen has set no refresh listener.
	 */
	public static GalleryRefreshListener getMenuCallback(BaseMenuBar bar) {
		return bar.activity.refreshListener;
	}

	public static boolean isOpen(BaseMenuBar bar) {
		return bar.open;
	}

	public static void setOpen(BaseMenuBar bar, boolean value) {
		bar.open = value;
	}

	public static void setAnimating(BaseMenuBar bar, boolean value) {
		bar.animating = value;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}
}

/*
 * Vertical layout that onLoad fills from a PageData's sections. addSection switches on each
 * section's style, from 1 to 15, builds container views and wires their items to click listeners.
 * Styles 3 and 4 run their players on daemon threads. Style 8 uses a Timer that fires every 3
 * seconds and keeps its PageFlipHandler in handler. Outside helpers reach the colours, touch
 * flags, current page and activity through static accessors. The touch overrides forward events,
 * hold the parent off during carousel swipes, and reload an empty page on tap.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.view.CListGridImgTxtView;
import unnamed.ActionItem;
import unnamed.AlbumGroup;
import unnamed.AddressService;
import unnamed.ArticleListAdapter;
import unnamed.AutoPlayRunnable;
import unnamed.AutoScrollRunnable;
import unnamed.CustomViewContainer;
import unnamed.FlipSettings;
import unnamed.FrameImageContainer;
import unnamed.FrameImageHolder;
import unnamed.GalleryLayout;
import unnamed.GalleryLoadListener;
import unnamed.GalleryPagerLayout;
import unnamed.GalleryRefreshListener;
import unnamed.GridContainer;
import unnamed.ImageLoader;
import unnamed.ItemImageAdapter;
import unnamed.ItemOpenClickListener;
import unnamed.ListContainer;
import unnamed.ListContainerLayout;
import unnamed.ListHolder;
import unnamed.ModulePageFirstItemClickListener;
import unnamed.ModulePageFrameHolderClickListener;
import unnamed.ModulePageCustomViewClickListener;
import unnamed.ModulePageTitleClickListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModuleTitleAltView;
import unnamed.ModuleTitleView;
import unnamed.OnViewTouchListener;
import unnamed.PageData;
import unnamed.PageFlipHandler;
import unnamed.PageSpinnerListener;
import unnamed.ResultItemClickListener;
import unnamed.RollerContainer;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;
import unnamed.SlideTimerTask;
import unnamed.TextCellLayout;
import unnamed.TextItemAdapter;

/**
 * The native area of a module page: builds its sections in the style each one names.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Each style 8 section replaces this value, so only the last roller's handler is kept.
	 */
	public Handler handler;
	public GalleryLoadListener loadListener;
	public GalleryRefreshListener refreshListener;
	public OnViewTouchListener touchListener;
	/**
	 * While busy is true, a tap on an empty page does not reload it.
	 */
	public boolean busy;
	private BaseActivity activity;
	private Colors colors = new Colors();
	/**
	 * Any TRUE entry makes dispatchTouchEvent stop the parent from intercepting.
	 */
	private ArrayList<Boolean> touchingFlags = new ArrayList<Boolean>();
	private ArrayList<Boolean> atFirstFlags = new ArrayList<Boolean>();
	private int currentPage;
	/**
	 * Once set, this is never cleared, so loadListener fires at most once for this view.
	 */
	private boolean loadStarted;
	/**
	 * Only one timer is kept. A later style 8 section replaces it.
	 */
	private Timer timer;

	/** The colours of the item themes. */
	public static final class Colors {
		public int evenRowColor = 0xffffffff;
		public int oddRowColor = 0xfff5f5f5;
		public int evenColor = 0xffe3f2fd;
		public int oddColor = 0xffbbdefb;
		public int accentColor = 0xffd84315;
		public int dividerColor = 0xffe0e0e0;
	}

	public ModulePageLayout(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
	}

	/** Builds the sections of a page that has no html. */
	public void onLoad(PageData data, Context context) {
		// A cancelled Timer cannot be reused, so a rebuild cancels the old one and case 8 creates
		// a fresh one.
		if (timer != null) {
			timer.cancel();
		}
		removeAllViews();
		currentPage = 0;
		for (int i = 0; i < data.sections.size(); i++) {
			// Every section must be a FlipSettings, or the cast throws.
			addSection(context, (FlipSettings) data.sections.get(i));
		}
	}

	private void addSection(Context context, FlipSettings s) {
		ArrayList items = s.items;
		// A style outside 1 to 15 adds nothing.
		switch (s.style) {
		case 1:
		case 2:
			addTitle(context, s);
			break;
		case 3:
			GalleryLayout gallery = new GalleryLayout(this, context);
			gallery.gallery.setAdapter(new ItemImageAdapter(this, context, items, s.caption, s));
			gallery.gallery.setOnItemClickListener(new ModulePageItemClickListener(this, items));
			addView(gallery);
			start(new AutoScrollRunnable(this, gallery, items, s));
			break;
		case 4:
			GalleryPagerLayout pager = new GalleryPagerLayout(this, context);
			pager.gallery.setAdapter(new ItemImageAdapter(this, context, items, s.caption, s));
			pager.gallery.setOnItemSelectedListener(new PageSpinnerListener(this, pager));
			pager.gallery.setOnItemClickListener(new ModulePageItemClickListener(this, items));
			pager.pointPageView.setPageCount(items.size());
			addView(pager);
			start(new AutoPlayRunnable(this, pager, items));
			break;
		case 5:
			GridContainer grid = new GridContainer(this, context);
			// Math.max keeps a zero or negative column count at one column.
			grid.grid.setNumColumns(Math.max(1, s.columns));
			grid.grid.setAdapter(new ItemImageAdapter(this, context, items, s.caption, s));
			grid.grid.setOnItemClickListener(new ResultItemClickListener(this, items));
			addView(grid);
			break;
		case 6:
			ListContainer articles = new ListContainer(this, context);
			articles.list.fullHeight = true;
			articles.list.setAdapter(new ArticleListAdapter(this, context, items, s));
			addView(articles);
			break;
		case 7:
			ListHolder texts = new ListHolder(this, context);
			texts.list.fullHeight = true;
			texts.list.setAdapter(new TextItemAdapter(this, context, items, s));
			texts.list.setOnItemClickListener(new ModulePageItemClickListener(this, items));
			addView(texts);
			break;
		case 8:
			// With no items, no roller, handler or timer is created.
			if (items.isEmpty()) {
				break;
			}
			RollerContainer roller = new RollerContainer(this, context);
			handler = new PageFlipHandler(this, items.size(), roller, s, new TextItemAdapter(this, context, items, s), null);
			addView(roller);
			timer = new Timer(true);
			// The first run is immediate, then one every 3000 ms on the timer's daemon thread.
			timer.schedule(new SlideTimerTask(this), 0, 3000);
			break;
		case 9:
			SearchBarLayout bar = new SearchBarLayout(this, context);
			bar.input.setHint(s.title);
			bar.hint.setOnClickListener(new SearchClickListener(this, bar, s));
			addView(bar);
			break;
		case 10:
		case 11:
			for (int i = 0; i < items.size(); i++) {
				AlbumGroup group = (AlbumGroup) items.get(i);
				if (s.style == 10) {
					FrameImageContainer frame = new FrameImageContainer(this, context);
					loadFrame(context, frame.frameImage, group);
					frame.setOnClickListener(new ModulePageFirstItemClickListener(this, group));
					addView(frame);
				} else {
					FrameImageHolder frame = new FrameImageHolder(this, context);
					loadFrame(context, frame.frameImage, group);
					frame.setOnClickListener(new ModulePageFrameHolderClickListener(this, group));
					addView(frame);
				}
			}
			break;
		case 12:
			CustomViewContainer custom = new CustomViewContainer(this, context, s.layout);
			// Only the first item drives the click, and only when one exists.
			if (items.size() > 0) {
				custom.setOnClickListener(new ModulePageCustomViewClickListener(this, (AlbumGroup) items.get(0)));
			}
			addView(custom);
			break;
		case 13:
			LinearLayout row = null;
			for (int i = 0; i < items.size(); i++) {
				// Example: with 3 columns, items 0, 3 and 6 start new rows. With 0 columns, each
				// item gets its own row.
				if (i % Math.max(1, s.columns) == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				AlbumGroup group = (AlbumGroup) items.get(i);
				TextCellLayout cell = new TextCellLayout(this, context, s, hasSelected(group));
				cell.textView.setText(group.title);
				cell.textView.setOnClickListener(new ItemOpenClickListener(this, group));
				row.addView(cell);
			}
			break;
		case 14:
			ListContainerLayout results = new ListContainerLayout(this, context);
			results.listView.fullHeight = true;
			results.listView.setAdapter(new TextItemAdapter(this, context, items, s));
			results.listView.setOnItemClickListener(new ResultItemClickListener(this, items));
			addView(results);
			break;
		case 15:
			// Style 15 needs at least one item. Its title is framed because addTitle frames every
			// style except 1.
			if (items.size() > 0) {
				addTitle(context, s);
				addView(new CListGridImgTxtView(this, context, (AlbumGroup) items.get(0), s));
			}
			break;
		}
	}

	/** Style 1 is a plain title, the others a framed one; a tap runs the first item's action. */
	private void addTitle(Context context, FlipSettings s) {
		FrameTextView text;
		View title;
		if (s.style == 1) {
			ModuleTitleView plain = new ModuleTitleView(this, context);
			text = plain.titleText;
			title = plain;
		} else {
			ModuleTitleAltView framed = new ModuleTitleAltView(this, context);
			// Mode 2 gives a white fill and a 1-pixel stroke in the divider colour.
			framed.titleText.applyStyle(s, 2, getCellFrame(this));
			text = framed.titleText;
			title = framed;
		}
		text.setText(s.title);
		text.setTextColor(s.textColor);
		if (s.items.size() > 0) {
			title.setOnClickListener(new ModulePageTitleClickListener(this, (AlbumGroup) s.items.get(0)));
		}
		addView(title);
	}

	private void loadFrame(Context context, FrameImageView image, AlbumGroup group) {
		int width = getContentWidth(this);
		// The height is a third of the content width. Example: 720 gives 240, and the image is
		// requested at 720×240. The image must already have layout params.
		image.getLayoutParams().height = width / 3;
		activity.imageLoader.loadImage(context, AddressService.buildImageUrl(context, group.imageUrl, width, width / 3),
				image, activity.defaultImage, width, width / 3, null, 0);
	}

	private static boolean hasSelected(AlbumGroup group) {
		// Returns true if any ActionItem in the group is selected, and false for an empty group.
		for (int i = 0; i < group.items.size(); i++) {
			if (((ActionItem) group.items.get(i)).selected) {
				return true;
			}
		}
		return false;
	}

	private static void start(Runnable player) {
		Thread thread = new Thread(player);
		// Daemon threads do not keep the process alive.
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A width of 0 means the view is not yet laid out. post() delays the load until after the
		// current pass. If loadListener is still null, a later size change can still fire it.
		if (w > 0 && !loadStarted && loadListener != null) {
			loadStarted = true;
			post(new Runnable() {
				@Override
				public void run() {
					loadListener.onLoad();
				}
			});
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling on detach stops the rolling task from outliving the view.
		if (timer != null) {
			timer.cancel();
		}
	}

	/** Reports every touch, and keeps the page from scrolling while a carousel is being swiped. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null) {
			touchListener.onViewTouch(event);
		}
		// The children handle the event first. The parent is then told not to intercept the rest
		// of this gesture.
		boolean handled = super.dispatchTouchEvent(event);
		if (touchingFlags.contains(Boolean.TRUE) && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return handled;
	}

	/** A tap on an empty page loads it again. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getChildCount() > 0) {
			return super.onTouchEvent(event);
		}
		// Only ACTION_UP reloads, so a tap triggers one reload. Returning true claims the gesture,
		// so the UP event arrives after the DOWN.
		if (event.getAction() == MotionEvent.ACTION_UP && !busy && refreshListener != null) {
			refreshListener.onReload();
		}
		return true;
	}

	/** Gives a row the background of its theme and returns the text colour that goes on it. */
	public static int applyItemStyle(ModulePageLayout l, View view, int theme) {
		// Themes 6 and 7 get a dark background and white text. Themes 1 to 5 get
		// article_normal_color with dark text. Any other theme leaves the background as it is and
		// returns dark text. Example: theme 3 returns 0xff212121.
		if (theme >= 6 && theme <= 7) {
			view.setBackgroundColor(0xff37474f);
			return 0xffffffff;
		}
		if (theme > 0 && theme < 6) {
			view.setBackgroundColor(l.getResources().getColor(R.color.article_normal_color));
		}
		return 0xff212121;
	}

	public static Colors getColors(ModulePageLayout l) {
		return l.colors;
	}

	public static ImageLoader getImageLoader(ModulePageLayout l) {
		return l.activity.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout l) {
		return l.activity.defaultImage;
	}

	public static int getContentWidth(ModulePageLayout l) {
		// Before layout the width is 0, so the screen width is used instead.
		int width = l.getWidth() - l.getPaddingLeft() - l.getPaddingRight();
		return width > 0 ? width : l.getResources().getDisplayMetrics().widthPixels;
	}

	public static ArrayList<Boolean> getTouchingFlags(ModulePageLayout l) {
		return l.touchingFlags;
	}

	public static ArrayList<Boolean> getAtFirstFlags(ModulePageLayout l) {
		return l.atFirstFlags;
	}

	public static BaseActivity getActivity(ModulePageLayout l) {
		return l.activity;
	}

	public static int getCurrentPage(ModulePageLayout l) {
		return l.currentPage;
	}

	public static void setCurrentPage(ModulePageLayout l, int page) {
		l.currentPage = page;
	}

	public static void advancePage(ModulePageLayout l) {
		l.currentPage++;
	}

	/** The frame colour of text cells. */
	public static int getCellFrame(ModulePageLayout l) {
		return l.colors.dividerColor;
	}

	public static boolean isBusy(ModulePageLayout l) {
		return l.busy;
	}
}

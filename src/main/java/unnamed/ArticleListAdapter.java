/*
 * Binds a list of AlbumGroup entries to rows built from the item_article layout, one row per
 * entry, with an optional icon, an HTML title, an optional subtitle and caption, and an optional
 * divider. Row style, icon size and divider come from the FlipSettings passed in, and colours, the
 * image loader and the default image come from the owning ModulePageLayout. getView reuses a row
 * whenever the recycled view carries a holder, so whatever depends on the entry or the position is
 * set again on every call. Each row gets its own touch-highlight and click listeners, which take
 * this adapter and the row's position or entry.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 文章列表及文章列表型菜单的适配器
 *
 */
public final class ArticleListAdapter extends BaseAdapter {
    /**
	 * 上下文对象
	 */
    Context context;
    
	/**
	 * 图片尺寸
	 */
	private int iconSize;
	/**
	 * 数据项
	 */
	private ArrayList items;
	/**
	 * 布局生成器
	 */
	private LayoutInflater inflater;
	
	/**
	 * Page settings; imageSize, theme and divider are read in the constructor and in getView.
	 */
	FlipSettings config;
	
	/**
	 * Owning page layout, which supplies the colour set, the image loader and the default image.
	 */
	final ModulePageLayout layout;
	
	/**
	 * 
	 * @param _context	上下文对象
	 * @param _items	数据项
	 * @param _config	页面配置
	 */
	public ArticleListAdapter(ModulePageLayout layout, Context _context, ArrayList _items, FlipSettings _config) {
		super();
		this.layout = layout;
        items = _items;
        
        this.context = _context;
		inflater = (LayoutInflater)_context.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		config = _config;
        
		// Maps imageSize to an icon edge: 1 gives 32dp, 2 gives 64dp, and 3 or any other value
		// gives 96dp, converted to pixels once here.
		switch(config.imageSize) {
			case 1:
				iconSize = DisplayUtil.dipToPx(context, 32);
				break;
			case 2:
				iconSize = DisplayUtil.dipToPx(context, 64);
				break;
			case 3:
				iconSize = DisplayUtil.dipToPx(context, 96);
				break;
			default:
				iconSize = DisplayUtil.dipToPx(context, 96);
				break;
		}
		
	}
	
	/** 
	 * {@inheritDoc}
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		// items must hold only AlbumGroup objects, because getView casts each one.
		return items.size();
	}

	/** 
	 * {@inheritDoc}
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/** 
	 * {@inheritDoc}
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		// The position is used as the id, so ids are not stable when the list contents change.
		return position;
	}

	/** 
	 * {@inheritDoc}
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
        final AlbumGroup album = (AlbumGroup)items.get(position);
        
        ArticleViewHolder holder;
        
		View view = null;
        // A recycled view is reused only if it already carries a holder; any other view is ignored
        // and a new row is inflated.
        if(convertView != null && convertView.getTag() != null)
        {
        	holder = (ArticleViewHolder)convertView.getTag();
        	view = convertView;
    	}else
    	{
	        view = inflater.inflate(R.layout.item_article, null);
	        
	        holder = new ArticleViewHolder(this, (byte) 0);   
	        holder.titleView = (TextView)view.findViewById(R.id.item_article_title_text);
	        holder.imageView = (ImageView)view.findViewById(R.id.item_article_image);
	        holder.captionView = (TextView)view.findViewById(R.id.item_article_info_text);
	        holder.subtitleView = (TextView)view.findViewById(R.id.item_article_subtitle_text);
	        
	        // Style and text colour are applied only when a row is inflated; they depend only on
	        // config.theme, which does not change for this adapter, so reused rows keep them.
	        int textColor = ModulePageLayout.applyItemStyle(layout, view, config.theme);
	        
	        holder.titleView.setTextColor(textColor);
	        holder.subtitleView.setTextColor(textColor);
	        holder.captionView.setTextColor(textColor);
	        
	        // A divider value of 0 leaves the divider as the layout declares it, 1 colours it with
	        // the accent colour, and any other non-zero value uses the divider colour.
	        if (config.divider != 0)
	        {
		        holder.divider = view.findViewById(R.id.item_article_divider);
		        holder.divider.setVisibility(View.VISIBLE);
		        if (config.divider == 1)
		        {
		        	holder.divider.setBackgroundColor(ModulePageLayout.getColors(layout).accentColor);
		        }else
		        {
		        	holder.divider.setBackgroundColor(ModulePageLayout.getColors(layout).dividerColor);
		        }
	
	        }
	        
	        view.setTag(holder);
    	}
	        // Themes 8 and 9 alternate row backgrounds by parity, for example row 3 takes the odd
	        // colour. This runs on every call because a recycled view may come from a row of the
	        // other parity; other themes keep the background set at inflation.
	        if (config.theme > 7)
	        {
	        	if (config.theme == 8)
	        	{
		        	if (position % 2 == 0)
		        	{
		        		view.setBackgroundColor(ModulePageLayout.getColors(layout).evenRowColor);
		        	}else 
		        	{
		        		view.setBackgroundColor(ModulePageLayout.getColors(layout).oddRowColor);  
		        	}
	        	}else if (config.theme == 9)
	        	{
		        	if (position % 2 == 0)
		        	{
		        		view.setBackgroundColor(ModulePageLayout.getColors(layout).evenColor);
		        	}else 
		        	{
		        		view.setBackgroundColor(ModulePageLayout.getColors(layout).oddColor);
		        	}
	        	}
	        	
	        	
	        }
        
        // An empty image URL hides the icon. Otherwise the icon is resized to iconSize and the URL
        // is rebuilt for that size before loading.
        if (!album.imageUrl.equals(""))
        {
	        // 图标
	    	holder.imageView.setVisibility(View.VISIBLE);
	    	holder.imageView.getLayoutParams().width = iconSize;
	    	holder.imageView.getLayoutParams().height = iconSize;
    		ModulePageLayout.getImageLoader(layout).loadImage(context, AddressService.
    				buildImageUrl(context, album.imageUrl, iconSize), holder.imageView, ModulePageLayout.getDefaultImage(layout), iconSize, 0,null, 0);
        }else
        {
        	holder.imageView.setVisibility(View.GONE);
        }
		
	
			        
		//内容
	 	holder.titleView.setVisibility(View.VISIBLE);
	 	holder.titleView.setText(Html.fromHtml(album.title));
	 	
	 	// Width, min lines and visibility are reset on every bind so a reused row does not keep
	 	// another entry's state. Without a subtitle the title reserves two lines.
	 	if (album.subtitle != null && !album.subtitle.equals(""))
	 	{
	 		holder.titleView.setMinLines(1);
	 		holder.subtitleView.setText(Html.fromHtml(album.subtitle));
	 		holder.subtitleView.setVisibility(View.VISIBLE);
	 	}else
	 	{
	 		holder.titleView.setMinLines(2);
	 		holder.subtitleView.setVisibility(View.GONE);
	 	}
	 	
	 	
	 	if(album.caption != null && !album.caption.equals(""))
	 	{
	 		holder.captionView.setText(Html.fromHtml(album.caption));
	 		holder.captionView.setVisibility(View.VISIBLE);
	 	}else  
	 	{
	 		holder.captionView.setVisibility(View.GONE);
	 		
	 	}
	 	
	 	
        view.setClickable(true);
        // New listeners are attached on every bind so they carry this row's current position and
        // entry, not the ones the recycled view had before.
        view.setOnTouchListener(new ItemTouchHighlightListener(this, position));
        view.setOnClickListener(new ArticleClickListener(this, album));
        
		return view;
	}
		
}

/*
 * Fills a commodity detail page from parsed DetailData as a Runnable. It first stores the product,
 * link, more and mark actions, the picture URLs and the gallery on the page view, because the
 * click listeners it attaches and the gallery adapter read them back from the view later. It then
 * sizes and loads the main picture, fills or hides each text, button and section depending on
 * whether its value is empty, and wires the click handlers. Finally it tells the activity that
 * loading has finished.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cqmsw.zsq.client3790805.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements Runnable
{
    /**
     * Package-private, like item and activity, because the listener classes created here read them
     * through their owner reference.
     */
    final CommodityDetailPageView detailView;
	final DetailData item;
	final Activity activity;
	
	public CommodityDetailUpdater(CommodityDetailPageView view, DetailData item, Activity activity)
	{
	    this.detailView = view;
		this.item = item;
		this.activity = activity;
	}
	
	/**
	 * Requires product, link, more and mark to be non-null whenever item is non-null, since the
	 * setters below read them before any check.
	 */
	public final void run()
	{
		if (item != null)
		{
			CommodityDetailPageView.setProductAction(detailView, item.product.action);
			CommodityDetailPageView.setLinkAction(detailView, item.link.action);
			CommodityDetailPageView.setPictureUrls(detailView, item.product.pictures);
			CommodityDetailPageView.setMoreAction(detailView, item.more.action);
			CommodityDetailPageView.setMarkAction(detailView, item.mark.action);
			CommodityDetailPageView.setGallery(detailView, item.gallery);
			
			if (item.product != null)
			{
				// Only the first picture URL decides whether the main image is loaded and whether
				// tapping it opens the album; an empty first entry leaves the image and its click
				// handler untouched.
				if (!CommodityDetailPageView.getPictureUrls(detailView)[0].equals(""))
				{
					// the main picture is a square of 95% of the screen width
					int imgwith = CommodityDetailPageView.getActivity(detailView).screenWidth * 95 / 100;
					// imgwith multiplies before it divides so integer math keeps precision: a 1080
					// px wide screen gives 1080 * 95 / 100 = 1026, used as both the layout size
					// and the requested image size.
					CommodityDetailPageView.getMainImage(detailView).getLayoutParams().width = imgwith;
					CommodityDetailPageView.getMainImage(detailView).getLayoutParams().height = imgwith;
					CommodityDetailPageView.getActivity(detailView).imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, CommodityDetailPageView.getPictureUrls(detailView)[0], imgwith, imgwith), CommodityDetailPageView.getMainImage(detailView), CommodityDetailPageView.getActivity(detailView).defaultImage, imgwith, imgwith, null, 0);
					CommodityDetailPageView.getMainImage(detailView).setOnClickListener(new OpenAlbumListener(this));
				}
				// An empty title, subtitle or summary keeps whatever text the view already had,
				// whereas the price, promotion and remark fields below are hidden when empty.
				if (!item.product.title.equals(""))
					CommodityDetailPageView.getTitleText(detailView).setText(item.product.title);
				if (!item.product.subtitle.equals(""))
					CommodityDetailPageView.getSubtitleText(detailView).setText(item.product.subtitle);
				if (!item.product.summary.equals(""))
					CommodityDetailPageView.getSummaryText(detailView).setText(item.product.summary);
				if (!item.product.originalPrice.equals(""))
				{
					CommodityDetailPageView.getOriginalPriceText(detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceText(detailView).setText(item.product.originalPrice);
					// setFlags replaces the paint's whole flag set with the strike-through flag,
					// marking this as the former price.
					CommodityDetailPageView.getOriginalPriceText(detailView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else
				{
					CommodityDetailPageView.getOriginalPriceText(detailView).setVisibility(View.GONE);
				}
				if (!item.product.price.equals(""))
				{
					CommodityDetailPageView.getPriceText(detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getPriceText(detailView).setText(item.product.price);
				}
				else
				{
					CommodityDetailPageView.getPriceText(detailView).setVisibility(View.GONE);
				}
				if (!item.product.promotion.equals(""))
				{
					CommodityDetailPageView.getPromotionText(detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getPromotionText(detailView).setText(item.product.promotion);
				}
				else
				{
					CommodityDetailPageView.getPromotionText(detailView).setVisibility(View.GONE);
				}
				if (!item.product.remark.equals(""))
				{
					CommodityDetailPageView.getRemarkText(detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkText(detailView).setText(item.product.remark);
				}
				else
				{
					CommodityDetailPageView.getRemarkText(detailView).setVisibility(View.GONE);
				}
				// The buy button shows only when the product supplies button data and a product
				// action was stored above; either missing hides it.
				if (item.product.buyButton != null && CommodityDetailPageView.getProductAction(detailView) != null)
				{
					if (item.product.buyButton.visible)
					{
						CommodityDetailPageView.getBuyButton(detailView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getBuyButton(detailView).setClickable(true);
						CommodityDetailPageView.getBuyButtonText(detailView).setText(item.product.buyButton.text);
						// A disabled button still shows and stays clickable but gets the grey
						// background and no listener from here. Style 0 is grey, 1 red and 2
						// orange; any other style keeps the current background while still
						// attaching the listener.
						if (item.product.buyButton.disabled == false)
						{
							switch (item.product.buyButton.style)
							{
								case 0:
									CommodityDetailPageView.getBuyButton(detailView).setBackgroundResource(R.drawable.shop_button_grey);
									break;
								case 1:
									CommodityDetailPageView.getBuyButton(detailView).setBackgroundResource(R.drawable.shop_button_red);
									break;
								case 2:
									CommodityDetailPageView.getBuyButton(detailView).setBackgroundResource(R.drawable.shop_button_orange);
							}
							CommodityDetailPageView.getBuyButton(detailView).setOnClickListener(new ProductActionListener(this));
						}
						else
						{
							CommodityDetailPageView.getBuyButton(detailView).setBackgroundResource(R.drawable.shop_button_grey);
						}
					}
					else
					{
						CommodityDetailPageView.getBuyButton(detailView).setVisibility(View.GONE);
					}
				}
				else
				{
					CommodityDetailPageView.getBuyButton(detailView).setVisibility(View.GONE);
				}
				
				// The link section is hidden when its title is empty, so the title check inside
				// the else branch always passes; an empty intro or label keeps its previous text.
				if (item.link.title.equals(""))
				{
					CommodityDetailPageView.getLinkLayout(detailView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getLinkLayout(detailView).setVisibility(View.VISIBLE);
					if (!item.link.title.equals(""))
						CommodityDetailPageView.getLinkTitleText(detailView).setText(item.link.title);
					
					if (!item.link.intro.equals(""))
						CommodityDetailPageView.getLinkIntroText(detailView).setText(item.link.intro);
					
					if (!item.link.label.equals(""))
						CommodityDetailPageView.getLinkLabelText(detailView).setText(item.link.label);
					
					// Without a link action the section still shows but gets no click listener
					// from here.
					if (CommodityDetailPageView.getLinkAction(detailView) != null)
						CommodityDetailPageView.getLinkLayout(detailView).setOnClickListener(new LinkActionListener(this));
				}
				
				// Follows the same rules as the buy button, driven by the more button data and the
				// stored more action.
				if (item.more.button != null && CommodityDetailPageView.getMoreAction(detailView) != null)
				{
					if (item.more.button.visible)
					{
						CommodityDetailPageView.getMoreButton(detailView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getMoreButton(detailView).setClickable(true);
						CommodityDetailPageView.getMoreButtonText(detailView).setText(item.more.button.text);
						if (item.more.button.disabled == false)
						{
							switch (item.more.button.style)
							{
								case 0:
									CommodityDetailPageView.getMoreButton(detailView).setBackgroundResource(R.drawable.shop_button_grey);
									break;
								case 1:
									CommodityDetailPageView.getMoreButton(detailView).setBackgroundResource(R.drawable.shop_button_red);
									break;
								case 2:
									CommodityDetailPageView.getMoreButton(detailView).setBackgroundResource(R.drawable.shop_button_orange);
							}
							CommodityDetailPageView.getMoreButton(detailView).setOnClickListener(new MoreActionListener(this));
						}
						else
						{
							CommodityDetailPageView.getMoreButton(detailView).setBackgroundResource(R.drawable.shop_button_grey);
						}
					}
					else
					{
						CommodityDetailPageView.getMoreButton(detailView).setVisibility(View.GONE);
					}
				}
				else
				{
					CommodityDetailPageView.getMoreButton(detailView).setVisibility(View.GONE);
				}
				
				
				// The mark section depends only on its text; the image, icon and click handler are
				// each optional within it.
				if (item.mark.text.equals(""))
				{
					CommodityDetailPageView.getMarkLayout(detailView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getMarkLayout(detailView).setVisibility(View.VISIBLE);
					if (!item.mark.imageUrl.equals(""))
					{
						// The requested square size comes from the mark image view's current width
						// passed through dipToPx, so it depends on the view having been measured.
						int marklength = DisplayUtil.dipToPx(activity, CommodityDetailPageView.getMarkImage(detailView).getWidth());
						CommodityDetailPageView.getActivity(detailView).imageLoader.loadImage(activity, AddressService.buildImageUrl(activity, item.mark.imageUrl, marklength, marklength), CommodityDetailPageView.getMarkImage(detailView), CommodityDetailPageView.getActivity(detailView).defaultImage, marklength, marklength, null, 0);
					}
					if (!item.mark.text.equals(""))
					{
						CommodityDetailPageView.getMarkText(detailView).setText(item.mark.text);
					}
					if (!item.mark.icon.equals(""))
					{
						// a bundled drawable is used if one exists, otherwise the icon is loaded as a png
						int markId = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(detailView), item.mark.icon);
						// A drawable id of 0 means no bundled drawable was found, so the icon
						// string goes to the loader as an image source at the icon view's current
						// size.
						if (markId == 0)
						{
							CommodityDetailPageView.getActivity(detailView).imageLoader.loadImage(activity, item.mark.icon, CommodityDetailPageView.getMarkIcon(detailView), CommodityDetailPageView.getActivity(detailView).defaultImage, CommodityDetailPageView.getMarkIcon(detailView).getWidth(), CommodityDetailPageView.getMarkIcon(detailView).getHeight(), "png", 1);
						}
						else
						{
							CommodityDetailPageView.getMarkIcon(detailView).setImageResource(markId);
						}
					}
					if (CommodityDetailPageView.getMarkAction(detailView) != null)
					{
						// Taps anywhere in the mark's click area, not just on the icon, route the
						// mark action.
						CommodityDetailPageView.getMarkClickArea(detailView).setOnClickListener(new MarkActionListener(this));
					}
				}
				
				
				// The checks short-circuit in order, so a null or empty gallery is never indexed;
				// a first entry with an empty URL hides the whole gallery even if later entries
				// have images.
				if (item.gallery == null || item.gallery.size() == 0 || ((PictureItem) item.gallery.get(0)).imageUrl.equals(""))
					CommodityDetailPageView.getGalleryLayout(detailView).setVisibility(View.GONE);
				else
				{
					CommodityDetailPageView.getGalleryLayout(detailView).setVisibility(View.VISIBLE);
					// The adapter reads the gallery list that was stored on the view at the top of
					// run.
					ImageListAdapter images = new ImageListAdapter(detailView, CommodityDetailPageView.getActivity(detailView));
					CommodityDetailPageView.getGalleryView(detailView).setAdapter(images);
				}
				
				// The share button is wired whenever product is non-null.
				CommodityDetailPageView.getShareButton(detailView).setImageResource(R.drawable.shop_share);
				CommodityDetailPageView.getShareButton(detailView).setOnClickListener(new ShareListener(this));
			}
		
		}
		// Runs even when item is null, so the page's loading state is closed after every update
		// attempt that gets this far.
		CommodityDetailPageView.getActivity(detailView).finishLoading(CommodityDetailPageView.getLoadingState(detailView));
	}
}

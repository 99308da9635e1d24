package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Click listener that opens the search URL built from the search bar input.
 */
public final class SearchClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private SearchBarLayout searchBar;
	private FlipSettings searchHolder;

	/**
	 * Simple constructor to save the the link to the ModulePageLayout
	 * instance.
	 */
	public SearchClickListener(ModulePageLayout layout, SearchBarLayout searchBar, FlipSettings searchHolder) {
		this.layout = layout;
		this.searchBar = searchBar;
		this.searchHolder = searchHolder;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		String word = "";
		try {
			// Encodes with the platform default charset. The encoded word replaces every
			// {zhuiword} in the search URL.
			word = URLEncoder.encode(searchBar.input.getText().toString());
			String url = searchHolder.searchUrl.replace("{zhuiword}", word);
			JSONObject urlRequest = new JSONObject(url);
			ActionItem actionItem = new ActionItem(urlRequest);
			ActionRouter.route(ModulePageLayout.getActivity(layout), actionItem, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Parses one section's display settings from JSON, plus its items as AlbumGroup objects.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One section of a module page: its style, how it draws its items and the items (AlbumGroup).
 */
public final class FlipSettings {

	public int style;
	public String title;
	public int theme;
	public int imageSize;
	public int divider;
	public int columns;
	public int displayMode;
	public int caption;
	public int pageCount;
	public int gravity;
	public int animation;
	public int textColor;
	public int highlightColor;
	public boolean hideText;
	public String searchUrl;
	public String layout;
	public ArrayList items = new ArrayList();

	public FlipSettings(JSONObject o) {
		// Every integer setting defaults to 0 when missing.
		style = o.optInt("style", 0);
		title = o.optString("title", "");
		theme = o.optInt("theme", 0);
		imageSize = o.optInt("imageSize", 0);
		divider = o.optInt("divider", 0);
		columns = o.optInt("columns", 0);
		displayMode = o.optInt("displayMode", 0);
		caption = o.optInt("caption", 0);
		pageCount = o.optInt("pageCount", 0);
		gravity = o.optInt("gravity", 0);
		animation = o.optInt("animation", 0);
		// Missing or unparseable colours fall back to the fixed ARGB constants given here.
		textColor = parseColor(o.optString("textColor", ""), 0xff212121);
		highlightColor = parseColor(o.optString("highlightColor", ""), 0xffd84315);
		hideText = o.optBoolean("hideText", false);
		searchUrl = o.optString("searchUrl", "");
		layout = o.optString("layout", "");
		JSONArray list = o.optJSONArray("items");
		// A missing "items" array leaves items empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new AlbumGroup(list.optJSONObject(i)));
		}
	}

	/** "#rrggbb" or "#aarrggbb"; the fallback when empty or not a colour. */
	public static int parseColor(String value, int fallback) {
		try {
			// optString with a "" default never returns null, so equals is safe for values read
			// through it; an empty string returns the fallback without parsing.
			return value.equals("") ? fallback : Color.parseColor(value);
		} catch (IllegalArgumentException e) {
			// Color.parseColor throws IllegalArgumentException for unknown text such as "abc",
			// which also yields the fallback.
			return fallback;
		}
	}
}

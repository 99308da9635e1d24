/*
 * Holds a title and a summary for display; the ActionView argument is not stored.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.ActionView;

public final class TitleSubtitlePair {

	public String title;
	public String summary;

	public TitleSubtitlePair(ActionView actionView, String title, String summary) {
		this.title = title;
		this.summary = summary;
	}
}

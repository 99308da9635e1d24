/*
 * Shows an item's comments as a ListView: a non-selectable header with the total count, then one
 * line of text for each comment.
 */
package cqmsw.zsq.client3790805.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.CommentListResult;

/**
 * The comments of an item: the number of comments, then author, time and text of each.
 */
public class WeShopCommentListView extends ListView {

	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity act, ActionItem item, CommentListResult result) {
		TextView header = new TextView(act);
		// Padding is in pixels.
		header.setPadding(16, 16, 16, 16);
		header.setText(act.getString(R.string.shop_comment_count, result.totalCount));
		// Added before setAdapter, the order older ListView releases require. Calling bindData
		// again adds a second header.
		addHeaderView(header, null, false);
		ArrayList lines = new ArrayList();
		for (int i = 0; i < result.comments.size(); i++) {
			CommentListResult.Comment comment = (CommentListResult.Comment) result.comments.get(i);
			// Builds "author (time)" on the first line and the comment text on the next.
			lines.add(comment.author + " (" + comment.time + ")\n" + comment.content);
		}
		setAdapter(new ArrayAdapter(act, android.R.layout.simple_list_item_1, lines));
	}
}

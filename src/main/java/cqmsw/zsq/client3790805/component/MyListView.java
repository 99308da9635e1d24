package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.widget.ListView;

/**
 * A paged list: lastPage tells that the server has no further page.
 */
public class MyListView extends ListView {
	public boolean lastPage;

	public MyListView(Context context) {
		super(context);
	}
}

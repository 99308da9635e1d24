package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that runs scrollTask when its last row comes into view, until lastPage; with fullHeight
 * it shows all its rows, for lists inside a scrolling page.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
	public boolean lastPage;
	public boolean fullHeight;
	public Runnable scrollTask;

	public MyListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, fullHeight
				? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		if (scrollTask != null && !lastPage && totalCount > 0 && firstVisible + visibleCount >= totalCount) {
			scrollTask.run();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

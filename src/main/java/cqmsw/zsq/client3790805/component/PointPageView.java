/*
 * Draws pageCount dots in a centred row and redraws whenever the count or the shown index is set.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots under a carousel; the dot of the shown page is filled. */
public class PointPageView extends View {
	private int pageCount;
	private int pageIndex;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Radius is a quarter of the height and centres lie four radii apart: at height 20 and
		// width 100, three dots start at x = (100 - 40) / 2 = 30.
		float radius = getHeight() / 4f;
		float step = radius * 4;
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++) {
			// Every dot uses the same blue; the others only get a lower alpha.
			paint.setColor(i == pageIndex ? 0xff1565c0 : 0x601565c0);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}

package unnamed;

import android.os.Handler;
import android.os.Message;

import cqmsw.zsq.client3790805.component.MyScrollViewTo;

/**
 * Handler for MyScrollViewTo.
 * 
 * @see MyScrollViewTo
 */
public final class ScrollHandler extends Handler {
	private MyScrollViewTo scroller;

	/**
	 * Constructor, link to a MyScrollViewTo.
	 * 
	 * @param scroller
	 *            the MyScrollViewTo to link to.
	 */
	public ScrollHandler(MyScrollViewTo scroller) {
		super();
		this.scroller = scroller;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Each message adds one step to the offset, scrolls, and schedules the next message 5 ms
		// later. It stops once the offset is 0 or scrolling ends.
		if (MyScrollViewTo.getOffset(scroller) != 0 && MyScrollViewTo.isScrolling(scroller)) {
			MyScrollViewTo.addOffset(scroller, MyScrollViewTo.getStep(scroller));
			// If the add took the offset past 0 (it now has the step's sign), the offset becomes 0,
			// which ends the loop on the next message.
			if (MyScrollViewTo.getStep(scroller) < 0 && MyScrollViewTo.getOffset(scroller) < 0 || MyScrollViewTo.getStep(scroller) > 0 && MyScrollViewTo.getOffset(scroller) > 0)
				MyScrollViewTo.setOffset(scroller, 0);
			MyScrollViewTo.getTarget(scroller).scrollTo(0, MyScrollViewTo.getOffset(scroller));
			sendEmptyMessageDelayed(0, 5);
		}
	}
}

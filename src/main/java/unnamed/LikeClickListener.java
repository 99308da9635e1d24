/*
 * Sends a Like for a person through PersonActionClickListener, then stores the count from the
 * reply and shows it in the button's like-count text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;

final class LikeClickListener extends PersonActionClickListener {
	private PersonInfo info;

	LikeClickListener(PersonDetailBindTask task, PersonInfo info) {
		super(task, info.id, "Like");
		this.info = info;
	}

	@Override
	void done(View button, JsonResponse reply) {
		// A reply without count keeps the current count.
		info.likes.count = reply.optInt("count", info.likes.count);
		((TextView) button.findViewById(R.id.person_like_count)).setText(info.likes.count + "");
	}
}

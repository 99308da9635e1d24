/*
 * Sends the person's "Dislike" action through PersonActionClickListener and, on reply, updates and
 * shows the dislike count.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;

final class DislikeClickListener extends PersonActionClickListener {
	private PersonInfo info;

	DislikeClickListener(PersonDetailBindTask task, PersonInfo info) {
		super(task, info.id, "Dislike");
		this.info = info;
	}

	@Override
	void done(View button, JsonResponse reply) {
		// Keeps the old count when the reply has no "count".
		info.dislikes.count = reply.optInt("count", info.dislikes.count);
		((TextView) button.findViewById(R.id.person_dislike_count)).setText(info.dislikes.count + "");
	}
}

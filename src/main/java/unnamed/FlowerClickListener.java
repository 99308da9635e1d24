/*
 * Sends the person's "Flower" action through PersonActionClickListener and, on reply, updates and
 * shows the flower count.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cqmsw.zsq.client3790805.R;

final class FlowerClickListener extends PersonActionClickListener {
	private PersonInfo info;

	FlowerClickListener(PersonDetailBindTask task, PersonInfo info) {
		super(task, info.id, "Flower");
		this.info = info;
	}

	@Override
	void done(View button, JsonResponse reply) {
		// Keeps the old count when the reply lacks "count".
		info.flowers.count = reply.optInt("count", info.flowers.count);
		((TextView) button.findViewById(R.id.person_flower_count)).setText(info.flowers.count + "");
	}
}

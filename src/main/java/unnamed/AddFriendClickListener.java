/*
 * Handles the server's reply to an "AddFriend" request for a person. It reads the reply's
 * "addFriend" object, copies its text and active flag into the held ButtonItem, and then restyles
 * the button from them.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import cqmsw.zsq.client3790805.R;

final class AddFriendClickListener extends PersonActionClickListener {
	private ButtonItem item;

	AddFriendClickListener(PersonDetailBindTask task, ButtonItem item) {
		super(task, item.action.sourceId, "AddFriend");
		this.item = item;
	}

	@Override
	void done(View button, JsonResponse reply) {
		ButtonItem state = ButtonItem.parse(reply.optJSONObject("addFriend"));
		// When parse yields null, both the item and the button stay as they were.
		if (state != null) {
			item.text = state.text;
			item.active = state.active;
			((Button) button).setText(item.text);
			button.setBackgroundResource(item.active ? R.drawable.btn_profile_green : R.drawable.btn_grey);
			((Button) button).setTextColor(item.active ? Color.WHITE : button.getResources().getColor(R.color.DarkGrey));
		}
	}
}

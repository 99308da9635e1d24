package unnamed;

import android.content.DialogInterface;

/**
 * Closes the message that a place has no smaller areas; the user picks another place.
 */
final class CityLevelListener implements DialogInterface.OnClickListener {

	CityLevelListener(CityLoader loader) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

package unnamed;

import android.content.DialogInterface;

/**
 * Closes the city picker's error message.
 */
final class CityErrorListener implements DialogInterface.OnClickListener {

	CityErrorListener(CityLoader loader) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

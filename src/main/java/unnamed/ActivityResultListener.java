package unnamed;

import android.content.Intent;

/**
 * Receives the results that the host activity gets back.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}

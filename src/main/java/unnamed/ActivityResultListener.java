package unnamed;

import android.content.Intent;

/**
 * A screen's share of its host activity's onActivityResult.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}

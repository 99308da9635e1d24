package unnamed;

import android.os.Bundle;

/**
 * Writes a page's input into the state that the host activity keeps when it is recreated.
 */
public interface StateSaver {
	void saveState(Bundle state);
}

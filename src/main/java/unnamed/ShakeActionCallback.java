package unnamed;

/** Told when the phone is shaken. */
public interface ShakeActionCallback {
	void onAction();
}

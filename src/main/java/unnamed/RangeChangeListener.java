package unnamed;

/**
 * Told the number that a MyRange now shows.
 */
public interface RangeChangeListener {
	void onNumChange(int count);
}

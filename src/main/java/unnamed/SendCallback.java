package unnamed;

/**
 * What MySendMessage's send button runs.
 */
public interface SendCallback {
	void send();
}

package unnamed;

/**
 * Posted by the cart's submit button: sends the cart order on a worker thread.
 */
final class OrderCartSubmitLauncher implements Runnable {
	final OrderCartSubmitClickListener listener;

	OrderCartSubmitLauncher(OrderCartSubmitClickListener listener) {
		this.listener = listener;
	}

	public void run() {
		new Thread(new OrderCartSubmitTask(this)).start();
	}
}

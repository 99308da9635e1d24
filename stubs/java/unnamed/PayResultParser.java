/*
 * Stand-in for the wallet client's check of its signed answer: the order data that the answer
 * carries back must hold the verify key that the server gave with it.
 */
package unnamed;

public class PayResultParser {
	private final String result;

	public PayResultParser(String answer) {
		int start = answer.indexOf("result={");
		result = start < 0 ? "" : answer.substring(start + "result={".length(), answer.lastIndexOf('}'));
	}

	/** 1 when the answer carries order data that the key does not sign, 0 otherwise. */
	public int parseStatus(String verifyKey) {
		return result.length() > 0 && (verifyKey == null || result.indexOf("sign=\"" + verifyKey + "\"") < 0) ? 1 : 0;
	}
}

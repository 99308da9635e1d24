package cqmsw.zsq.client3790805;

/**
 * The HTML mode page's script object "zhuievent".
 */
public class JavascriptInterface {

	public JavascriptInterface(HtmlModeActivity activity) {
	}
}

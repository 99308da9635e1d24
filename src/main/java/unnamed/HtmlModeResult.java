package unnamed;

/**
 * The HTML mode's settings from the server: its start page, whether the toolbar shows and whether
 * the toolbar collapses into floating buttons when the page is touched.
 */
public class HtmlModeResult {
	public JsonStatusParser status;
	public String startUrl;
	public boolean showToolbar;
	public boolean fullScreen;

	public HtmlModeResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		startUrl = reply.optString("StartUrl", "");
		showToolbar = reply.optBoolean("ShowToolbar", true);
		fullScreen = reply.optBoolean("FullScreen", false);
	}
}

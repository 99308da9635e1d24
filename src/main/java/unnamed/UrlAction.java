package unnamed;

/**
 * What a link in a page asks for: an action or action group of the menu (value is its number),
 * or an outside page that the WebView loads itself (isExternal).
 */
public class UrlAction {

	public UrlActionType type = UrlActionType.NONE;
	public String value = "";
	public boolean isExternal;
}

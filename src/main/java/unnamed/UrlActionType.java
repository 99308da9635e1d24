/*
 * Kind of link a page asks for: none, one action, or an action group.
 */
package unnamed;

public enum UrlActionType {
	NONE, ACTION, ACTIONGROUP
}

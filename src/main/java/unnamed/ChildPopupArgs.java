package unnamed;

import java.io.Serializable;

/**
 * The "InnerItem" extra: the group whose other items the opened screen offers as a popup.
 */
public class ChildPopupArgs implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean popup;
	public MenuGroup menuGroup;
	public AlbumGroup albumGroup;

	public ChildPopupArgs(boolean popup, MenuGroup menuGroup, AlbumGroup albumGroup) {
		this.popup = popup;
		this.menuGroup = menuGroup;
		this.albumGroup = albumGroup;
	}
}

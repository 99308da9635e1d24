/*
 * Share option model: an icon resource id and label shown by ShareAdapter, plus a shareType; the
 * activity argument is dropped.
 */
package unnamed;

import cqmsw.zsq.client3790805.ShareActivity;

public final class ShareItem {
	public ShareItem(ShareActivity shareActivity, Integer iconRes, String label, int shareType){
		this.iconRes = iconRes;
		this.label = label;
		this.shareType = shareType;
	}
	Integer iconRes;
	String label;
	int shareType;
}

/*
 * Caches the icon and label views of a share row; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.ShareActivity;

public final class ShareViewHolder {
	ShareViewHolder(ShareActivity activiy){
		
	}

	ImageView icon;
	TextView label;
}

/*
 * Negative button of the shop page's download dialog: only dismisses it; the outer listener passed
 * in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Declines a download from the shop page.
 */
final class WeShopAroundDetailDownloadNegativeListener implements DialogInterface.OnClickListener {
    WeShopAroundDetailDownloadNegativeListener(WeShopAroundDetailDownloadListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

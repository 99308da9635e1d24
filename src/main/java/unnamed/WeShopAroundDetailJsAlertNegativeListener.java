/*
 * Negative button of the shop page's script alert: dismisses the dialog and nothing more; the
 * chrome client argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shop page's script alert.
 */
final class WeShopAroundDetailJsAlertNegativeListener implements DialogInterface.OnClickListener {
    WeShopAroundDetailJsAlertNegativeListener(WeShopAroundDetailChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Keeps only the download URL and, on confirm, starts an ACTION_VIEW intent for it from the
 * application context rather than an activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cqmsw.zsq.client3790805.MyApplication;

/**
 * Hands a confirmed download from the shop page to the browser.
 */
final class WeShopAroundDetailDownloadPositiveListener implements DialogInterface.OnClickListener {
    /**
     * The address to open; the outer listener argument is not stored.
     */
    private String url;

    WeShopAroundDetailDownloadPositiveListener(WeShopAroundDetailDownloadListener listener, String url) {
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyApplication.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

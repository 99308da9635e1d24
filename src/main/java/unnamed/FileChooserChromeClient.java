/*
 * Chrome client for the HtmlModeActivity web view. It sends page file-upload requests to the
 * system content picker and shows JavaScript alerts as native dialogs. Each openFileChooser
 * overload stores the ValueCallback on the activity and launches a GET_CONTENT chooser with
 * request code 1. The activity's result handling must therefore deliver the picked file to that
 * stored callback. The one-argument form accepts any type and the others accept images only.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cqmsw.zsq.client3790805.HtmlModeActivity;
import cqmsw.zsq.client3790805.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient {
    private WebViewInitTask host;

    FileChooserChromeClient(WebViewInitTask task, WebChromeClient client) {
        super(client);
        this.host = task;
    }

    public final void openFileChooser(ValueCallback callback) {
        // A stored callback means an earlier pick has not been delivered yet. In that case this
        // overload leaves it in place instead of launching a second chooser.
        if (HtmlModeActivity.getUploadCallback(this.host.loader.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.host.loader.activity, callback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.host.loader.activity.startActivityForResult(
                    Intent.createChooser(intent, this.host.loader.activity.getString(R.string.any_file_chooser_title)),
                    1);
        }
    }

    public final void openFileChooser(ValueCallback callback, String acceptType,
                                      String capture) {
        // Unlike the one-argument form, this overload replaces any pending callback without
        // checking for one.
        HtmlModeActivity.setUploadCallback(this.host.loader.activity, callback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.host.loader.activity.startActivityForResult(Intent.createChooser(intent,
                this.host.loader.activity.getString(R.string.file_chooser_title)), 1);
    }

    public final void openFileChooser(ValueCallback callback, String acceptType) {
        HtmlModeActivity.setUploadCallback(this.host.loader.activity, callback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.host.loader.activity.startActivityForResult(Intent.createChooser(intent,
                this.host.loader.activity.getString(R.string.file_chooser_title)), 1);
    }

    public final boolean onJsAlert(WebView view, String url, String message,
                                   JsResult result) {
        // Shows the alert text in a dialog titled with the app title. Its only button uses the
        // exit string and is handled by JsAlertCloseListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.loader.activity).setTitle(
                R.string.app_title).setMessage(message).setNegativeButton(R.string.exit_string,
                new JsAlertCloseListener(this));
        // Making the dialog non-cancelable means only that button can dismiss it.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // result.cancel() runs immediately, so the page's alert() returns before the user
        // dismisses the dialog. Returning true tells WebView the alert is handled and suppresses
        // its default dialog.
        result.cancel();
        return true;
    }
}

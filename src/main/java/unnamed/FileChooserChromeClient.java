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

    FileChooserChromeClient(WebViewInitTask paramWebViewInitTask, WebChromeClient paramWebChromeClient) {
        super(paramWebChromeClient);
        this.host = paramWebViewInitTask;
    }

    public final void openFileChooser(ValueCallback paramValueCallback) {
        if (HtmlModeActivity.getUploadCallback(this.host.loader.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.host.loader.activity, paramValueCallback);
            Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
            localIntent.addCategory("android.intent.category.OPENABLE");
            localIntent.setType("*/*");
            this.host.loader.activity.startActivityForResult(
                    Intent.createChooser(localIntent, this.host.loader.activity.getString(R.string.any_file_chooser_title)),
                    1);
        }
    }

    public final void openFileChooser(ValueCallback paramValueCallback, String paramString1,
                                      String paramString2) {
        HtmlModeActivity.setUploadCallback(this.host.loader.activity, paramValueCallback);
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        this.host.loader.activity.startActivityForResult(Intent.createChooser(localIntent,
                this.host.loader.activity.getString(R.string.file_chooser_title)), 1);
    }

    public final void openFileChooser(ValueCallback paramValueCallback, String paramString) {
        HtmlModeActivity.setUploadCallback(this.host.loader.activity, paramValueCallback);
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        this.host.loader.activity.startActivityForResult(Intent.createChooser(localIntent,
                this.host.loader.activity.getString(R.string.file_chooser_title)), 1);
    }

    public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2,
                                   JsResult paramJsResult) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.host.loader.activity).setTitle(
                R.string.app_title).setMessage(paramString2).setNegativeButton(R.string.exit_string,
                new JsAlertCloseListener(this));
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        paramJsResult.cancel();
        return true;
    }
}

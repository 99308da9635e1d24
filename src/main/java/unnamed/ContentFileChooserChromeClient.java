/*
 * Lets web pages in the content view pick a file through the system picker and shows their
 * JavaScript alerts as native dialogs. Each openFileChooser variant stores the page's upload
 * callback on the shared ContentShowView before it launches a chooser with request code 1, so the
 * picked file can be handed back later through the activity result for that code. The wrapped
 * WebChromeClient is passed to the superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cqmsw.zsq.client3790805.MyWebChromeClient;
import cqmsw.zsq.client3790805.view.ContentShowView;

public final class ContentFileChooserChromeClient extends MyWebChromeClient
{
	private ContentShowView view;
	
	public ContentFileChooserChromeClient(ContentShowView pageView, WebChromeClient client)
	{
		super(client);
		view = pageView;
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		// The callback is stored before the picker starts so the result handler can find it. The
		// two- and three-argument forms replace any pending callback and offer only images,
		// whatever acceptType says.
		view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		view.context.startActivityForResult(
			Intent.createChooser(i, view.context.getString(R.string.file_chooser_title)), 1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{
		view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		view.context.startActivityForResult(
			Intent.createChooser(i, view.context.getString(R.string.file_chooser_title)), 1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		// The one-argument form starts a picker only when no upload callback is pending. Otherwise
		// it returns without storing uploadMsg.
		if (view.mUploadMessage == null)
		{
			view.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			// This form allows any MIME type and uses a different chooser title.
			i.setType("*/*");
			view.context.startActivityForResult(
				Intent.createChooser(i, view.context.getString(R.string.any_file_chooser_title)), 1);
		}
	}
	
	/** 重写: 用javascript:alert(value)弹出框 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		 AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(R.string.app_title)
			.setMessage(message)
	        .setNegativeButton(R.string.exit_string, new JsAlertCloseListener(this));
        // The dialog cannot be cancelled, so only its button closes it.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, so the page script carries on without waiting for the
        // dialog. Returning true tells WebView that the alert was handled, which suppresses its
        // default dialog.
        result.cancel(); 
        return true;
    }
}

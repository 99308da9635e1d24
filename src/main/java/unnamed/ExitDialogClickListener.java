/*
 * Dialog click handler that ends the app. It sets RESULT_OK on the activity reached through the
 * menu listener, task and loader, asks the application to exit all, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cqmsw.zsq.client3790805.MyApplication;

final class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener {
    private WebViewMenuListener parent;

    ExitDialogClickListener(WebViewMenuListener listener)
    {
    	parent = listener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        parent.task.loader.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitAll();
        // Runs last, so the result and exitAll happen before the process stops.
        System.exit(0);
    }
}

/*
 * Shows a notice dialog built from update data, with confirm and cancel listeners that read this
 * object's package-visible fields. With a download URL the buttons read as update and cancel; with
 * an empty URL they switch to acknowledge and dismiss texts, so the same dialog serves plain
 * notices.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.main;

/**
 * 提示升级
 *
 */
public final class UpdateDialogRunnable implements Runnable {
    /**
	 * 主窗体
	 */
    final main activity;
    /**
     * 新版地址
     */
    final String downloadUrl;
    /**
     * 消息
     */
    private String message;
    /**
     * 最后一条消息ID
     */
    final String lastId;
    /**
     * 最后一次检查日期
     */
    final String lastCheckDate;
    
    /**
     * 
     * @param _activity 上下文对象
     * @param _downloadUrl	新版地址
     * @param _message		消息
     * @param _lastId		最后一条消息ID
     * @param _lastCheckDate	最后一次检查日期
     */
    public UpdateDialogRunnable(main _activity, String _downloadUrl, String _message,  
    		String _lastId, String _lastCheckDate) {
        // downloadUrl, lastId and lastCheckDate stay visible in the package so the button
        // listeners can read them after the dialog is shown.
        activity = _activity;
        downloadUrl = _downloadUrl;
        message = _message;
        lastId = _lastId;
        lastCheckDate = _lastCheckDate;
	}

	/** 
	 * {@inheritDoc}
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		String positive = activity.getString(R.string.update_ok_string);
		String negative = activity.getString(R.string.update_cancel_string);
		
		//无下载地址时
		if(downloadUrl.equals("") )
		{
			// An empty download URL replaces both button labels; the confirm listener then only
			// saves the id and date.
			positive = activity.getString(R.string.areyousure_string);
			negative = activity.getString(R.string.notify_cancel_string);
		}
		
		// Shows a dialog, so run must execute on the main thread.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
			.setTitle(R.string.notify_string)
			.setMessage(message)
			.setPositiveButton(positive,
				new UpdateConfirmListener(this))
			.setNegativeButton(negative,
					new UpdateCancelListener(this))
					.show();		
		
	}
}

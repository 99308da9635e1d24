/*
 * Dialog button listener that only dismisses the dialog it is attached to; the home view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

/**
 * 关闭对话框
 * 
 * */
public final class DismissDialogListener implements DialogInterface.OnClickListener{
	
	/**
	 * 构造方法
	 * @param homeView 购物中心首页
	 * */
	public DismissDialogListener(WeShopShopHomeView homeView) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

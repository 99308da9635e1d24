/*
 * Dialog button handler that opens LoginActivity for a result, using the activity held by the
 * owning MenuLogoutConfirmListener's holder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cqmsw.zsq.client3790805.LoginActivity;

/**
 * 登录提示
 *
 */
final class LoginPromptListener implements DialogInterface.OnClickListener {
    /**
	 * 主窗体
	 */
    private MenuLogoutConfirmListener owner;
    
    /**
     * 
     * @param _owner	父窗体
     */
    LoginPromptListener(MenuLogoutConfirmListener _owner) {
        owner = _owner;
	}
	
	/**
	 * {@inheritDoc}
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Passes isExtends=true to LoginActivity. Request code 1 is the same one
		// RegisterPromptListener uses, so a result cannot be told apart by code alone.
		Intent intent = new Intent();
		intent.setClass(owner.holder.activity, LoginActivity.class);
				
		//判断登录后是否执行
		intent.putExtra("isExtends", true);
		
		//启动登录界面
		owner.holder.activity.startActivityForResult(intent, 1);
		
	}

}

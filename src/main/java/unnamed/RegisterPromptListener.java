/*
 * Dialog button handler that opens RegActivity for a result, using the activity held by the owning
 * MenuLogoutConfirmListener's holder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cqmsw.zsq.client3790805.RegActivity;

/**
 * 注册提示
 *
 */
final class RegisterPromptListener implements DialogInterface.OnClickListener {
    /**
	 * 主窗体
	 */
    private MenuLogoutConfirmListener owner;
    
    /**
     * 
     * @param _owner	父窗体
     */
    RegisterPromptListener(MenuLogoutConfirmListener _owner) {
        owner = _owner;
	}
	
	/**
	 * {@inheritDoc}
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Passes isExtends=true, and request code 1 is the same one LoginPromptListener uses, so
		// the result handler cannot tell the two screens apart by code.
		Intent intent = new Intent();
		intent.setClass(owner.holder.activity, RegActivity.class);
				
		//判断登录后是否执行
		intent.putExtra("isExtends", true);
		
		//启动注册界面
		owner.holder.activity.startActivityForResult(intent, 1);
		
	}

}

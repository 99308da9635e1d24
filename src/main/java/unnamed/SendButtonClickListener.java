/*
 * Click handler for the send button. It calls the message view's send callback when one is set,
 * and then hides the soft keyboard.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.component.MySendMessage;

/**
 * 发送内容视图事件监听器
 *
 */
public final class SendButtonClickListener implements View.OnClickListener {
	
	/**
	 * 内容视图
	 */
	private MySendMessage messageView;
	
	/**
	 * @param _messageView 内容视图
	 */
	public SendButtonClickListener(MySendMessage _messageView) {
		messageView = _messageView;
	}
	
	/** 
	 * {@inheritDoc}
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		//触发事件
		if (MySendMessage.getSendCallback(messageView)!=null)
		{
			// When no callback is set, the click does nothing, and the keyboard stays open.
			MySendMessage.getSendCallback(messageView).send();
			//隐藏键盘
			MySendMessage.getInputManager(messageView).hideSoftInputFromWindow(MySendMessage.getInputView(messageView).getWindowToken(), 0);
		}
		
	}

}

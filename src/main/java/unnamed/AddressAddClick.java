/*
 * Click listener that shows the address view's loading dialog, then starts CityListLoadTask on a
 * new thread. It hands the task this listener so the task can reach the view.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopReceiverAddressAddView;

/**
 * 点击后显示加载框并在后台加载城市列表
 * 
 * */
public final class AddressAddClick implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;//收货人地址添加界面 

	/**
	 * 构造方法
	 * 
	 * @param view 收货人地址添加界面 
	 * 
	 * */
	public AddressAddClick(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	public void onClick(View v) {
		this.view.loadingDialog.show();
		new Thread(new CityListLoadTask(this)).start();
	}
}

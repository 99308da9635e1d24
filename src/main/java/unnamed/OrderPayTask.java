/*
 * Fetches pay data for one or more orders on a background thread, then starts the flow of the
 * chosen pay type on the UI thread. performPayment sends the order id, the id list and the pay
 * type to WsOrderPay and stores the parsed PayResponse on the WeShopPayActivity, and onPostExecute
 * reads that response back. A failed status or any exception makes the task report false, which
 * closes the progress dialog and shows a network error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.hxcr.umspay.activity.Initialize;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.WeShopPayActivity;

public final class OrderPayTask extends AsyncTask {//支付
	private long orderId;//订单ID
	private String orderIds;
	private Context context;
	/**
	 * payType picks the branch in onPostExecute, and PayRetryListener reads it to retry with the
	 * same type.
	 */
	int payType;

	public OrderPayTask(WeShopPayActivity activity, String orderIds, long orderId,
			Context context, int payType) {
		this.activity = activity;
		this.orderId = orderId;
		this.orderIds = orderIds;
		this.context = context;
		this.payType = payType;
	}

	protected final Boolean doInBackground(Object[] params) {
		return performPayment();
	}

	protected final void onPostExecute(Object result) {
		Boolean flag = (Boolean) result;
		if (flag.booleanValue()) {
			try {
				ActionItem item = new ActionItem();
				// Only types 1 to 5 have a branch; any other value does nothing on success.
				switch (payType) {
				default:
					break;
				
				// Type 5 splits the pay data on "|" with limit -1, so empty fields are kept:
				// "a|b|" gives an empty third field and the error toast, while "a|b|c" starts
				// Initialize with the whole data; fewer than three fields throws into the catch
				// below.
				case 5:
					activity.dismissProgressDialog();
						
						if(WeShopPayActivity.getPayResponse(activity).payData != null) {
			               String[] strs = WeShopPayActivity.getPayResponse(activity).payData.split("\\|", -1);
			               if(!strs[2].equals("") && strs[2] != null) {
			            	    Intent umsPayIntent = new Intent(activity, Initialize.class);
								umsPayIntent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).payData);
								umsPayIntent.putExtra("istest", "0");//生产环境
								activity.startActivityForResult(umsPayIntent, 0);
			               } else {
			            	   Toast.makeText(activity,activity.getResources() .getString(R.string.addrbook_mobile_error), Toast.LENGTH_LONG).show();
			               }
			            } else {
			               Toast.makeText(activity, activity.getResources().getString(R.string.net_error), Toast.LENGTH_LONG).show();
			            }

					
					break;
				// Type 1 hands the pay data and the activity's handler to PayConfirmer, and swaps
				// in a new loading dialog only when that call returns true.
				case 1:
					if ((new PayConfirmer()).pay(WeShopPayActivity.getPayResponse(activity).payData, WeShopPayActivity.getHandler(activity), 1, activity)){
						activity.dismissProgressDialog();
						WeShopPayActivity.setProgressDialog(activity, AddressService.showProgress(activity, null, activity.getString(R.string.order_loading_txt), false));
					} 
					break;
				// Type 2 starts UmsPayHelper with the pay data; a non-zero result opens a dialog
				// whose retry runs this task again and whose cancel closes the screen.
				case 2:
					activity.dismissProgressDialog();
					String payXML = WeShopPayActivity.getPayResponse(activity).payData;
					int result_code = UmsPayHelper.startPay(activity, null, null, payXML, "00");
					if(result_code != 0){
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.icon)
								.setTitle(R.string.str_prompt)
								.setMessage(R.string.payment_done_failed)
								.setPositiveButton(
										R.string.bt_retry,
										new PayRetryListener(this))//重试
								.setNegativeButton(
										R.string.bt_cancel,
										new PayCancelListener(this));//取消
											builder.create().show();
					}
					break;
					
				// Types 3 and 4 mark the payment as started, then route the pay data as an action
				// of type 10.
				case 3:
					activity.dismissProgressDialog();
					item.type = 10;
					item.data = WeShopPayActivity.getPayResponse(activity).payData;
					WeShopPayActivity.setPayStarted(activity, true);
					ActionRouter.route(context, item, null);
					
					break;
				case 4:
				  activity.dismissProgressDialog();
	              item.type = 10;
	              item.data = WeShopPayActivity.getPayResponse(activity).payData;
	              WeShopPayActivity.setPayStarted(activity, true);
	              ActionRouter.route(context, item, null);
	              
					break;
				}

			} catch (Exception e) {
				// An exception thrown by a branch shows this short toast, and the progress dialog
				// is not dismissed here.
				Toast.makeText(activity, R.string.sys_error, Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.dismissProgressDialog();
			Toast.makeText(activity, activity.getResources().getString(R.string.net_error), Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(flag);
	}

	private Boolean performPayment() {
		boolean flag = true;
		try {
			WeShopPayActivity activity = this.activity;
			Context context = this.context;
			String requestBody = "?TID=" + orderId + "&TIDs=" + orderIds + "&PayType=" + payType;
			String requestUrl = UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderPay."+ UrlBuilder.extension + requestBody + UrlBuilder.getCommonParams(context);
			PayResponse result = new PayResponse(HttpClient.request(context, requestUrl, 0, true, false));
			WeShopPayActivity.setPayResponse(activity, result);
			if (!WeShopPayActivity.getPayResponse(this.activity).status.success){
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return Boolean.valueOf(flag);
	}

	/**
	 * Set in the constructor; the retry and cancel listeners read it to reach the pay screen.
	 */
	final WeShopPayActivity activity;

}

/*
 * Starts payment for the tapped row, using the method type at the stored position to choose the
 * preparation step. It then builds an OrderPayTask from the activity's order ids, order id,
 * context and that type, and executes it. Type 1 needs PayAvailabilityChecker to pass, types 2 to
 * 4 first show a progress dialog stored on the activity, and type 5 needs the verification
 * dialog's result.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.WeShopPayActivity;

final class PayMethodClickListener implements View.OnClickListener {

	PayMethodClickListener(PayMethodAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Types other than 1 to 5 do nothing.
		switch (((PayMethodItem) owner.methods.get(position)).type) {
		default:
			break;

		case 1:
			// Type 1 shows no progress dialog; if the check returns false the tap has no effect
			// here.
			boolean isWifiAvailable = (new PayAvailabilityChecker(owner.activity))
					.check();
			if (isWifiAvailable) {
				new OrderPayTask(owner.activity, WeShopPayActivity.getOrderIds(owner.activity),
						WeShopPayActivity.getOrderId(owner.activity), owner.context,
						((PayMethodItem) owner.methods.get(position)).type).execute();
			}
			break;

		// Type 2 shows the order-loading text and types 3 and 4 the generic loading text;
		// otherwise these three branches are identical.
		case 2:
			WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(
					owner.activity, "", owner.activity.getString(R.string.order_loading_txt)));
			new OrderPayTask(owner.activity, WeShopPayActivity.getOrderIds(owner.activity),
					WeShopPayActivity.getOrderId(owner.activity), owner.context,
					((PayMethodItem) owner.methods.get(position)).type).execute();
			break;
			
		case 3:
			WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(
					owner.activity, "", owner.activity.getString(R.string.loading_txt)));
			new OrderPayTask(owner.activity, WeShopPayActivity.getOrderIds(owner.activity),
					WeShopPayActivity.getOrderId(owner.activity), owner.context,
					((PayMethodItem) owner.methods.get(position)).type).execute();
			break;
			
		case 4:
			WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(owner.activity, "", owner.activity.getString(R.string.loading_txt)));
            new OrderPayTask(owner.activity, WeShopPayActivity.getOrderIds(owner.activity), WeShopPayActivity.getOrderId(owner.activity), owner.context,
              ((PayMethodItem)owner.methods.get(position)).type).execute();
			break;
			
		case 5:
			// The showVerifyDialog result is stored on the activity and read back at once. Payment
			// proceeds only if that call returns a verified state; otherwise onVerifyFailed runs.
			WeShopPayActivity.setVerified(owner.activity,
					WeShopPayActivity.showVerifyDialog(owner.activity, owner.activity, owner.activity.getString(R.string.otp_check_str)));
			if (WeShopPayActivity.isVerified(owner.activity)) {
				WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(
						owner.activity, "", owner.activity.getString(R.string.order_loading_txt)));
				new OrderPayTask(owner.activity, WeShopPayActivity.getOrderIds(owner.activity),
						WeShopPayActivity.getOrderId(owner.activity), owner.context,
						((PayMethodItem) owner.methods.get(position)).type).execute();
			} else {
				owner.activity.onVerifyFailed();
			}					
			break;
		}

	}

	private PayMethodAdapter owner;
	private int position;
}

package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

/**
 * This dialog button handler does nothing and does not keep the login view.
 */
public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener2(WeShopLoginView weshoploginview) {

	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}

/*
 * Responds to a dialog click for an order group's second action (index 1): it appends the first
 * item's item id and order id and the group's target user id to that action's URL when each key is
 * missing, marks the action confirmed, and hands it to ActionRouter with the order view's action
 * callback.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.view.WeShopMyOrderView;

final class ActionDialogClickListener implements DialogInterface.OnClickListener 
{

    ActionDialogClickListener(OrderActionClickListener listener) 
    {
        this.listener = listener;
    }

    private OrderActionClickListener listener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) 
    {
        // Each check uses indexOf on the key name, so a URL already holding that text anywhere is
        // left alone. The appends change the shared ActionItem itself, so a second click finds all
        // three keys and adds nothing.
        if (((ActionItem)this.listener.orderGroup.actions.get(1)).url.indexOf("itemid") < 0)
        {
            ((ActionItem)this.listener.orderGroup.actions.get(1)).url += "&itemid=" + ((OrderItem)this.listener.orderGroup.items.get(0)).itemId;
        }
        if (((ActionItem)this.listener.orderGroup.actions.get(1)).url.indexOf("OID") < 0)
        {
            ((ActionItem)this.listener.orderGroup.actions.get(1)).url += "&OID=" + ((OrderItem)this.listener.orderGroup.items.get(0)).orderId;
        }
        if (((ActionItem)this.listener.orderGroup.actions.get(1)).url.indexOf("toUID") < 0)
        {
            ((ActionItem)this.listener.orderGroup.actions.get(1)).url += "&toUID=" + this.listener.orderGroup.toUserId;
        }
        
        ((ActionItem)this.listener.orderGroup.actions.get(1)).confirmed = true;
        //交给ActionRouter处理该操作
        ActionRouter.route(this.listener.adapter.activity, (ActionItem)this.listener.orderGroup.actions.get(1), WeShopMyOrderView.getActionCallback(this.listener.adapter.orderView), null, null);
    }

}

/*
 * Submits the cart to the server and handles the reply. It rebuilds the seller-comment and coupon
 * query fragments on the cart view, joins them with the cart id, receiver id and order identity
 * into the submit URL, and sends the URL through HttpClient. On success it sets result 10009 and
 * opens either the pay screen or a purchase-done screen, both under request 60234. On failure it
 * posts OrderCartResultTask to show the server's message. The progress dialog is dismissed once
 * the reply arrives or when anything throws.
 */
package unnamed;

import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.WeShopPayActivity;
import cqmsw.zsq.client3790805.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderCartSubmitTask implements Runnable 
{
    final OrderCartSubmitLauncher submitTask;

    OrderCartSubmitTask(OrderCartSubmitLauncher submitTask) {
        this.submitTask = submitTask;
    }

    @Override
    public final void run() 
    {
        try 
        {
            int i;
            WeShopOrderCartView.clearQueries(this.submitTask.listener.cartView);
            // Entries are fetched by the keys 0 to size-1, so both maps must be numbered from 0
            // without gaps.
            for (i = 0; i < this.submitTask.listener.cartView.commentMap.size(); ++i) 
            {
                // An entry with an empty comment adds nothing. Any other entry adds
                // &sellerComment_<shopId>=<encoded comment>; for example, shop 7 with the comment
                // "a b" gives &sellerComment_7=a+b.
                if (!((SellerComment)this.submitTask.listener.cartView.commentMap.get(i)).comment.equals("")) 
                {
                    WeShopOrderCartView.appendCommentQuery(this.submitTask.listener.cartView, "&sellerComment_" + ((SellerComment)this.submitTask.listener.cartView.commentMap.get(Integer.valueOf(i))).shopId +
                    		"=" + URLEncoder.encode(((SellerComment)this.submitTask.listener.cartView.commentMap.get(Integer.valueOf(i))).comment));
                }
            }

            for (i = 0; i < this.submitTask.listener.cartView.couponMap.size(); ++i) 
            {
                // Only coupons that are selected and whose couponId is not -1 are sent, as
                // &counponId_<shopId>=<couponId>; for example, shop 7 with coupon 42 adds
                // &counponId_7=42.
                if (((ShopCoupon)this.submitTask.listener.cartView.couponMap.get(i)).selected && ((ShopCoupon)this.submitTask.listener.cartView.couponMap.get(Integer.valueOf(i))).couponId != -1) 
                {
                    WeShopOrderCartView.appendCouponQuery(this.submitTask.listener.cartView, "&counponId_" + ((ShopCoupon)this.submitTask.listener.cartView.couponMap.get(Integer.valueOf(i))).shopId +
                    		"=" + ((ShopCoupon)this.submitTask.listener.cartView.couponMap.get(Integer.valueOf(i))).couponId);
                }
            }

            BaseActivity weshopBase = WeShopOrderCartView.getActivity(this.submitTask.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.submitTask.listener.cartView);
            String commentQuery = WeShopOrderCartView.getCommentQuery(this.submitTask.listener.cartView);
            String couponQuery = WeShopOrderCartView.getCouponQuery(this.submitTask.listener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(this.submitTask.listener.cartView);
            String orderIdentity = WeShopOrderCartView.getCartInfo(this.submitTask.listener.cartView).orderIdentity;
            // The parts are joined in this order: base URL, submit path with UrlBuilder.extension,
            // CartID, comment fragments, coupon fragments, ReceiverId, OrderIdentity, then the
            // common params. The fragments already begin with &.
            String url = UrlBuilder.getBaseUrl(weshopBase, "") + "/weshop/order/WsOrderCartSubmit." + UrlBuilder.extension + "?CartID=" + cartId +
            		commentQuery + couponQuery + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + 
            		UrlBuilder.getCommonParams(weshopBase);
            
            SubmitResult submitResult = new SubmitResult(HttpClient.request(weshopBase, url, 0, true, false));
            // The dialog is dismissed before branching, so it is gone both when the next screen
            // opens and when the failure message is posted.
            WeShopOrderCartView.getProgressDialog(this.submitTask.listener.cartView).dismiss();
            if (submitResult.status.success) //提交成功
            {
                Intent intent = new Intent();
                // Result 10009 is set on the cart activity in both success branches, before the
                // next screen starts.
                WeShopOrderCartView.getActivity(this.submitTask.listener.cartView).setResult(10009, intent);
                if (submitResult.payRequired) //需要立即支付
                {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.submitTask.listener.cartView), WeShopPayActivity.class);
                    // TIDs and PayTypeList carry the reply's trade ids and pay types into the pay
                    // screen.
                    payIntent.putExtra("TIDs", submitResult.tradeIds);
                    payIntent.putExtra("PayTypeList", submitResult.payTypes);
                    (WeShopOrderCartView.getActivity(this.submitTask.listener.cartView)).startActivityForResult(payIntent, 60234);
                }
                else 
                {
                    //无需支付，带上ActionItem跳转
                    intent = new Intent(WeShopOrderCartView.getActivity(this.submitTask.listener.cartView), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    // When no payment is needed, BaseActivity gets an ActionItem of type 200003
                    // together with buyok set to true.
                    actionItem.type = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("ActionItem", actionItem);
                    (WeShopOrderCartView.getActivity(this.submitTask.listener.cartView)).startActivityForResult(intent, 60234);
                }
            } 
            else //提交失败，显示提示信息
            {
                // The SubmitResult travels with the posted task, which shows
                // result.status.message.
                WeShopOrderCartView.getHandler(this.submitTask.listener.cartView).post(new OrderCartResultTask(this, submitResult));
            }

        } 
        catch (Exception e) 
        {
            // Any exception, from building the URL or from the request itself, only dismisses the
            // dialog and logs; no message is shown and no result is set.
            WeShopOrderCartView.getProgressDialog(this.submitTask.listener.cartView).dismiss();
            e.printStackTrace();
        }
    }
}

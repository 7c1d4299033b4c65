/*
 * Runs a membership purchase in two calls that share this singleton's orderId. pay posts the
 * product id to the create endpoint, keeps the returned order id and hands a PayReq to WeChat.
 * requestWeiXinPayResult later posts that id to the query endpoint and shows a toast saying
 * whether the order is paid. The query therefore always concerns the latest order the server
 * accepted through pay. Every path through both methods, whether success, refusal or network
 * error, ends in listener.callBack().
 */
package com.android.project.util.weixin;

import android.content.Context;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Pays for a membership plan with WeChat: the server makes the order, WeChat pays it, and the
 * server is asked afterwards whether the order was paid.
 */
public class PayUtil {

    public interface CallBackListener {
        void callBack();
    }

    /** The order as the server answers it. */
    public static class OrderBean extends BaseBean {
        public Content content;

        public static class Content {
            public String orderId;
            public String status;
        }
    }

    /**
     * This single eager instance holds orderId for both calls.
     */
    private static final PayUtil sInstance = new PayUtil();
    /**
     * orderId is set only when an order succeeds. While it is still null, the query returns at
     * once without a request.
     */
    private String orderId;

    public static PayUtil instance() {
        return sInstance;
    }

    /** Orders the plan and hands the order to WeChat; the listener hears when that is done. */
    public void pay(final Context context, String productId, final CallBackListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        NetRequest.postFormRequest(BaseAPI.payCreate, params, OrderBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                OrderBean bean = (OrderBean) o;
                // Any success value other than "fail", null included, counts as accepted as long
                // as content is present.
                if (bean != null && bean.content != null && !"fail".equals(bean.success)) {
                    orderId = bean.content.orderId;
                    IWXAPI api = WXAPIFactory.createWXAPI(context, WeiXinUtil.APP_ID);
                    PayReq req = new PayReq();
                    req.appId = WeiXinUtil.APP_ID;
                    req.prepayId = orderId;
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = orderId;
                    req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                    // sendReq returns false when the request can't reach WeChat, and the toast
                    // then says the WeChat client is not installed.
                    if (!api.sendReq(req)) {
                        ToastUtils.showToast("您还未安装微信客户端");
                    }
                } else {
                    ToastUtils.showToast(bean == null ? "下单失败" : bean.message);
                }
                // This runs as soon as the order has been handed to WeChat, before the user has
                // paid. The pay result arrives separately.
                listener.callBack();
            }

            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast("下单失败，请检查网络");
                listener.callBack();
            }
        });
    }

    /** Asks the server about the last order; the listener hears when the answer is in. */
    public void requestWeiXinPayResult(final CallBackListener listener) {
        // Without an order there is nothing to ask about, so the listener is released at once.
        if (orderId == null) {
            listener.callBack();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        NetRequest.postFormRequest(BaseAPI.payQuery, params, OrderBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                OrderBean bean = (OrderBean) o;
                // Only the status "paid" counts as paid. A missing body, missing content or any
                // other status shows the unpaid toast.
                if (bean != null && bean.content != null && "paid".equals(bean.content.status)) {
                    ToastUtils.showToast("支付成功");
                } else {
                    ToastUtils.showToast("订单未支付");
                }
                listener.callBack();
            }

            @Override
            public void onInternError(int i, String s) {
                // A network failure shows no toast and only releases the listener.
                listener.callBack();
            }
        });
    }
}

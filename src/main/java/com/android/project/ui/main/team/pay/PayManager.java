package com.android.project.ui.main.team.pay;

import android.content.Context;

import com.android.project.util.weixin.PayUtil;

/**
 * Pays for a super-status plan on the app's WeChat pay path (PayUtil): order, pay, then ask.
 */
public class PayManager {

    public interface PayCallback {
        void onFinish();
    }

    private static final PayManager sInstance = new PayManager();

    public static PayManager getInstance() {
        return sInstance;
    }

    public void pay(Context context, String productId, final PayCallback callback) {
        PayUtil.instance().pay(context, productId, callback::onFinish);
    }

    public void queryPayResult(final PayCallback callback) {
        PayUtil.instance().requestWeiXinPayResult(callback::onFinish);
    }
}

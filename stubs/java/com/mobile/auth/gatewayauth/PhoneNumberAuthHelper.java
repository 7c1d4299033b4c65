// Stand-in for the one-click (carrier) phone-number login SDK (plain sign-in stand-in): no carrier sign-in is
// available, so nothing is granted: every token request answers onTokenFailed on the main thread with
// {"code":"600008","msg":"no carrier sign-in"} (the app then offers its SMS-code login); the environment check
// answers nothing and no login page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    private static final String NO_CARRIER_SIGN_IN = "{\"code\":\"600008\",\"msg\":\"no carrier sign-in\"}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void checkEnvAvailable(int type) {
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener target = listener;
        if (target != null) mainHandler.post(() -> target.onTokenFailed(NO_CARRIER_SIGN_IN));
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}

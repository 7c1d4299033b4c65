// Stand-in for the tpush SDK's registration result (plain stand-in: no push service, no device is ever registered).
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private String account;

    public String getAccount() {
        return account;
    }

    public String toJson() {
        return "{\"account\":" + (account == null ? "null" : "\"" + account + "\"") + "}";
    }
}

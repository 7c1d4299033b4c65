// Stand-in for the one-click login SDK's login-page click listener (the stand-in shows no login page).
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, JSONObject jsonObject);
}

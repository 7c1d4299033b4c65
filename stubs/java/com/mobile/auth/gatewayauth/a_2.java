// Stand-in for the one-click login SDK's internal base class of its carrier helpers (the committed
// com.mobile.auth.gatewayauth.b.a extends it): the state that class and its native code share, and
// its hooks. That class loads a native library when first used, which a JVM cannot, so nothing here
// runs in this build; the hooks do nothing.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.MonitorStruct;

import java.util.HashMap;

public abstract class a_2 {

    protected String a;
    protected String b;
    protected Context c;
    protected String d;
    protected String e;
    protected String f;
    protected TokenResultListener g;
    protected PreLoginResultListener h_3;
    protected String i;
    protected String j;
    protected int k;
    protected MonitorStruct l;
    protected MonitorStruct m;
    protected String n_3;
    protected int o;
    protected HashMap p;

    protected void a(String first, String second, String third) {
    }

    protected void g() {
    }

    protected void c(String value) {
    }

    public abstract void a();

    public abstract void a(String vendorConfig, int timeout, PreLoginResultListener listener);

    public abstract void a(String vendorConfig);

    public abstract boolean b(String vendorConfig);

    public abstract void c();

    public abstract void a(Context context, String vendorConfig);
}

/*
 * Wraps a native implementation of the a_2 provider. Loading the class loads the shared library.
 * The constructor stores the context, token listener, app key, app secret and timeout in inherited
 * fields, gets the UniAuthHelper singleton, sets the fixed values of a and b, and then calls the
 * native a(). Every overriding method here is native, so the Java side mostly holds state. The
 * static access$ methods let other code in the package read the inherited fields l, m, o, d, n_3,
 * a, c, f, e, g, h_3 and p, write d, e, f and p, and call the inherited a(String, String, String),
 * g() and c(String).
 */
package com.mobile.auth.gatewayauth.b;

import android.content.Context;

import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.a_2;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.b_2;

import java.util.HashMap;

// Class, method and field names are bound by the native library and must not change.
public class a extends a_2 {
    static {
        // Runs once, when the class is initialised and before any native method below can be
        // bound; if the library cannot be found, initialisation fails with UnsatisfiedLinkError
        // and no instance can be created.
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    // Accessors used by the nested classes to reach the inherited state.
    static MonitorStruct access$9600(a outer) {
        // Many accessors below read the same field, for example l or m. Each one is a plain read
        // with no side effects, so which one a caller uses makes no difference to the result.
        return outer.l;
    }

    static MonitorStruct access$9700(a outer) {
        return outer.m;
    }

    static MonitorStruct access$9800(a outer) {
        return outer.l;
    }

    /**
     * o is a primitive int, so callers get a copy and cannot change the field through this value.
     */
    static int access$9900(a outer) {
        return outer.o;
    }

    static MonitorStruct access$10000(a outer) {
        return outer.m;
    }

    static int access$10100(a outer) {
        return outer.o;
    }

    static String access$10200(a outer) {
        return outer.d;
    }

    static String access$10300(a outer) {
        return outer.n_3;
    }

    static String access$10400(a outer) {
        return outer.a;
    }

    static Context access$10500(a outer) {
        return outer.c;
    }

    static String access$10600(a outer) {
        return outer.f;
    }

    static String access$10700(a outer) {
        return outer.e;
    }

    static MonitorStruct access$10800(a outer) {
        return outer.l;
    }

    static MonitorStruct access$10900(a outer) {
        return outer.l;
    }

    static MonitorStruct access$11000(a outer) {
        return outer.l;
    }

    static MonitorStruct access$11100(a outer) {
        return outer.l;
    }

    static MonitorStruct access$11200(a outer) {
        return outer.l;
    }

    static String access$11300(a outer) {
        return outer.e;
    }

    static MonitorStruct access$11400(a outer) {
        return outer.l;
    }

    static String access$11500(a outer) {
        return outer.f;
    }

    static MonitorStruct access$11600(a outer) {
        return outer.l;
    }

    static MonitorStruct access$11700(a outer) {
        return outer.l;
    }

    static MonitorStruct access$11800(a outer) {
        return outer.l;
    }

    static MonitorStruct access$11900(a outer) {
        return outer.m;
    }

    static MonitorStruct access$12000(a outer) {
        return outer.l;
    }

    static MonitorStruct access$12100(a outer) {
        return outer.m;
    }

    static TokenResultListener access$12200(a outer) {
        return outer.g;
    }

    /**
     * Assigns d and returns the same value, so the call can stand inside an expression;
     * access$16200 does exactly the same.
     */
    static String access$12300(a outer, String value) {
        outer.d = value;
        return value;
    }

    /**
     * Replaces the whole map p instead of merging into it. Accessors such as access$14600 then
     * return this same map object, so a change made through one reference shows through all of
     * them.
     */
    static HashMap access$12400(a outer, HashMap value) {
        outer.p = value;
        return value;
    }

    /**
     * Forwards three strings to the inherited a(String, String, String); access$15700,
     * access$16000 and access$16300 make the identical call.
     */
    static void access$12500(a outer, String first, String second, String third) {
        outer.a(first, second, third);
    }

    static Context access$12600(a outer) {
        return outer.c;
    }

    static PreLoginResultListener access$12700(a outer) {
        return outer.h_3;
    }

    /**
     * Runs the inherited g() on the given instance, not on any static one.
     */
    static void access$12800(a outer) {
        outer.g();
    }

    static MonitorStruct access$12900(a outer) {
        return outer.m;
    }

    static MonitorStruct access$13000(a outer) {
        return outer.l;
    }

    static int access$13100(a outer) {
        return outer.o;
    }

    static int access$13200(a outer) {
        return outer.o;
    }

    static MonitorStruct access$13300(a outer) {
        return outer.m;
    }

    static MonitorStruct access$13400(a outer) {
        return outer.m;
    }

    static MonitorStruct access$13500(a outer) {
        return outer.m;
    }

    static MonitorStruct access$13600(a outer) {
        return outer.m;
    }

    static MonitorStruct access$13700(a outer) {
        return outer.m;
    }

    static MonitorStruct access$13800(a outer) {
        return outer.m;
    }

    static String access$13900(a outer) {
        return outer.e;
    }

    static MonitorStruct access$14000(a outer) {
        return outer.m;
    }

    static String access$14100(a outer) {
        return outer.f;
    }

    static MonitorStruct access$14200(a outer) {
        return outer.m;
    }

    static MonitorStruct access$14300(a outer) {
        return outer.m;
    }

    static MonitorStruct access$14400(a outer) {
        return outer.m;
    }

    static int access$14500(a outer) {
        return outer.o;
    }

    static HashMap access$14600(a outer) {
        return outer.p;
    }

    static String access$14700(a outer) {
        return outer.e;
    }

    static HashMap access$14800(a outer) {
        return outer.p;
    }

    static String access$14900(a outer) {
        return outer.f;
    }

    static HashMap access$15000(a outer) {
        return outer.p;
    }

    static Context access$15100(a outer) {
        return outer.c;
    }

    static HashMap access$15200(a outer) {
        return outer.p;
    }

    static HashMap access$15300(a outer) {
        return outer.p;
    }

    static HashMap access$15400(a outer) {
        return outer.p;
    }

    static int access$15500(a outer) {
        return outer.o;
    }

    /**
     * Sets f and returns the value, in the same way as the d setter.
     */
    static String access$15600(a outer, String value) {
        outer.f = value;
        return value;
    }

    static void access$15700(a outer, String first, String second, String third) {
        outer.a(first, second, third);
    }

    static String access$15800(a outer) {
        return outer.d;
    }

    /**
     * Sets e and returns the value, in the same way as the d and f setters.
     */
    static String access$15900(a outer, String value) {
        outer.e = value;
        return value;
    }

    static void access$16000(a outer, String first, String second, String third) {
        outer.a(first, second, third);
    }

    static MonitorStruct access$16100(a outer) {
        return outer.l;
    }

    static String access$16200(a outer, String value) {
        outer.d = value;
        return value;
    }

    static void access$16300(a outer, String first, String second, String third) {
        outer.a(first, second, third);
    }

    static MonitorStruct access$16400(a outer) {
        return outer.l;
    }

    /**
     * Calls the one-argument c(String), which is a different overload from the native no-argument
     * c() declared below.
     */
    static void access$16500(a outer, String value) {
        outer.c(value);
    }

    static MonitorStruct access$16600(a outer) {
        return outer.l;
    }

    static MonitorStruct access$16700(a outer) {
        return outer.l;
    }

    static MonitorStruct access$16800(a outer) {
        return outer.l;
    }

    static String access$16900(a outer) {
        return outer.d;
    }

    static MonitorStruct access$17000(a outer) {
        return outer.l;
    }

    static String access$17100(a outer) {
        return outer.f;
    }

    static MonitorStruct access$17200(a outer) {
        return outer.l;
    }

    static MonitorStruct access$17300(a outer) {
        return outer.l;
    }

    static MonitorStruct access$17400(a outer) {
        return outer.m;
    }

    static MonitorStruct access$17500(a outer) {
        return outer.m;
    }

    static MonitorStruct access$17600(a outer) {
        return outer.m;
    }

    static MonitorStruct access$17700(a outer) {
        return outer.m;
    }

    static MonitorStruct access$17800(a outer) {
        return outer.m;
    }

    static MonitorStruct access$17900(a outer) {
        return outer.m;
    }

    static String access$18000(a outer) {
        return outer.d;
    }

    static MonitorStruct access$18100(a outer) {
        return outer.m;
    }

    static String access$18200(a outer) {
        return outer.f;
    }

    static MonitorStruct access$18300(a outer) {
        return outer.m;
    }

    static MonitorStruct access$18400(a outer) {
        return outer.m;
    }

    static MonitorStruct access$18500(a outer) {
        return outer.l;
    }

    static MonitorStruct access$18600(a outer) {
        return outer.m;
    }

    /**
     * The constructor is private, so code outside this class cannot use new. It gets instances
     * through this factory, whose parameters match the constructor's.
     */
    public static native a a(Context context, TokenResultListener listener, String appKey, String appSecret, int timeout);

    public static native void i();

    /**
     * Field order matters here: c must be set before UniAuthHelper.getInstance reads it. The
     * native a() is called last, so every field assigned here is already in place when it runs.
     */
    private a(Context context, TokenResultListener listener, String appKey, String appSecret, int timeout) {
        this.c = context;
        this.g = listener;
        this.i = appKey;
        this.j = appSecret;
        this.s = UniAuthHelper.getInstance(this.c);
        this.k = timeout;
        // These two values are the same for every instance and do not depend on any constructor
        // argument.
        this.a = "cu_xw";
        this.b = "CUCC";
        this.a();
    }

    @Override
    public native void a();

    /**
     * Unlike the timeout stored in k at construction, this timeout is passed in with each call,
     * together with the listener that receives the pre-login result.
     */
    @Override
    public native void a(String vendorConfig, int timeout, PreLoginResultListener listener);

    @Override
    public native void a(String vendorConfig);

    @Override
    public native boolean b(String vendorConfig);

    @Override
    public native void c();

    @Override
    public native void a(Context context, String vendorConfig);

    protected native boolean j();

    // Read and written from native code.
    private static a u = null;

    private com.unicom.xiaowo.login.a_2 t;
    private b_2 v;
    /**
     * Assigned once in the constructor from UniAuthHelper.getInstance for the context it was
     * given.
     */
    private UniAuthHelper s;
}

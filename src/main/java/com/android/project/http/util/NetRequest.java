/*
 * getFormRequest and postFormRequest build a request from a resolved URL plus its parameters, then
 * hand it to send. send enqueues the request, reads the body, parses it and posts either
 * onComplete or onInternError. downloadFile streams a response body to disk and posts its
 * progress. All calls share one client and one Gson instance, and for a given listener the
 * callbacks arrive in the order they were posted.
 */
package com.android.project.http.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.pro.bean.BaseBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form requests and downloads on OkHttp. A path is resolved against BaseAPI's base URL at call
 * time; the logged-in user's token goes with every request as header "token"; the answer is
 * parsed with Gson into the given bean class. Every callback runs on the main thread.
 */
public class NetRequest {

    /**
     * A single shared client means every call reuses the same connection pool and dispatcher. Gson
     * is safe to share across threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static void getFormRequest(String url, HashMap<String, String> params, Class<?> beanClass, OnResponseListener listener) {
        // HttpUrl.parse returns null for anything that is not a valid http or https address. In
        // that case the listener gets code -1 and no request is sent.
        HttpUrl httpUrl = HttpUrl.parse(resolve(url));
        if (httpUrl == null) {
            error(listener, -1, "bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // addQueryParameter percent-encodes each pair, so a name of "a b" is sent as
                // name=a%20b.
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        send(request().url(builder.build()).build(), beanClass, listener);
    }

    public static void postFormRequest(String url, HashMap<String, String> params, Class<?> beanClass, OnResponseListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(resolve(url));
        if (httpUrl == null) {
            error(listener, -1, "bad url: " + url);
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is sent as an empty string because FormBody.Builder.add does not
                // accept null.
                body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        send(request().url(httpUrl).post(body.build()).build(), beanClass, listener);
    }

    /** Downloads url into dirPath/fileName; a failed download leaves no file. */
    public static void downloadFile(String url, String dirPath, String fileName, final DownloadPregressListener listener) {
        final File file = new File(dirPath, fileName);
        // onBefore is posted before the URL is checked, so even a bad URL produces onBefore
        // followed by onAfter.
        main().post(listener::onBefore);
        HttpUrl httpUrl = HttpUrl.parse(resolve(url));
        if (httpUrl == null) {
            main().post(listener::onAfter);
            return;
        }
        client.newCall(request().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main().post(listener::onAfter);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    // A non-2xx status is turned into an exception so that it takes the same path
                    // as a failed read: the catch deletes the file and onAfter follows.
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code());
                    }
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server does not send a length. In that case the
                    // progress at the next step stays 0 until the final report.
                    final long total = answer.body().contentLength();
                    long start = System.currentTimeMillis();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = answer.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            done += read;
                            final long current = done;
                            // Speed is bytes per elapsed second; 400000 bytes after 2000 ms gives
                            // 400000*1000/2000 = 200000. Math.max keeps the divisor at least 1
                            // when the first buffer arrives within the same millisecond.
                            final long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            // For example, 4096 bytes of an 8192-byte file gives a progress of
                            // 0.5.
                            final float progress = total > 0 ? current * 1f / total : 0;
                            main().post(() -> listener.onProgress(current, total, progress, speed));
                        }
                    }
                    final long size = done;
                    // This final report always passes size/size, 1f and a speed of 0, so listeners
                    // see completion even when the total length was unknown.
                    main().post(() -> listener.onProgress(size, size, 1f, 0));
                } catch (IOException | RuntimeException e) {
                    // A partly written or never-created file is removed. onAfter is still posted
                    // below on this path.
                    file.delete();
                }
                main().post(listener::onAfter);
            }
        });
    }

    /**
     * A path goes to the active base URL. An absolute address of another host (the CDN that the
     * code names for fonts) is served from the base's file store instead, so no run reaches it.
     */
    private static String resolve(String url) {
        String base = BaseAPI.getBaseUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return base + url;
        }
        // Addresses already on the active base, or on either configured base, pass through
        // unchanged; DownLoadConstant's URLs are built that way.
        if (url.startsWith(base) || url.startsWith(BaseAPI.baseUrl_release) || url.startsWith(BaseAPI.baseUrl_debug)) {
            return url;
        }
        // The scheme is dropped and everything after "//" goes under files/. For example, an
        // address whose remainder is h/x.ttf becomes base + "files/h/x.ttf".
        return base + "files/" + url.substring(url.indexOf("//") + 2);
    }

    private static Handler main() {
        // Each Handler posts to the one main looper, so messages posted from the same thread run
        // in posting order.
        return new Handler(Looper.getMainLooper());
    }

    private static Request.Builder request() {
        Request.Builder builder = new Request.Builder();
        // The token is read fresh for every request, so a login or logout applies to the next
        // call. When the token is empty or absent, no header is sent.
        String token = SharedPreferencesUtil.getInstance().getValue(UserInfo.KEY_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    private static void send(Request request, final Class<?> beanClass, final OnResponseListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(listener, -1, e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    final int code = answer.code();
                    // The body is read before the status is checked so that an HTTP error message
                    // can include the server's text. The try-with-resources block closes the
                    // response on every path.
                    String text = answer.body().string();
                    if (!answer.isSuccessful()) {
                        error(listener, code, "HTTP " + code + ": " + text);
                        return;
                    }
                    // Malformed JSON throws, which the catch reports as code -1. An empty body
                    // makes Gson return null, which is reported with the real HTTP code.
                    final Object bean = gson.fromJson(text, beanClass);
                    if (bean == null) {
                        error(listener, code, "empty answer");
                        return;
                    }
                    // Only a BaseBean subclass supplies the message; any other bean class gets
                    // null.
                    final String message = bean instanceof BaseBean ? ((BaseBean) bean).message : null;
                    main().post(() -> listener.onComplete(bean, code, message));
                } catch (IOException | RuntimeException e) {
                    // Code -1 marks failures that have no usable HTTP status: transport errors,
                    // bad URLs and bodies that cannot be read or parsed.
                    error(listener, -1, "unreadable answer: " + e.getMessage());
                }
            }
        });
    }

    private static void error(final OnResponseListener listener, final int code, final String message) {
        main().post(() -> listener.onInternError(code, message));
    }
}

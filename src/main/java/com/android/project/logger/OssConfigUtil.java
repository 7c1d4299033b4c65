package com.android.project.logger;

import com.android.project.api.BaseAPI;

/**
 * Where uploads go: the object store's endpoint and bucket. syncData reads them again from the
 * server address in use (the release/debug switch can change it), at camera start and after
 * login.
 */
public class OssConfigUtil {

    /** The file store is the server's "files" area: objects live at <server>/files/<key>. */
    public static final String BUCKET = "files";

    private static volatile String endpoint;

    public static void syncData() {
        String base = BaseAPI.getBaseUrl();
        String next = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        boolean changed;
        synchronized (OssConfigUtil.class) {
            changed = !next.equals(endpoint);
            if (changed) {
                endpoint = next;
            }
        }
        if (changed) {
            OSSCenter.reset();
        }
    }

    public static String getEndpoint() {
        if (endpoint == null) {
            syncData();
        }
        return endpoint;
    }
}

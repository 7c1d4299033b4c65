// Part of the backend replacement (stand-in for the app's server): app version, ad switch, feedback and the agreement pages.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The version record starts at versionCode 0 (no prompt) and the ad switch at 0 (no ads); a
 * direct Java call ({@link #publishVersion}) puts a newer APK in the file store.
 */
public class AppEndpoints {

    public static class Version {
        public int versionCode;
        public int prompting;
        public int force;
        public int isToMarket;
        public String downloadUrl = "";
    }

    public Version version = new Version();
    /** AdvertBean.content.value: 0 = no ads. */
    public int advertValue;
    /** Each feedback posted: its params plus userId when logged in. */
    public final List<Map<String, String>> feedback = new ArrayList<>();

    private final BackendServer server;

    AppEndpoints(BackendServer server) {
        this.server = server;
        staticPage("static/agreement.html", "用户协议", "The user agreement of this app, served by the backend replacement.");
        staticPage("static/privacy.html", "隐私政策", "The privacy policy of this app, served by the backend replacement.");
        // MyVersionBean.content is the JSON text of a VersionBean.
        server.open("api/app/version", call -> server.gson.toJson(version));
        server.open("api/app/advert", call -> {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("value", advertValue);
            return content;
        });
        server.open("api/feedback", call -> {
            call.param("content");
            Map<String, String> entry = new LinkedHashMap<>(call.params);
            entry.remove("token");
            if (call.user != null) {
                entry.put("userId", call.user.id);
            }
            feedback.add(entry);
            return null;
        });
    }

    /** Publishes a new version whose APK is served from the file store. */
    public void publishVersion(int versionCode, int prompting, int force, byte[] apk) {
        synchronized (server) {
            String key = "apk/" + versionCode + ".apk";
            server.files.put(key, apk);
            Version next = new Version();
            next.versionCode = versionCode;
            next.prompting = prompting;
            next.force = force;
            next.downloadUrl = server.url() + "files/" + key;
            version = next;
        }
    }

    private void staticPage(String key, String title, String text) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
        server.files.put(key, html.getBytes(StandardCharsets.UTF_8));
    }
}

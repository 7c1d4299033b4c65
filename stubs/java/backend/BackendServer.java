// Stand-in for the app's backend HTTP server and its file store (OSS uploads, CDN downloads): JDK HttpServer on 127.0.0.1, state in memory.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The frame: routes a path (without the leading '/') to a handler, reads params from the query
 * string and a form body (GET and POST alike), finds the user by the token (header "token",
 * "Authorization: Bearer", or param "token"), and wraps what a handler returns as
 * {success:"1", message, content}; a {@link Failure} becomes {success:"fail", message}.
 * Each area registers its endpoints in its own class ({@link UserEndpoints}, {@link AppEndpoints},
 * {@link AlbumEndpoints}, {@link TeamWorkEndpoints}); a new area adds one more class and one line in the constructor.
 * Teams, their members, join applications and notices are held once, in {@link TeamEndpoints}.
 * Files: PUT/POST /files/{key} stores the body, GET /files/{key} returns it.
 */
public class BackendServer {

    public interface Handler {
        Object handle(Call call);
    }

    /** What a handler returns to answer these fields beside success and message, instead of content. */
    public static class Fields extends LinkedHashMap<String, Object> {
    }

    /** A failure the client sees as success "fail" with this message. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public User user;
        /** The token this call came with; a login sets the one it issues. */
        public String token;

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure("missing " + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Failure("bad " + name);
            }
        }
    }

    /**
     * An answer with its own success code (e.g. "2" for a join that waits), message, and the name
     * its content goes under ("content", or "data" for the answers the app reads as data).
     */
    public static class Coded {
        public final String success;
        public final String message;
        public final String key;
        public final Object content;

        public Coded(String success, String message, String key, Object content) {
            this.success = success;
            this.message = message;
            this.key = key;
            this.content = content;
        }
    }

    public static class User {
        public String id;
        public String wxCode;
        public String mobile = "";
        public String nickname = "";
        public String portrait = "";
        public String invitationCode;
        public String invitedBy;
        public long validityTime;
        public boolean isNew = true;
        public long createTime = System.currentTimeMillis();
    }

    public static final long DAY = 24L * 3600 * 1000;

    public final Gson gson = new Gson();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final UserEndpoints userEndpoints;
    public final AppEndpoints appEndpoints;
    public final AlbumEndpoints albumEndpoints;
    public final AddressLabelEndpoints addressLabelEndpoints;
    public final TeamWatermarkEndpoints teamWatermarkEndpoints;
    public final LuckDrawEndpoints luckDrawEndpoints;
    public final TeamEndpoints teamEndpoints;
    public final TeamWorkEndpoints teamWorkEndpoints;
    public final TeamAdminEndpoints teamAdminEndpoints;
    public final PhoneEndpoints phoneEndpoints;
    public final ProgramEndpoints programEndpoints;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> anonymous = new HashMap<>();
    private final List<Consumer<User>> userRemovers = new ArrayList<>();
    private long lastId;

    /** Starts on 127.0.0.1:port; port 0 takes a free one. */
    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        userEndpoints = new UserEndpoints(this);
        appEndpoints = new AppEndpoints(this);
        albumEndpoints = new AlbumEndpoints(this);
        addressLabelEndpoints = new AddressLabelEndpoints(this);
        teamWatermarkEndpoints = new TeamWatermarkEndpoints(this);
        luckDrawEndpoints = new LuckDrawEndpoints(this);
        teamEndpoints = new TeamEndpoints(this);
        teamWorkEndpoints = new TeamWorkEndpoints(this);
        teamAdminEndpoints = new TeamAdminEndpoints(this);
        phoneEndpoints = new PhoneEndpoints(this);
        programEndpoints = new ProgramEndpoints(this);
        phoneEndpoints.inTeam = user -> teamEndpoints.teams.values().stream().anyMatch(team -> team.members.containsKey(user.id));
        http.start();
    }

    /** The base URL to give BaseAPI, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint that needs a logged-in user; returns the handler it replaces, if any. */
    public Handler route(String path, Handler handler) {
        return routes.put(path, handler);
    }

    /** An endpoint that answers without a token too. */
    public void open(String path, Handler handler) {
        routes.put(path, handler);
        anonymous.put(path, true);
    }

    /** Runs when a user is deleted, to delete what the area holds for that user. */
    public void onUserRemoved(Consumer<User> remover) {
        userRemovers.add(remover);
    }

    public synchronized String newId() {
        return Long.toString(++lastId);
    }

    public synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    public synchronized void removeUser(User user) {
        users.remove(user.id);
        tokens.values().removeIf(user.id::equals);
        for (Consumer<User> remover : userRemovers) {
            remover.accept(user);
        }
    }

    /** Page pageNum (from 1) of pageSize items; empty past the end. */
    public static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("files/")) {
                file(exchange, path.substring("files/".length()), body);
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call();
            parse(exchange.getRequestURI().getRawQuery(), call.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), call.params);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            String json;
            synchronized (this) {
                call.token = token(exchange, call);
                call.user = call.token == null || !tokens.containsKey(call.token) ? null : users.get(tokens.get(call.token));
                try {
                    if (call.user == null && !anonymous.containsKey(path)) {
                        throw new Failure("please log in");
                    }
                    Object content = handler.handle(call);
                    if (content instanceof Fields) {
                        answer.put("success", "1");
                        answer.put("message", "ok");
                        answer.putAll((Fields) content);
                    } else {
                        Coded coded = content instanceof Coded ? (Coded) content : new Coded("1", "ok", "content", content);
                        answer.put("success", coded.success);
                        answer.put("message", coded.message);
                        answer.put(coded.key, coded.content);
                    }
                } catch (Failure failure) {
                    answer.put("success", "fail");
                    answer.put("message", failure.getMessage());
                }
                json = gson.toJson(answer);
            }
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange exchange, String key, byte[] body) throws IOException {
        key = URLDecoder.decode(key, StandardCharsets.UTF_8);
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] data;
            synchronized (this) {
                data = files.get(key);
            }
            if (data == null) {
                send(exchange, 404, "text/plain", ("no such file: " + key).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, key.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", data);
            }
        } else {
            synchronized (this) {
                files.put(key, body);
            }
            send(exchange, 200, "text/plain", new byte[0]);
        }
    }

    private static String token(HttpExchange exchange, Call call) {
        String token = exchange.getRequestHeaders().getFirst("token");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length());
        }
        return token == null || token.isEmpty() ? call.params.get("token") : token;
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** Runs the server on its own: java backend.BackendServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement at " + server.url());
    }
}

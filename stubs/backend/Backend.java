// Stand-in for the cloud-phone backend service, which commands other machines and can't be had here:
// a small JSON-over-HTTP server on 127.0.0.1 with in-memory state, seeded at start and by reset().
// Each area of the app has its routes and state in a module of this package.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    /** Answers one request: the returned value becomes the answer's data. */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** Thrown by a handler to refuse a request with the backend's code and message. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The code for a missing or expired login token. */
    public static final int TOKEN_INVALID = 401;

    private static Backend instance;

    public final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> publicRoutes = new HashMap<>();
    /** Login token to user id. */
    public final Map<String, Long> tokens = new HashMap<>();

    public AccountRoutes account;
    public PhoneRoutes phones;
    public OrderRoutes orders;
    public ManageRoutes manage;
    public GroupRoutes groups;
    public MineRoutes mine;
    public TransferRoutes transfer;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        reset();
        server.start();
    }

    /** Starts the one backend of this process on a free port, once. */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            instance = new Backend(0);
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Drops all state and seeds it anew. */
    public synchronized void reset() {
        routes.clear();
        publicRoutes.clear();
        tokens.clear();
        account = new AccountRoutes(this);
        phones = new PhoneRoutes(this);
        orders = new OrderRoutes(this);
        manage = new ManageRoutes(this);
        groups = new GroupRoutes(this);
        mine = new MineRoutes(this);
        transfer = new TransferRoutes(this);
    }

    /** A route that needs a login token; request.userId says whose. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A route open without login. */
    public void publicRoute(String method, String path, Handler handler) {
        publicRoutes.put(method + " " + path, handler);
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        try {
            Request request = new Request(exchange);
            Object data;
            synchronized (this) {
                Handler handler = publicRoutes.get(key);
                if (handler == null) {
                    handler = routes.get(key);
                    if (handler == null) {
                        throw new Refusal(404, "No such endpoint: " + key);
                    }
                    request.userId = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                }
                data = handler.handle(request);
            }
            answer.put("code", 0);
            answer.put("msg", "");
            answer.put("data", data);
        } catch (Refusal refusal) {
            answer.put("code", refusal.code);
            answer.put("msg", refusal.getMessage());
            status = refusal.code == 404 ? 404 : 200;
        } catch (RuntimeException e) {
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
            e.printStackTrace();
        }
        // a handler's byte[] is a picture or a page, sent as it is
        boolean raw = answer.get("data") instanceof byte[];
        byte[] bytes = raw ? (byte[]) answer.get("data") : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", !raw ? "application/json; charset=utf-8"
                : bytes[0] == '<' ? "text/html; charset=utf-8" : "image/png");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private long userOf(String authorization) {
        Long userId = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
        if (userId == null) {
            throw new Refusal(TOKEN_INVALID, "Please log in again");
        }
        return userId;
    }

    /** One request: its query parameters, its JSON body and, on a login route, its user. */
    public class Request {
        public final String path;
        public long userId;
        private final Map<String, List<String>> query = new HashMap<>();
        private final String body;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        /** A query parameter, or null. */
        public String query(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        /** Every value of a repeated query parameter (also "a,b" in one value). */
        public List<String> queries(String name) {
            List<String> all = new ArrayList<>();
            for (String value : query.getOrDefault(name, new ArrayList<>())) {
                for (String part : value.split(",")) {
                    if (!part.isEmpty()) {
                        all.add(part);
                    }
                }
            }
            return all;
        }

        public int intQuery(String name, int defValue) {
            String value = query(name);
            return value == null || value.isEmpty() ? defValue : Integer.parseInt(value);
        }

        /** The JSON body, or an empty object. */
        public JsonObject body() {
            return body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        }

        /** The JSON body read as type. */
        public <T> T body(Class<T> type) {
            return gson.fromJson(body, type);
        }
    }
}

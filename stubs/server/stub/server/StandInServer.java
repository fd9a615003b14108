package stub.server;

import com.caltevan.base.util.sign.Des3;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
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
import java.util.concurrent.Executors;

import stub.server.base.BaseRoutes;

/**
 * Stand-in for the app's backend (not the product's server): plain JDK HTTP on 127.0.0.1.
 * It takes the app's POST gateway/&lt;svc&gt; calls in the app's envelope
 * {"pubRequest":{"method":…,"encryType":"2",…},"body":"&lt;DES3 of the JSON body&gt;"},
 * decrypts the body with the keys the code gives, calls the handler registered for pubRequest.method
 * and answers in the BaseResult envelope. Results are computed from the request and the data file.
 * <p>
 * The app reaches it through the one setting, the system property {@value #BACKEND_PROPERTY}
 * (read by com.caltevan.base.http.NetGlobal.baseUrl): "http://127.0.0.1:&lt;port&gt;/". start() sets it.
 * <p>
 * Start: main (port = first argument, or -Dcaltevan.stand-in.port, or {@value #DEFAULT_PORT});
 * from tests: StandInServer.start() (a free port, once per JVM) and port()/url().
 */
public final class StandInServer {

    /** The one setting that points the app's base URLs at this server: its value is this server's URL, set by start(). */
    public static final String BACKEND_PROPERTY = "caltevan.backend";
    public static final String PORT_PROPERTY = "caltevan.stand-in.port";
    public static final int DEFAULT_PORT = 18080;

    /** DES3 keys the clients of the tree encrypt bodies with; a part whose client uses another adds it here. */
    private static final List<String> KEYS = new ArrayList<>(List.of("YOUR_DES3_KEY", "YOUR_SECRET_KEY"));

    private static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static HttpServer server;
    private static StandInData data;

    private StandInServer() {
    }

    /** Each part registers its operations in its own routes class: one line per part here. */
    private static void registerRoutes() {
        BaseRoutes.register();
        stub.server.amap.AmapRoutes.register();
        stub.server.tmap.TmapRoutes.register();
        stub.server.old.OldRoutes.register();
        stub.server.app.AppRoutes.register();
        stub.server.car.CarRoutes.register();
        stub.server.car2.Car2Routes.register();
        stub.server.ticket.TicketRoutes.register();
    }

    /** Registers the handler of an operation (pubRequest.method), for any path. */
    public static synchronized void on(String method, Handler handler) {
        HANDLERS.put(method, handler);
    }

    /**
     * Registers the handler of an operation on one gateway path (e.g. "gateway/users"), for operations whose
     * name several services share; a path-only call (no envelope, e.g. a multipart upload) uses method null.
     */
    public static synchronized void on(String path, String method, Handler handler) {
        HANDLERS.put(path + "#" + method, handler);
    }

    /**
     * Registers the handler of an operation on one path of one host (e.g. "innerapiv2.ticket.example"), for
     * clients of two generations that post the same paths and operation names; tried before the host-less forms.
     */
    public static synchronized void on(String host, String path, String method, Handler handler) {
        HANDLERS.put(host + "/" + path + "#" + method, handler);
    }

    /** The handler registered for an operation on one path of one host, or null (to serve it on another host too). */
    public static synchronized Handler handler(String host, String path, String method) {
        return HANDLERS.get(host + "/" + path + "#" + method);
    }

    /** Adds a DES3 key to try on encrypted bodies. */
    public static synchronized void addKey(String key) {
        if (!KEYS.contains(key)) {
            KEYS.add(key);
        }
    }

    /** Starts the server on a free port (once per JVM) and points the app at it; answers the port. */
    public static synchronized int start() throws IOException {
        return start(0);
    }

    /** Starts the server on the given port (0: a free one), once per JVM, and points the app at it. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            data = StandInData.load();
            registerRoutes();
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            created.createContext("/", StandInServer::serve);
            created.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            }));
            created.start();
            server = created;
            System.setProperty(BACKEND_PROPERTY, url());
        }
        return port();
    }

    public static synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("stand-in server not started");
        }
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value of the setting. */
    public static String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The data the server answers from (tests may read it to compare). */
    public static synchronized StandInData data() {
        return data;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            HANDLERS.clear();
            System.clearProperty(BACKEND_PROPERTY);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        start(port);
        System.out.println("stand-in server on " + url() + "  (app setting: -D" + BACKEND_PROPERTY + "=" + url() + ")");
        synchronized (StandInServer.class) {
            while (server != null) {
                StandInServer.class.wait();
            }
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        // "/<code's host>/gateway/<svc>" when the app was pointed here by the setting
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String host = "";
        int slash = path.indexOf('/');
        String first = slash < 0 ? path : path.substring(0, slash);
        if (first.contains(".")) {
            host = first;
            path = slash < 0 ? "" : path.substring(slash + 1);
        }
        JsonObject pubRequest = null;
        JsonElement body = null;
        String method = null;
        JsonElement request = parse(new String(raw, StandardCharsets.UTF_8));
        if (request != null && request.isJsonObject() && request.getAsJsonObject().has("pubRequest")) {
            pubRequest = request.getAsJsonObject().getAsJsonObject("pubRequest");
            JsonElement name = pubRequest.get("method");
            method = name == null || name.isJsonNull() ? null : name.getAsString();
            body = decodeBody(request.getAsJsonObject().get("body"));
        } else if (request != null) {
            body = request;
        }
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if ((body == null || !body.isJsonObject()) && pubRequest == null && !query.isEmpty()) {
            JsonObject params = new JsonObject();
            query.forEach(params::addProperty);
            body = params;
        }
        String version = pubRequest != null && pubRequest.has("version") ? pubRequest.get("version").getAsString() : null;

        Handler handler;
        synchronized (StandInServer.class) {
            handler = HANDLERS.get(host + "/" + path + "#" + method);
            if (handler == null) {
                handler = HANDLERS.get(path + "#" + method);
            }
            if (handler == null && method != null) {
                handler = HANDLERS.get(method);
            }
        }
        JsonElement answer;
        int status = 200;
        if (handler == null) {
            answer = Reply.failure(Reply.UNKNOWN_METHOD, "stand-in: no handler for " + path + " " + method, version);
        } else {
            try {
                Object result = handler.handle(new Call(host, path, method, pubRequest, body, raw,
                        exchange.getRequestHeaders(), query, data));
                answer = result instanceof Reply.Raw ? ((Reply.Raw) result).json : Reply.success(result, version);
            } catch (ApiError error) {
                answer = Reply.failure(error.code, error.getMessage(), version);
            } catch (Exception e) {
                status = 500;
                answer = Reply.failure("9500", "stand-in: " + e, version);
            }
        }
        byte[] out = Reply.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The body as JSON: an encrypted string is DES3-decrypted with the first key that yields JSON. */
    private static JsonElement decodeBody(JsonElement body) {
        if (body == null || !body.isJsonPrimitive() || !body.getAsJsonPrimitive().isString()) {
            return body;
        }
        String text = body.getAsString();
        List<String> keys;
        synchronized (StandInServer.class) {
            keys = new ArrayList<>(KEYS);
        }
        for (String key : keys) {
            try {
                JsonElement json = parse(Des3.decrypt(key, text));
                if (json != null && (json.isJsonObject() || json.isJsonArray())) {
                    return json;
                }
            } catch (RuntimeException wrongKey) {
                // next key
            }
        }
        JsonElement plain = parse(text);
        return plain != null ? plain : body;
    }

    private static JsonElement parse(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException notJson) {
            return null;
        }
    }
}

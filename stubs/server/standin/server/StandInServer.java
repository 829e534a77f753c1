/*
 * Stand-in for the app's own back end, which can't be had: an HTTP server on loopback (port from
 * the setting standin.serverPort of src/main/c/settings.properties, which getProdUrl points at).
 * It keeps its state in memory and computes each answer from the requests it got, for the
 * endpoints that the app's jobs call; each part's endpoints are in its own *Routes class here.
 * Tests and the start run it in the same JVM as the app (StandInServer.start()).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** One endpoint's work: the answer is serialized as JSON (a String is sent as it is). */
    public interface Handler {
        Object handle(Exchange call) throws Exception;
    }

    /** A part's endpoints: registered on each fresh server, their state held by the instance. */
    public interface Routes {
        void register(StandInServer server);
    }

    /** The running HttpServer, kept where every class loader of the JVM (Robolectric's too) finds it. */
    private static final String RUNNING = "standin.server.running";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** State that several parts share (the signed-in users, the wallet), by name. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    /** Every request, recorded once handled (a failed one too), in order. */
    public final List<Exchange> received = Collections.synchronizedList(new ArrayList<>());

    private final List<Route> routes = new ArrayList<>();

    private HttpServer http;

    private static StandInServer current;

    private static Routes[] parts() {
        return new Routes[] {
                new AccountRoutes(), new HomeRoutes(), new RidesRoutes(), new BleRoutes(),
                new LtrRoutes(), new WynnRoutes(), new LogisticsRoutes(), new MoneyRoutes(),
                new SocialRoutes(), new SharedRoutes(), new MapsRoutes(), new TestRideRoutes(),
        };
    }

    /** Starts a fresh server (empty state) on the configured port, stopping one that runs. */
    public static synchronized StandInServer start() throws IOException {
        Object running = System.getProperties().get(RUNNING);
        if (running instanceof HttpServer) {
            ((HttpServer) running).stop(0);
        }
        StandInServer server = new StandInServer();
        for (Routes part : parts()) {
            part.register(server);
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        System.getProperties().put(RUNNING, server.http);
        current = server;
        return server;
    }

    /** The server that start() started last in this class loader. */
    public static StandInServer current() {
        return current;
    }

    public static int port() {
        return Integer.parseInt(setting("standin.serverPort"));
    }

    /** A value of the native library's settings file (the same one the app reads). */
    public static String setting(String key) {
        String path = System.getProperty("talvelor.settings", System.getenv("TALVELOR_SETTINGS"));
        if (path == null) {
            path = "src/main/c/settings.properties";
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("settings file " + path, e);
        }
        return properties.getProperty(key);
    }

    /**
     * Adds an endpoint: method (GET, POST, ...) and path below the base URL without the leading
     * slash; a segment {name} matches any one segment and is read with call.param(name).
     */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public void stop() {
        http.stop(0);
        System.getProperties().remove(RUNNING);
    }

    /** The requests received on one path (below the base URL), in order. */
    public List<Exchange> received(String path) {
        List<Exchange> out = new ArrayList<>();
        synchronized (received) {
            for (Exchange call : received) {
                if (call.path.equals(path)) {
                    out.add(call);
                }
            }
        }
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Exchange call = new Exchange(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body);
            try {
                reply = dispatch(call);
            } finally {
                received.add(call);
            }
        } catch (Exception e) {
            reply = new Reply(500, Map.of("status", 500, "message", String.valueOf(e)));
        }
        // a file (a photo) goes as its bytes
        byte[] out = reply.body instanceof byte[] ? (byte[]) reply.body : reply.text().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(Exchange call) throws Exception {
        // A back end that is down (state "server.offline") answers 503 everywhere; its health
        // service (yhealth/) stays up and reports it.
        if (Boolean.TRUE.equals(state.get("server.offline")) && !call.path.startsWith("yhealth/")) {
            return new Reply(503, Map.of("status", 503, "message", "Service unavailable"));
        }
        for (Route route : routes) {
            Map<String, String> params = route.match(call.method, call.path);
            if (params != null) {
                call.params.putAll(params);
                Object answer = route.handler.handle(call);
                return answer instanceof Reply ? (Reply) answer : new Reply(200, answer);
            }
        }
        return new Reply(404, Map.of("status", 404, "message", "no endpoint " + call.method + " " + call.path));
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/", -1);
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            String[] parts = path.split("/", -1);
            if (!this.method.equalsIgnoreCase(method) || parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new ConcurrentHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}

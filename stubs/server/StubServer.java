// Part of the stand-in for the app's backend: one process on a localhost port that answers for
// all the app's servers (main_api, standard_api, service_api, info_api, portal, second_api) under
// their base paths, and serves the files it hands out under /files/.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 picks a free port) or from the command line:
 * {@code java -cp <classes>:<gson.jar> stubs.server.StubServer [port] [seed.json]}.
 */
public final class StubServer {

    /** One endpoint: reads the request, works on the store, returns the JSON body. */
    public interface Handler {
        Object handle(Request request);
    }

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> routes = new TreeMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Print one line per request to stderr (on when run from main). */
    public volatile boolean verbose;

    private StubServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = Store.load(seed, "http://127.0.0.1:" + http.getAddress().getPort());
        new Accounts(store).routes(routes);
        new Geography(store).routes(routes);
        new Enrollment(store).routes(routes);
        new Pupils(store).routes(routes);
        new HelpDesk(store).routes(routes);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
    }

    /** Starts a server with a fresh store from the default seed file; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_SEED));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(port, seed);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:8080; the app keeps each base path and swaps only this part. */
    public String baseUrl() { return store.baseUrl; }

    public Store store() { return store; }

    /** Every full path served by POST, e.g. /main_api/agent_login. */
    public java.util.Set<String> routes() { return routes.keySet(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Request req = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            if (verbose) System.err.println(req.method + " " + path + " " + req.fields.keySet() + " files=" + req.files.keySet());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Handler h = routes.get(path.replaceAll("/{2,}", "/"));
            if (h == null) {
                send(ex, 404, "application/json; charset=UTF-8", json(Area.fail("No such endpoint: " + path)));
                return;
            }
            Object body;
            try {
                synchronized (store) {
                    body = h.handle(req);
                }
            } catch (Area.Refused e) {
                body = Area.fail(e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "application/json; charset=UTF-8", json(Area.fail("Server error: " + e)));
                return;
            }
            send(ex, 200, "application/json; charset=UTF-8", json(body));
        }
    }

    private void serveFile(HttpExchange ex, String segment) throws IOException {
        Store.StoredFile f;
        synchronized (store) {
            f = store.file(segment);
        }
        if (f == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, f.type, f.bytes);
    }

    private byte[] json(Object o) { return gson.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED));
        s.verbose = true;
        System.out.println("Stub server on " + s.baseUrl() + " (" + s.routes.size() + " routes; Ctrl-C stops it)");
    }
}

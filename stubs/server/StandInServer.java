// Stand-in for the app's backend server (the real one can't be had): a small HTTP server on
// 127.0.0.1 that reads the XML request documents the app writes and answers with the XML it reads.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Start it in-process with {@link #start()} (a free port) and read {@link #url()}; stop it with
 * {@link #stop()}. Run on its own: {@code java -cp target/classes server.StandInServer [port]}.
 * Every POST under /apollo is one request document; its operation elements choose what is done,
 * not the path. /mpgsHostedPage is the hosted card page, /schoolForm a school form's page.
 */
public final class StandInServer {
    public static final String BASE_PATH = "/apollo";
    public static final String HOSTED_PAGE_PATH = "/mpgsHostedPage";

    private static StandInServer running;

    final Store store;
    final Crypto crypto = new Crypto();
    final Api api;
    private final HttpServer http;

    private StandInServer(int port) throws Exception {
        store = new Store(Store.loadSeed());
        api = new Api(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE_PATH, this::serveApi);
        http.createContext(HOSTED_PAGE_PATH, ex -> new HostedCardPage(this).serve(ex));
        http.createContext(SchoolFormPage.PATH, ex -> new SchoolFormPage(this).serve(ex));
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on a free port, once; later calls return the running one's port. */
    public static synchronized int start() {
        return start(0);
    }

    public static synchronized int start(int port) {
        if (running == null) {
            try {
                running = new StandInServer(port);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server failed to start", e);
            }
            log("listening on " + url());
        }
        return port();
    }

    public static synchronized int port() {
        if (running == null) throw new IllegalStateException("stand-in server not started");
        return running.http.getAddress().getPort();
    }

    /** The services address the app is given, e.g. http://127.0.0.1:4321/apollo/ */
    public static String url() {
        return "http://127.0.0.1:" + port() + BASE_PATH + "/";
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    /** The last code (SMS, e-mail, OTP, reset) the server "sent" to a phone number or e-mail address. */
    public static String lastCodeSentTo(String address) {
        StandInServer s = instance();
        synchronized (s.store) {
            return s.store.lastCodes.get(normalAddress(address));
        }
    }

    /** The amount the card's pending verification charged, as its bank statement shows it (e.g. "0.42"). */
    public static String statementAmountFor(String cardId) {
        return lastCodeSentTo("statement:" + cardId);
    }

    /** The tax reference the donor gave with the donation of that transaction, or null. */
    public static String taxReferenceOf(String transactionId) {
        StandInServer s = instance();
        synchronized (s.store) {
            Store.Order o = s.store.orders.get(transactionId);
            return o == null ? null : o.taxReference;
        }
    }

    /** Makes a new key pair, so the key every client holds counts as expired. */
    public static void rotateKey() {
        instance().crypto.rotate();
    }

    /** Ends the session as when it times out: the next call that names it, or its cart token, is refused. */
    public static void endSession(String sessionId) {
        StandInServer s = instance();
        synchronized (s.store) {
            s.store.sessions.get(sessionId).expiresAt = 0;
        }
    }

    /** Publishes new terms: users who accepted an earlier version are asked to accept again. */
    public static void publishTerms(String version) {
        StandInServer s = instance();
        synchronized (s.store) {
            s.store.seed.child("Terms").a("Version", version);
        }
    }

    static StandInServer instance() {
        StandInServer s = running;
        if (s == null) throw new IllegalStateException("stand-in server not started");
        return s;
    }

    static String normalAddress(String address) {
        return address == null ? null : address.trim().toLowerCase().replace(" ", "");
    }

    void sendCode(String address, String code, String why) {
        store.lastCodes.put(normalAddress(address), code);
        log("code for " + why + " sent to " + address + ": " + code);
    }

    static void log(String msg) {
        System.out.println("[stand-in server] " + msg);
    }

    private void serveApi(HttpExchange ex) throws IOException {
        try {
            if (ex.getRequestURI().getPath().endsWith("/checkMigration")) {
                // the one operation without a request document: nothing to migrate
                reply(ex, 200, "application/xml; charset=utf-8", new XmlElement(Api.ROOT).a("ReturnCode", "Success").toXml());
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                reply(ex, 405, "text/plain", "POST an XML request document");
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String answer = api.handle(body);
            reply(ex, 200, "application/xml; charset=utf-8", answer);
        } catch (Exception e) {
            log("failed: " + e);
            reply(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        start(port);
        System.out.println(url());
        Thread.currentThread().join();
    }
}

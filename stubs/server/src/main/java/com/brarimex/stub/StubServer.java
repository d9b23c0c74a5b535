// Stands in for the app's backend: starts the replacement server (app API and AI chat host) on 127.0.0.1.
package com.brarimex.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's backend. {@code new StubServer(0).start()} in tests, {@link #main} from the command line.
 * Listens on 127.0.0.1 only; the port comes from the constructor or the system property {@value #PORT_PROPERTY}.
 */
public final class StubServer {
    public static final String PORT_PROPERTY = "lifescript.server.port";
    public static final int DEFAULT_PORT = 8765;

    private final Store store = new Store();
    private final Http.Router router = new Http.Router(store);
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService pool;
    /** The port the app talks to: speech websockets are served here, everything else is relayed to {@link #server}. */
    private FrontDoor front;

    public StubServer() { this(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT)); }

    /** @param port the port to bind on 127.0.0.1; 0 picks a free one. */
    public StubServer(int port) {
        this.requestedPort = port;
        ShellRoutes shell = new ShellRoutes(store);
        new AuthRoutes(store).register(router);
        shell.register(router);
        new GoalRoutes(store).register(router);
        new ActionRoutes(store).register(router);
        new CoachRoutes(store, shell).register(router);
        new PayRoutes(store).register(router);
        new ChatHost(store).register(router);
    }

    public synchronized StubServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 64);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", router::handle);
        server.start();
        front = new FrontDoor(requestedPort, server.getAddress().getPort());
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        front.close();
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public int port() {
        if (server == null) throw new IllegalStateException("not started");
        return front.port();
    }

    /** "http://127.0.0.1:PORT/": the base URL for the app's main API and for its AI chat host. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The routes served, as "METHOD /path". */
    public List<String> routes() { return router.describe(); }

    // ------------------------------------------------------------------ for tests and local runs only (never reachable over HTTP)

    /** Marks a VIP order paid (status 10), which makes its user VIP. There is deliberately no HTTP route that does this. */
    public boolean markOrderPaid(long payOrderId) {
        synchronized (store) {
            Store.Order o = store.orders.get(payOrderId);
            if (o == null || o.status == 10) return false;
            o.status = 10;
            o.successTime = store.now();
            return true;
        }
    }

    /** The SMS code last "sent" to the mobile (also printed on stdout), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Store.Sms sms = store.smsCodes.get(mobile);
            return sms == null ? null : sms.code();
        }
    }

    /** Moves the server's clock forward (token expiry, daily quotas, edit cool-down). */
    public void advanceClock(Duration by) {
        synchronized (store) { store.clockOffset += by.toMillis(); }
    }

    /** Runs the block while every request waits for it, so a test can act while a call is in flight. */
    public void whileRequestsWait(Runnable block) {
        synchronized (store) { block.run(); }
    }

    /** The device id that the user of this access token last reported (report-device), or null. */
    public String reportedDeviceId(String accessToken) {
        synchronized (store) {
            Store.User u = store.userByAccessToken(accessToken);
            return u == null ? null : u.deviceId;
        }
    }

    /** Offers an APK to the version check: downloadUrl then points at this server and md5 matches the bytes. */
    public void publishApk(long versionCode, String versionName, String updateLog, byte[] apk) {
        try {
            String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(apk));
            synchronized (store) {
                store.apk = new Store.Apk(versionCode, versionName, updateLog, apk, md5);
                store.files.put("apk/lifescript-" + versionCode + ".apk", new Store.StoredFile("application/vnd.android.package-archive", apk));
            }
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        StubServer server = new StubServer(port).start();
        String apk = System.getProperty("lifescript.server.apk");
        if (apk != null)
            server.publishApk(Long.getLong("lifescript.server.apkVersionCode", 9999), System.getProperty("lifescript.server.apkVersionName", "local"),
                    "本地构建", Files.readAllBytes(Path.of(apk)));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub-server] replacement backend listening on " + server.baseUrl() + " (" + server.routes().size() + " routes; AI chat host under /v1/)");
    }
}

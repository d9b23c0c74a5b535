// Stands in for the app's backend: the server's one port, which serves the speech websockets and relays all else.
package com.brarimex.stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1 (the port the app is given). A connection whose first request asks for a websocket on a
 * {@link SpeechSockets} path is served by it; any other connection is piped both ways to the HTTP server behind.
 */
final class FrontDoor {
    private final ServerSocket socket;
    private final int backend;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-front");
        t.setDaemon(true);
        return t;
    });

    FrontDoor(int port, int backendPort) throws IOException {
        socket = new ServerSocket(port, 64, InetAddress.getByName("127.0.0.1"));
        backend = backendPort;
        threads.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket c = socket.accept();
                    threads.execute(() -> handle(c));
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    int port() { return socket.getLocalPort(); }

    void close() {
        try { socket.close(); } catch (IOException ignored) { }
        threads.shutdownNow();
    }

    private void handle(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) { client.close(); return; }
                head.write(b);
                matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            String[] lines = text.split("\r\n");
            String path = lines[0].split(" ")[1].replaceAll("\\?.*", "");
            String upgrade = null, key = null;
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), value = line.substring(colon + 1).trim();
                if (name.equals("upgrade")) upgrade = value;
                if (name.equals("sec-websocket-key")) key = value;
            }
            if ("websocket".equalsIgnoreCase(upgrade) && key != null && SpeechSockets.serves(path)) {
                SpeechSockets.serve(client, in, path, key);
                return;
            }
            Socket server = new Socket(InetAddress.getByName("127.0.0.1"), backend);
            server.getOutputStream().write(head.toByteArray());
            threads.execute(() -> pipe(in, server, client));
            pipe(server.getInputStream(), client, server);
        } catch (IOException e) {
            try { client.close(); } catch (IOException ignored) { }
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void pipe(InputStream from, Socket to, Socket other) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = from.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try { to.close(); } catch (IOException ignored) { }
            try { other.close(); } catch (IOException ignored) { }
        }
    }
}

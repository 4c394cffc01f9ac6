// Stand-in for the speedtest.net servers that speedtest2.ServerFlowCollector and the download and upload tests talk to; serves the config, test files and uploads on 127.0.0.1.
package speedtestserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A speed-test server: its config names itself as the one test server, a GET of the test folder
 * sends random bytes and a POST to the folder's upload.php reads the whole upload and answers its size.
 */
public final class SpeedTestServer {
    /** Bytes of one download answer. */
    private static final int DOWNLOAD_SIZE = 16 * 1024 * 1024;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final byte[] block = new byte[64 * 1024];

    /** Binds 127.0.0.1:port (0 for any free port). */
    public SpeedTestServer(int port) throws IOException {
        new Random().nextBytes(block);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/android/config.php", this::config);
        server.createContext("/speedtest/", this::test);
        // The test opens many connections at once.
        server.setExecutor(executor);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void config(HttpExchange exchange) throws IOException {
        String host = "127.0.0.1:" + getPort();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n"
                + "<client ip=\"127.0.0.1\" lat=\"0.0\" lon=\"0.0\" isp=\"Loopback\"/>\n"
                + "<servers>\n<server url=\"http://" + host + "/speedtest/upload.php\" lat=\"0.0\" lon=\"0.0\""
                + " name=\"Local\" sponsor=\"Stand-in\" id=\"1\" host=\"" + host + "\"/>\n</servers>\n</settings>\n";
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void test(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                long size = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    for (int count; (count = in.read(buffer)) >= 0; ) size += count;
                }
                byte[] body = ("size=" + size).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(200, DOWNLOAD_SIZE);
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int sent = 0; sent < DOWNLOAD_SIZE; sent += block.length) out.write(block);
                }
            }
        } catch (IOException e) {
            // The test closes its connections when its time is over, mid-transfer.
        } finally {
            exchange.close();
        }
    }

    /** Runs the server until killed: [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9096;
        SpeedTestServer server = new SpeedTestServer(port);
        server.start();
        System.out.println("speed test on http://127.0.0.1:" + server.getPort() + "/");
    }
}

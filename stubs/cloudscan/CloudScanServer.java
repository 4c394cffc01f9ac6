// Stand-in for the Trustlook (RalvoRio) cloud-scan server that network.RequestClient posts to; judges keys against a local signature list on 127.0.0.1.
package cloudscan;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * A cloud-scan server: for each {"md5", "pn"} in the posted "pks" it answers {"md5", "vid"}, the
 * vid being the key's entry in the signature list, or 0 (benign) for a key not listed.
 */
public final class CloudScanServer {
    private final HttpServer server;
    private final Map<String, Integer> signatures;

    /** Binds 127.0.0.1:port (0 for any free port); signatures map a short md5 key to its verdict id. */
    public CloudScanServer(int port, Map<String, Integer> signatures) throws IOException {
        this.signatures = signatures;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ralvorio/scan", this::scan);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void scan(HttpExchange exchange) throws IOException {
        int status;
        byte[] body;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new JSONException("POST only");
            }
            JSONArray packages = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("pks");
            JSONArray verdicts = new JSONArray();
            for (int i = 0; i < packages.length(); i++) {
                String key = packages.getJSONObject(i).getString("md5");
                Integer vid = signatures.get(key.toLowerCase());
                verdicts.put(new JSONObject().put("md5", key).put("vid", vid == null ? 0 : vid));
            }
            status = 200;
            body = new JSONObject().put("pks", verdicts).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a signature list: one "key vid" pair a line; blank lines and lines starting with # are skipped. */
    public static Map<String, Integer> readSignatures(String file) throws IOException {
        Map<String, Integer> signatures = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] fields = line.split("\\s+");
            signatures.put(fields[0].toLowerCase(), Integer.parseInt(fields[1]));
        }
        return signatures;
    }

    /** Runs the server until killed: port [signature file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
        Map<String, Integer> signatures = args.length > 1 ? readSignatures(args[1]) : new HashMap<>();
        CloudScanServer server = new CloudScanServer(port, signatures);
        server.start();
        System.out.println("cloud scan on http://127.0.0.1:" + server.getPort() + "/ralvorio/scan, " + signatures.size() + " signatures");
    }
}

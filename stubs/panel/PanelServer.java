/*
 * Stand-in for the IPTV panel that the app logs in to, which can't be had here: a small local HTTP
 * server answering get.php (GET or POST; username, password, type, output). It reads users and
 * channels from the data file it is given (panel.txt beside it is a sample) and builds a known
 * user's m3u_plus playlist from them; anything else gets 200 with an empty body, as the panel answers.
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PanelServer {

    /**
     * Starts the panel on a free loopback port. The data file has a tab-separated record a line:
     * "user", name, password; or "channel", group, name, logo URL.
     */
    public static HttpServer start(String dataFile) throws IOException {
        final Map<String, String> users = new HashMap<>();
        final List<String[]> channels = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", -1);
            if (fields[0].equals("user")) {
                users.put(fields[1], fields[2]);
            } else if (fields[0].equals("channel")) {
                channels.add(fields);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/get.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String username = params.get("username");
                String password = params.get("password");
                byte[] body = new byte[0];
                if (username != null && users.containsKey(username) && users.get(username).equals(password)
                        && "m3u_plus".equals(params.get("type"))) {
                    String extension = "mpegts".equals(params.get("output")) ? "ts" : "m3u8";
                    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + username + "/" + password + "/";
                    StringBuilder playlist = new StringBuilder("#EXTM3U\n");
                    for (int i = 0; i < channels.size(); i++) {
                        String[] channel = channels.get(i);
                        playlist.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(channel[2])
                                .append("\" tvg-logo=\"").append(channel[3])
                                .append("\" group-title=\"").append(channel[1]).append("\",").append(channel[2]).append('\n')
                                .append(base).append(i + 1).append('.').append(extension).append('\n');
                    }
                    body = playlist.toString().getBytes(StandardCharsets.UTF_8);
                }
                // -1 sends Content-Length: 0, which the app reads as a wrong login.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}

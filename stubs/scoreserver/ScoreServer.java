// Stand-in for the game's score server behind AppConstants' leaderboard URLs (http://scores.example/unity/...),
// kept in memory. display.php lists the best 10 scores, best first, one "name<TAB>score" line each; addscore.php
// stores the name and score of its query. The app reaches it through the JVM's proxy setting
// (http.proxyHost=127.0.0.1, http.proxyPort=port()), so the request line holds the absolute URL and the path is read
// from it.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ScoreServer {
    private final HttpServer server;
    private final List<String[]> scores = new ArrayList<String[]>();

    /** Starts on a free loopback port. */
    public ScoreServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void add(String name, int score) {
        int i = 0;
        while (i < scores.size() && Integer.parseInt(scores.get(i)[1]) >= score)
            i++;
        scores.add(i, new String[] {name, String.valueOf(score)});
    }

    public synchronized List<String[]> scores() {
        return new ArrayList<String[]>(scores);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        StringBuilder body = new StringBuilder();
        int status = 200;
        if (path.endsWith("/yes_no_halloween/display.php")) {
            List<String[]> best = scores();
            for (int i = 0; i < best.size() && i < 10; i++)
                body.append(best.get(i)[0]).append('\t').append(best.get(i)[1]).append('\n');
        } else if (path.endsWith("/yes_no_halloween/addscore.php")) {
            String name = query(exchange, "name");
            String score = query(exchange, "score");
            if (name == null || score == null || !score.matches("-?\\d+"))
                status = 400;
            else
                add(name, Integer.parseInt(score));
        } else {
            status = 404;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String query(HttpExchange exchange, String key) throws UnsupportedEncodingException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null)
            return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key))
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
        }
        return null;
    }
}

// Stand-in for the app-list server that ListLoader asks, which can't be had here. It serves the
// file stubs/server/lists/<key> for GET /<key>, and 404 for a key it lacks. Tests and the start
// (Launch) run it in their own JVM on the port that R.string.list_server names.
package listserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ListServer {
    private static final File LISTS = new File("stubs/server/lists");
    private static HttpServer server;

    /** Starts the server on 127.0.0.1:port, once per JVM. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File list = new File(LISTS, exchange.getRequestURI().getPath().substring(1));
                if (!list.isFile() || !LISTS.equals(list.getParentFile())) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(list.toPath());
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }
}

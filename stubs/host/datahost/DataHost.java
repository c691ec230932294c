// Stand-in for the app's data host: a small HTTP server on 127.0.0.1 that serves the files kept
// under stubs/ (apps/nfl/patchnum.txt, apps/nfl/updates/<patchnum>.txt, apps/nfl/stats.txt).
// The tests and the start command run it and point the "datahost" system property at it.
package datahost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DataHost {

    /** Serves the files under root on a free port and returns the host's address. */
    public static String start(String root) throws IOException {
        Path base = Paths.get(root).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(base) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}

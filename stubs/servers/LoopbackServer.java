package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

/**
 * What the stand-in servers that are made first and started after share: an HttpServer on
 * 127.0.0.1 (0 picks a free port) that hands every request to handle, its port, and stopping it.
 */
public abstract class LoopbackServer {
    final HttpServer server;

    LoopbackServer(int port) throws IOException {
        server = ServerIo.loopback(port,
                exchange -> handle(exchange, exchange.getRequestMethod(), exchange.getRequestURI().getPath()));
    }

    /** Answers one request, of the given method and path; the exchange is closed after. */
    abstract void handle(HttpExchange exchange, String method, String path) throws IOException;

    static <T extends LoopbackServer> T started(T loopbackServer) {
        loopbackServer.server.start();
        return loopbackServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

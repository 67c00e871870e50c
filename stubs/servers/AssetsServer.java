package servers;

// Stands in for the server the assets recipe's URLs point at (core/assets: http://127.0.0.1:8784/assets/<name>).
// GET /assets/<name> answers the bytes held for name (set with put) as application/octet-stream,
// 404 for a name it does not hold. It counts the requests for each name. Listens on 127.0.0.1 only.

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AssetsServer extends LoopbackServer implements AutoCloseable {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();

    private AssetsServer(int port) throws IOException {
        super(port);
    }

    /** A started server on 127.0.0.1:[port] (0 picks a free port), holding no files yet. */
    public static AssetsServer start(int port) throws IOException {
        return started(new AssetsServer(port));
    }

    /** Serves [body] as /assets/[name] from now on. */
    public AssetsServer put(String name, byte[] body) {
        files.put(name, body);
        return this;
    }

    /** How many requests asked for /assets/[name]. */
    public int requestCount(String name) {
        return requests.getOrDefault(name, 0);
    }

    @Override
    public void close() {
        stop();
    }

    @Override
    void handle(HttpExchange exchange, String method, String path) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String name = path.startsWith("/assets/") ? path.substring("/assets/".length()) : null;
        if (name != null) {
            requests.merge(name, 1, Integer::sum);
        }
        byte[] body = name == null ? null : files.get(name);
        if (!"GET".equals(method)) {
            ServerIo.send(exchange, 405, "text/plain", new byte[0]);
        } else if (body == null) {
            ServerIo.send(exchange, 404, "text/plain", "no such asset".getBytes());
        } else {
            ServerIo.send(exchange, 200, "application/octet-stream", body);
        }
    }

    /** java servers.AssetsServer [port] [name file]...: serves the given files. */
    public static void main(String[] args) throws IOException {
        AssetsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8784);
        for (int i = 1; i + 1 < args.length; i += 2) {
            server.put(args[i], java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[i + 1])));
        }
        System.out.println("http://127.0.0.1:" + server.port() + "/assets/");
    }
}

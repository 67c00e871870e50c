package servers;

// Stands in for the IP-location service (IPLocationConfiguration.endpoint). Any POST (the app
// sends POST with an empty body) answers the location it holds:
//   {"country","continent","location"}   location: IN_RESTRICTED_AREA | OUTSIDE_RESTRICTED_AREA
// set with setLocation; with none held it answers 404. Listens on 127.0.0.1 only.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class IpLocationServer implements AutoCloseable {
    private final HttpServer server;
    private final AtomicInteger requestCount = new AtomicInteger();
    private volatile String location;

    /** Starts on 127.0.0.1:[port] (0 picks a free port), holding [country]/[continent]/[area]. */
    public IpLocationServer(int port, String country, String continent, String area) throws IOException {
        setLocation(country, continent, area);
        server = ServerIo.loopback(port, this::handle);
        server.start();
    }

    /** The endpoint to put in the content's IP-location configuration. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/iplocation";
    }

    /** Replaces the held location; a null [area] makes the server answer 404. */
    public void setLocation(String country, String continent, String area) {
        location = area == null ? null : "{\"country\":" + ServerIo.quoteUnicode(country) + ",\"continent\":"
                + ServerIo.quoteUnicode(continent) + ",\"location\":" + ServerIo.quoteUnicode(area) + "}";
    }

    public int requestCount() {
        return requestCount.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requestCount.incrementAndGet();
        exchange.getRequestBody().readAllBytes();
        String held = location;
        if (!"POST".equals(exchange.getRequestMethod())) {
            ServerIo.send(exchange, 405, "text/plain", new byte[0]);
        } else if (held == null) {
            ServerIo.send(exchange, 404, "text/plain", "no location".getBytes(StandardCharsets.UTF_8));
        } else {
            ServerIo.send(exchange, 200, "application/json", held.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** java servers.IpLocationServer [port] [country] [continent] [area] */
    public static void main(String[] args) throws IOException {
        IpLocationServer server = new IpLocationServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "US", args.length > 2 ? args[2] : "NA",
                args.length > 3 ? args[3] : "OUTSIDE_RESTRICTED_AREA");
        System.out.println(server.url());
    }
}

package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the notification inbox API (the inbox screen's "inboxApiUrl" in content), which the
 * app's InboxNotificationsRepositoryImpl calls with {@code GET <inboxApiUrl>} and the headers
 * {@code Authorization: <installationId>:<Base64 HMAC-SHA256>} (signed with the
 * "notificationInboxApi" secret), {@code Accept: application/json} and
 * {@code Content-Type: application/json}. The answer is {@code {"items":[notification...]}}, each
 * notification {@code {"id","title","message"?,"date":"yyyy-MM-dd'T'HH:mm:ssXXX","onTap"?:
 * {"routeLink","analytics":{"itemName"?,"itemId"}}}}.
 *
 * <p>Listens on 127.0.0.1 only. GET on any path other than /requests answers the notifications
 * held, in the order they were added, when an Authorization header is present (401 otherwise);
 * every such request's Authorization is recorded. {@code POST /notifications} with a notification
 * object as body adds it (201). {@code GET /requests} reports the recorded Authorization values.
 * Run: {@code java servers.InboxServer [port]} (0 or none picks a free port, printed).
 */
public final class InboxServer {
    private final HttpServer server;
    private final List<String> notifications = new ArrayList<>();
    private final List<String> authorizations = new ArrayList<>();

    public InboxServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static InboxServer start(int port) throws IOException {
        InboxServer inboxServer = new InboxServer(port);
        inboxServer.server.start();
        return inboxServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to put in content as the inbox screen's inboxApiUrl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/inbox";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a notification, given as a JSON object. */
    public synchronized void add(String notificationJson) {
        String trimmed = notificationJson.trim();
        if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
            throw new IllegalArgumentException("A notification must be a JSON object");
        }
        notifications.add(trimmed);
    }

    /** Adds a notification with the given fields and no route. */
    public void add(String id, String title, String message, String date) {
        add("{\"id\":" + quote(id) + ",\"title\":" + quote(title)
                + (message == null ? "" : ",\"message\":" + quote(message)) + ",\"date\":" + quote(date) + "}");
    }

    /** The body served to the app. */
    public synchronized String body() {
        return "{\"items\":[" + String.join(",", notifications) + "]}";
    }

    /** The Authorization header of every GET the app made, in order. */
    public synchronized List<String> authorizations() {
        return new ArrayList<>(authorizations);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(method) && path.equals("/requests")) {
                List<String> quoted = new ArrayList<>();
                for (String authorization : authorizations()) {
                    quoted.add(quote(authorization));
                }
                respond(exchange, 200, "[" + String.join(",", quoted) + "]");
            } else if ("GET".equals(method)) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                if (authorization == null || authorization.isEmpty()) {
                    respond(exchange, 401, "{\"error\":\"missing Authorization\"}");
                    return;
                }
                synchronized (this) {
                    authorizations.add(authorization);
                }
                respond(exchange, 200, body());
            } else if ("POST".equals(method) && path.equals("/notifications")) {
                try {
                    add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    respond(exchange, 400, "{\"error\":" + quote(e.getMessage()) + "}");
                    return;
                }
                respond(exchange, 201, null);
            } else {
                respond(exchange, 405, "{\"error\":\"GET, or POST /notifications\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String quote(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.append('"').toString();
    }

    public static void main(String[] args) throws Exception {
        InboxServer inboxServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Inbox server at " + inboxServer.url());
    }
}

package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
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
public final class InboxServer extends LoopbackServer {
    private final List<String> notifications = new ArrayList<>();
    private final List<String> authorizations = new ArrayList<>();

    public InboxServer(int port) throws IOException {
        super(port);
    }

    public static InboxServer start(int port) throws IOException {
        return started(new InboxServer(port));
    }

    /** The URL to put in content as the inbox screen's inboxApiUrl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/inbox";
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
        add("{\"id\":" + ServerIo.quote(id) + ",\"title\":" + ServerIo.quote(title)
                + (message == null ? "" : ",\"message\":" + ServerIo.quote(message)) + ",\"date\":" + ServerIo.quote(date) + "}");
    }

    /** The body served to the app. */
    public synchronized String body() {
        return "{\"items\":[" + String.join(",", notifications) + "]}";
    }

    /** The Authorization header of every GET the app made, in order. */
    public synchronized List<String> authorizations() {
        return new ArrayList<>(authorizations);
    }

    @Override
    void handle(HttpExchange exchange, String method, String path) throws IOException {
        if ("GET".equals(method) && path.equals("/requests")) {
            ServerIo.respond(exchange, 200, ServerIo.quotedArray(authorizations()));
        } else if ("GET".equals(method)) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || authorization.isEmpty()) {
                ServerIo.respond(exchange, 401, "{\"error\":\"missing Authorization\"}");
                return;
            }
            synchronized (this) {
                authorizations.add(authorization);
            }
            ServerIo.respond(exchange, 200, body());
        } else if ("POST".equals(method) && path.equals("/notifications")) {
            try {
                add(ServerIo.body(exchange));
            } catch (IllegalArgumentException e) {
                ServerIo.respond(exchange, 400, "{\"error\":" + ServerIo.quote(e.getMessage()) + "}");
                return;
            }
            ServerIo.respond(exchange, 201, null);
        } else {
            ServerIo.respond(exchange, 405, "{\"error\":\"GET, or POST /notifications\"}");
        }
    }

    public static void main(String[] args) throws Exception {
        InboxServer inboxServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Inbox server at " + inboxServer.url());
    }
}

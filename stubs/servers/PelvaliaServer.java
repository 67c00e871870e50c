package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Pelvalia registration and attendee API (the registration recipe's url, apiUrl
 * and multievent), which the app calls as:
 * <ul>
 * <li>{@code GET <apiUrl>attendee/<attendeeId>} and {@code GET <apiUrl>attendee/<attendeeId>/answers}
 * with {@code Authorization: Bearer <token>} (ConcreteAttendeeService): the attendee
 * {@code {"email","firstName"?,"lastName"?,"postalCode"?,"customAnswers":[...],
 * "virtualAccessCards":[{"id"}]}} and their answers {@code {"<key>":"<answer>"}};</li>
 * <li>{@code POST <multievent>/brand/<brandKey>/multievent/<attendeeId>/attendee/import} with
 * {@code Authorization: Bearer <token of another brand>} and an empty body (ConcreteIxvaRix):
 * {@code {"authToken"}}, a new token for the attendee.</li>
 * </ul>
 * The registration itself happens in the registration web page, which posts
 * {@code {"type":"registration","data":{"qrCode","attendeeId","authToken","authTokenExpiresOn",
 * "attendee":{"firstName"}}}} to the app's JavaScript interface {@code Pelvalia}.
 *
 * <p>Listens on 127.0.0.1 only. It holds attendees, each with its tokens, attendee JSON and
 * answers JSON: {@code POST /attendees} with {@code {"id","token","attendee":{...},"answers":{...}}}
 * adds or replaces one (201). {@code GET /register?attendee=<id>} serves the registration page of
 * that attendee: an HTML page whose script posts the registration message above. A request with
 * an unknown token is answered 401, an unknown attendee 404. An import with the token of any held
 * attendee gives that attendee (by the id in the path) a new token. Every API request is recorded
 * ({@code GET /requests}: {@code [{"method","path","authorization"}]}).
 * Run: {@code java servers.PelvaliaServer [port]} (0 or none picks a free port, printed).
 */
public final class PelvaliaServer extends LoopbackServer {
    private static final Pattern ATTENDEE = Pattern.compile("^/api/attendee/([^/]+)(/answers)?$");
    private static final Pattern IMPORT = Pattern.compile("^/multievent/brand/([^/]+)/multievent/([^/]+)/attendee/import$");

    private final Map<String, Attendee> attendees = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    private static final class Attendee {
        final String id;
        final List<String> tokens = new ArrayList<>();
        String attendeeJson;
        String answersJson;

        Attendee(String id) {
            this.id = id;
        }
    }

    public PelvaliaServer(int port) throws IOException {
        super(port);
    }

    public static PelvaliaServer start(int port) throws IOException {
        return started(new PelvaliaServer(port));
    }

    /** The registration recipe's apiUrl. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The registration recipe's multievent. */
    public String multieventUrl() {
        return "http://127.0.0.1:" + port() + "/multievent";
    }

    /** The registration recipe's url: the registration page of the given attendee. */
    public String registrationUrl(String attendeeId) {
        return "http://127.0.0.1:" + port() + "/register?attendee=" + attendeeId;
    }

    /**
     * Holds an attendee with a token; attendeeJson and answersJson are JSON objects (answers may
     * be null for none).
     */
    public synchronized void addAttendee(String id, String token, String attendeeJson, String answersJson) {
        Attendee attendee = new Attendee(id);
        attendee.tokens.add(token);
        attendee.attendeeJson = requireObject(attendeeJson);
        attendee.answersJson = answersJson == null ? "{}" : requireObject(answersJson);
        attendees.put(id, attendee);
    }

    /** The registration message the page of this attendee posts (with the attendee's first token). */
    public synchronized String registrationMessage(String attendeeId) {
        Attendee attendee = attendees.get(attendeeId);
        if (attendee == null) {
            return null;
        }
        String firstName = ServerIo.field(attendee.attendeeJson, "firstName");
        return "{\"type\":\"registration\",\"data\":{\"qrCode\":" + ServerIo.quote("PELVALIA-" + attendee.id)
                + ",\"attendeeId\":" + ServerIo.quote(attendee.id) + ",\"authToken\":" + ServerIo.quote(attendee.tokens.get(0))
                + ",\"authTokenExpiresOn\":\"2099-12-31T23:59:59Z\",\"attendee\":{\"firstName\":"
                + ServerIo.quote(firstName) + "}}}";
    }

    /** The tokens an attendee holds, the first given, then those of imports. */
    public synchronized List<String> tokensOf(String attendeeId) {
        Attendee attendee = attendees.get(attendeeId);
        return attendee == null ? new ArrayList<>() : new ArrayList<>(attendee.tokens);
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    void handle(HttpExchange exchange, String method, String path) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher attendeePath = ATTENDEE.matcher(path);
        Matcher importPath = IMPORT.matcher(path);
        if ("GET".equals(method) && path.equals("/requests")) {
            ServerIo.respond(exchange, 200, ServerIo.array(requests()));
        } else if ("POST".equals(method) && path.equals("/attendees")) {
            String body = ServerIo.body(exchange);
            String id = ServerIo.field(body, "id");
            String token = ServerIo.field(body, "token");
            String attendee = ServerIo.object(body, "attendee");
            if (id == null || token == null || attendee == null) {
                ServerIo.respond(exchange, 400, "{\"error\":\"id, token and attendee are needed\"}");
                return;
            }
            addAttendee(id, token, attendee, ServerIo.object(body, "answers"));
            ServerIo.respond(exchange, 201, null);
        } else if ("GET".equals(method) && path.equals("/register")) {
            String query = exchange.getRequestURI().getQuery();
            String id = query != null && query.startsWith("attendee=") ? query.substring("attendee=".length()) : null;
            String message = id == null ? null : registrationMessage(id);
            if (message == null) {
                ServerIo.respond(exchange, 404, "<html><body>Unknown attendee</body></html>", "text/html");
                return;
            }
            ServerIo.respond(exchange, 200, "<html><body><p>Registered</p><script>Pelvalia.postMessage("
                    + ServerIo.quote(message) + ");</script></body></html>", "text/html");
        } else if ("GET".equals(method) && attendeePath.matches()) {
            record(method, path, authorization);
            Attendee attendee;
            synchronized (this) {
                attendee = attendees.get(attendeePath.group(1));
            }
            if (attendee == null) {
                ServerIo.respond(exchange, 404, "{\"error\":\"unknown attendee\"}");
            } else if (!holdsToken(attendee, authorization)) {
                ServerIo.respond(exchange, 401, "{\"error\":\"unauthorized\"}");
            } else {
                ServerIo.respond(exchange, 200, attendeePath.group(2) == null ? attendee.attendeeJson : attendee.answersJson);
            }
        } else if ("POST".equals(method) && importPath.matches()) {
            record(method, path, authorization);
            String newToken;
            synchronized (this) {
                Attendee attendee = attendees.get(importPath.group(2));
                boolean known = false;
                for (Attendee any : attendees.values()) {
                    known |= holdsToken(any, authorization);
                }
                if (!known) {
                    newToken = null;
                } else if (attendee == null) {
                    newToken = "";
                } else {
                    newToken = UUID.randomUUID().toString();
                    attendee.tokens.add(newToken);
                }
            }
            if (newToken == null) {
                ServerIo.respond(exchange, 401, "{\"error\":\"unauthorized\"}");
            } else if (newToken.isEmpty()) {
                ServerIo.respond(exchange, 404, "{\"error\":\"unknown attendee\"}");
            } else {
                ServerIo.respond(exchange, 200, "{\"authToken\":" + ServerIo.quote(newToken) + "}");
            }
        } else {
            ServerIo.respond(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private synchronized boolean holdsToken(Attendee attendee, String authorization) {
        return authorization != null && authorization.startsWith("Bearer ")
                && attendee.tokens.contains(authorization.substring("Bearer ".length()));
    }

    private synchronized void record(String method, String path, String authorization) {
        requests.add("{\"method\":" + ServerIo.quote(method) + ",\"path\":" + ServerIo.quote(path) + ",\"authorization\":"
                + ServerIo.quote(authorization) + "}");
    }

    private static String requireObject(String json) {
        String trimmed = json.trim();
        if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
            throw new IllegalArgumentException("A JSON object is needed: " + json);
        }
        return trimmed;
    }

    public static void main(String[] args) throws Exception {
        PelvaliaServer pelvaliaServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Pelvalia server at " + pelvaliaServer.apiUrl() + " (multievent " + pelvaliaServer.multieventUrl() + ")");
    }
}

package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Elvetix ("Fanscan") check-in API (the check-in feature's checkinUrl), which the
 * app's ElvetixApiCaller calls with {@code POST <checkinUrl><moduleId>/<deviceUUID>}, an empty
 * body and {@code Authorization: Bearer <the attendee's Pelvalia token>}. The app counts any 2xx as
 * a check-in; 401 and 403 make it forget the token, 404 drops a queued check-in, other statuses
 * are retried up to three times.
 *
 * <p>Listens on 127.0.0.1 only. It holds the accepted tokens ({@code POST /tokens} with
 * {@code {"token"}}) and the modules ({@code POST /modules} with {@code {"id"}}), and records every
 * check-in ({@code GET /checkins}: {@code [{"moduleId","deviceUuid","authorization","status"}]}).
 * A check-in with an unknown token is answered 401, for an unknown module 404, otherwise 200
 * {@code {"moduleId","checkedIn":true}}. {@code POST /failures} with {@code {"status":503,"count":2}}
 * makes the next count check-ins fail with that status, to try the app's retries.
 * Run: {@code java servers.CheckInServer [port]} (0 or none picks a free port, printed).
 */
public final class CheckInServer extends LoopbackServer {
    private static final Pattern CHECK_IN = Pattern.compile("^/checkin/([^/]+)/([^/]*)$");
    private static final Pattern NUMBER = Pattern.compile("\"(status|count)\"\\s*:\\s*(\\d+)");

    private final Set<String> tokens = new LinkedHashSet<>();
    private final Set<String> modules = new LinkedHashSet<>();
    private final List<String> checkIns = new ArrayList<>();
    private int failureStatus;
    private int failuresLeft;

    public CheckInServer(int port) throws IOException {
        super(port);
    }

    public static CheckInServer start(int port) throws IOException {
        return started(new CheckInServer(port));
    }

    /** The url to put in content as the check-in feature's checkinUrl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/checkin/";
    }

    public synchronized void addToken(String token) {
        tokens.add(token);
    }

    public synchronized void addModule(String moduleId) {
        modules.add(moduleId);
    }

    /** The next count check-ins are answered with status. */
    public synchronized void failNext(int status, int count) {
        failureStatus = status;
        failuresLeft = count;
    }

    /** Every check-in received, as JSON objects. */
    public synchronized List<String> checkIns() {
        return new ArrayList<>(checkIns);
    }

    @Override
    void handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher checkIn = CHECK_IN.matcher(path);
        if ("GET".equals(method) && path.equals("/checkins")) {
            ServerIo.respond(exchange, 200, ServerIo.array(checkIns()));
        } else if ("POST".equals(method) && (path.equals("/tokens") || path.equals("/modules"))) {
            String body = ServerIo.body(exchange);
            String value = ServerIo.field(body, path.equals("/tokens") ? "token" : "id");
            if (value == null) {
                ServerIo.respond(exchange, 400, "{\"error\":\"a value is needed\"}");
                return;
            }
            if (path.equals("/tokens")) {
                addToken(value);
            } else {
                addModule(value);
            }
            ServerIo.respond(exchange, 201, null);
        } else if ("POST".equals(method) && path.equals("/failures")) {
            Matcher number = NUMBER.matcher(ServerIo.body(exchange));
            int status = 500;
            int count = 1;
            while (number.find()) {
                if (number.group(1).equals("status")) {
                    status = Integer.parseInt(number.group(2));
                } else {
                    count = Integer.parseInt(number.group(2));
                }
            }
            failNext(status, count);
            ServerIo.respond(exchange, 201, null);
        } else if ("POST".equals(method) && checkIn.matches()) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String moduleId = checkIn.group(1);
            int status;
            synchronized (this) {
                if (failuresLeft > 0) {
                    failuresLeft--;
                    status = failureStatus;
                } else if (authorization == null || !authorization.startsWith("Bearer ")
                        || !tokens.contains(authorization.substring("Bearer ".length()))) {
                    status = 401;
                } else if (!modules.contains(moduleId)) {
                    status = 404;
                } else {
                    status = 200;
                }
                checkIns.add("{\"moduleId\":" + ServerIo.quote(moduleId) + ",\"deviceUuid\":" + ServerIo.quote(checkIn.group(2))
                        + ",\"authorization\":" + ServerIo.quote(authorization)
                        + ",\"status\":" + status + "}");
            }
            ServerIo.respond(exchange, status, status == 200
                    ? "{\"moduleId\":" + ServerIo.quote(moduleId) + ",\"checkedIn\":true}"
                    : "{\"error\":" + status + "}");
        } else {
            ServerIo.respond(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    public static void main(String[] args) throws Exception {
        CheckInServer checkInServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Check-in server at " + checkInServer.url());
    }
}

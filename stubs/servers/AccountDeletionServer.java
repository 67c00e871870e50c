package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the account deletion API (the account deletion feature's apiUrl), which the app's
 * ConcreteAccountDeletionRepository calls with {@code POST <apiUrl>} and
 * {@code {"locale","installation_id","email"}} (Content-Type application/json); any 2xx counts as
 * deleted.
 *
 * <p>Listens on 127.0.0.1 only. A POST to /account-deletion with an installation_id is kept as a
 * deletion request and answered 200 {@code {"deleted":true}} (400 without one).
 * {@code GET /requests} reports the kept requests (the bodies received). {@code POST /failures}
 * with {@code {"count":n}} makes the next n deletions fail with 500.
 * Run: {@code java servers.AccountDeletionServer [port]} (0 or none picks a free port, printed).
 */
public final class AccountDeletionServer extends LoopbackServer {
    private final List<String> deletions = new ArrayList<>();
    private int failuresLeft;

    public AccountDeletionServer(int port) throws IOException {
        super(port);
    }

    public static AccountDeletionServer start(int port) throws IOException {
        return started(new AccountDeletionServer(port));
    }

    /** The url to put in content as the account deletion feature's apiUrl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/account-deletion";
    }

    public synchronized void failNext(int count) {
        failuresLeft = count;
    }

    /** The deletion requests received, as their JSON bodies. */
    public synchronized List<String> deletions() {
        return new ArrayList<>(deletions);
    }

    @Override
    void handle(HttpExchange exchange, String method, String path) throws IOException {
        if ("GET".equals(method) && path.equals("/requests")) {
            ServerIo.respond(exchange, 200, ServerIo.array(deletions()));
        } else if ("POST".equals(method) && path.equals("/failures")) {
            String body = ServerIo.body(exchange);
            java.util.regex.Matcher count = java.util.regex.Pattern.compile("\"count\"\\s*:\\s*(\\d+)").matcher(body);
            failNext(count.find() ? Integer.parseInt(count.group(1)) : 1);
            ServerIo.respond(exchange, 201, null);
        } else if ("POST".equals(method) && path.equals("/account-deletion")) {
            String body = ServerIo.body(exchange).trim();
            if (ServerIo.field(body, "installation_id") == null) {
                ServerIo.respond(exchange, 400, "{\"error\":\"installation_id is needed\"}");
                return;
            }
            boolean fail;
            synchronized (this) {
                fail = failuresLeft > 0;
                if (fail) {
                    failuresLeft--;
                } else {
                    deletions.add(body);
                }
            }
            if (fail) {
                ServerIo.respond(exchange, 500, "{\"error\":\"deletion failed\"}");
            } else {
                ServerIo.respond(exchange, 200, "{\"deleted\":true}");
            }
        } else {
            ServerIo.respond(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    public static void main(String[] args) throws Exception {
        AccountDeletionServer accountDeletionServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Account deletion server at " + accountDeletionServer.url());
    }
}

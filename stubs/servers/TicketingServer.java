package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Calrerel (Showclix) member API (the login page's and the ticket provider's
 * apiUrl), which the app's ConcreteCalrerelMemberRepository calls as:
 * <ul>
 * <li>{@code POST <apiUrl>member/magic-link} with {@code {"user_email","link"}}: sends the login
 * e-mail; any non-empty answer counts as sent;</li>
 * <li>{@code POST <apiUrl>member/time-token} with {@code {"token"}} (the magic link's token):
 * {@code {"data":{"id","attributes":{"email","validation_token"}}}};</li>
 * </ul>
 * both with {@code Authorization: <installationId>:<Base64 HMAC-SHA256>} (signed with the
 * "calrerelApi" secret), and
 * <ul>
 * <li>{@code GET <apiUrl>tickets} with {@code Authorization: Basic base64(<id>:<validation_token>)}:
 * {@code {"tickets":[{"name","id","void","event_start_time_iso"}]}}.</li>
 * </ul>
 *
 * <p>Listens on 127.0.0.1 only. Members are known by e-mail; each gets an id on their first magic
 * link. A magic link request without Authorization is answered 401; otherwise a new token is made
 * and the e-mail that would be sent is kept: the link with {@code token=<token>} added
 * ({@code GET /magic-links}: {@code [{"email","link","token"}]}). A known token is exchanged once
 * for the member and a new validation token (401 otherwise). The tickets of a member are set with
 * {@code POST /members/<email>/tickets} and the answer above as body; tickets with other
 * credentials are answered 401. {@code GET /requests} reports {@code [{"method","path","authorization"}]}.
 * Run: {@code java servers.TicketingServer [port]} (0 or none picks a free port, printed).
 */
public final class TicketingServer extends LoopbackServer {
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> pendingTokens = new LinkedHashMap<>();
    private final List<String> magicLinks = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private static final class Member {
        final String email;
        final String id = UUID.randomUUID().toString();
        final List<String> validationTokens = new ArrayList<>();
        String tickets = "{\"tickets\":[]}";

        Member(String email) {
            this.email = email;
        }
    }

    public TicketingServer(int port) throws IOException {
        super(port);
    }

    public static TicketingServer start(int port) throws IOException {
        return started(new TicketingServer(port));
    }

    /** The url to put in content as the Calrerel apiUrl. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/calrerel/";
    }

    /** Sets the tickets answer (a JSON object with "tickets") of the member with this e-mail. */
    public synchronized void setTickets(String email, String ticketsJson) {
        String trimmed = ticketsJson.trim();
        if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
            throw new IllegalArgumentException("The tickets answer must be a JSON object");
        }
        member(email).tickets = trimmed;
    }

    /** The token of the last magic link sent to this e-mail, or null. */
    public synchronized String lastTokenFor(String email) {
        String token = null;
        for (Map.Entry<String, String> entry : pendingTokens.entrySet()) {
            if (entry.getValue().equals(email)) {
                token = entry.getKey();
            }
        }
        return token;
    }

    public synchronized List<String> magicLinks() {
        return new ArrayList<>(magicLinks);
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private Member member(String email) {
        Member member = members.get(email);
        if (member == null) {
            member = new Member(email);
            members.put(email, member);
        }
        return member;
    }

    @Override
    void handle(HttpExchange exchange, String method, String path) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if ("GET".equals(method) && path.equals("/requests")) {
            ServerIo.respond(exchange, 200, ServerIo.array(requests()));
            return;
        }
        if ("GET".equals(method) && path.equals("/magic-links")) {
            ServerIo.respond(exchange, 200, ServerIo.array(magicLinks()));
            return;
        }
        if ("POST".equals(method) && path.startsWith("/members/") && path.endsWith("/tickets")) {
            try {
                setTickets(path.substring("/members/".length(), path.length() - "/tickets".length()), ServerIo.body(exchange));
            } catch (IllegalArgumentException e) {
                ServerIo.respond(exchange, 400, "{\"error\":" + ServerIo.quote(e.getMessage()) + "}");
                return;
            }
            ServerIo.respond(exchange, 201, null);
            return;
        }
        synchronized (this) {
            requests.add("{\"method\":" + ServerIo.quote(method) + ",\"path\":" + ServerIo.quote(path) + ",\"authorization\":"
                    + ServerIo.quote(authorization) + "}");
        }
        if ("POST".equals(method) && path.equals("/calrerel/member/magic-link")) {
            String body = ServerIo.body(exchange);
            String email = ServerIo.field(body, "user_email");
            String link = ServerIo.field(body, "link");
            if (authorization == null || authorization.isEmpty()) {
                ServerIo.respond(exchange, 401, "{\"error\":\"missing Authorization\"}");
            } else if (email == null || link == null) {
                ServerIo.respond(exchange, 400, "{\"error\":\"user_email and link are needed\"}");
            } else {
                String token = UUID.randomUUID().toString();
                String sent = link + (link.contains("?") ? "&" : "?") + "token=" + token;
                synchronized (this) {
                    member(email);
                    pendingTokens.put(token, email);
                    magicLinks.add("{\"email\":" + ServerIo.quote(email) + ",\"link\":" + ServerIo.quote(sent)
                            + ",\"token\":" + ServerIo.quote(token) + "}");
                }
                ServerIo.respond(exchange, 200, "{\"data\":{\"sent\":true}}");
            }
        } else if ("POST".equals(method) && path.equals("/calrerel/member/time-token")) {
            String token = ServerIo.field(ServerIo.body(exchange), "token");
            String answer = null;
            synchronized (this) {
                String email = token == null ? null : pendingTokens.remove(token);
                if (email != null && authorization != null && !authorization.isEmpty()) {
                    Member member = member(email);
                    String validationToken = UUID.randomUUID().toString();
                    member.validationTokens.add(validationToken);
                    answer = "{\"data\":{\"id\":" + ServerIo.quote(member.id) + ",\"attributes\":{\"email\":"
                            + ServerIo.quote(email) + ",\"validation_token\":" + ServerIo.quote(validationToken) + "}}}";
                }
            }
            if (answer == null) {
                ServerIo.respond(exchange, 401, "{\"error\":\"unknown token\"}");
            } else {
                ServerIo.respond(exchange, 200, answer);
            }
        } else if ("GET".equals(method) && path.equals("/calrerel/tickets")) {
            String tickets = null;
            if (authorization != null && authorization.startsWith("Basic ")) {
                String credentials = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())), StandardCharsets.UTF_8);
                int colon = credentials.indexOf(':');
                if (colon > 0) {
                    String id = credentials.substring(0, colon);
                    String password = credentials.substring(colon + 1);
                    synchronized (this) {
                        for (Member member : members.values()) {
                            if (member.id.equals(id) && member.validationTokens.contains(password)) {
                                tickets = member.tickets;
                            }
                        }
                    }
                }
            }
            if (tickets == null) {
                ServerIo.respond(exchange, 401, "{\"error\":\"unauthorized\"}");
            } else {
                ServerIo.respond(exchange, 200, tickets);
            }
        } else {
            ServerIo.respond(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    public static void main(String[] args) throws Exception {
        TicketingServer ticketingServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Ticketing server at " + ticketingServer.apiUrl());
    }
}

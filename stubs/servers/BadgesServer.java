package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Pelvalia badges API, which the app's ConcreteBadgesApiService calls with
 * {@code GET <feature url><stored badgesPath>} (the badges feature's url followed by the
 * registration's badges path, "attendee/<attendeeId>/badges" by default), no authorization. The
 * answer is {@code {"id","name","badges":[{"badgeId","name","isEarned","earnedDescription",
 * "unearnedDescription","earnedImageUrl","unearnedImageUrl","earnedOn"}]}}; image URLs are
 * protocol-relative ("//host/path") and the app downloads them with https.
 *
 * <p>Listens on 127.0.0.1 only. {@code POST /attendee/<attendeeId>/badges} with the answer above
 * as body stores it (201); {@code GET} of that path serves it (404 when none is held).
 * {@code POST /images/<name>} stores the body bytes, {@code GET /images/<name>} serves them as a
 * PNG. {@code GET /requests} reports the paths asked for, in order.
 * Run: {@code java servers.BadgesServer [port]} (0 or none picks a free port, printed).
 */
public final class BadgesServer extends LoopbackServer {
    private final Map<String, String> badges = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    public BadgesServer(int port) throws IOException {
        super(port);
    }

    public static BadgesServer start(int port) throws IOException {
        return started(new BadgesServer(port));
    }

    /** The url to put in content as the badges feature's url. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The protocol-relative URL of a held image, as badges give it. */
    public String imageUrl(String name) {
        return "//127.0.0.1:" + port() + "/images/" + name;
    }

    /** Holds the badges answer (a JSON object) of an attendee. */
    public synchronized void setBadges(String attendeeId, String badgesJson) {
        String trimmed = badgesJson.trim();
        if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
            throw new IllegalArgumentException("The badges answer must be a JSON object");
        }
        badges.put("/attendee/" + attendeeId + "/badges", trimmed);
    }

    public synchronized void setImage(String name, byte[] bytes) {
        images.put("/images/" + name, bytes.clone());
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    void handle(HttpExchange exchange, String method, String path) throws IOException {
        if ("GET".equals(method) && path.equals("/requests")) {
            ServerIo.respond(exchange, 200, ServerIo.quotedArray(requests()));
            return;
        }
        boolean badgesPath = path.startsWith("/attendee/") && path.endsWith("/badges");
        boolean imagePath = path.startsWith("/images/");
        if ("POST".equals(method) && badgesPath) {
            try {
                setBadges(path.substring("/attendee/".length(), path.length() - "/badges".length()), ServerIo.body(exchange));
            } catch (IllegalArgumentException e) {
                ServerIo.respond(exchange, 400, "{\"error\":" + ServerIo.quote(e.getMessage()) + "}");
                return;
            }
            ServerIo.respond(exchange, 201, null);
        } else if ("POST".equals(method) && imagePath) {
            setImage(path.substring("/images/".length()), ServerIo.readAll(exchange.getRequestBody()));
            ServerIo.respond(exchange, 201, null);
        } else if ("GET".equals(method)) {
            String answer;
            byte[] image;
            synchronized (this) {
                requests.add(path);
                answer = badges.get(path);
                image = images.get(path);
            }
            if (answer != null) {
                ServerIo.respond(exchange, 200, answer);
            } else if (image != null) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
            } else {
                ServerIo.respond(exchange, 404, "{\"error\":\"not found\"}");
            }
        } else {
            ServerIo.respond(exchange, 405, "{\"error\":\"GET, or POST of badges or images\"}");
        }
    }

    public static void main(String[] args) throws Exception {
        BadgesServer badgesServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Badges server at " + badgesServer.url());
    }
}

package servers;

// Stands in for the OTA content server (CoreConfiguration.ota.endpoint / ProjectParams.otaApiUrl).
// GET on any path but /archives/ answers the JSON list of the archives in a folder:
//   [{"id","version","variant","status","archiveUrl"}]
// and GET /archives/<file> serves the archive itself. For each <name>.zip of the folder the entry
// comes from <name>.json beside it ({id, version, variant, status?}) or else from the file name
// <id>-<version>-<variant>.zip (status Release). Listens on 127.0.0.1 only.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtaServer implements AutoCloseable {
    private static final Pattern NAME = Pattern.compile("^(.+)-(\\d+)-(\\d+)\\.zip$");

    private final File folder;
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Starts serving [folder] on 127.0.0.1:[port] (0 picks a free port). */
    public OtaServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = ServerIo.loopback(port, this::handle);
        server.start();
    }

    /** The list endpoint, e.g. http://127.0.0.1:PORT/ota */
    public String url() {
        return base() + "/ota";
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** "METHOD path" of every request received so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        if (!"GET".equals(exchange.getRequestMethod())) {
            ServerIo.send(exchange, 405, "text/plain", new byte[0]);
        } else if (path.startsWith("/archives/")) {
            File file = new File(folder, path.substring("/archives/".length()));
            if (file.getName().contains("/") || !file.isFile() || !file.getParentFile().equals(folder)) {
                ServerIo.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                ServerIo.send(exchange, 200, "application/zip", Files.readAllBytes(file.toPath()));
            }
        } else {
            ServerIo.send(exchange, 200, "application/json", list().getBytes(StandardCharsets.UTF_8));
        }
    }

    private String list() throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".zip"));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("[");
        for (File file : files) {
            String entry = entry(file);
            if (entry == null) continue;
            if (json.length() > 1) json.append(',');
            json.append(entry);
        }
        return json.append(']').toString();
    }

    private String entry(File file) throws IOException {
        String name = file.getName();
        String archiveUrl = base() + "/archives/" + name;
        File sidecar = new File(folder, name.substring(0, name.length() - 4) + ".json");
        if (sidecar.isFile()) {
            String meta = new String(Files.readAllBytes(sidecar.toPath()), StandardCharsets.UTF_8).trim();
            if (!meta.contains("\"status\"")) meta = meta.substring(0, meta.lastIndexOf('}')) + ",\"status\":\"Release\"}";
            return meta.substring(0, meta.lastIndexOf('}')) + ",\"archiveUrl\":" + ServerIo.quoteUnicode(archiveUrl) + "}";
        }
        Matcher matcher = NAME.matcher(name);
        if (!matcher.matches()) return null;
        return "{\"id\":" + ServerIo.quoteUnicode(matcher.group(1))
                + ",\"version\":" + matcher.group(2) + ",\"variant\":" + matcher.group(3)
                + ",\"status\":\"Release\",\"archiveUrl\":" + ServerIo.quoteUnicode(archiveUrl) + "}";
    }

    /** java servers.OtaServer <folder> [port] */
    public static void main(String[] args) throws IOException {
        OtaServer server = new OtaServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.url());
    }
}

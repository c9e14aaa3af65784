package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the party's API server (http://api-host.example/indianDemocracy/apicontroller/) and
 * the candidates portal (http://portal-host.example/), which can't be reached here. JDK only.
 * The app's URLs stay as written: with the JVM's http.proxyHost=127.0.0.1 and http.proxyPort set to
 * this server's port, it gets the app's requests and answers them by path, from the files in
 * stubs/data (one JSON item a line). Run it on its own with: java stubs/PartyServer.java 8080
 */
public class PartyServer {

    static final int PAGE_SIZE = 10;
    public static final String API = "/indianDemocracy/apicontroller/";

    private final HttpServer server;
    private final Path data;
    /** The path of every request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The body of every accepted post, in order. */
    public final List<String> posts = new CopyOnWriteArrayList<>();

    public PartyServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String[] api = path.startsWith(API) ? path.substring(API.length()).split("/") : new String[]{path};
        String json;
        switch (api[0]) {
            case "feeds":
                json = "{\"feedList\":" + page("news.json", api[2]) + "}";
                break;
            case "selfie":
                json = "{\"selfieList\":" + page("selfies.json", api[2]) + "}";
                break;
            case "manifesto":
                json = "{\"manifestoList\":" + array(items("manifesto.json")) + "}";
                break;
            case "aboutus":
                json = "{\"aboutUsHtml\":" + quote(new String(Files.readAllBytes(data.resolve("about.html")), StandardCharsets.UTF_8)) + "}";
                break;
            case "register":
                json = status(exchange, "userName", "contactNumber");
                break;
            case "writeus":
                json = status(exchange, "petition");
                break;
            case "/index.php":
                json = array(items("candidates.json"));
                break;
            default:
                Path image = data.resolve("images").resolve(Paths.get(path).getFileName().toString());
                if (path.startsWith("/images/") && Files.isRegularFile(image)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
        }
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Page pageNo, counted from 1, of a data file's items; an empty array past the end. */
    private String page(String file, String pageNo) throws IOException {
        List<String> items = items(file);
        int from = Math.min(items.size(), (Integer.parseInt(pageNo) - 1) * PAGE_SIZE);
        return array(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    private List<String> items(String file) throws IOException {
        List<String> items = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.startsWith("{")) {
                items.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
            }
        }
        return items;
    }

    private static String array(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    /** Accepts a post whose JSON body has each of the named string fields not empty. */
    private String status(HttpExchange exchange, String... required) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String name : required) {
            Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
            if (!matcher.find() || matcher.group(1).isEmpty()) {
                System.out.println("refused " + exchange.getRequestURI().getPath() + ": " + body);
                return "{\"status\":{\"code\":400}}";
            }
        }
        System.out.println("accepted " + exchange.getRequestURI().getPath() + ": " + body);
        posts.add(body);
        return "{\"status\":{\"code\":200}}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        PartyServer partyServer = new PartyServer(Integer.parseInt(args[0]), Paths.get("stubs", "data"));
        System.out.println("Listening on 127.0.0.1:" + partyServer.port());
    }
}

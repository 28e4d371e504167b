// Stand-in for the recipe tag API behind recipes.example, recipes-api.example and
// api.recipes.example (StkResApi/HttpClient): child tags and paged tag resources from tags.json,
// plus a placeholder thumbnail.
package tagapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves, on 127.0.0.1:
 * <ul>
 * <li>GET /api/tag/getChildTagList/{id}: {"data":[tags]} (the child tags of that tag)</li>
 * <li>GET /api/tag/getTagResourceList/{id}?page=&amp;pageSize=: {"data":[resources]}, one page of
 * that tag's resources; pages are 1-based, a missing page is page 1 (as is a page below 1), a
 * missing pageSize is 10</li>
 * <li>GET /img/...: the placeholder thumbnail thumb.png beside the data file</li>
 * </ul>
 * An unknown tag id gives an empty list; any other path is 404. The data file is the system
 * property {@code tagapi.data} (default {@code stubs/tagapi/tags.json}).
 */
public class TagApiServer {
    private static final String CHILD_TAGS = "/api/tag/getChildTagList/";
    private static final String RESOURCES = "/api/tag/getTagResourceList/";
    private static final String IMAGES = "/img/";
    private static final int DEFAULT_PAGE_SIZE = 10;

    private static HttpServer server;
    private static JsonObject childTags;
    private static JsonObject resources;
    private static byte[] thumbnail;

    /** Starts the server on 127.0.0.1:port; does nothing if it is already running. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        JsonObject root;
        Path data = Paths.get(System.getProperty("tagapi.data", "stubs/tagapi/tags.json"));
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        thumbnail = Files.readAllBytes(data.resolveSibling("thumb.png"));
        childTags = root.getAsJsonObject("childTags");
        resources = root.getAsJsonObject("resources");
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        created.createContext("/", TagApiServer::handle);
        created.start();
        server = created;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (path.startsWith(CHILD_TAGS) && isId(path.substring(CHILD_TAGS.length()))) {
                JsonArray all = listOf(childTags, path.substring(CHILD_TAGS.length()));
                sendJson(exchange, page(all, query));
            } else if (path.startsWith(RESOURCES) && isId(path.substring(RESOURCES.length()))) {
                JsonArray all = listOf(resources, path.substring(RESOURCES.length()));
                sendJson(exchange, page(all, query));
            } else if (path.startsWith(IMAGES)) {
                send(exchange, 200, "image/png", thumbnail);
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static boolean isId(String id) {
        return id.matches("[A-Za-z0-9_-]+");
    }

    private static JsonArray listOf(JsonObject lists, String id) {
        JsonElement list = lists.get(id);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** One page of the list, as {"data":[...]}. */
    private static JsonObject page(JsonArray all, String query) {
        int page = Math.max(1, queryInt(query, "page", 1));
        int pageSize = queryInt(query, "pageSize", DEFAULT_PAGE_SIZE);
        JsonArray data = new JsonArray();
        if (pageSize > 0) {
            long from = (long) (page - 1) * pageSize;
            for (long i = from; i < all.size() && i < from + pageSize; i++) {
                data.add(all.get((int) i));
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static int queryInt(String query, String name, int defaultValue) {
        if (query == null) {
            return defaultValue;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return Integer.parseInt(pair.substring(eq + 1));
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    private static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

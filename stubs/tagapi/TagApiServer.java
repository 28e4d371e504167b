// Stand-in for the recipe tag API behind recipes.example, recipes-api.example and api.recipes.example (StkResApi/HttpClient): child tags and paged tag resources from tags.json, plus their thumbnails.
package tagapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves, on 127.0.0.1:
 * <ul>
 * <li>GET /api/tag/getChildTagList/{id}: {"data":[tags]} (the child tags of that tag)</li>
 * <li>GET /api/tag/getTagResourceList/{id}?page=&amp;pageSize=: {"data":[resources]}, one page of
 * that tag's resources; pages are 1-based, a missing page is page 1 (as is a page below 1), a
 * missing pageSize is 10</li>
 * <li>GET /img/{n}.png: a small thumbnail painted in one colour chosen by n</li>
 * </ul>
 * An unknown tag id gives an empty list; any other path is 404. The data file is the system
 * property {@code tagapi.data} (default {@code stubs/tagapi/tags.json}).
 */
public class TagApiServer {
    private static final String CHILD_TAGS = "/api/tag/getChildTagList/";
    private static final String RESOURCES = "/api/tag/getTagResourceList/";
    private static final String IMAGES = "/img/";
    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int IMAGE_WIDTH = 160;
    private static final int IMAGE_HEIGHT = 120;
    private static final int[] COLOURS = {
            0xE57373, 0xFFB74D, 0xFFD54F, 0xAED581, 0x81C784, 0x4DB6AC,
            0x4FC3F7, 0x7986CB, 0xBA68C8, 0xF06292, 0xA1887F, 0xFF8A65
    };

    private static HttpServer server;
    private static JsonObject childTags;
    private static JsonObject resources;

    /** Starts the server on 127.0.0.1:port; does nothing if it is already running. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("tagapi.data", "stubs/tagapi/tags.json")), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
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

    /** Port from the first argument, else the system property tagapi.port, else 80. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("tagapi.port", "80"));
        start(port);
        System.out.println("tag API on 127.0.0.1:" + port);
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
            } else if (path.startsWith(IMAGES) && path.endsWith(".png")
                    && path.substring(IMAGES.length(), path.length() - 4).matches("[0-9]{1,9}")) {
                int n = Integer.parseInt(path.substring(IMAGES.length(), path.length() - 4));
                send(exchange, 200, "image/png", png(IMAGE_WIDTH, IMAGE_HEIGHT, COLOURS[n % COLOURS.length]));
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

    /** A width x height PNG (8-bit RGB) filled with one colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0; y < height; y++) {
            int row = y * (1 + width * 3);
            raw[row] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0}); // bit depth 8, colour type RGB, no interlace
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}

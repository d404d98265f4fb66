/*
 * Stands in for the health API server (ApiConstant.BASE_SERVER_URL, setting "health.api.url"): serves under
 * /health/ on a loopback port the app's API calls and the files they name, computed from health-api.json
 * (stubs/data, read from the classpath) and the request, in the app's envelope {status, data, message}.
 */
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HealthApiServer {
    public static final int OK = 10000, BAD_REQUEST = 40000, NOT_FOUND = 40400, FAILED = 50000;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Integer> records = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private volatile boolean emptyMenu;
    private volatile int versionCode;
    private volatile String failing;
    private HttpServer server;
    private String base;

    public HealthApiServer() {
        data = gson.fromJson(new String(read("health-api.json"), UTF_8), JsonObject.class);
        reset();
    }

    /** Starts on the port (0: a free one) and returns the base address, http://127.0.0.1:port/health/. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/health/";
        server.createContext("/health/", this::handle);
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the data file's state. */
    public void reset() {
        emptyMenu = false;
        versionCode = data.getAsJsonObject("version").get("versionCode").getAsInt();
        failing = null;
        records.clear();
        hits.clear();
    }

    /** The menu call answers an empty tab list. */
    public void setEmptyMenu(boolean empty) {
        emptyMenu = empty;
    }

    /** The version check answers this code as the latest version. */
    public void setVersionCode(int code) {
        versionCode = code;
    }

    /** The call at this path (e.g. "api/category/list"; null: none) answers FAILED. */
    public void setFailing(String path) {
        failing = path;
    }

    /** Play records received for a video id. */
    public int recordCount(String id) {
        return records.getOrDefault(id, 0);
    }

    /** Requests for a path under /health/, e.g. "files/parser/rtengine.js". */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/health/".length());
        hits.merge(path, 1, Integer::sum);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("api/")) {
            JsonObject answer = new JsonObject();
            try {
                if (path.equals(failing)) throw new Bad(FAILED, "server failure at " + path);
                JsonElement result = api(path, ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()), body);
                answer.addProperty("status", OK);
                answer.add("data", result);
                answer.addProperty("message", "ok");
            } catch (Bad bad) {
                answer.addProperty("status", bad.status);
                answer.addProperty("message", bad.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF_8));
            return;
        }
        byte[] file = null;
        String type = "application/octet-stream";
        if (path.startsWith("image/") && videoWith("image", path) != null) {
            file = png(path);
            type = "image/png";
        } else if (path.startsWith("page/") && path.endsWith(".html")) {
            JsonObject v = videoWith("_id", path.substring(5, path.length() - 5));
            file = v == null || !v.has("page") ? null : page(v).getBytes(UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.startsWith("files/") && !path.contains("..")) {
            file = read(path.substring(6));
            type = path.endsWith(".js") ? "application/javascript" : path.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : type;
        }
        if (file == null) send(ex, 404, "text/plain", ("not found: " + path).getBytes(UTF_8));
        else send(ex, 200, type, file);
    }

    private JsonElement api(String path, String method, Map<String, String> q, byte[] body) {
        switch (path) {
            case "api/category/menu":
                return emptyMenu ? new JsonArray() : data.get("tabs");
            case "api/category/list":
                return covers(category(need(q, "categoryId")), number(q, "pageNo"));
            case "api/video/detail":
                return detail(video(q));
            case "api/video/record":
                need(q, "programType");
                return new JsonPrimitive(records.merge(str(video(q), "_id"), 1, Integer::sum));
            case "api/app/version":
                return version(method, body);
            case "api/engine/config":
                return config(number(q, "type"));
            default:
                throw new Bad(NOT_FOUND, "no such call: " + path);
        }
    }

    private JsonArray covers(String category, int pageNo) {
        if (pageNo < 0) throw new Bad(BAD_REQUEST, "pageNo starts at 0");
        int size = data.get("pageSize").getAsInt(), index = 0;
        JsonArray page = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!category.equals(str(v, "category")) || index++ / size != pageNo) continue;
            page.add(copy(v, "_id", "title", "duration", "subTitle", "realTitle", "image"));
        }
        return page;
    }

    private JsonObject detail(JsonObject v) {
        JsonObject video = copy(v, "title");
        video.addProperty("videoUrl", abs(str(v, "video")));
        video.addProperty("pageUrl", v.has("page") ? base + "page/" + str(v, "_id") + ".html" : "");
        return video;
    }

    private JsonObject version(String method, byte[] body) {
        JsonObject client = null;
        try {
            client = gson.fromJson(new String(body, UTF_8), JsonObject.class);
        } catch (JsonParseException ignored) {
        }
        if (client == null || !client.has("appVersionCode") || !"POST".equals(method)) {
            throw new Bad(BAD_REQUEST, "post the BaseBody as JSON");
        }
        JsonObject version = copy(data.getAsJsonObject("version"), "url", "description");
        version.addProperty("versionCode", versionCode);
        return version;
    }

    private JsonArray config(int type) {
        JsonArray configs = new JsonArray();
        JsonElement entries = data.getAsJsonObject("engine").get(String.valueOf(type));
        if (entries == null) return configs;
        for (JsonElement e : entries.getAsJsonArray()) {
            configs.add(copy(e.getAsJsonObject(), "name", "version", "url"));
        }
        return configs;
    }

    /** The video's page: its media address in a video tag with an HD source, or no address at all. */
    private String page(JsonObject v) {
        String title = str(v, "title"), media = abs(str(v, "page"));
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + (media.isEmpty() ? "<p>This video is not available.</p>" : "<video controls src=\"" + media
                + "\"><source src=\"" + media + "\" data-hd=\"" + media.replace(".mp4", "-hd.mp4")
                + "\" type=\"video/mp4\"></video>") + "</body></html>";
    }

    /** A solid 320x180 PNG, its colour picked by the name so covers differ. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((float) (name.hashCode() * 0.618034 % 1), 0.45f, 0.85f);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String category(String id) {
        for (JsonElement tab : data.getAsJsonArray("tabs")) {
            for (JsonElement menu : tab.getAsJsonObject().getAsJsonArray("menuList")) {
                for (JsonElement c : menu.getAsJsonObject().getAsJsonArray("list")) {
                    if (id.equals(str(c.getAsJsonObject(), "id"))) return id;
                }
            }
        }
        throw new Bad(NOT_FOUND, "unknown category " + id);
    }

    private JsonObject video(Map<String, String> q) {
        JsonObject v = videoWith("_id", need(q, "id"));
        if (v == null) throw new Bad(NOT_FOUND, "unknown video " + q.get("id"));
        return v;
    }

    private JsonObject videoWith(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The keys' values as strings; the addresses ("image", "url") made absolute on this server. */
    private JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, key.equals("image") || key.equals("url") ? abs(str(from, key)) : str(from, key));
        }
        return to;
    }

    private String abs(String address) {
        return address.isEmpty() || address.startsWith("http") ? address : base + address;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String need(Map<String, String> q, String key) {
        String value = q.get(key);
        if (value == null || value.isEmpty()) throw new Bad(BAD_REQUEST, "missing parameter " + key);
        return value;
    }

    private static int number(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(need(q, key));
        } catch (NumberFormatException e) {
            throw new Bad(BAD_REQUEST, "parameter " + key + " is not a number");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    /** A file of stubs/data, or null. */
    private static byte[] read(String name) {
        try (InputStream in = HealthApiServer.class.getResourceAsStream("/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Bad extends RuntimeException {
        final int status;

        Bad(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Runs by itself: HealthApiServer [port], with stubs/data on the classpath. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println("Health API server stand-in at " + new HealthApiServer().start(port));
    }
}

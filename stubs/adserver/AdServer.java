// Stand-in for the ad server that ads.ApiClient posts to (the real one is not reached from here):
// a small HTTP server on this machine answering "medium/config" and "ad/info" from a config file
// (stubs/adserver/ad-config.json) and the request. The app is pointed at it with the system
// property pocket.api.base (see baseUrl()).
package adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Answers, in the envelope ApiClient reads ({"code":1,"message":..,"data":..}, code 1 = success):
 * <ul>
 * <li>medium/config: data is the config file as it is (an empty file gives empty data);</li>
 * <li>ad/info: data is {"source": s}, s a source that the config's "ad" list holds for the
 * request's adsense_id, another than the request's source where one exists; an adsense_id with no
 * entry gets code 0.</li>
 * </ul>
 * The file is read at every request, so editing it changes the answers at once.
 */
public class AdServer {
    private final File config;
    private HttpServer server;

    public AdServer(File config) {
        this.config = config;
    }

    /** Starts on 127.0.0.1 (port 0: a free one). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for pocket.api.base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/medium/config")) {
                answer = mediumConfig();
            } else if (path.endsWith("/ad/info")) {
                answer = adInfo(JsonParser.parseString(body).getAsJsonObject());
            } else {
                answer = failure("unknown path " + path);
            }
        } catch (RuntimeException e) {
            answer = failure("bad request: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String readConfig() throws IOException {
        return new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).trim();
    }

    private JsonObject mediumConfig() throws IOException {
        String text = readConfig();
        return success(text.isEmpty() ? new JsonPrimitive("") : JsonParser.parseString(text));
    }

    private JsonObject adInfo(JsonObject request) throws IOException {
        String adsenseId = request.has("adsense_id") ? request.get("adsense_id").getAsString() : "";
        int lastSource = request.has("source") ? request.get("source").getAsInt() : -1;
        String text = readConfig();
        JsonObject config = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonArray ads = config.has("ad") ? config.getAsJsonArray("ad") : new JsonArray();
        Integer chosen = null;
        for (JsonElement element : ads) {
            JsonObject ad = element.getAsJsonObject();
            if (!adsenseId.equals(ad.get("id").getAsString())) {
                continue;
            }
            int source = ad.get("source").getAsInt();
            if (chosen == null || (chosen == lastSource && source != lastSource)) {
                chosen = source;
            }
        }
        if (chosen == null) {
            return failure("adsense_id " + adsenseId + " is not configured");
        }
        JsonObject data = new JsonObject();
        data.addProperty("source", chosen);
        return success(data);
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", message);
        return answer;
    }

    /**
     * Runs the server until stopped: args [port [config file]], by default 8848 and
     * stubs/adserver/ad-config.json.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8848;
        File config = new File(args.length > 1 ? args[1] : "stubs/adserver/ad-config.json");
        AdServer server = new AdServer(config);
        server.start(port);
        System.out.println("ad server stand-in on " + server.baseUrl() + " answering from " + config);
    }
}

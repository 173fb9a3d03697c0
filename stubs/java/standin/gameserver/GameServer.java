/*
 * Stand-in for the game server behind api/APIService.java (the real one is not rebuilt).
 * A small HTTP server on this machine, on the JDK's com.sun.net.httpserver, that answers the paths
 * the app calls with JSON shaped the way the app reads it. Its answers come from the JSON files in
 * stubs/gameserver/; it keeps one player's record and balances in memory, so what the app sends shows
 * in what it answers later. Beyond that it decides nothing. An unknown path answers 404 {"message"}.
 */
package standin.gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class GameServer {

    /** The port R.string.production_base_url names. */
    public static final int PORT = 18080;

    /** One path's answer to a request body. */
    public interface Route {
        Reply answer(JsonObject body) throws IOException;
    }

    /** An HTTP status and its JSON body. */
    public static class Reply {
        final int code;
        final JsonElement body;
        /** An image (PNG, or JPEG on a .jpg path) sent instead of the JSON body. */
        byte[] png;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        public static Reply png(byte[] png) {
            Reply r = new Reply(200, null);
            r.png = png;
            return r;
        }

        public static Reply error(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return new Reply(code, o);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final File dataDir;
    private HttpServer http;
    /** The one player: {"userInfo": {...}, "userStageInfo": {...}} as user/login answers it. */
    public JsonObject player;

    public GameServer() throws IOException {
        dataDir = new File(System.getProperty("standin.data", "stubs/gameserver"));
        reset();
    }

    private static GameServer running;

    /** Starts the server on PORT, once: tests call it, and so does the start command. */
    public static synchronized GameServer start() throws IOException {
        if (running != null) {
            return running;
        }
        GameServer server = new GameServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        running = server;
        return server;
    }

    /** Back to the player of player.json and every path's own answer: a fresh account on a fresh server. */
    public final void reset() throws IOException {
        player = data("player").getAsJsonObject();
        routes.clear();
        Startup.register(this);
        Account.register(this);
        Tutorial.register(this);
        Game.register(this);
        Spin.register(this);
        Store.register(this);
        Rewards.register(this);
        Settings.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The answer that path gives now, so that a test can wrap it. */
    public Route route(String path) {
        return routes.get(path);
    }

    /** A data file of stubs/gameserver, read afresh on each call. */
    public JsonElement data(String name) throws IOException {
        try (Reader r = Files.newBufferedReader(new File(dataDir, name + ".json").toPath(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        }
    }

    public JsonObject user() {
        return player.getAsJsonObject("userInfo");
    }

    public JsonObject stage() {
        return player.getAsJsonObject("userStageInfo");
    }

    /** Copies every non-null member of from into to. */
    public static void merge(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                to.add(e.getKey(), e.getValue());
            }
        }
    }

    public static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Reply reply;
        try {
            JsonElement body = JsonNull.INSTANCE;
            try (Reader r = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                body = new JsonParser().parse(r);
            } catch (RuntimeException ignored) {
                // a GET, or a body that is no JSON
            }
            if ("checkip".equals(path)) {
                send(exchange, 200, exchange.getRemoteAddress().getAddress().getHostAddress() + "\n");
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("authToken");
            Route route = routes.get(path);
            if (route == null) {
                reply = Reply.error(404, "Unknown path " + path);
            } else if (token != null && !token.equals(user().get("authToken").getAsString())) {
                reply = Reply.error(401, "Your session has expired");
            } else {
                reply = route.answer(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
        } catch (RuntimeException | IOException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        if (reply.png != null) {
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".jpg") ? "image/jpeg" : "image/png");
            exchange.sendResponseHeaders(200, reply.png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.png);
            }
            return;
        }
        send(exchange, reply.code, GSON.toJson(reply.body));
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in game server on http://127.0.0.1:" + PORT + "/");
    }
}

// Stand-in for the order desk's mobile_api server: answers the form posts that NetworkManager sends
// to <server>/mobile_api (login, recovery, getHistory, deleteNotify, getSettings, changeSettings,
// logout) from the users, notifications and settings in a JSON file, in the reply shapes the app reads.
// Start: java unnamed.server.MobileApiServer <port, 0 = any free one> <data.json>
package unnamed.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps sessions, and any edits to notifications and settings, only in memory, so they last until
 * the process ends and are never written back to the data file.
 */
public class MobileApiServer {

    /** Name of the session cookie set by login. */
    static final String COOKIE = "session";
    /** Session lifetime in seconds, reported by login as data.session_timeout. */
    static final long SESSION_TIMEOUT = 3600;

    private final HttpServer http;
    private final JSONArray users;
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, Long> sessionEnds = new HashMap<>();

    private MobileApiServer(int port, File dataFile) throws IOException, JSONException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        users = new JSONObject(text).getJSONArray("users");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/mobile_api", this::handle);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the users of dataFile. */
    public static MobileApiServer start(int port, File dataFile) throws IOException, JSONException {
        MobileApiServer server = new MobileApiServer(port, dataFile);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base address; the app posts to url() + "/mobile_api". */
    public String url() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: MobileApiServer <port> <data.json>");
            System.exit(2);
        }
        MobileApiServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try {
            Map<String, String> form = readForm(exchange);
            JSONObject reply = answer(form.getOrDefault("subcom", ""), form, exchange);
            body = new JSONObject().put("response", reply).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String subcom, Map<String, String> form, HttpExchange exchange) throws JSONException {
        if (subcom.equals("login")) {
            JSONObject user = findUser(form.get("email"));
            if (user == null || !user.getString("password").equals(form.get("password")))
                return failure("Wrong email or password.");
            String token = UUID.randomUUID().toString();
            sessions.put(token, user);
            sessionEnds.put(token, System.currentTimeMillis() + SESSION_TIMEOUT * 1000);
            exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/");
            return success(new JSONObject().put("session_timeout", SESSION_TIMEOUT)
                    .put("user_id", user.get("user_id")));
        }
        if (subcom.equals("recovery")) {
            if (findUser(form.get("email")) == null)
                return failure("No account with this email.");
            return success(new JSONObject());
        }
        if (!subcom.matches("getHistory|deleteNotify|getSettings|changeSettings|logout"))
            return failure("Unknown subcom: " + subcom);

        String token = sessionToken(exchange);
        JSONObject user = sessions.get(token);
        if (user == null || System.currentTimeMillis() > sessionEnds.get(token)) {
            sessions.remove(token);
            sessionEnds.remove(token);
            return failure(subcom, "Session expired. Please log in again.");
        }
        switch (subcom) {
            case "getHistory":
                return success(user.getJSONArray("notifications"));
            case "deleteNotify":
                JSONArray notifications = user.getJSONArray("notifications");
                for (int i = 0; i < notifications.length(); i++) {
                    if (notifications.getJSONObject(i).optString("id").equals(form.get("id"))) {
                        notifications.remove(i);
                        return success(new JSONObject());
                    }
                }
                return failure(subcom, "No notification with id " + form.get("id") + ".");
            case "getSettings":
                JSONObject settings = user.getJSONObject("settings");
                return success(new JSONObject().put("invitations_notifications",
                        settings.getBoolean("invitations_notifications")));
            case "changeSettings":
                String value = form.getOrDefault("invitations_notifications", "");
                if (!value.equals("1") && !value.equals("0"))
                    return failure("invitations_notifications must be 1 or 0.");
                user.getJSONObject("settings").put("invitations_notifications", value.equals("1"));
                return success(new JSONObject().put("invitations_notifications", value.equals("1")));
            default: // logout
                sessions.remove(token);
                sessionEnds.remove(token);
                return success(new JSONObject());
        }
    }

    private JSONObject findUser(String email) throws JSONException {
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("email").equalsIgnoreCase(email))
                return user;
        }
        return null;
    }

    private static JSONObject success(Object data) throws JSONException {
        return new JSONObject().put("status", true).put("data", data);
    }

    /** Failure read by LoginActivity, PasswordRecoveryActivity, MainActivity, SettingsActivity, DeleteTask: data.error. */
    private static JSONObject failure(String error) throws JSONException {
        return new JSONObject().put("status", false).put("data", new JSONObject().put("error", error));
    }

    /** Failure of a session call. LogoutTask shows data as an array's text, so logout gets [error]. */
    private static JSONObject failure(String subcom, String error) throws JSONException {
        if (subcom.equals("logout"))
            return new JSONObject().put("status", false).put("data", new JSONArray().put(error));
        return failure(error);
    }

    /** The session token from the Cookie header ("session=...; domain=..." as NetworkManager sends it). */
    private static String sessionToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header == null)
            return "";
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(COOKIE))
                return pair[1];
        }
        return "";
    }

    /** Url-encoded form fields of the request body, in the charset the Content-Type names (else UTF-8). */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String charset = "UTF-8";
        if (type != null && type.toLowerCase().contains("charset="))
            charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim();
        String body = new String(exchange.getRequestBody().readAllBytes(), charset);
        Map<String, String> form = new HashMap<>();
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (!pair[0].isEmpty())
                form.put(URLDecoder.decode(pair[0], charset), pair.length == 2 ? URLDecoder.decode(pair[1], charset) : "");
        }
        return form;
    }
}

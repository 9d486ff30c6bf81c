/*
 * Stands in for the app's web server (the /webservice_v4/ endpoints that networking/PokecardexAPI.kt
 * names), which can't be had here. A small HTTP server on a loopback port: accounts, each user's
 * collection, graded cards and wishlists per zone, friend codes and shared collections, and the card
 * catalogue, news and scan zips of the small data set under stubs/localserver/data.
 *
 * Start: java -cp <class path> localserver.LocalServer [port]   (0 or nothing: a free port)
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LocalServer {
    private static final String DATA = "/localserver/data/";
    private static final String[] ZONES = {"WORLD", "JAPAN"};

    private final HttpServer server;
    private final JsonObject catalogue;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextUserId = 1;
    private int nextGradeId = 1;

    static final class User {
        int id;
        String pseudo, password, email, salt, friendCode;
        boolean shareCollection;
        final Map<String, JsonArray> ajouts = new HashMap<>();
        final Map<String, JsonArray> ajoutsGrades = new HashMap<>();
        final Map<String, JsonObject> wishlists = new HashMap<>();
    }

    public LocalServer(int port) throws IOException {
        catalogue = JsonParser.parseString(new String(resource("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/webservice_v4/", this::handle);
        server.createContext("/images/", this::image);
    }

    public LocalServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL to give the app (the base_url setting). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Local server at " + s.baseUrl());
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream(DATA + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/webservice_v4/".length());
            JsonObject body = new JsonObject();
            if ("POST".equals(ex.getRequestMethod())) {
                JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            if (path.equals("download_zip")) {
                byte[] zip = scanZip(zone(body), str(body, "displayCode"), body.get("quality").getAsInt());
                if (zip == null) send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/zip", zip);
                return;
            }
            if (path.equals("download_db")) {
                // The scanner's database: each card picture's hash, made with the app's HashUtils (README).
                send(ex, 200, "application/octet-stream", resource("scan_db"));
                return;
            }
            JsonElement answer = answer(path, body);
            if (answer == null) {
                send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", error(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The data set's pictures (news pictures), by their path under data/images. */
    private void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] bytes = resource(path);
        if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "image/png", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, JsonObject body) throws IOException {
        switch (path) {
            case "connexion": return login(body);
            case "inscription": return register(body);
            case "delete_account": return deleteAccount(body);
            case "synchronisation": return body.get("code").getAsInt() == 30 ? synchroAuto(body) : synchronisation(body);
            case "gradation": return catalogue.get("gradation");
            case "illustrateurs": return zoneData(body).get("illustrateurs");
            case "lists": return catalogue.get("lists");
            case "news": return catalogue.get("news");
            case "annonce": return catalogue.get("annonce");
            case "get_wishlists": return getWishlists(body);
            case "save_wishlists": return saveWishlists(body);
            case "sizes_scans": return scansSizes(body);
            case "generate_friend_code": return generateFriendCode(body);
            case "collection": return friendCollection(body);
            case "user_profile": return profile(body);
            case "update_user_parameters": return updateParameters(body);
            default: return null;
        }
    }

    private static JsonObject error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String zone(JsonObject body) {
        return "JAPAN".equals(str(body, "server")) ? "JAPAN" : "WORLD";
    }

    private JsonObject zoneData(JsonObject body) {
        return catalogue.getAsJsonObject(zone(body));
    }

    private User byPseudo(String pseudo) {
        for (User u : users.values()) if (u.pseudo.equalsIgnoreCase(pseudo)) return u;
        return null;
    }

    /** The user a request comes from: its user id with the salt handed out at log in. */
    private User caller(JsonObject body) {
        JsonElement id = body.get("userIdConnected");
        User u = id == null ? null : users.get(id.getAsInt());
        return u != null && u.salt.equals(str(body, "saltUser")) ? u : null;
    }

    private String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private JsonObject login(JsonObject body) {
        User u = byPseudo(str(body, "pseudo"));
        JsonObject o = new JsonObject();
        if (u == null || !u.password.equals(str(body, "password"))) {
            o.addProperty("state", false);
            o.addProperty("errorCode", u == null ? 10 : 11);
            return o;
        }
        o.addProperty("state", true);
        o.addProperty("idUser", u.id);
        o.addProperty("saltAppli", u.salt);
        o.addProperty("errorCode", 0);
        return o;
    }

    private JsonObject register(JsonObject body) {
        String pseudo = str(body, "pseudo"), email = str(body, "email");
        String validUsername = !pseudo.matches("[A-Za-z0-9_.-]{3,30}") ? "INVALID_CHARS"
                : byPseudo(pseudo) != null ? "true" : "false";
        String validEmail = !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "EMAIL_INVALID" : "false";
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) validEmail = "true";
        int created = 0;
        if (validUsername.equals("false") && validEmail.equals("false") && !str(body, "password").isEmpty()) {
            User u = new User();
            u.id = nextUserId++;
            u.pseudo = pseudo;
            u.password = str(body, "password");
            u.email = email;
            u.salt = token();
            users.put(u.id, u);
            created = u.id;
        }
        JsonObject o = new JsonObject();
        o.addProperty("validUsername", validUsername);
        o.addProperty("validEmail", validEmail);
        o.addProperty("inscription", created);
        return o;
    }

    private JsonObject deleteAccount(JsonObject body) {
        User u = caller(body);
        boolean ok = u != null && u.password.equals(str(body, "password"));
        if (ok) users.remove(u.id);
        JsonObject o = new JsonObject();
        o.addProperty("state", ok ? 0 : 1);
        return o;
    }

    private JsonArray stored(Map<String, JsonArray> map, String zone) {
        return map.computeIfAbsent(zone, z -> new JsonArray());
    }

    /** Full synchronisation: the uploaded collection (when there is one) replaces the stored one; answers the catalogue and the collection. */
    private JsonObject synchronisation(JsonObject body) {
        String zone = zone(body);
        JsonObject o = zoneData(body).deepCopy();
        o.remove("illustrateurs");
        JsonArray ajouts = new JsonArray(), grades = new JsonArray();
        boolean offline = body.has("offline") && body.get("offline").getAsBoolean();
        if (!offline && body.get("userIdSynchro").getAsInt() > 0) {
            User u = caller(body);
            if (u == null) return error("Unknown user");
            JsonArray sentAjouts = body.getAsJsonArray("ajouts"), sentGrades = body.getAsJsonArray("ajoutsGrades");
            if (sentAjouts != null && (sentAjouts.size() > 0 || sentGrades.size() > 0)) {
                u.ajouts.put(zone, sentAjouts.deepCopy());
                u.ajoutsGrades.put(zone, withServerIds(sentGrades.deepCopy(), new JsonArray()));
            }
            ajouts = stored(u.ajouts, zone);
            grades = stored(u.ajoutsGrades, zone);
        }
        o.add("ajouts", perCopy(ajouts));
        o.add("ajoutsGrades", grades);
        return o;
    }

    /** The collection as the app's synchronisation imports it: one [card, version, 1, condition, language] row per copy. */
    private static JsonArray perCopy(JsonArray ajouts) {
        JsonArray copies = new JsonArray();
        for (JsonElement a : ajouts) {
            JsonArray row = a.getAsJsonArray();
            for (int i = 0; i < row.get(2).getAsInt(); i++) {
                JsonArray copy = row.deepCopy();
                copy.set(2, new JsonPrimitive(1));
                copies.add(copy);
            }
        }
        return copies;
    }

    /** Gives each graded card without a server id (-1) a new one; the new ids are added to newIds in order. */
    private JsonArray withServerIds(JsonArray grades, JsonArray newIds) {
        for (JsonElement g : grades) {
            JsonObject grade = g.getAsJsonObject();
            if (!grade.has("idServer") || grade.get("idServer").getAsInt() == -1) {
                grade.addProperty("idServer", nextGradeId);
                newIds.add(nextGradeId++);
            }
        }
        return grades;
    }

    /**
     * Automatic synchronisation: each pending row [card, version, quantity, condition, language] takes the
     * place of the stored one of that card, version, condition and language (dropped at quantity 0); the
     * pending graded cards are added.
     */
    private JsonObject synchroAuto(JsonObject body) {
        User u = caller(body);
        if (u == null) return error("Unknown user");
        String zone = zone(body);
        JsonArray ids = new JsonArray();
        for (JsonElement sent : body.getAsJsonArray("ajouts")) {
            JsonArray row = sent.getAsJsonArray(), held = stored(u.ajouts, zone);
            held.asList().removeIf(h -> key(h.getAsJsonArray()).equals(key(row)));
            if (row.get(2).getAsInt() > 0) held.add(row);
        }
        stored(u.ajoutsGrades, zone).addAll(withServerIds(body.getAsJsonArray("ajoutsGrades").deepCopy(), ids));
        JsonObject o = new JsonObject();
        o.add("idsServer", ids);
        return o;
    }

    /** A collection row's card, version, condition and language. */
    private static String key(JsonArray row) {
        return row.get(0) + "," + row.get(1) + "," + row.get(3) + "," + row.get(4);
    }

    private JsonObject getWishlists(JsonObject body) {
        User u = caller(body);
        if (u == null) return error("Unknown user");
        JsonObject w = u.wishlists.get(zone(body));
        if (w != null) return w;
        JsonObject empty = new JsonObject();
        empty.add("wishLists", new JsonArray());
        empty.add("wishedCardsInWishlist", new JsonArray());
        empty.add("wishedCards", new JsonArray());
        return empty;
    }

    private JsonObject saveWishlists(JsonObject body) {
        User u = caller(body);
        if (u == null) return error("Unknown user");
        JsonObject w = new JsonObject();
        w.add("wishLists", body.getAsJsonArray("wishlists"));
        w.add("wishedCardsInWishlist", body.getAsJsonArray("cardsInWishlist"));
        w.add("wishedCards", body.getAsJsonArray("wishedCards"));
        u.wishlists.put(zone(body), w);
        return new JsonObject();
    }

    /** Files of a series' scans at one quality (1: HD, else SD), listed in the data set's scans index. */
    private JsonArray scanFiles(String zone, String displayCode, int quality) {
        JsonObject index = catalogue.getAsJsonObject("scans").getAsJsonObject(zone);
        JsonElement files = index == null ? null : index.get(displayCode);
        return files == null ? null : files.getAsJsonObject().getAsJsonArray(quality == 1 ? "HD" : "SD");
    }

    private byte[] scanZip(String zone, String displayCode, int quality) throws IOException {
        JsonArray files = scanFiles(zone, displayCode, quality);
        if (files == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement f : files) {
                String name = f.getAsString();
                zip.putNextEntry(new ZipEntry(name.substring(name.lastIndexOf('/') + 1)));
                zip.write(resource("scans/" + name));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private JsonObject scansSizes(JsonObject body) throws IOException {
        String zone = zone(body);
        int idBloc = body.get("idBloc").getAsInt();
        JsonObject data = new JsonObject();
        float totalHD = 0, totalSD = 0;
        for (JsonElement s : zoneData(body).getAsJsonArray("series")) {
            JsonObject serie = s.getAsJsonObject();
            if (serie.get("idBloc").getAsInt() != idBloc) continue;
            byte[] hd = scanZip(zone, serie.get("abreviation").getAsString().toUpperCase().replace('_', '-'), 1);
            byte[] sd = scanZip(zone, serie.get("abreviation").getAsString().toUpperCase().replace('_', '-'), 2);
            if (hd == null && sd == null) continue;
            JsonObject size = new JsonObject();
            float mbHD = hd == null ? 0 : hd.length / (1024f * 1024f), mbSD = sd == null ? 0 : sd.length / (1024f * 1024f);
            size.addProperty("hdSize", mbHD);
            size.addProperty("sdSize", mbSD);
            data.add(serie.get("idSerie").getAsString(), size);
            totalHD += mbHD;
            totalSD += mbSD;
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("totalHD", totalHD);
        o.addProperty("totalSD", totalSD);
        return o;
    }

    private JsonObject generateFriendCode(JsonObject body) {
        User u = caller(body);
        if (u == null) return error("Unknown user");
        u.friendCode = token().substring(0, 8).toUpperCase();
        JsonObject o = new JsonObject();
        o.addProperty("friendCode", u.friendCode);
        return o;
    }

    /** A friend's collection by their code; a known code whose owner doesn't share answers the error NO_SHARING. */
    private JsonObject friendCollection(JsonObject body) {
        String code = str(body, "friendCode");
        for (User u : users.values()) {
            if (code.equalsIgnoreCase(u.friendCode)) {
                if (!u.shareCollection) return error("NO_SHARING");
                JsonObject o = new JsonObject();
                o.add("ajouts", stored(u.ajouts, ZONES[0]));
                o.add("ajoutsJap", stored(u.ajouts, ZONES[1]));
                o.add("ajoutsGrades", stored(u.ajoutsGrades, ZONES[0]));
                o.add("ajoutsGradesJap", stored(u.ajoutsGrades, ZONES[1]));
                return o;
            }
        }
        return error("Unknown friend code");
    }

    private JsonObject profile(JsonObject body) {
        User u = caller(body);
        if (u == null) return error("Unknown user");
        JsonObject o = new JsonObject();
        o.addProperty("pseudo", u.pseudo);
        o.addProperty("email", u.email);
        o.addProperty("friendCode", u.friendCode == null ? "" : u.friendCode);
        o.addProperty("shareCollection", u.shareCollection);
        return o;
    }

    private JsonObject updateParameters(JsonObject body) {
        User u = caller(body);
        if (u == null) return error("Unknown user");
        u.shareCollection = body.get("shareCollection").getAsBoolean();
        return new JsonObject();
    }
}

/*
 * Stand-in for the app's backend (which can't be had here): a small HTTP server on 127.0.0.1 that
 * speaks the app's request protocol and does the real work on real state held in memory. The
 * catalogues (home data, daily bonus days, pages) are catalogue.json beside this file.
 * Run on its own: BackendServer <port>.
 */
package net.selvador.easyearn.instant.payout.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** The token the app sends when nobody is signed in. */
    static final String GUEST_TOKEN = "GUEST";

    final JsonObject catalogue;
    final Map<String, User> usersByEmail = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final HttpServer http;

    static class User {
        String userId, userToken, referralCode, firstName, lastName, emailId, profileImage;
        long points;
        int claimedDay;
        LocalDate lastClaim;
        final List<JsonObject> history = new ArrayList<>();
        final Set<String> giveaways = new HashSet<>();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    /** Port 0 takes a free one. */
    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    BackendServer(int port) throws Exception {
        try (InputStreamReader in = new InputStreamReader(BackendServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("pages/") && catalogue.getAsJsonObject("pages").has(path.substring(6))) {
            send(exchange, 200, "text/html", catalogue.getAsJsonObject("pages").get(path.substring(6)).getAsString());
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(details(exchange)).getAsJsonObject();
        } catch (Exception e) {
            send(exchange, 400, "text/plain", "unreadable request");
            return;
        }
        JsonObject reply;
        synchronized (this) {
            String token = String.valueOf(exchange.getRequestHeaders().getFirst("Token"));
            if (!String.valueOf(exchange.getRequestHeaders().getFirst("Secret")).equals(request.has("RANDOM") ? request.get("RANDOM").getAsString() : "")) {
                reply = status("0", "Invalid request.");
            } else if (path.equals("RASIAN")) {
                reply = homeData(exchange);
            } else if (path.equals("ARTIST")) {
                reply = login(request);
            } else if (!token.isEmpty() && !token.equals(GUEST_TOKEN) && !usersByToken.containsKey(token)) {
                reply = status("5", "Your session has expired. Please sign in again.");
            } else {
                User user = usersByToken.get(token);
                switch (path) {
                    case "INDEX": reply = wallet(user); break;
                    case "ORANGE": reply = dailyBonus(user); break;
                    case "SAVIOUR": reply = saveDailyBonus(user, request); break;
                    case "MICROWAVE": reply = giveAwayList(user); break;
                    case "SPECIAL": reply = saveGiveAway(user, request); break;
                    default: send(exchange, 404, "text/plain", "no such endpoint"); return;
                }
            }
        }
        reply.addProperty("adFailUrl", catalogue.getAsJsonObject("home").get("adFailUrl").getAsString());
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("encrypt", encrypt(reply.toString()));
        send(exchange, 200, "application/json", wrapper.toString());
    }

    /** The form field "details": hex of the encrypted JSON, or the JSON itself where the app sends it plain. */
    static String details(HttpExchange exchange) throws Exception {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.startsWith("details=")) {
                String details = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
                return details.trim().startsWith("{") ? details : decrypt(details);
            }
        }
        throw new IllegalArgumentException("no details");
    }

    JsonObject homeData(HttpExchange exchange) {
        JsonObject reply = catalogue.getAsJsonObject("home").deepCopy();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/pages/";
        reply.addProperty("privacyPolicy", base + "privacy");
        reply.addProperty("termsConditionUrl", base + "terms");
        reply.addProperty("status", "1");
        return reply;
    }

    JsonObject login(JsonObject request) {
        String email = text(request, "0W002D").toLowerCase();
        if (email.isEmpty()) return status("0", "Please sign in with an account that has an email address.");
        User user = usersByEmail.get(email);
        if (user == null) {
            User referrer = null;
            for (User other : usersByEmail.values()) {
                if (other.referralCode.equalsIgnoreCase(text(request, "MW80WH"))) referrer = other;
            }
            if (referrer == null && !text(request, "MW80WH").isEmpty()) return status("0", "Invalid referral code.");
            user = new User();
            user.userId = String.valueOf(usersByEmail.size() + 1);
            user.emailId = email;
            user.referralCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
            usersByEmail.put(email, user);
            if (referrer != null) credit(referrer, catalogue.get("referralBonus").getAsLong(), "Referral bonus: " + email + " joined");
        }
        usersByToken.remove(user.userToken);
        user.userToken = UUID.randomUUID().toString();
        usersByToken.put(user.userToken, user);
        user.firstName = text(request, "1L680P");
        user.lastName = text(request, "TOPQRW");
        user.profileImage = text(request, "VT25QP");
        JsonObject details = new JsonObject();
        details.addProperty("userId", user.userId);
        details.addProperty("userToken", user.userToken);
        details.addProperty("earningPoint", String.valueOf(user.points));
        details.addProperty("referralCode", user.referralCode);
        details.addProperty("firstName", user.firstName);
        details.addProperty("lastName", user.lastName);
        details.addProperty("emailId", user.emailId);
        details.addProperty("profileImage", user.profileImage);
        JsonObject reply = status("1", "Welcome " + user.firstName);
        reply.add("userDetails", details);
        return reply;
    }

    JsonObject wallet(User user) {
        JsonObject reply = status("1", "");
        reply.addProperty("earningPoint", String.valueOf(user == null ? 0 : user.points));
        return reply;
    }

    /** The day claimed last; a finished round starts again from day one on a new day. */
    int claimedDay(User user) {
        if (user == null) return 0;
        boolean today = LocalDate.now().equals(user.lastClaim);
        return !today && user.claimedDay >= catalogue.getAsJsonArray("days").size() ? 0 : user.claimedDay;
    }

    JsonObject dailyBonus(User user) {
        JsonObject reply = status("1", "");
        reply.add("data", catalogue.getAsJsonArray("days").deepCopy());
        reply.addProperty("claimedDay", String.valueOf(claimedDay(user)));
        reply.addProperty("todayClaimed", user != null && LocalDate.now().equals(user.lastClaim) ? "1" : "0");
        return reply;
    }

    JsonObject saveDailyBonus(User user, JsonObject request) {
        if (user == null) return status("0", "Please sign in to claim the daily bonus.");
        if (LocalDate.now().equals(user.lastClaim)) return status("0", "You have already claimed today's bonus. Come back tomorrow!");
        int next = claimedDay(user) + 1;
        JsonObject day = null;
        for (JsonElement d : catalogue.getAsJsonArray("days")) {
            if (d.getAsJsonObject().get("day_id").getAsString().equals(text(request, "TG529U")) && next == d.getAsJsonObject().get("day_id").getAsInt()) {
                day = d.getAsJsonObject();
            }
        }
        if (day == null) return status("0", "Day " + next + " is the one to claim today.");
        user.claimedDay = next;
        user.lastClaim = LocalDate.now();
        credit(user, day.get("day_points").getAsLong(), "Daily login bonus: day " + next);
        JsonObject reply = status("1", "You got " + day.get("day_points").getAsString() + " points!");
        reply.addProperty("earningPoint", String.valueOf(user.points));
        reply.addProperty("claimedDay", String.valueOf(next));
        reply.addProperty("todayClaimed", "1");
        return reply;
    }

    /** The icons and the giveaways; a giveaway this user claimed shows its code and no claim button. */
    JsonObject giveAwayList(User user) {
        JsonObject reply = status("1", "");
        reply.add("iconList", catalogue.getAsJsonArray("giveawayIcons").deepCopy());
        JsonArray list = new JsonArray();
        for (JsonElement g : catalogue.getAsJsonArray("giveaways")) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            boolean claimed = user != null && user.giveaways.contains(text(item, "id"));
            item.addProperty("couponCode", claimed ? text(item, "code") : "");
            item.addProperty("btnName", claimed ? "" : "Claim");
            item.remove("code");
            list.add(item);
        }
        reply.add("giveawayList", list);
        return reply;
    }

    JsonObject saveGiveAway(User user, JsonObject request) {
        if (user == null) return status("0", "Please sign in to claim a giveaway.");
        JsonObject giveaway = null;
        for (JsonElement g : catalogue.getAsJsonArray("giveaways")) {
            if (text(g.getAsJsonObject(), "id").equals(text(request, "HEWD11"))) giveaway = g.getAsJsonObject();
        }
        if (giveaway == null) return status("0", "This giveaway has ended.");
        if (!user.giveaways.add(text(giveaway, "id"))) return status("0", "You have already claimed this giveaway.");
        credit(user, giveaway.get("points").getAsLong(), "Giveaway: " + text(giveaway, "title"));
        JsonObject reply = status("1", "You got " + text(giveaway, "points") + " points!");
        reply.addProperty("couponCode", text(giveaway, "code"));
        reply.addProperty("earningPoint", String.valueOf(user.points));
        return reply;
    }

    static void credit(User user, long points, String title) {
        user.points += points;
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("points", String.valueOf(points));
        entry.addProperty("date", LocalDate.now().toString());
        user.history.add(entry);
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the protocol's cipher (the backend's own copy): AES/CBC/PKCS5, hex-encoded
    static final byte[] KEY = "EeIp7Kq2Lm9Xc4Rt".getBytes(StandardCharsets.UTF_8);
    static final byte[] IV = "Vb3Nz8Hs1Qw6Jd5F".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String hex) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
    }

    static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Collections;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Serves every request on one HttpServer, keeping all accounts in memory, so a restart forgets
 * them. Page, animation and share-picture paths are answered plainly before any body is read.
 * Every other path must carry a "details" form field, is checked against the Secret header, and is
 * routed by its path word to one handler under this object's lock. The handler's reply then gets
 * adFailUrl added, is AES-encrypted, hex-encoded and wrapped as {"encrypt": ...}.
 */
public class BackendServer {
    /** The token the app sends when nobody is signed in. */
    static final String GUEST_TOKEN = "GUEST";

    /**
     * Read once from catalogue.json and never changed afterwards. Handlers deep-copy or reparse
     * whatever they put in a reply, because adFailUrl and status are added to replies later and
     * would otherwise be written into the catalogue for every later request.
     */
    final JsonObject catalogue;
    /**
     * Both maps hold the same User objects. login puts into both and deleteAccount removes from
     * both, so a user found by token is always still findable by email.
     */
    final Map<String, User> usersByEmail = new HashMap<>();
    /**
     * Holds only the latest token of each user, because login removes the old one first. A token
     * from an earlier sign-in therefore gets status "5".
     */
    final Map<String, User> usersByToken = new HashMap<>();
    final HttpServer http;
    /** Ids are never given twice, not even after an account is deleted. */
    int lastUserId;
    /** Payments whose status was asked once: they settle at the next check. */
    final Set<String> checkedPayments = new HashSet<>();

    /**
     * points is never lowered below zero, since scanAndPay checks first. claimedDay is the last
     * daily-bonus day claimed, counting from 1, with 0 meaning none. history holds the credit
     * entries, and withdrawals holds the payment objects, which are later changed in place
     * (isDeliverd, raisedTicketId). giveaways holds the ids already claimed.
     */
    static class User {
        String userId, userToken, referralCode, firstName, lastName, emailId, profileImage;
        long points;
        int claimedDay;
        LocalDate lastClaim;
        User referredBy;
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        LocalDate lastPuzzle;
        LocalDate joined;
        final Set<String> giveaways = new HashSet<>();
    }

    public static void main(String[] args) throws Exception {
        // Without a port argument this throws ArrayIndexOutOfBoundsException before anything
        // starts.
        BackendServer server = start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    /** Port 0 takes a free one. */
    public static BackendServer start(int port) throws Exception {
        // The constructor already starts the server, so the returned object is serving. port()
        // then tells the real port when 0 was asked for.
        return new BackendServer(port);
    }

    BackendServer(int port) throws Exception {
        // getResourceAsStream looks for catalogue.json in this class's package on the classpath.
        // If it is absent, the reader gets null and construction fails before any socket is
        // opened.
        try (InputStreamReader in = new InputStreamReader(BackendServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Bound to the loopback address only, so only this machine can connect. A backlog of 0
        // lets the JDK pick its default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context at "/" catches every path; handle does all the routing itself.
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    void handle(HttpExchange exchange) throws java.io.IOException {
        // Drops the leading slash, so "/RASIAN" becomes "RASIAN" and "/pages/terms" becomes
        // "pages/terms".
        String path = exchange.getRequestURI().getPath().substring(1);
        // "pages/" is 6 characters, so "pages/privacy" looks up the key "privacy". An unknown page
        // falls through to the protocol path below, where a body without details gets 400.
        if (path.startsWith("pages/") && catalogue.getAsJsonObject("pages").has(path.substring(6))) {
            send(exchange, 200, "text/html", catalogue.getAsJsonObject("pages").get(path.substring(6)).getAsString());
            return;
        }
        // "animations/" is 11 characters long. The animation is sent as its JSON text, neither
        // encrypted nor checked against Secret.
        if (path.startsWith("animations/") && catalogue.getAsJsonObject("animations").has(path.substring(11))) {
            send(exchange, 200, "application/json", catalogue.getAsJsonObject("animations").get(path.substring(11)).toString());
            return;
        }
        if (path.equals("images/share.png")) {
            sendSharePicture(exchange);
            return;
        }
        JsonObject request;
        try {
            // A missing details field, bad hex, a wrong key or padding, or text that is not a JSON
            // object all land here. The 400 goes out in plain text, without the encrypted wrapper.
            request = JsonParser.parseString(details(exchange)).getAsJsonObject();
        } catch (Exception e) {
            send(exchange, 400, "text/plain", "unreadable request");
            return;
        }
        JsonObject reply;
        // Every read or write of users, tokens, lastUserId and checkedPayments happens inside this
        // block. Encryption and sending below stay outside it.
        synchronized (this) {
            // getFirst gives null for a missing header, and String.valueOf turns that into the
            // text "null". A request with no Token header therefore fails the session check at 290
            // rather than counting as a guest.
            String token = String.valueOf(exchange.getRequestHeaders().getFirst("Token"));
            // The Secret header must equal the request's RANDOM field. With RANDOM absent the
            // expected value is "", which a missing header ("null") never matches. A mismatch
            // still goes out as an encrypted 200 reply with status "0".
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
                    case "DOMS": reply = userProfile(user); break;
                    case "BATTLE": reply = deleteAccount(user); break;
                    case "MONITOR": reply = withdrawTypes(exchange); break;
                    case "LIKE": reply = withdrawOptions(request); break;
                    case "HONEST": reply = scanAndPay(user, request); break;
                    case "POWDER": reply = paymentStatus(user, request); break;
                    case "KITE": reply = paymentDetails(user, request); break;
                    case "PENCIL": reply = refer(user, exchange); break;
                    case "GINGER": reply = taskOfferList(user); break;
                    case "ROKET": reply = taskDetails(request); break;
                    case "KRISHNA": reply = shareTaskOffer(user, request); break;
                    case "CHENNAIEXP": reply = offerWalls(exchange, user); break;
                    case "EWGHTTGGD": reply = imagePuzzle(); break;
                    case "ASDAIOPMB": reply = saveImagePuzzle(user, request); break;
                    case "MICROWAVE": reply = giveAwayList(user); break;
                    case "SPECIAL": reply = saveGiveAway(user, request); break;
                    case "TOMATO": reply = pointHistory(user, request); break;
                    case "FDSFSDRE": reply = walletPointHistory(user); break;
                    case "RAM": reply = ticketDetails(user, request); break;
                    // Returns at once, so an unknown endpoint gets a plain 404 and none of the
                    // encrypted wrapping below.
                    default: send(exchange, 404, "text/plain", "no such endpoint"); return;
                }
            }
        }
        // Added to every encrypted reply, errors included. This is safe only because each handler
        // returns a fresh object, never a catalogue node or a stored payment.
        reply.addProperty("adFailUrl", catalogue.getAsJsonObject("home").get("adFailUrl").getAsString());
        JsonObject wrapper = new JsonObject();
        // The hex ciphertext is the wrapper's only field.
        wrapper.addProperty("encrypt", encrypt(reply.toString()));
        send(exchange, 200, "application/json", wrapper.toString());
    }

    /** The form field "details": hex of the encrypted JSON, or the JSON itself where the app sends it plain. */
    static String details(HttpExchange exchange) throws Exception {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.startsWith("details=")) {
                String details = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
                // Leading whitespace is ignored when telling plain JSON from hex, but the plain
                // text is returned untrimmed.
                return details.trim().startsWith("{") ? details : decrypt(details);
            }
        }
        throw new IllegalArgumentException("no details");
    }

    JsonObject homeData(HttpExchange exchange) {
        // Copied because the page urls and lists are added to it next.
        JsonObject reply = catalogue.getAsJsonObject("home").deepCopy();
        reply.addProperty("privacyPolicy", hosted(exchange, "pages/privacy"));
        reply.addProperty("termsConditionUrl", hosted(exchange, "pages/terms"));
        // Each top-level key of homeLists becomes a key of the reply. One named like a home field
        // replaces that field.
        JsonObject lists = withHost(exchange, catalogue.get("homeLists")).getAsJsonObject();
        for (String list : lists.keySet()) reply.add(list, lists.get(list));
        reply.addProperty("status", "1");
        return reply;
    }

    JsonObject login(JsonObject request) {
        String email = text(request, "0W002D").toLowerCase();
        if (email.isEmpty()) return status("0", "Please sign in with an account that has an email address.");
        User user = usersByEmail.get(email);
        if (user == null) {
            User referrer = null;
            // Referral codes match regardless of case. An empty code matches no one, because every
            // generated code is 8 characters.
            for (User other : usersByEmail.values()) {
                if (other.referralCode.equalsIgnoreCase(text(request, "MW80WH"))) referrer = other;
            }
            // The referral code is only checked when a new account is made. A returning user's
            // code is ignored, even an invalid one.
            if (referrer == null && !text(request, "MW80WH").isEmpty()) return status("0", "Invalid referral code.");
            user = new User();
            // The first user gets id "1". The counter never goes down, so deleted ids are not
            // reused.
            user.userId = String.valueOf(++lastUserId);
            user.emailId = email;
            user.referralCode = code(8);
            user.referredBy = referrer;
            user.joined = LocalDate.now();
            usersByEmail.put(email, user);
            // The referrer is paid once, when the friend's account is created. The title starts
            // with "Referral bonus", which is what pointHistory type "13" filters on.
            if (referrer != null) credit(referrer, catalogue.get("referralBonus").getAsLong(), "Referral bonus: " + email + " joined");
        }
        // On first sign-in userToken is null, and HashMap.remove(null) does nothing. Later
        // sign-ins retire the previous token.
        usersByToken.remove(user.userToken);
        user.userToken = UUID.randomUUID().toString();
        usersByToken.put(user.userToken, user);
        // Names and picture are overwritten on every sign-in with whatever was sent, blanks
        // included.
        user.firstName = text(request, "1L680P");
        user.lastName = text(request, "TOPQRW");
        user.profileImage = text(request, "VT25QP");
        JsonObject reply = status("1", "Welcome " + user.firstName);
        reply.add("userDetails", details(user));
        return reply;
    }

    JsonObject wallet(User user) {
        JsonObject reply = status("1", "");
        // A guest sees "0" points rather than an error.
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
        // "1" only when a claim was made today by the server's local date.
        reply.addProperty("todayClaimed", user != null && LocalDate.now().equals(user.lastClaim) ? "1" : "0");
        return reply;
    }

    JsonObject saveDailyBonus(User user, JsonObject request) {
        if (user == null) return status("0", "Please sign in to claim the daily bonus.");
        if (LocalDate.now().equals(user.lastClaim)) return status("0", "You have already claimed today's bonus. Come back tomorrow!");
        int next = claimedDay(user) + 1;
        JsonObject day = null;
        for (JsonElement d : catalogue.getAsJsonArray("days")) {
            // The requested TG529U must name exactly the next day. For example, after day 2 only
            // "3" is accepted, and asking for "5" gives the "Day 3" message.
            if (d.getAsJsonObject().get("day_id").getAsString().equals(text(request, "TG529U")) && next == d.getAsJsonObject().get("day_id").getAsInt()) {
                day = d.getAsJsonObject();
            }
        }
        if (day == null) return status("0", "Day " + next + " is the one to claim today.");
        // Both fields are set before crediting, so a second claim the same day is refused by the
        // check at 402.
        user.claimedDay = next;
        user.lastClaim = LocalDate.now();
        credit(user, day.get("day_points").getAsLong(), "Daily login bonus: day " + next);
        JsonObject reply = status("1", "You got " + day.get("day_points").getAsString() + " points!");
        reply.addProperty("earningPoint", String.valueOf(user.points));
        reply.addProperty("claimedDay", String.valueOf(next));
        reply.addProperty("todayClaimed", "1");
        return reply;
    }

    /**
     * Overloads the static details(HttpExchange) by parameter type. It builds the account block
     * that login and userProfile send.
     */
    static JsonObject details(User user) {
        JsonObject details = new JsonObject();
        details.addProperty("userId", user.userId);
        details.addProperty("userToken", user.userToken);
        details.addProperty("earningPoint", String.valueOf(user.points));
        details.addProperty("firstName", user.firstName);
        details.addProperty("lastName", user.lastName);
        details.addProperty("emailId", user.emailId);
        details.addProperty("profileImage", user.profileImage);
        return details;
    }

    JsonObject userProfile(User user) {
        if (user == null) return status("0", "Please sign in to see your profile.");
        JsonObject reply = status("1", "");
        reply.add("userDetails", details(user));
        return reply;
    }

    /** The user goes with points and history; the token then answers "5" and the email signs up as new. */
    JsonObject deleteAccount(User user) {
        if (user == null) return status("0", "Please sign in to delete your account.");
        usersByEmail.remove(user.emailId);
        usersByToken.remove(user.userToken);
        return status("1", "Your account has been deleted.");
    }

    JsonObject withdrawTypes(HttpExchange exchange) {
        JsonObject reply = status("1", "");
        reply.add("data", withHost(exchange, catalogue.get("withdrawTypes")));
        return reply;
    }

    JsonObject withdrawOptions(JsonObject request) {
        JsonArray options = new JsonArray();
        for (JsonElement option : catalogue.getAsJsonArray("withdrawOptions")) {
            // Compared as trimmed text, so a numeric typeId 10 in the catalogue matches the
            // request string "10".
            if (text(option.getAsJsonObject(), "typeId").equals(text(request, "MTOG4J"))) options.add(option.deepCopy());
        }
        JsonObject reply = status("1", "");
        reply.add("data", options);
        return reply;
    }

    /** Takes the option's points and records the withdrawal, on its way until its status is checked. */
    JsonObject scanAndPay(User user, JsonObject request) {
        if (user == null) return status("0", "Please sign in to withdraw.");
        JsonObject option = null;
        // If several options share an id, the last one wins.
        for (JsonElement o : catalogue.getAsJsonArray("withdrawOptions")) {
            if (text(o.getAsJsonObject(), "id").equals(text(request, "PYQJAO"))) option = o.getAsJsonObject();
        }
        if (option == null) return status("0", "No such withdraw option.");
        // DNEO6P is where the payment goes. 0ZSGGE is only used to name that field in the message.
        if (text(request, "DNEO6P").isEmpty()) return status("0", "Please enter your " + text(request, "0ZSGGE") + ".");
        long cost = option.get("minPoint").getAsLong();
        // There is no partial withdrawal: the full minPoint cost is needed. With 500 points and a
        // cost of 1000 the request is refused and nothing changes.
        if (user.points < cost) return status("0", "You need " + cost + " points for this withdrawal; you have " + user.points + ".");
        // Points are taken at once and nothing in this class gives them back.
        user.points -= cost;
        JsonObject payment = new JsonObject();
        payment.addProperty("txnID", "TXN" + code(10));
        payment.addProperty("title", text(option, "title") + " " + text(option, "amount"));
        payment.addProperty("points", String.valueOf(cost));
        payment.addProperty("mobileNo", text(request, "DNEO6P"));
        payment.addProperty("entryDate", LocalDate.now().toString());
        // Every withdrawal starts as "0". Only the second paymentStatus call for it turns this to
        // "1".
        payment.addProperty("isDeliverd", "0");
        user.withdrawals.add(payment);
        // A copy, so status, message and earningPoint (and adFailUrl later) stay out of the stored
        // payment.
        JsonObject reply = payment.deepCopy();
        reply.addProperty("status", "1");
        reply.addProperty("message", cost + " points taken. Your payment is on its way.");
        reply.addProperty("earningPoint", String.valueOf(user.points));
        return reply;
    }

    JsonObject payment(User user, String txnId) {
        // A guest searches an empty list and always gets null, so guests see "No such
        // transaction."
        for (JsonObject payment : user == null ? new ArrayList<JsonObject>() : user.withdrawals) {
            if (text(payment, "txnID").equals(txnId)) return payment;
        }
        return null;
    }

    JsonObject paymentStatus(User user, JsonObject request) {
        JsonObject payment = payment(user, text(request, "LOOHQ1"));
        if (payment == null) return status("0", "No such transaction.");
        // Set.add is true the first time, so the first status check only records the id and
        // reports "in progress". The second and later checks mark the stored payment delivered.
        // paymentDetails and ticketDetails do not count as checks.
        if (!checkedPayments.add(text(payment, "txnID"))) payment.addProperty("isDeliverd", "1");
        JsonObject reply = payment.deepCopy();
        reply.addProperty("status", "1");
        reply.addProperty("message", paymentMessage(payment));
        return reply;
    }

    JsonObject paymentDetails(User user, JsonObject request) {
        JsonObject payment = payment(user, text(request, "55T6IF"));
        if (payment == null) return status("0", "No such transaction.");
        // The message is worked out from the stored payment, so it follows the same state
        // paymentStatus sets.
        JsonObject reply = status("1", paymentMessage(payment));
        JsonArray walletList = new JsonArray();
        walletList.add(payment.deepCopy());
        reply.add("walletList", walletList);
        return reply;
    }

    static String paymentMessage(JsonObject payment) {
        return text(payment, "isDeliverd").equals("1") ? "Payment successful" : "Payment in progress";
    }

    /** The refer screen: the user's code and link, the share text and picture, the steps and how many joined with the code. */
    JsonObject refer(User user, HttpExchange exchange) {
        if (user == null) return status("0", "Please sign in to invite your friends.");
        JsonObject refer = catalogue.getAsJsonObject("refer");
        // The catalogue link is used as a prefix and the code is appended directly. A link ending
        // in "?ref=" plus the code "AB12CD34" gives "...?ref=AB12CD34".
        String link = refer.get("link").getAsString() + user.referralCode;
        JsonObject reply = status("1", "");
        reply.addProperty("earningPoint", String.valueOf(user.points));
        reply.addProperty("referralCode", user.referralCode);
        reply.addProperty("referralLink", link);
        // shareMessage is a Java format string that receives the code first and the link second. A
        // third placeholder would throw MissingFormatArgumentException.
        reply.addProperty("shareMessage", String.format(refer.get("shareMessage").getAsString(), user.referralCode, link));
        reply.addProperty("shareImage", hosted(exchange, "images/share.png"));
        reply.add("howToWork", refer.get("steps").deepCopy());
        // Counts only friends still signed up. A deleted friend drops out of this count.
        reply.addProperty("totalReferrals", String.valueOf(referred(user).size()));
        return reply;
    }

    /** The refer share picture: a plain placeholder, one solid colour. */
    static void sendSharePicture(HttpExchange exchange) throws java.io.IOException {
        // A 120 by 63 RGB image is filled with a single colour value. TYPE_INT_RGB ignores any
        // alpha bits.
        BufferedImage image = new BufferedImage(120, 63, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[120 * 63];
        Arrays.fill(pixels, 0x2E7D32);
        image.setRGB(0, 0, 120, 63, pixels, 0, 120);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        // The PNG is built in memory first so its exact length can be sent in the headers.
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The address of one of this server's paths, as the app reached it. */
    static String hosted(HttpExchange exchange, String path) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path;
    }

    /** A copy of catalogue data whose "{host}/" urls point at this server. */
    static JsonElement withHost(HttpExchange exchange, JsonElement data) {
        return JsonParser.parseString(data.toString().replace("{host}/", hosted(exchange, "")));
    }

    /** A random code of upper-case hex digits: referral codes, transaction and ticket ids. */
    static String code(int length) {
        // A random UUID gives 32 hex digits once the dashes are removed, so length must be 32 at
        // most. Codes are not checked against earlier ones.
        return UUID.randomUUID().toString().replace("-", "").substring(0, length).toUpperCase();
    }

    List<User> referred(User user) {
        List<User> friends = new ArrayList<>();
        for (User other : usersByEmail.values()) {
            // Compared by object identity, so a friend whose referrer was deleted and signed up
            // again does not count for the new account.
            if (other.referredBy == user) friends.add(other);
        }
        return friends;
    }

    JsonObject taskOfferList(User user) {
        // Starts from the wallet reply so the list comes with the user's earningPoint.
        JsonObject reply = wallet(user);
        reply.add("data", catalogue.getAsJsonArray("tasks").deepCopy());
        return reply;
    }

    JsonObject taskDetails(JsonObject request) {
        for (JsonElement task : catalogue.getAsJsonArray("tasks")) {
            // Returns the first task whose id matches.
            if (text(task.getAsJsonObject(), "id").equals(text(request, "E3MM9Y"))) {
                JsonObject reply = task.getAsJsonObject().deepCopy();
                reply.addProperty("status", "1");
                return reply;
            }
        }
        return status("0", "This task is no longer available.");
    }

    /** The task's link with the user's referral code on it. */
    JsonObject shareTaskOffer(User user, JsonObject request) {
        if (user == null) return status("0", "Please sign in to share tasks.");
        String url = text(request, "BSGXYX");
        JsonObject reply = status("1", "");
        reply.addProperty("referralLink", url + (url.contains("?") ? "&" : "?") + "ref=" + user.referralCode);
        return reply;
    }

    JsonObject offerWalls(HttpExchange exchange, User user) {
        JsonObject reply = wallet(user);
        reply.add("offerWallsDataList", withHost(exchange, catalogue.get("offerWalls")));
        return reply;
    }

    /** Today's puzzle with its pieces shuffled out of order. */
    JsonObject imagePuzzle() {
        JsonObject reply = catalogue.getAsJsonObject("puzzle").deepCopy();
        List<Integer> tiles = new ArrayList<>();
        // Pieces are numbered 1 to size²; a size of 3 gives 1 to 9.
        for (int i = 1; i <= reply.get("size").getAsInt() * reply.get("size").getAsInt(); i++) tiles.add(i);
        List<Integer> solved = new ArrayList<>(tiles);
        while (tiles.equals(solved)) Collections.shuffle(tiles);
        JsonArray shuffled = new JsonArray();
        for (int tile : tiles) shuffled.add(tile);
        reply.add("tiles", shuffled);
        reply.addProperty("status", "1");
        return reply;
    }

    /** Pays a solved puzzle (its id and the pieces' order) once a day. */
    JsonObject saveImagePuzzle(User user, JsonObject request) {
        if (user == null) return status("0", "Please sign in to play the puzzle.");
        if (LocalDate.now().equals(user.lastPuzzle)) return status("0", "You have already solved today's puzzle. Come back tomorrow!");
        JsonObject puzzle = catalogue.getAsJsonObject("puzzle");
        StringBuilder solved = new StringBuilder("1");
        // Builds the solved order as text. A size of 3 gives "1,2,3,4,5,6,7,8,9", and the request
        // must match it exactly, with no spaces after the commas.
        for (int i = 2; i <= puzzle.get("size").getAsInt() * puzzle.get("size").getAsInt(); i++) solved.append(",").append(i);
        if (!text(puzzle, "puzzleId").equals(text(request, "RTGFFHF")) || !solved.toString().equals(text(request, "XC454G"))) {
            return status("0", "The puzzle is not solved yet.");
        }
        // Set before crediting so the same day's second try is refused at 625. The next day pays
        // again.
        user.lastPuzzle = LocalDate.now();
        credit(user, puzzle.get("points").getAsLong(), "Image puzzle solved");
        JsonObject reply = status("1", "You won " + text(puzzle, "points") + " points!");
        reply.addProperty("points", text(puzzle, "points"));
        return reply;
    }

    /** The icons and the giveaways; a giveaway this user claimed shows its code and no claim button. */
    JsonObject giveAwayList(User user) {
        JsonObject reply = status("1", "");
        reply.add("iconList", catalogue.getAsJsonArray("giveawayIcons").deepCopy());
        JsonArray list = new JsonArray();
        for (JsonElement g : catalogue.getAsJsonArray("giveaways")) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            // A guest never counts as having claimed anything, so every item shows the claim
            // button.
            boolean claimed = user != null && user.giveaways.contains(text(item, "id"));
            item.addProperty("couponCode", claimed ? text(item, "code") : "");
            item.addProperty("btnName", claimed ? "" : "Claim");
            // The code leaves the server only for giveaways the user has claimed. It is removed
            // from a copy, so the catalogue keeps it.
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
        // Set.add returns false on a second claim, so a giveaway pays each user once.
        if (!user.giveaways.add(text(giveaway, "id"))) return status("0", "You have already claimed this giveaway.");
        credit(user, giveaway.get("points").getAsLong(), "Giveaway: " + text(giveaway, "title"));
        JsonObject reply = status("1", "You got " + text(giveaway, "points") + " points!");
        reply.addProperty("couponCode", text(giveaway, "code"));
        reply.addProperty("earningPoint", String.valueOf(user.points));
        return reply;
    }

    /**
     * One page of the user's history of a type, newest first: "13" the referral points, "16" the
     * referred users (with the note and promos of the refer history), any other the withdrawals.
     */
    JsonObject pointHistory(User user, JsonObject request) {
        if (user == null) return status("0", "Please sign in to see your history.");
        String type = text(request, "4DTTLE");
        List<JsonObject> entries = new ArrayList<>();
        if (type.equals("13")) {
            for (JsonObject entry : user.history) {
                // Picks out the entries credited at a referred friend's sign-up by their title
                // prefix.
                if (text(entry, "title").startsWith("Referral bonus")) entries.add(entry);
            }
        } else if (type.equals("16")) {
            List<User> friends = referred(user);
            // Sorted by numeric id, which is order of sign-up. The reverse at 702 then puts the
            // newest first.
            friends.sort((a, b) -> Integer.parseInt(a.userId) - Integer.parseInt(b.userId));
            for (User other : friends) {
                JsonObject friend = new JsonObject();
                friend.addProperty("firstName", other.firstName);
                friend.addProperty("lastName", other.lastName);
                // Shows the catalogue's current bonus, not an amount stored when the friend
                // joined.
                friend.addProperty("settleAmount", catalogue.get("referralBonus").getAsString());
                friend.addProperty("entryDate", other.joined.toString());
                entries.add(friend);
            }
        } else {
            for (JsonObject withdrawal : user.withdrawals) {
                JsonObject entry = withdrawal.deepCopy();
                // Every withdrawal here is made through scan and pay: withdraw type "10".
                entry.addProperty("withdraw_type", "10");
                entries.add(entry);
            }
        }
        // All three lists were built in the order things happened, so reversing puts the newest
        // first.
        Collections.reverse(entries);
        int size = catalogue.get("historyPageSize").getAsInt();
        // A missing page means 1, and 0 or below is raised to 1.
        int page = Math.max(1, text(request, "81JGWQ").isEmpty() ? 1 : Integer.parseInt(text(request, "81JGWQ")));
        JsonArray list = new JsonArray();
        // Both ends are clamped to the list size. With 25 entries and 10 per page, page 3 takes
        // entries 20 to 24 and page 4 is empty.
        for (JsonObject entry : entries.subList(Math.min(entries.size(), (page - 1) * size), Math.min(entries.size(), page * size))) list.add(entry);
        // The refer history types start from the catalogue's referHistory block (note and promos);
        // withdrawals start empty.
        JsonObject reply = type.equals("13") || type.equals("16") ? catalogue.getAsJsonObject("referHistory").deepCopy() : new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("earningPoint", String.valueOf(user.points));
        // Referred users go under "data"; the other types go under "walletList".
        reply.add(type.equals("16") ? "data" : "walletList", list);
        // Rounds up: 25 entries at 10 per page give 3 pages, and no entries give 0.
        // historyPageSize must be above 0.
        reply.addProperty("totalPage", (entries.size() + size - 1) / size);
        reply.addProperty("currentPage", String.valueOf(page));
        return reply;
    }

    /** Every entry that earned the user points, newest first. */
    JsonObject walletPointHistory(User user) {
        if (user == null) return status("0", "Please sign in to see your history.");
        JsonObject reply = wallet(user);
        JsonArray history = new JsonArray();
        // Walks the list backwards to give the newest entry first.
        for (int i = user.history.size() - 1; i >= 0; i--) history.add(user.history.get(i));
        // The key is left out entirely when the user has earned nothing yet.
        if (!history.isEmpty()) reply.add("pointHistory", history);
        return reply;
    }

    /**
     * The ticket raised on one of the user's withdrawals, by its id; a withdrawal's transaction id
     * raises one on it first (a withdrawal has at most one). The answers follow the payment's state.
     */
    JsonObject ticketDetails(User user, JsonObject request) {
        // The id may be a ticket id or a withdrawal's transaction id.
        String id = text(request, "QPAHT4");
        if (user == null) return status("0", "No such ticket.");
        for (JsonObject payment : user.withdrawals) {
            // Asking with a transaction id raises the ticket once. Later asks by either id find
            // the same ticket id, because this only runs while raisedTicketId is empty.
            if (text(payment, "txnID").equals(id) && text(payment, "raisedTicketId").isEmpty()) {
                payment.addProperty("raisedTicketId", "TKT" + code(8));
            }
            // The first matching withdrawal answers. A withdrawal with no ticket is skipped unless
            // its transaction id was just asked for.
            if (!text(payment, "raisedTicketId").isEmpty() && (text(payment, "raisedTicketId").equals(id) || text(payment, "txnID").equals(id))) {
                JsonObject reply = status("1", "");
                reply.addProperty("ticketId", text(payment, "raisedTicketId"));
                reply.addProperty("txnID", text(payment, "txnID"));
                reply.addProperty("question", "Where is my withdrawal of " + text(payment, "points") + " points (" + text(payment, "title") + " to " + text(payment, "mobileNo") + ")?");
                JsonArray answers = new JsonArray();
                answers.add("We have received your ticket and are looking into transaction " + text(payment, "txnID") + ".");
                // Reads the delivery state without changing it, so the second answer changes only
                // after two paymentStatus calls.
                answers.add(text(payment, "isDeliverd").equals("1") ? "The payment was delivered to " + text(payment, "mobileNo") + "."
                        : "The payment is still on its way; it usually arrives within 24 hours.");
                reply.add("answers", answers);
                return reply;
            }
        }
        return status("0", "No such ticket.");
    }

    /**
     * Every credit both adds the points and appends one entry. walletPointHistory and pointHistory
     * type "13" read these entries.
     */
    static void credit(User user, long points, String title) {
        user.points += points;
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("points", String.valueOf(points));
        entry.addProperty("entryDate", LocalDate.now().toString());
        user.history.add(entry);
    }

    static String text(JsonObject o, String key) {
        // A missing key or JSON null gives "". Numbers come back as their text, for example 10 as
        // "10". An object or array value makes getAsString throw.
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
        // With an empty body the length is 0, which the JDK server treats as chunked; closing the
        // stream at once still ends the reply.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the protocol's cipher (the backend's own copy): AES/CBC/PKCS5, hex-encoded
    static final byte[] KEY = "EeIp7Kq2Lm9Xc4Rt".getBytes(StandardCharsets.UTF_8);
    /**
     * The key and IV are 16 bytes each, which gives AES-128. The app must use the same pair for
     * hex replies to decode.
     */
    static final byte[] IV = "Vb3Nz8Hs1Qw6Jd5F".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // %02x prints a negative byte as its unsigned value, so byte -1 becomes "ff". Every
            // byte gives exactly two lower-case digits.
            for (byte b : cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // Wraps the checked cipher exceptions so callers such as handle need not declare them.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String hex) throws Exception {
        // Odd-length input loses its last digit to the integer division. Upper- and lower-case
        // digits both parse, and "ff" gives 255, which the cast makes -1.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
    }

    static Cipher cipher(int mode) throws Exception {
        // A new Cipher is built on each call because encrypt runs outside the lock at 282. A
        // shared instance could be used by two requests at once.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}

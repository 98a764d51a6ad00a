/*
 * Stand-in for the game's server, which is not part of this project: a plain HTTP server (the
 * JDK's, with Gson) that answers every call of the app's NetworkApiInterface from state kept in
 * memory. Users, tokens, rounds, bets, balances, pictures and notifications live as long as it
 * runs. Rounds follow each other without a pause; when one closes its lucky number is drawn at
 * random and each stake on it pays ten times. Verification codes are printed, not mailed.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.args="8080 60" (port, round length in seconds).
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.LongSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameServer {
    public static final long START_BALANCE = 1000;
    private static final Pattern DETAIL = Pattern.compile("/(me/)?get_battle_detail/(\\d+)");
    private static final Pattern RESULT = Pattern.compile("/me/get_battle_result/(\\d+)");
    private static final Pattern PHOTO = Pattern.compile("/photos/(\\d+)");
    private static final String[] LANGUAGES = {"English", "Español", "Français"};

    private final HttpServer http;
    private final long roundMillis;
    private final LongSupplier clock;
    private final Random random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<String, Account> users = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<Round> rounds = new ArrayList<>();
    private final List<byte[]> photos = new ArrayList<>();

    static class Account {
        int id;
        String name, username, email, password, phone, gender, birthday, timezone, language, currency, photo, code;
        int verified;
        long balance = START_BALANCE, earned;
        final List<String[]> notifications = new ArrayList<>();
    }

    static class Round {
        final int id;
        final long end;
        Integer lucky;
        final List<Bet> bets = new ArrayList<>();

        Round(int id, long end) {
            this.id = id;
            this.end = end;
        }
    }

    static class Bet {
        final Account user;
        final int number;
        final long amount;

        Bet(Account user, int number, long amount) {
            this.user = user;
            this.number = number;
            this.amount = amount;
        }
    }

    /** Thrown to answer with an HTTP status and a message. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * @param port        0 for any free port
     * @param roundMillis how long each round takes bets
     * @param clock       the time in milliseconds
     */
    public GameServer(int port, long roundMillis, LongSupplier clock) throws IOException {
        this.roundMillis = roundMillis;
        this.clock = clock;
        rounds.add(new Round(1, clock.getAsLong() + roundMillis));
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        long seconds = args.length > 1 ? Long.parseLong(args[1]) : 60;
        new GameServer(port, seconds * 1000, System::currentTimeMillis);
        System.out.println("Game server on http://localhost:" + port + "/, rounds of " + seconds + " s");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The verification code that was printed for a user name. */
    public synchronized String codeOf(String username) {
        return users.get(username).code;
    }

    /** A user as the server answers it. */
    public synchronized JsonObject userOf(String username) {
        return user(users.get(username));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            synchronized (this) {
                closeRounds();
                Matcher photo = PHOTO.matcher(exchange.getRequestURI().getPath());
                if (photo.matches() && Integer.parseInt(photo.group(1)) <= photos.size()) {
                    answer = photos.get(Integer.parseInt(photo.group(1)) - 1);
                    type = "image/*";
                } else {
                    answer = gson.toJson(route(exchange)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Refusal refusal) {
            code = refusal.code;
            answer = gson.toJson(error(refusal.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            answer = gson.toJson(error("Bad request: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JsonObject route(HttpExchange exchange) throws IOException, Refusal {
        String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        switch (call) {
            case "POST /register":
                return register(body(exchange));
            case "POST /login":
                return login(body(exchange));
            case "GET /language/get_all":
                JsonArray languages = new JsonArray();
                for (int i = 0; i < LANGUAGES.length; i++) {
                    JsonObject language = new JsonObject();
                    language.addProperty("id", i + 1);
                    language.addProperty("name", LANGUAGES[i]);
                    languages.add(language);
                }
                return success("data", languages);
        }
        Account me = signedIn(exchange);
        Matcher detail = DETAIL.matcher(exchange.getRequestURI().getPath());
        Matcher result = RESULT.matcher(exchange.getRequestURI().getPath());
        if (call.equals("PUT /verify-email")) {
            if (!me.code.equals(text(body(exchange), "code"))) {
                return error("The verification code is wrong");
            }
            me.verified = 1;
            return success("data", user(me));
        } else if (call.equals("POST /me/update-image")) {
            photos.add(imagePart(exchange));
            me.photo = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/" + photos.size();
            return success("data", user(me));
        } else if (call.equals("POST /me/set-profile") || call.equals("POST /me/set-localization")
                || call.equals("POST /me/update_profile")) {
            return updateProfile(me, body(exchange));
        } else if (call.equals("GET /dashboard")) {
            return dashboard(me);
        } else if (call.equals("GET /notifications/get_all")) {
            JsonArray list = new JsonArray();
            for (int i = me.notifications.size() - 1; i >= 0; i--) {
                JsonObject notification = new JsonObject();
                notification.addProperty("title", me.notifications.get(i)[0]);
                notification.addProperty("message", me.notifications.get(i)[1]);
                list.add(notification);
            }
            return success("data", list);
        } else if (call.equals("POST /bet_on_battle")) {
            return bet(me, body(exchange));
        } else if (call.startsWith("GET ") && detail.matches()) {
            return detail(me, round(detail.group(2)));
        } else if (call.startsWith("GET ") && result.matches()) {
            return result(me, round(result.group(1)));
        }
        throw new Refusal(404, "No such call: " + call);
    }

    private JsonObject register(JsonObject body) {
        String username = text(body, "username");
        if (username == null || text(body, "password") == null) {
            return error("A user name and a password are needed");
        }
        if (users.containsKey(username)) {
            return error("The user name " + username + " is already taken");
        }
        Account account = new Account();
        account.id = users.size() + 1;
        account.username = username;
        account.password = text(body, "password");
        account.name = text(body, "name");
        account.email = text(body, "email");
        account.phone = text(body, "phone");
        account.code = String.format("%06d", random.nextInt(1_000_000));
        users.put(username, account);
        System.out.println("Verification code for " + username + ": " + account.code);
        account.notifications.add(new String[]{"Welcome", "Welcome, " + account.name + "! Your balance is " + account.balance + "."});
        return signedInAnswer(account);
    }

    private JsonObject login(JsonObject body) {
        Account account = users.get(String.valueOf(text(body, "username")));
        if (account == null || !account.password.equals(text(body, "password"))) {
            return error("Wrong user name or password");
        }
        return signedInAnswer(account);
    }

    /** The user and a new token. */
    private JsonObject signedInAnswer(Account account) {
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, account);
        JsonObject record = new JsonObject();
        record.addProperty("id", tokens.size());
        record.addProperty("user_id", account.id);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", accessToken);
        token.add("token", record);
        JsonObject answer = success("user", user(account));
        answer.add("token", token);
        return answer;
    }

    private Account signedIn(HttpExchange exchange) throws Refusal {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = authorization == null || !authorization.startsWith("Bearer ")
                ? null : tokens.get(authorization.substring("Bearer ".length()));
        if (account == null) {
            throw new Refusal(401, "Unauthenticated");
        }
        return account;
    }

    /** Stores the fields sent; a user name can only change to a free one. */
    private JsonObject updateProfile(Account me, JsonObject body) {
        String username = text(body, "username");
        if (username != null && !username.equals(me.username)) {
            if (users.containsKey(username)) {
                return error("The user name " + username + " is already taken");
            }
            users.remove(me.username);
            users.put(username, me);
            me.username = username;
        }
        me.name = or(text(body, "name"), me.name);
        me.phone = or(text(body, "phone"), me.phone);
        me.gender = or(text(body, "gender"), me.gender);
        me.birthday = or(text(body, "birthday"), me.birthday);
        me.timezone = or(text(body, "timezone"), me.timezone);
        me.language = or(text(body, "language"), me.language);
        me.currency = or(text(body, "currency"), me.currency);
        return success("data", user(me));
    }

    private JsonObject dashboard(Account me) {
        Round current = rounds.get(rounds.size() - 1);
        JsonObject amounts = new JsonObject();
        amounts.addProperty("balance", me.balance);
        amounts.addProperty("current_bet_amount", staked(me, current));
        amounts.addProperty("earned_amount", me.earned);
        JsonArray gameHistory = new JsonArray();
        JsonArray myHistory = new JsonArray();
        for (int i = rounds.size() - 1; i >= 0; i--) {
            Round round = rounds.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("battle_id", String.valueOf(round.id));
            row.addProperty("bet_amount", String.valueOf(staked(me, round)));
            row.addProperty("lucky_number", round.lucky == null ? null : String.valueOf(round.lucky));
            row.addProperty("win", round.lucky == null ? null : String.valueOf(won(me, round)));
            gameHistory.add(row);
            for (int j = round.bets.size() - 1; j >= 0; j--) {
                Bet bet = round.bets.get(j);
                if (bet.user == me) {
                    JsonObject mine = row.deepCopy();
                    mine.addProperty("bet_number", String.valueOf(bet.number));
                    mine.addProperty("bet_amount", String.valueOf(bet.amount));
                    mine.addProperty("win", round.lucky == null ? null : String.valueOf(payout(bet, round)));
                    myHistory.add(mine);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("me", amounts);
        data.addProperty("current_game_id", String.valueOf(current.id));
        Integer lastLucky = rounds.size() > 1 ? rounds.get(rounds.size() - 2).lucky : null;
        data.addProperty("last_game_lucky_number", lastLucky == null ? null : String.valueOf(lastLucky));
        data.add("game_history", gameHistory);
        data.add("my_history", myHistory);
        return success("data", data);
    }

    private JsonObject detail(Account me, Round round) {
        long left = round.lucky == null ? round.end - clock.getAsLong() : 0;
        JsonArray bets = new JsonArray();
        for (Bet bet : round.bets) {
            if (bet.user == me) {
                JsonObject json = new JsonObject();
                json.addProperty("bet_number", String.valueOf(bet.number));
                json.addProperty("bet_amount", String.valueOf(bet.amount));
                bets.add(json);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("remaining_time", (left + 999) / 1000);
        data.addProperty("balance", String.valueOf(me.balance));
        data.add("bets", bets);
        return success("data", data);
    }

    /** Bets for the running round; refusals carry their message in data too, as the app shows data. */
    private JsonObject bet(Account me, JsonObject body) {
        Round current = rounds.get(rounds.size() - 1);
        List<Bet> bets = new ArrayList<>();
        long total = 0;
        JsonArray sent = body.has("bets") ? body.getAsJsonArray("bets") : new JsonArray();
        for (JsonElement element : sent) {
            int number = Integer.parseInt(text(element.getAsJsonObject(), "bet_number"));
            long amount = Long.parseLong(text(element.getAsJsonObject(), "bet_amount"));
            if (number < 0 || number > 9 || amount <= 0) {
                return betRefusal("A bet needs a number from 0 to 9 and an amount above 0");
            }
            for (Bet placed : current.bets) {
                if (placed.user == me && placed.number == number) {
                    return betRefusal("You already bet on " + number + " in this game");
                }
            }
            bets.add(new Bet(me, number, amount));
            total += amount;
        }
        if (bets.isEmpty()) {
            return betRefusal("No bets were sent");
        }
        if (total > me.balance) {
            return betRefusal("Your balance of " + me.balance + " is less than " + total);
        }
        me.balance -= total;
        current.bets.addAll(bets);
        StringBuilder placed = new StringBuilder();
        for (Bet bet : bets) {
            placed.append(placed.length() == 0 ? "" : ", ").append(bet.amount).append(" on ").append(bet.number);
        }
        me.notifications.add(new String[]{"Game " + current.id, "You bet " + placed + "."});
        return success("data", new JsonPrimitive("Your bets are placed: " + placed));
    }

    private JsonObject betRefusal(String message) {
        JsonObject answer = error(message);
        answer.addProperty("data", message);
        return answer;
    }

    private JsonObject result(Account me, Round round) {
        if (round.lucky == null) {
            return error("Game " + round.id + " is still running");
        }
        int wins = 0, losses = 0;
        for (Bet bet : round.bets) {
            if (bet.user == me) {
                if (bet.number == round.lucky) wins++;
                else losses++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("lucky_number", String.valueOf(round.lucky));
        data.addProperty("is_won", wins > 0);
        data.addProperty("amount", String.valueOf(won(me, round)));
        data.addProperty("total_bet", String.valueOf(staked(me, round)));
        data.addProperty("win", String.valueOf(wins));
        data.addProperty("lose", String.valueOf(losses));
        return success("data", data);
    }

    /** Closes each round whose time is up, and opens the next. */
    private void closeRounds() {
        long now = clock.getAsLong();
        Round current = rounds.get(rounds.size() - 1);
        while (now >= current.end) {
            current.lucky = random.nextInt(10);
            List<Account> players = new ArrayList<>();
            for (Bet bet : current.bets) {
                if (!players.contains(bet.user)) players.add(bet.user);
            }
            for (Account player : players) {
                long won = won(player, current);
                player.balance += won;
                player.earned += won;
                player.notifications.add(new String[]{"Game " + current.id, "The lucky number is " + current.lucky
                        + (won > 0 ? ". You won " + won + "!" : ". You lost.")});
            }
            // After a long pause the next round starts within the current time slot.
            long end = current.end + ((now - current.end) / roundMillis + 1) * roundMillis;
            current = new Round(current.id + 1, end);
            rounds.add(current);
        }
    }

    private Round round(String id) throws Refusal {
        int index = Integer.parseInt(id) - 1;
        if (index < 0 || index >= rounds.size()) {
            throw new Refusal(404, "No game " + id);
        }
        return rounds.get(index);
    }

    private static long staked(Account user, Round round) {
        long total = 0;
        for (Bet bet : round.bets) {
            if (bet.user == user) total += bet.amount;
        }
        return total;
    }

    private static long won(Account user, Round round) {
        long total = 0;
        for (Bet bet : round.bets) {
            if (bet.user == user) total += payout(bet, round);
        }
        return total;
    }

    /** Ten times the stake on the lucky number once the round is drawn, else nothing. */
    private static long payout(Bet bet, Round round) {
        return round.lucky != null && bet.number == round.lucky ? 10 * bet.amount : 0;
    }

    private static JsonObject user(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("name", account.name);
        user.addProperty("username", account.username);
        user.addProperty("email", account.email);
        user.addProperty("phone", account.phone);
        user.addProperty("gender", account.gender);
        user.addProperty("birthday", account.birthday);
        user.addProperty("timezone", account.timezone);
        user.addProperty("language", account.language);
        user.addProperty("currency", account.currency);
        user.addProperty("photo", account.photo);
        user.addProperty("is_verified", account.verified);
        return user;
    }

    private static JsonObject success(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add(key, value);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String or(String value, String otherwise) {
        return value != null ? value : otherwise;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    /** The bytes of the multipart part named profile_image. */
    private static byte[] imagePart(HttpExchange exchange) throws IOException, Refusal {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int boundaryAt = contentType.indexOf("boundary=");
        if (boundaryAt < 0) {
            throw new Refusal(400, "A multipart upload is needed");
        }
        // ISO-8859-1 keeps one char per byte, so the part's bytes come back unchanged.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + contentType.substring(boundaryAt + "boundary=".length()))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("name=\"profile_image\"")) {
                return part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Refusal(400, "The part profile_image is missing");
    }
}

// Stand-in for the app's backends: the Game Center of GameCenterService (user/register_v4, user/login_v4,
// giveaways_center/connect_game, casual_games/sync_status, casual_games/add_non_game_record,
// casual_games/add_event_record). Players, sessions (a cookie), gems, daily chances and event records
// are kept in memory; the reward rules come from data.json's "gameCenter".
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class GameCenter {
    static final String COOKIE = "gc_session";

    static class Player {
        int uid, gems, chances;
        String username, password;
        LocalDate day;
        final Map<String, Integer> eventsToday = new HashMap<>();
        final Set<String> serials = new HashSet<>();
    }

    private final JsonObject rules;
    private final Map<String, Player> byName = new HashMap<>();
    private final Map<String, Player> sessions = new HashMap<>();
    private final Map<String, Player> connected = new HashMap<>();   // by Game Center token
    private int nextUid = 1000;

    GameCenter(JsonObject rules) {
        this.rules = rules;
    }

    private int rule(String name) {
        return rules.get(name).getAsInt();
    }

    // chances and event counts start again each day
    private Player today(Player p) {
        if (!LocalDate.now().equals(p.day)) {
            p.day = LocalDate.now();
            p.chances = rule("limitedChances");
            p.eventsToday.clear();
        }
        return p;
    }

    private Player session(StubServer.Req r) {
        if (r.cookie == null) return null;
        for (String part : r.cookie.split(";")) {
            String v = part.trim();
            if (v.startsWith(COOKIE + "=")) v = v.substring(COOKIE.length() + 1);
            if (sessions.containsKey(v)) return today(sessions.get(v));
        }
        return null;
    }

    private StubServer.Reply loggedIn(Player p, JsonObject out) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, p);
        out.addProperty("status", "ok");
        out.addProperty("uid", p.uid);
        out.addProperty("username", p.username);
        out.add("player_status", status(today(p)));
        StubServer.Reply reply = StubServer.Reply.json(out);
        reply.headers.put("Set-Cookie", COOKIE + "=" + token + "; Path=/");
        return reply;
    }

    private JsonObject status(Player p) {
        JsonObject s = new JsonObject();
        s.addProperty("total_entry", p.gems);
        s.addProperty("entry_per_game", rule("entryPerGame"));
        s.addProperty("remain_chances", p.chances);
        s.addProperty("limited_chances", rule("limitedChances"));
        return s;
    }

    private static StubServer.Reply fail(int code, String status) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return StubServer.Reply.json(code, out);
    }

    StubServer.Reply handle(StubServer.Req r) {
        JsonObject out = new JsonObject();
        switch (r.path) {
            case "/user/register_v4": {
                Player p = new Player();
                p.uid = nextUid++;
                p.username = "player" + p.uid;
                p.password = UUID.randomUUID().toString().substring(0, 12);
                byName.put(p.username, p);
                out.addProperty("password", p.password);
                return loggedIn(p, out);
            }
            case "/user/login_v4": {
                Player p = byName.get(r.p("username"));
                // the app logs in with the name it keeps and may leave the password empty
                if (p == null || !r.p("password").isEmpty() && !r.p("password").equals(p.password)) return fail(401, "login_failed");
                return loggedIn(p, out);
            }
            case "/giveaways_center/connect_game": {
                Player p = connected.containsKey(r.p("token")) ? connected.get(r.p("token")) : byName.get(r.p("username"));
                if (p == null || r.p("token").isEmpty()) return fail(400, "connect_failed");
                connected.put(r.p("token"), p);
                return loggedIn(p, out);
            }
            case "/casual_games/sync_status": {
                Player p = session(r);
                if (p == null) return fail(401, "not_logged_in");
                out.addProperty("status", "ok");
                out.addProperty("uid", p.uid);
                out.addProperty("username", p.username);
                out.add("player_status", status(p));
                return StubServer.Reply.json(out);
            }
            case "/casual_games/add_non_game_record": {
                Player p = session(r);
                if (p == null) return fail(401, "not_logged_in");
                String serial = r.p("serial_code");
                if (p.serials.contains(serial)) out.addProperty("status", "duplicate_serial_code");
                else if (p.chances <= 0) out.addProperty("status", "no_chances_left");
                else {
                    p.serials.add(serial);
                    out.addProperty("start", p.gems + 1);
                    p.gems += rule("entryPerGame");
                    p.chances--;
                    out.addProperty("end", p.gems);
                    out.addProperty("status", "ok");
                }
                out.addProperty("serial_code", serial);
                out.add("player_status", status(p));
                return StubServer.Reply.json(out);
            }
            case "/casual_games/add_event_record": {
                Player p = session(r);
                if (p == null) return fail(401, "not_logged_in");
                String event = r.p("event_id"), serial = r.p("serial_code");
                JsonObject rule = rules.getAsJsonObject("events").getAsJsonObject(event);
                int gems = 0;
                if (rule == null) out.addProperty("status", "unknown_event");
                else if (p.eventsToday.getOrDefault(event, 0) >= rule.get("perDay").getAsInt()) out.addProperty("status", "daily_limit_reached");
                else {
                    gems = rule.get("gems").getAsInt();
                    p.eventsToday.merge(event, 1, Integer::sum);
                    out.addProperty("start", p.gems + 1);
                    p.gems += gems;
                    out.addProperty("end", p.gems);
                    out.addProperty("status", "ok");
                }
                JsonObject result = new JsonObject();
                result.addProperty("reward_gems", gems);
                out.add("result", result);
                JsonObject status = new JsonObject();
                status.addProperty("total_gems", p.gems);
                status.addProperty("remain_chances", p.chances);
                out.add("player_status", status);
                out.addProperty("serial_code", serial);
                return StubServer.Reply.json(out);
            }
            default:
                return StubServer.Reply.notFound();
        }
    }
}

// Stand-in for the app's backends: one small HTTP server that answers the paths of the app's Retrofit
// services (protocal/interfaces) and the vendor endpoints the code names by URL. The feed pages,
// channels, sections, magazine sources and client settings come from data.json beside this file;
// everything the requests change is kept in memory, so the next request shows it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    final JsonObject data;
    final Social social;
    final Accounts accounts;
    final GameCenter gameCenter;

    // user library (sharedData + favorites) by accountId, else uuid; metadata by uuid
    private final Map<String, JsonObject> libraries = new HashMap<>();
    private final Map<String, JsonObject> metadata = new HashMap<>();
    private final List<JsonObject> emsContacts = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, String> savedHtml = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonElement> actionLogs = new ArrayList<>();
    private final Map<String, Integer> iaaTurns = new HashMap<>();
    // what the app sent, request by request: method, path, params (query and form), json body
    private final List<JsonObject> received = new ArrayList<>();

    private StubServer(int port) throws IOException {
        String file = System.getProperty("stubserver.data", "stubs/java/stubserver/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        social = new Social(data);
        accounts = new Accounts();
        gameCenter = new GameCenter(data.getAsJsonObject("gameCenter"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The verification code last mailed to the address (the server prints it too), or null. */
    public synchronized String verificationCode(String email) {
        return accounts.codeFor(email);
    }

    /** The requests received so far to this path (with "funcs=name" for /service: that function's). */
    public synchronized List<JsonObject> received(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject got : received) {
            String funcs = got.getAsJsonObject("params").has("funcs") ? got.getAsJsonObject("params").get("funcs").getAsString() : null;
            if (path.equals(got.get("path").getAsString()) || path.equals("funcs=" + funcs)) out.add(got);
        }
        return out;
    }

    /** The vendor's remote config the server answers with: a test may change it, and puts it back. */
    public synchronized JsonObject vendorConfig() {
        return data.getAsJsonObject("vendor").getAsJsonObject("config");
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server for the app's backends at http://127.0.0.1:" + s.port() + "/");
    }

    // ---- request and reply ----

    static class Req {
        String method, path, host;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();   // query, then form fields over it
        JsonElement json;
        String cookie, body;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try { return Integer.parseInt(p(name)); } catch (NumberFormatException e) { return def; }
        }

        // the caller's id: the MB ID account when logged in, else the device uuid
        String user() {
            return !p("accountId").isEmpty() && !p("accountId").equals("null") ? "mbid:" + p("accountId") : p("uuid");
        }
    }

    static class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        final Map<String, String> headers = new HashMap<>();

        static Reply json(int status, JsonElement e) {
            Reply r = new Reply();
            r.status = status;
            r.body = GSON.toJson(e);
            return r;
        }

        static Reply json(JsonElement e) {
            return json(200, e);
        }

        static Reply wrap(String key, JsonElement e) {
            JsonObject o = new JsonObject();
            o.add(key, e);
            return json(o);
        }

        static Reply notFound() {
            JsonObject o = new JsonObject();
            o.addProperty("error", "not found");
            return json(404, o);
        }
    }

    private static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static JsonElement parseJson(String s) {
        try {
            return s == null || s.isEmpty() ? null : JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.cookie = ex.getRequestHeaders().getFirst("Cookie");
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) parsePairs(r.body, r.form);
        else r.json = parseJson(r.body);
        r.params.putAll(r.query);
        r.params.putAll(r.form);
        if (r.json != null && r.json.isJsonObject())
            for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) r.params.putIfAbsent(e.getKey(), e.getValue().getAsString());

        JsonObject got = new JsonObject();
        got.addProperty("method", r.method);
        got.addProperty("path", r.path);
        got.add("params", GSON.toJsonTree(r.params));
        if (r.json != null) got.add("json", r.json);
        received.add(got);
        Reply reply;
        try {
            reply = route(r);
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("error", String.valueOf(e));
            reply = Reply.json(500, o);
        }
        System.out.println(r.method + " " + r.path + (r.params.containsKey("funcs") ? " funcs=" + r.p("funcs") : "") + " -> " + reply.status);
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Reply route(Req r) {
        String path = r.path;
        if (path.equals("/service")) {
            switch (r.p("funcs")) {
                case "launchSync": case "getClientSettings": case "updateUserMetadata":
                case "updateUserLibrary": case "registerEmsContact":
                    return userService(r);
                case "getVector": case "getSection": case "getChannel": case "GetMagazineSources":
                    return contentService(r);
                case "getMbIdUserProfile": case "updateMbIdUserProfile":
                    return accounts.profileService(r);
                default:
                    return social.handle(r, accounts);
            }
        }
        if (path.equals("/funcs=updateUserLibrary")) {
            r.params.put("funcs", "updateUserLibrary");
            return userService(r);
        }
        if (path.equals("/api/save-html")) return summarizeService(r);
        if (path.startsWith("/api/")) return accounts.emailVerifyService(r);
        if (path.startsWith("/user/") || path.startsWith("/giveaways_center/") || path.startsWith("/casual_games/"))
            return gameCenter.handle(r);
        if (path.startsWith("/kibana/")) return kibanaService(r);
        if (path.startsWith("/prod/")) return vendor(r);
        if (path.equals("/chat") || path.equals("/") && r.query.containsKey("key")) return chatPage(r);
        return Reply.notFound();
    }

    // ---- UserService (and the UpdateUserLibrary interface) ----

    private String libraryKey(Req r) {
        return !r.p("accountId").isEmpty() && !r.p("accountId").equals("null") ? "mbid:" + r.p("accountId") : "uuid:" + r.p("uuid");
    }

    private JsonObject library(Req r) {
        return libraries.computeIfAbsent(libraryKey(r), k -> {
            JsonObject lib = new JsonObject();
            lib.add("sharedData", new JsonObject());
            lib.add("favorites", new JsonArray());
            return lib;
        });
    }

    // sharedData keys replace the stored ones; tabOrdering is replaced per tab
    private static void mergeSharedData(JsonObject into, JsonObject from, boolean keepStored) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getKey().equals("tabOrdering") && e.getValue().isJsonObject() && into.has("tabOrdering")) {
                mergeSharedData(into.getAsJsonObject("tabOrdering"), e.getValue().getAsJsonObject(), keepStored);
            } else if (!keepStored || !into.has(e.getKey())) {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private JsonArray favoriteIds(JsonElement sent) {
        JsonArray ids = new JsonArray();
        if (sent != null && sent.isJsonArray())
            for (JsonElement f : sent.getAsJsonArray())
                if (f.isJsonObject() && f.getAsJsonObject().has("_id")) ids.add(f.getAsJsonObject().get("_id").getAsString());
        return ids;
    }

    private JsonObject magazineSource(String id) {
        for (JsonElement s : data.getAsJsonArray("magazineSources"))
            if (s.getAsJsonObject().get("_id").getAsString().equals(id)) return s.getAsJsonObject();
        return null;
    }

    private Reply userService(Req r) {
        switch (r.p("funcs")) {
            case "launchSync": {
                JsonObject lib = library(r);
                boolean first = lib.getAsJsonObject("sharedData").size() == 0 && lib.getAsJsonArray("favorites").size() == 0;
                JsonElement sent = parseJson(r.p("sharedData"));
                if (sent != null && sent.isJsonObject())
                    mergeSharedData(lib.getAsJsonObject("sharedData"), sent.getAsJsonObject(), !first && !r.p("merge").equals("true"));
                JsonArray sentFavorites = favoriteIds(parseJson(r.p("favorites")));
                if (first || r.p("merge").equals("true"))
                    for (JsonElement id : sentFavorites)
                        if (!lib.getAsJsonArray("favorites").contains(id)) lib.getAsJsonArray("favorites").add(id);
                updateMetadata(r);

                JsonObject out = new JsonObject();
                out.add("account", r.p("accountId").isEmpty() ? JsonNull.INSTANCE : accounts.account(r.p("accountId")));
                JsonObject geo = data.getAsJsonObject("geolocation").deepCopy();
                JsonObject meta = metadata.get(r.p("uuid"));
                if (meta != null && meta.has("userPrefectureCode")) geo.add("jpPrefectureCode", meta.get("userPrefectureCode"));
                out.add("geolocation", geo);
                out.add("sharedData", lib.get("sharedData").deepCopy());
                JsonArray favorites = new JsonArray();
                for (JsonElement id : lib.getAsJsonArray("favorites")) {
                    JsonObject source = magazineSource(id.getAsString());
                    if (source != null) favorites.add(magazineSourceItem(source, lib));
                }
                out.add("favorites", favorites);
                return Reply.wrap("launchSync", out);
            }
            case "getClientSettings":
                return Reply.wrap("getClientSettings", data.getAsJsonObject("clientSettings").deepCopy());
            case "updateUserMetadata":
                return Reply.wrap("updateUserMetadata", updateMetadata(r).deepCopy());
            case "updateUserLibrary": {
                JsonObject lib = library(r);
                JsonElement sent = parseJson(r.p("sharedData"));
                if (sent != null && sent.isJsonObject()) mergeSharedData(lib.getAsJsonObject("sharedData"), sent.getAsJsonObject(), false);
                if (r.params.containsKey("favorites")) lib.add("favorites", favoriteIds(parseJson(r.p("favorites"))));
                return Reply.wrap("updateUserLibrary", lib.deepCopy());
            }
            default: { // registerEmsContact
                String email = r.p("userEmail");
                boolean known = emsContacts.stream().anyMatch(c -> c.get("userEmail").getAsString().equalsIgnoreCase(email));
                if (!known && !email.isEmpty()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("userEmail", email);
                    c.addProperty("uuid", r.p("uuid"));
                    c.addProperty("locale", r.p("locale"));
                    emsContacts.add(c);
                }
                JsonObject out = new JsonObject();
                out.addProperty("userEmail", email);
                out.addProperty("registered", !email.isEmpty());
                out.addProperty("alreadyRegistered", known);
                out.addProperty("contacts", emsContacts.size());
                return Reply.wrap("registerEmsContact", out);
            }
        }
    }

    private JsonObject updateMetadata(Req r) {
        JsonObject meta = metadata.computeIfAbsent(r.p("uuid"), k -> new JsonObject());
        for (String k : new String[]{"userPrefectureCode", "userZipCode", "deviceAndroidVersion", "deviceBrand",
                "deviceManufacturer", "deviceModel", "notificationEnabled", "onesignalPlayerId", "locale"})
            if (r.params.containsKey(k)) meta.addProperty(k, r.p(k));
        return meta;
    }

    // ---- ContentService and MagazineService ----

    private JsonObject magazineSourceItem(JsonObject source, JsonObject lib) {
        JsonObject item = source.deepCopy();
        String id = source.get("_id").getAsString();
        int count = 0;
        for (Map.Entry<String, JsonElement> v : data.getAsJsonObject("vectors").entrySet())
            for (JsonElement it : v.getValue().getAsJsonObject().getAsJsonArray("items"))
                if (id.equals(feedSource(it))) count++;
        item.addProperty("itemCount", count);
        item.addProperty("isSubscribe", lib != null && lib.getAsJsonArray("favorites").contains(new com.google.gson.JsonPrimitive(id)));
        return item;
    }

    // the items (also inside carousels and grids) of no disabled source
    private static JsonArray without(JsonArray items, List<String> disabled) {
        JsonArray kept = new JsonArray();
        for (JsonElement it : items) {
            if (disabled.contains(feedSource(it))) continue;
            if (it.getAsJsonObject().has("items")) {
                it = it.deepCopy();
                it.getAsJsonObject().add("items", without(it.getAsJsonObject().getAsJsonArray("items"), disabled));
            }
            kept.add(it);
        }
        return kept;
    }

    private static String feedSource(JsonElement item) {
        try {
            return item.getAsJsonObject().getAsJsonObject("extra").getAsJsonObject("feedSource").get("source").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    // a page of items: skip/limit (30 by default), each copied with the tab page and the live comment counts
    private JsonArray page(JsonArray items, Req r, String vectorId, String tabName) {
        int skip = Math.max(0, r.i("skip", 0)), limit = r.i("limit", 30) > 0 ? r.i("limit", 30) : 30;
        JsonArray out = new JsonArray();
        for (int i = skip; i < items.size() && i < skip + limit; i++) {
            JsonObject item = items.get(i).getAsJsonObject().deepCopy();
            decorate(item, r, vectorId, tabName);
            out.add(item);
        }
        return out;
    }

    private void decorate(JsonObject item, Req r, String vectorId, String tabName) {
        if (!item.has("tabPage")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("name", tabName);
            tab.addProperty("vectorId", vectorId);
            item.add("tabPage", tab);
        }
        if (item.has("comment") && item.get("comment").isJsonObject()) social.countsInto(item.getAsJsonObject("comment"), r.user());
        if (item.has("items"))
            for (JsonElement sub : item.getAsJsonArray("items")) decorate(sub.getAsJsonObject(), r, vectorId, tabName);
    }

    private String tabName(String vectorId) {
        for (JsonElement p : data.getAsJsonObject("clientSettings").getAsJsonObject("homeSettings").getAsJsonArray("pages"))
            if (p.getAsJsonObject().get("vectorId").getAsString().equals(vectorId)) return p.getAsJsonObject().get("name").getAsString();
        return "";
    }

    private Reply contentService(Req r) {
        switch (r.p("funcs")) {
            case "getVector": {
                String vectorId = r.p("vectorId");
                JsonObject vector = data.getAsJsonObject("vectors").getAsJsonObject(vectorId);
                JsonArray items = vector == null ? new JsonArray() : vector.getAsJsonArray("items");
                boolean withSources = vector != null && vector.has("withMagazineSource") && vector.get("withMagazineSource").getAsBoolean();
                // a magazine page shows only the followed sources the request names; no page shows a disabled news source
                List<String> sources = new ArrayList<>(), disabled = new ArrayList<>();
                JsonElement prefs = parseJson(r.p("preferences"));
                if (prefs != null && prefs.isJsonArray())
                    for (JsonElement p : prefs.getAsJsonArray())
                        if (p.isJsonObject() && p.getAsJsonObject().has("source"))
                            ("newsSource".equals(p.getAsJsonObject().get("type").getAsString()) ? disabled : sources).add(p.getAsJsonObject().get("source").getAsString());
                if (withSources && !sources.isEmpty()) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement it : items) if (sources.contains(feedSource(it))) kept.add(it);
                    items = kept;
                }
                items = without(items, disabled);
                JsonObject out = new JsonObject();
                out.addProperty("_id", vectorId);
                out.add("items", page(items, r, vectorId, tabName(vectorId)));
                out.addProperty("total", items.size());
                out.addProperty("withMagazineSource", withSources);
                return Reply.wrap("getVector", out);
            }
            case "getSection": {
                JsonObject section = data.getAsJsonObject("sections").getAsJsonObject(r.p("ref"));
                if (section == null) return Reply.notFound();
                JsonObject id = new JsonObject();
                id.addProperty("vectorId", r.p("vectorId"));
                id.addProperty("section", r.p("ref"));
                JsonObject out = new JsonObject();
                out.add("_id", id);
                out.add("items", page(section.getAsJsonArray("items"), r, r.p("vectorId"), tabName(r.p("vectorId"))));
                return Reply.wrap("getSection", out);
            }
            case "getChannel": {
                String ref = r.params.containsKey("ref") ? r.p("ref") : r.p("channelId");
                for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("channels").entrySet()) {
                    JsonObject channel = c.getValue().getAsJsonObject();
                    if (c.getKey().equals(ref) || ref.equals(channel.has("ref") ? channel.get("ref").getAsString() : null)) {
                        JsonObject out = channel.deepCopy();
                        out.add("items", page(channel.getAsJsonArray("items"), r, c.getKey(), channel.get("title").getAsString()));
                        return Reply.wrap("getChannel", out);
                    }
                }
                return Reply.notFound();
            }
            default: { // GetMagazineSources
                String country = r.p("country");
                JsonObject lib = libraries.get(libraryKey(r));
                JsonArray items = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("magazineSources")) {
                    JsonObject source = s.getAsJsonObject();
                    if (country.isEmpty() || !source.has("country") || source.get("country").getAsString().equals(country))
                        items.add(magazineSourceItem(source, lib));
                }
                JsonObject out = new JsonObject();
                out.addProperty("country", country);
                out.add("items", items);
                return Reply.wrap("GetMagazineSources", out);
            }
        }
    }

    // ---- KibanaService: POST {pathname}, the event name under /kibana/ ----

    private Reply kibanaService(Req r) {
        String event = r.path.substring("/kibana/".length());
        JsonObject logged = new JsonObject();
        logged.addProperty("event", event);
        logged.add("params", r.json != null ? r.json : new JsonObject());
        events.add(logged);
        JsonObject out = new JsonObject();
        out.addProperty("event", event);
        out.addProperty("count", events.stream().filter(e -> e.get("event").getAsString().equals(event)).count());
        return Reply.json(out);
    }

    // ---- SummarizeService: POST /api/save-html?locale=, then the chat page reads it ----

    private Reply summarizeService(Req r) {
        JsonObject out = new JsonObject();
        String key = r.p("key");
        String html = null;
        try {
            byte[] zipped = Base64.getDecoder().decode(r.p("html"));
            html = new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            out.addProperty("error", "html is not gzip+base64: " + e.getMessage());
        }
        if (key.isEmpty() || html == null) {
            out.addProperty("statusCode", "400");
            if (!out.has("error")) out.addProperty("error", "key missing");
            return Reply.json(400, out);
        }
        savedHtml.put(key, html);
        out.addProperty("statusCode", "200");
        out.addProperty("message", "saved " + html.length() + " characters");
        out.add("error", JsonNull.INSTANCE);
        out.addProperty("url", "http://" + r.host + "/chat?key=" + key);
        return Reply.json(out);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // the chat page: the saved article's title and its opening sentences as the summary
    private Reply chatPage(Req r) {
        Reply reply = new Reply();
        reply.type = "text/html; charset=utf-8";
        String html = savedHtml.get(r.p("key"));
        if (html == null) {
            reply.status = 404;
            reply.body = "<html><body><p>Nothing saved for this page yet.</p></body></html>";
            return reply;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
        String title = m.find() ? m.group(1).trim() : "";
        String text = html.replaceAll("(?is)<(script|style|head)[^>]*>.*?</\\1>", " ")
                .replaceAll("(?s)<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        StringBuilder summary = new StringBuilder();
        for (String sentence : text.split("(?<=[.!?。！？])\\s*")) {
            if (summary.length() > 0 && summary.length() + sentence.length() > 400) break;
            summary.append(sentence).append(' ');
        }
        reply.body = "<html><head><meta charset=\"utf-8\"><title>Summary</title></head><body>"
                + "<h1>" + escape(title) + "</h1><p>" + escape(summary.toString().trim()) + "</p>"
                + "<p><a href=\"" + escape(r.p("baseUrl")) + "\">" + escape(r.p("baseUrl")) + "</a></p>"
                // the page talks to the app through the two bridges the summary popup registers
                + "<button id=\"copy\" onclick=\"ChatAI.postMessage(JSON.stringify({copy: document.querySelector('p').innerText}))\">Copy</button>"
                + "<button id=\"close\" onclick=\"AiClient.postMessage(JSON.stringify({type: 'dismiss'}))\">Close</button>"
                + "</body></html>";
        return reply;
    }

    // ---- vendor endpoints: getconfig, getiaa, getiaa/<id>, register, iaastatistics/actionlog ----

    private Reply vendor(Req r) {
        JsonObject vendor = data.getAsJsonObject("vendor");
        JsonArray iaas = vendor.getAsJsonArray("iaas");
        String path = r.path;
        if (path.equals("/prod/client/getconfig")) return Reply.json(vendor.getAsJsonObject("config").deepCopy());
        if (path.equals("/prod/client/getiaa")) {
            if (iaas.size() == 0) return Reply.json(new JsonObject());
            // each device gets the promotions in turn
            String device = r.p("uuid");
            int turn = iaaTurns.merge(device, 1, Integer::sum) - 1;
            return Reply.wrap("iaa", iaas.get(turn % iaas.size()).deepCopy());
        }
        if (path.startsWith("/prod/client/getiaa/")) {
            String id = path.substring("/prod/client/getiaa/".length());
            for (JsonElement iaa : iaas)
                if (iaa.getAsJsonObject().get("id").getAsString().equals(id)) return Reply.json(iaa.deepCopy());
            return Reply.notFound();
        }
        JsonObject out = new JsonObject();
        if (path.equals("/prod/client/register")) {
            JsonObject device = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            devices.put(r.params.containsKey("uuid") ? r.p("uuid") : "device-" + devices.size(), device);
            out.addProperty("status", "ok");
            out.addProperty("devices", devices.size());
            return Reply.json(out);
        }
        if (path.equals("/prod/iaastatistics/actionlog")) {
            actionLogs.add(r.json != null ? r.json : new JsonObject());
            // the vendor library reads a plain "send" as the log taken
            Reply reply = new Reply();
            reply.type = "text/plain; charset=utf-8";
            reply.body = "send";
            return reply;
        }
        return Reply.notFound();
    }
}

// Stand-in for the app's backends: the comment service of SocialService (GET/POST /service with funcs=
// getCommentThread, getCommentReplies, getCommentLikes, getTargetUserMessages, postComment,
// postCommentReply, likeComment, dislikeComment, reportComment). Threads, messages, likes and reports
// are kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Social {
    static final int PAGE = 20;

    static class Thread {
        String id, news;
        final List<Message> messages = new ArrayList<>();   // comments and replies, oldest first
        final Set<String> likes = new LinkedHashSet<>();
    }

    static class Message {
        String id, threadId, uuid, deviceId, content, replyTo, atUuid;
        long created;
        final Set<String> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>();
    }

    private final Map<String, Thread> threadsByNews = new HashMap<>();
    private final Map<String, Thread> threadsById = new HashMap<>();
    private final Map<String, Message> messages = new HashMap<>();
    private final Map<String, String> threadOfNews = new HashMap<>();   // from the feed items in data.json
    private final List<JsonObject> reports = new ArrayList<>();
    private int nextId = 1;

    Social(JsonObject data) {
        for (String part : new String[]{"vectors", "sections", "channels"})
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(part).entrySet())
                collectThreads(e.getValue().getAsJsonObject().getAsJsonArray("items"));
    }

    private void collectThreads(JsonArray items) {
        if (items == null) return;
        for (JsonElement it : items) {
            JsonObject item = it.getAsJsonObject();
            if (item.has("comment")) {
                JsonObject c = item.getAsJsonObject("comment");
                if (c.has("threadId") && c.has("src")) threadOfNews.put(c.getAsJsonObject("src").get("news").getAsString(), c.get("threadId").getAsString());
            }
            collectThreads(item.getAsJsonArray("items"));
        }
    }

    private Thread thread(String news) {
        return threadsByNews.computeIfAbsent(news, n -> {
            Thread t = new Thread();
            t.news = n;
            t.id = threadOfNews.containsKey(n) ? threadOfNews.get(n) : "th_" + (nextId++);
            threadsById.put(t.id, t);
            return t;
        });
    }

    private List<Message> comments(Thread t) {
        List<Message> out = new ArrayList<>();
        for (Message m : t.messages) if (m.replyTo == null) out.add(m);
        return out;
    }

    private List<Message> replies(Message comment) {
        List<Message> out = new ArrayList<>();
        for (Message m : threadsById.get(comment.threadId).messages) if (comment.id.equals(m.replyTo)) out.add(m);
        return out;
    }

    // the live counts of a feed item's "comment" object
    void countsInto(JsonObject comment, String user) {
        Thread t = comment.has("threadId") ? threadsById.get(comment.get("threadId").getAsString()) : null;
        comment.addProperty("commentCount", t == null ? 0 : comments(t).size());
        comment.addProperty("messageCount", t == null ? 0 : t.messages.size());
        comment.addProperty("likeCount", t == null ? 0 : t.likes.size());
        comment.addProperty("userLikeThread", t != null && t.likes.contains(user));
    }

    private JsonObject message(Message m, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", m.id);
        o.addProperty("uuid", m.uuid);
        o.addProperty("content", m.content);
        o.addProperty("created", m.created);
        o.addProperty("atUuid", m.atUuid);
        o.addProperty("likeCount", m.likes.size());
        o.addProperty("showCreatedTime", "");
        o.addProperty("likeStatus", m.likes.contains(user));
        o.addProperty("replyCount", m.replyTo == null ? replies(m).size() : 0);
        o.add("replies", new JsonArray());
        o.addProperty("state", 0);
        o.addProperty("displayName", "");
        o.addProperty("handleName", "");
        o.addProperty("isBlock", false);
        if (m.replyTo != null) o.addProperty("replyTo", m.replyTo);
        return o;
    }

    // messages, users (uuid -> displayName, handle) and the caller's likes/dislikes among them
    private JsonObject listing(Thread t, List<Message> list, String user, Accounts accounts) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", t.id);
        JsonArray msgs = new JsonArray(), likes = new JsonArray(), dislikes = new JsonArray();
        JsonObject users = new JsonObject();
        for (Message m : list) {
            JsonObject mo = message(m, user);
            for (String u : new String[]{m.uuid, m.atUuid}) {
                if (u == null || users.has(u)) continue;
                users.add(u, accounts.socialUser(u));
            }
            mo.addProperty("displayName", users.getAsJsonObject(m.uuid).get("displayName").getAsString());
            mo.addProperty("handleName", users.getAsJsonObject(m.uuid).get("handle").getAsString());
            msgs.add(mo);
            if (m.likes.contains(user)) likes.add(m.id);
            if (m.dislikes.contains(user)) dislikes.add(m.id);
        }
        o.add("messages", msgs);
        o.add("users", users);
        o.add("likes", likes);
        o.add("dislikes", dislikes);
        o.add("error", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject threadPage(Thread t, String cursor, String user, Accounts accounts) {
        List<Message> all = comments(t);
        java.util.Collections.reverse(all);   // newest first
        int from = 0;
        if (!cursor.isEmpty())
            for (int i = 0; i < all.size(); i++) if (all.get(i).id.equals(cursor)) from = i + 1;
        List<Message> page = all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()));
        JsonObject o = listing(t, page, user, accounts);
        o.addProperty("nextCursor", from + PAGE < all.size() ? page.get(page.size() - 1).id : null);
        JsonObject header = new JsonObject();
        o.add("header", header);
        JsonObject meta = new JsonObject();
        meta.addProperty("likeCount", t.likes.size());
        meta.addProperty("userLikeThread", t.likes.contains(user));
        meta.addProperty("commentCount", all.size());
        meta.addProperty("messageCount", t.messages.size());
        o.add("meta", meta);
        o.addProperty("likeStatus", t.likes.contains(user));
        return o;
    }

    private static JsonObject error(String type, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    StubServer.Reply handle(StubServer.Req r, Accounts accounts) {
        String funcs = r.p("funcs"), user = r.user();
        switch (funcs) {
            case "getCommentThread":
                return StubServer.Reply.wrap(funcs, threadPage(thread(r.p("news")), r.p("cursor"), user, accounts));
            case "getCommentReplies": {
                Message comment = messages.get(r.p("replyTo"));
                if (comment == null) return StubServer.Reply.wrap(funcs, error("NotFound", "No such comment."));
                List<Message> list = replies(comment);
                java.util.Collections.reverse(list);   // newest first; the app turns them round
                JsonObject o = listing(threadsById.get(comment.threadId), list, user, accounts);
                o.addProperty("nextCursor", "");
                o.addProperty("replyTo", comment.id);
                return StubServer.Reply.wrap(funcs, o);
            }
            case "getCommentLikes": {
                Message m = messages.get(r.p("messageId"));
                JsonObject o = new JsonObject();
                JsonArray items = new JsonArray();
                if (m != null)
                    for (String u : m.likes) {
                        JsonObject item = new JsonObject();
                        item.addProperty("uuid", u);
                        item.addProperty("nickname", accounts.socialUser(u).get("displayName").getAsString());
                        item.addProperty("gender", "");
                        items.add(item);
                    }
                o.addProperty("count", items.size());
                o.add("items", items);
                return StubServer.Reply.wrap(funcs, o);
            }
            case "getTargetUserMessages": {
                String sender = r.p("sender");
                JsonArray items = new JsonArray();
                for (int i = nextId - 1; i > 0; i--) {
                    Message m = messages.get("m" + i);
                    if (m == null || !m.uuid.equals(sender)) continue;
                    JsonObject item = new JsonObject(), appearance = new JsonObject(), extra = new JsonObject();
                    item.addProperty("type", m.replyTo == null ? "comment" : "reply");
                    appearance.addProperty("content", m.content);
                    appearance.addProperty("news", threadsById.get(m.threadId).news);
                    extra.addProperty("messageId", m.id);
                    extra.addProperty("threadId", m.threadId);
                    extra.addProperty("replyTo", m.replyTo);
                    extra.addProperty("created", m.created);
                    item.add("appearance", appearance);
                    item.add("extra", extra);
                    item.addProperty("like", m.likes.contains(user) ? 1 : 0);
                    item.addProperty("likeCount", m.likes.size());
                    item.addProperty("dislikeCount", m.dislikes.size());
                    item.addProperty("replyCount", m.replyTo == null ? replies(m).size() : 0);
                    item.add("trace", new JsonObject());
                    items.add(item);
                }
                JsonObject o = new JsonObject();
                o.addProperty("nextCursor", "");
                JsonObject u = accounts.socialUser(sender);
                u.addProperty("uuid", sender);
                o.add("user", u);
                o.add("items", items);
                return StubServer.Reply.wrap(funcs, o);
            }
            case "postComment":
            case "postCommentReply": {
                Thread t = thread(r.p("news"));
                Message parent = funcs.equals("postCommentReply") ? messages.get(r.params.containsKey("replyTo") ? r.p("replyTo") : r.p("messageId")) : null;
                if (funcs.equals("postCommentReply") && parent == null)
                    return StubServer.Reply.wrap(funcs, error("NotFound", "No such comment."));
                String content = r.p("content").trim();
                if (content.isEmpty()) return StubServer.Reply.wrap(funcs, error("EmptyContent", "The post content is empty."));
                for (int i = t.messages.size() - 1; i >= 0; i--)
                    if (t.messages.get(i).uuid.equals(user)) {
                        if (t.messages.get(i).content.equals(content))
                            return StubServer.Reply.wrap(funcs, error("SimilarContent", "The post content is too similar with the previous posts."));
                        break;
                    }
                Message m = new Message();
                m.id = "m" + (nextId++);
                m.threadId = t.id;
                m.uuid = user;
                m.deviceId = r.p("deviceId");
                m.content = content;
                m.created = System.currentTimeMillis() / 1000;
                if (parent != null) {
                    m.replyTo = parent.replyTo != null ? parent.replyTo : parent.id;
                    String at = r.params.containsKey("atUuid") ? r.p("atUuid") : r.p("userId");
                    m.atUuid = at.isEmpty() ? null : at;
                }
                t.messages.add(m);
                messages.put(m.id, m);
                if (parent == null) return StubServer.Reply.wrap(funcs, threadPage(t, "", user, accounts));
                JsonObject o = listing(t, List.of(m), user, accounts);
                o.addProperty("nextCursor", "");
                o.addProperty("replyTo", m.replyTo);
                o.add("newMessage", o.getAsJsonArray("messages").get(0));
                return StubServer.Reply.wrap(funcs, o);
            }
            case "likeComment":
            case "dislikeComment": {
                boolean cancel = r.p("cancel").equals("true"), like = funcs.equals("likeComment");
                String id = r.p("messageId");
                JsonObject o = new JsonObject();
                if (id.startsWith("thread:")) {
                    Thread t = threadsById.get(id.substring("thread:".length()));
                    if (t == null) t = thread(r.p("news"));
                    if (like && !cancel) t.likes.add(user);
                    else if (like) t.likes.remove(user);
                    o.addProperty("_id", id);
                    o.addProperty("threadId", t.id);
                    o.addProperty("likeCount", t.likes.size());
                    o.addProperty("dislikeCount", 0);
                    o.add("replyTo", JsonNull.INSTANCE);
                } else {
                    Message m = messages.get(id);
                    if (m == null) return StubServer.Reply.wrap(funcs, error("NotFound", "No such comment."));
                    Set<String> set = like ? m.likes : m.dislikes;
                    if (cancel) set.remove(user);
                    else {
                        set.add(user);
                        (like ? m.dislikes : m.likes).remove(user);
                    }
                    o.addProperty("_id", m.id);
                    o.addProperty("threadId", m.threadId);
                    o.addProperty("uuid", m.uuid);
                    o.addProperty("deviceId", m.deviceId);
                    o.addProperty("content", m.content);
                    o.addProperty("created", m.created);
                    o.addProperty("likeCount", m.likes.size());
                    o.addProperty("dislikeCount", m.dislikes.size());
                    o.addProperty("replyTo", m.replyTo);
                }
                o.addProperty("success", true);
                o.add("error", JsonNull.INSTANCE);
                return StubServer.Reply.wrap(funcs, o);
            }
            case "reportComment": {
                JsonObject report = new JsonObject();
                report.addProperty("messageId", r.p("messageId"));
                report.addProperty("reason", r.p("reason"));
                report.addProperty("reporter", user);
                reports.add(report);
                System.out.println("report " + reports.size() + ": " + report);
                JsonObject o = new JsonObject();
                o.addProperty("result", "reported (" + reports.stream().filter(x -> x.get("messageId").equals(report.get("messageId"))).count() + ")");
                return StubServer.Reply.wrap(funcs, o);
            }
            default:
                return StubServer.Reply.notFound();
        }
    }
}

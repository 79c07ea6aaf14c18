// Stand-in for the app's backends: MB ID accounts. MbEmailVerifyService (api/request_email_verify,
// api/verify_email, api/users/lookup) and the profile calls of SocialService (funcs=getMbIdUserProfile,
// updateMbIdUserProfile). A verification code is "sent" by printing it on standard output.
package stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class Accounts {
    static final int CODE_SECONDS = 600;
    static final Map<String, String> MESSAGES = Map.of(
            "HandleAlreadyUpdated", "The handle can be set only once.",
            "HandleFormatInvalid", "A handle has 3 to 30 letters, digits, '_' or '.'.",
            "HandleAlreadyInUse", "This handle is taken.",
            "DisplayNameTooShort", "The name is empty.");

    static class Account {
        String mbId, email, handle, displayName, accessToken;
    }

    static class Pending {
        String email, code;
        long expires;
    }

    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new LinkedHashMap<>();   // by verifyToken, oldest first
    private final SecureRandom random = new SecureRandom();

    private Account byEmail(String email) {
        for (Account a : byId.values()) if (a.email != null && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private Account create(String mbId, String email) {
        Account a = new Account();
        a.mbId = mbId.isEmpty() ? UUID.randomUUID().toString().replace("-", "").substring(0, 24) : mbId;
        a.email = email;
        byId.put(a.mbId, a);
        return a;
    }

    JsonObject account(String mbId) {
        Account a = byId.get(mbId);
        JsonObject o = new JsonObject();
        o.addProperty("accountId", mbId);
        o.addProperty("email", a == null ? null : a.email);
        o.addProperty("handle", a == null ? null : a.handle);
        o.addProperty("displayName", a == null ? null : a.displayName);
        return o;
    }

    // an entry of the comment threads' "users" map, for "mbid:<id>" or a device uuid
    JsonObject socialUser(String uuid) {
        Account a = byId.get(uuid.replace("mbid:", ""));
        JsonObject o = new JsonObject();
        o.addProperty("displayName", a == null || a.displayName == null ? "" : a.displayName);
        o.addProperty("handle", a == null || a.handle == null ? "" : a.handle);
        return o;
    }

    private JsonObject profile(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", a.mbId);
        // false where nothing is set yet, as the app reads it
        if (a.handle == null) o.addProperty("handle", false); else o.addProperty("handle", a.handle);
        if (a.displayName == null) o.addProperty("displayName", false); else o.addProperty("displayName", a.displayName);
        o.addProperty("accessToken", a.accessToken);
        o.add("error", JsonNull.INSTANCE);
        return o;
    }

    // ---- SocialService: getMbIdUserProfile, updateMbIdUserProfile ----

    StubServer.Reply profileService(StubServer.Req r) {
        String mbId = r.p("mbId"), email = r.p("email");
        if (mbId.isEmpty() && email.isEmpty()) {
            JsonObject none = new JsonObject(), error = new JsonObject();
            if (r.p("funcs").equals("getMbIdUserProfile")) {
                none.addProperty("error", "not logged in");
            } else {
                error.addProperty("type", "HandleUpdateFail");
                error.addProperty("message", "not logged in");
                none.add("user", JsonNull.INSTANCE);
                none.add("error", error);
            }
            return StubServer.Reply.wrap(r.p("funcs"), none);
        }
        Account a = byId.containsKey(mbId) ? byId.get(mbId) : byEmail(email);
        if (a == null) a = create(mbId, email);   // an account made by another app of the same MB ID
        if (r.p("funcs").equals("getMbIdUserProfile")) {
            a.accessToken = UUID.randomUUID().toString();
            return StubServer.Reply.wrap("getMbIdUserProfile", profile(a));
        }
        String handle = r.p("handle").trim(), displayName = r.p("displayName").trim();
        String type = null;
        if (!handle.isEmpty() && a.handle != null && !a.handle.equals(handle)) type = "HandleAlreadyUpdated";
        else if (!handle.isEmpty() && !handle.matches("[A-Za-z0-9_.]{3,30}")) type = "HandleFormatInvalid";
        else if (!handle.isEmpty()) {
            for (Account other : byId.values())
                if (other != a && handle.equalsIgnoreCase(other.handle)) type = "HandleAlreadyInUse";
        }
        if (type == null && r.params.containsKey("displayName") && displayName.isEmpty()) type = "DisplayNameTooShort";
        JsonObject out = new JsonObject();
        if (type != null) {
            JsonObject error = new JsonObject();
            error.addProperty("type", type);
            error.addProperty("message", MESSAGES.get(type));
            out.add("user", profile(a));
            out.add("error", error);
        } else {
            if (!handle.isEmpty()) a.handle = handle;
            if (!displayName.isEmpty()) a.displayName = displayName;
            out.add("user", profile(a));
            out.add("error", JsonNull.INSTANCE);
        }
        return StubServer.Reply.wrap("updateMbIdUserProfile", out);
    }

    // the code last "sent" to an address, as the mail would show it
    String codeFor(String email) {
        String code = null;
        for (Pending p : pending.values()) if (p.email.equalsIgnoreCase(email)) code = p.code;
        return code;
    }

    // ---- MbEmailVerifyService ----

    StubServer.Reply emailVerifyService(StubServer.Req r) {
        JsonObject out = new JsonObject();
        switch (r.path) {
            case "/api/request_email_verify": {
                String email = r.p("email").trim();
                if (!email.contains("@")) {
                    out.addProperty("message", "invalid email");
                    return StubServer.Reply.json(400, out);
                }
                Pending p = new Pending();
                p.email = email;
                p.code = String.format("%04d", random.nextInt(10000));   // the app's pin view has four boxes
                p.expires = System.currentTimeMillis() + CODE_SECONDS * 1000L;
                String token = UUID.randomUUID().toString();
                pending.put(token, p);
                System.out.println("verification code for " + email + ": " + p.code);
                out.addProperty("expired", CODE_SECONDS);
                out.addProperty("message", "sent");
                out.addProperty("verifyToken", token);
                return StubServer.Reply.json(out);
            }
            case "/api/verify_email": {
                Pending p = pending.get(r.p("verifyToken"));
                if (p == null || !p.code.equals(r.p("code").trim())) {
                    out.addProperty("expired", 0);
                    out.addProperty("message", p == null ? "unknown verify token" : "wrong code");
                    return StubServer.Reply.json(400, out);
                }
                if (System.currentTimeMillis() > p.expires) {
                    pending.remove(r.p("verifyToken"));
                    out.addProperty("expired", 1);
                    out.addProperty("message", "code expired");
                    return StubServer.Reply.json(400, out);
                }
                pending.remove(r.p("verifyToken"));
                Account a = byEmail(p.email);
                if (a == null) a = create("", p.email);
                a.accessToken = UUID.randomUUID().toString();
                out.addProperty("expired", 0);
                out.addProperty("message", "verified");
                out.addProperty("accessToken", a.accessToken);
                out.addProperty("identityToken", UUID.randomUUID().toString());
                out.addProperty("refreshToken", UUID.randomUUID().toString());
                JsonObject user = new JsonObject();
                user.addProperty("email", a.email);
                user.addProperty("handle", a.handle);
                user.addProperty("enteredHandle", a.handle);
                user.addProperty("uuid", a.mbId);
                user.addProperty("displayName", a.displayName);
                out.add("user", user);
                return StubServer.Reply.json(out);
            }
            case "/api/users/lookup":
                out.addProperty("found", byEmail(r.p("email")) != null);
                return StubServer.Reply.json(out);
            default:
                return StubServer.Reply.notFound();
        }
    }
}

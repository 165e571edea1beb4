// Replacement backend (stubs/server): sign-in by phone and OTP, sign-up, sessions, constants and onboarding.
package miretra.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import miretra.stubserver.StubServer.ApiError;
import miretra.stubserver.StubServer.Reply;
import miretra.stubserver.StubServer.Req;
import miretra.stubserver.Store.User;

import static miretra.stubserver.Store.obj;
import static miretra.stubserver.Store.str;

final class AuthRoutes {
    private static final byte[] TOKEN_KEY = new byte[32];
    static {
        new java.security.SecureRandom().nextBytes(TOKEN_KEY);
    }
    private final StubServer s;
    private final Store st;

    AuthRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.open("GET", "v1/no-auth/getConstants", r -> {
            JsonObject c = st.seed.getAsJsonObject("constants").deepCopy();
            return Store.ok("result", c);
        });
        s.open("GET", "v1/no-auth/getEventsKeys", r ->
                Store.ok("result", obj("config", obj("mixpanel_key", st.seed.get("eventKey").getAsString()))));
        s.open("POST", "/api/v1/signin/mobile", this::generateOtp);
        s.open("PUT", "/api/v1/user/signin/resend-otp", this::resendOtp);
        s.open("PUT", "/api/v1/user/signin/mobile/verify-otp", this::verifyOtp);
        s.open("POST", "v1/no-auth/signUp", this::signUp);
        s.open("POST", "/api/v1/signin", this::providerSignIn);
        s.open("POST", "v1/no-auth/signOut", r -> {
            if (r.token != null) st.tokens.remove(r.token);
            Reply reply = new Reply(Store.ok("result", obj("message", "signed out")));
            reply.headers.put("Set-Cookie", "sso=; Path=/; Max-Age=0");
            return reply;
        });
        s.on("GET", "v1/auth/getPermissions", r -> Store.ok("result", st.permissions(r.user)));
        s.open("GET", "api/v3/onboarding/onboardingConstants", r -> st.seed.get("onboardingConstants"));
        s.on("GET", "api/v3/migeratedAppInfo", r -> obj("response", st.seed.get("welcomeInfo")));
        s.on("GET", "/api/v3/onboarding/obChecklist", r -> checklist(r.user, r.q("date", Store.today())));
        s.on("GET", "/api/v3/onboarding/checklistMeetNewFriends", r -> meetFriendsChecklist(r.user));
        s.on("POST", "/api/v3/onboarding/disableChecklist", r -> {
            r.user.checklistDisabled = true;
            s.sockets.toUser(r.me(), "onboarding_checklist", checklistUpdate(r.user));
            return null;
        });
        s.on("PUT", "api/v3/onboarding/updateInviteObChecklist", r -> {
            r.user.settings.addProperty("invitedViaProfileLink", true);
            s.sockets.toUser(r.me(), "onboarding_checklist", checklistUpdate(r.user));
            return null;
        });
        s.on("POST", "v1/auth/referrals/joined", r -> {
            String by = r.q("senderUserId", r.q("referredBy"));
            if (by != null && st.users.containsKey(by)) st.activity(by, r.me(), "referralJoined", r.user.name() + " joined", r.me());
            // A club invite taken up in the clubs onboarding joins the new user to that club.
            if ("true".equals(r.q("clubAutoJoin"))) {
                st.clubMembers.computeIfAbsent(str(st.club(r.q("clubId")), "clubId"), k -> new java.util.LinkedHashSet<>()).add(r.me());
            }
            return Store.ok();
        });
    }

    private static String phoneKey(Object cc, Object nn) {
        return String.valueOf(cc).replace("+", "") + "-" + String.valueOf(nn).replaceAll("\\D", "");
    }

    private Object generateOtp(Req r) {
        JsonObject phone = r.body.getAsJsonObject("phone");
        if (phone == null || str(phone, "nationalNumber").isEmpty()) {
            throw new ApiError(400, "E0020010", "Please enter a valid phone number");
        }
        String cc = str(phone, "countryCode").replace("+", "");
        boolean served = false;
        for (var c : st.seed.getAsJsonArray("servedCountryCodes")) served |= c.getAsString().equals(cc);
        if (!served) throw new ApiError(400, "E0017001", "We are not in your country yet");
        return sendOtp(st.newId(), phone);
    }

    private Object resendOtp(Req r) {
        JsonObject old = st.otps.get(r.q("messageId"));
        JsonObject phone = r.body.getAsJsonObject("phone");
        if (old == null && phone == null) throw new ApiError(400, "E0020011", "This code has expired");
        sendOtp(r.q("messageId", st.newId()), phone != null ? phone : old.getAsJsonObject("phone"));
        return null;
    }

    private JsonObject sendOtp(String messageId, JsonObject phone) {
        String otp = st.newOtp();
        st.otps.put(messageId, obj("phone", phone, "otp", otp, "at", System.currentTimeMillis()));
        System.out.println("[stub-server] OTP for +" + str(phone, "countryCode") + " " + str(phone, "nationalNumber")
                + ": " + otp + " (messageId " + messageId + ")");
        return obj("messageId", messageId);
    }

    private Object verifyOtp(Req r) {
        JsonObject pending = st.otps.get(r.q("messageId"));
        if (pending == null || System.currentTimeMillis() - pending.get("at").getAsLong() > 10 * 60_000) {
            throw new ApiError(400, "E0020011", "This code has expired, we sent you a new one");
        }
        if (!pending.get("otp").getAsString().equals(r.q("otp"))) {
            throw new ApiError(400, "E0020012", "That code is not right, please try again");
        }
        st.otps.remove(r.q("messageId"));
        JsonObject phone = pending.getAsJsonObject("phone");
        String key = phoneKey(str(phone, "countryCode"), str(phone, "nationalNumber"));
        String userId = st.phones.get(key);
        if (userId == null) {
            st.verifiedPhones.add(key);
            return obj("registrationRequired", true, "isNewUser", true, "phone", contact(phone),
                    "message", "Phone verified");
        }
        return session(st.users.get(userId), st.signIn(st.users.get(userId), null));
    }

    /**
     * Sign-in with a provider's ID token (Google's, a JWT): the account its subject (sub) names gets a session; an
     * unknown one gets registrationRequired and a pending session, under which the app's sign-up then registers it.
     * The token's signature can't be checked here (no provider keys); its claims are read as given.
     */
    private Object providerSignIn(Req r) {
        String[] parts = r.q("id_token", "").split("\\.");
        JsonObject claims;
        try {
            claims = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "E0020020", "This " + r.q("type", "provider") + " sign-in could not be read");
        }
        String account = r.q("type", "") + ":" + str(claims, "sub");
        if (str(claims, "sub").isEmpty()) throw new ApiError(400, "E0020020", "This sign-in names no account");
        String userId = st.providerAccounts.get(account);
        if (userId != null) return session(st.users.get(userId), st.signIn(st.users.get(userId), null));
        String pending = st.newToken();
        st.providerSignups.put(pending, account);
        Reply reply = new Reply(obj("registrationRequired", true, "isNewUser", true, "message", "Please tell us your name"));
        reply.headers.put("Set-Cookie", "sso=" + pending + "; Path=/");
        return reply;
    }

    private Object signUp(Req r) {
        JsonObject phone = r.body.getAsJsonObject("phone");
        String account = phone == null && r.token != null ? st.providerSignups.get(r.token) : null;
        if (account != null) return register(r, null, account);
        if (phone == null) throw new ApiError(400, "E0020013", "Please verify your phone number first");
        String key = phoneKey(str(phone, "countryCode"), str(phone, "nationalNumber"));
        if (!st.verifiedPhones.contains(key) && !st.phones.containsKey(key)) {
            throw new ApiError(401, "E0020014", "Please verify your phone number first");
        }
        if (st.phones.containsKey(key)) throw new ApiError(409, "E0020015", "This phone number already has an account");
        return register(r, key, null);
    }

    /** A new account for a verified phone (its key) or a provider's account, from the sign-up's profile. */
    private Object register(Req r, String key, String account) {
        JsonObject phone = r.body.getAsJsonObject("phone");
        User u = new User(st.newId(), phone == null ? null : contact(phone));
        JsonObject profile = r.body.getAsJsonObject("profile");
        if (profile != null) u.profile = profile.deepCopy();
        if (str(u.profile, "firstName").isBlank()) throw new ApiError(400, "E0020016", "Please enter your name");
        u.shortBio = st.seed.getAsJsonObject("constants").getAsJsonObject("user").getAsJsonObject("shortBio").deepCopy();
        if (r.body.has("shortBio") && r.body.get("shortBio").isJsonObject()) u.shortBio = r.body.getAsJsonObject("shortBio");
        if (r.body.has("dmToggleState")) u.dmToggleState = r.body.get("dmToggleState").getAsInt();
        st.users.put(u.id, u);
        if (key != null) st.phones.put(key, u.id);
        if (key != null) st.verifiedPhones.remove(key);
        if (account != null) {
            st.providerSignups.remove(r.token);
            st.providerAccounts.put(account, u.id);
        }
        String by = r.q("referredBy");
        if (by != null && st.users.containsKey(by)) st.activity(by, u.id, "referralJoined", u.name() + " joined", u.id);
        String token = st.issueToken(u);
        JsonObject result = st.signIn(u, token);
        result.addProperty("isNewUser", true);
        // getUserRegister reads it under "result" (with the status envelope); registerGmailUser reads the same fields at the top.
        JsonObject both = result.deepCopy();
        both.add("result", result);
        both.add("status", Store.ok().get("status"));
        return withCookie(both, token, u);
    }

    /** Issues a session for u: the token in the body and as the "sso" cookie. */
    private Object session(User u, JsonObject result) {
        String token = st.issueToken(u);
        result.addProperty("token", token);
        return withCookie(result, token, u);
    }

    /** The session cookie, and the Firebase custom token for u in the firebase-auth-token header. */
    private static Object withCookie(JsonObject body, String token, User u) {
        Reply reply = new Reply(body);
        reply.headers.put("Set-Cookie", "sso=" + token + "; Path=/");
        reply.headers.put("firebase-auth-token", firebaseToken(u));
        return reply;
    }

    /** A custom token as Firebase Auth takes it: a JWT naming u in "uid", valid for an hour (HMAC-signed with a key of this run). */
    private static String firebaseToken(User u) {
        long now = System.currentTimeMillis() / 1000;
        var b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(obj("uid", u.id, "iat", now, "exp", now + 3600).toString().getBytes(StandardCharsets.UTF_8));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(TOKEN_KEY, "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject contact(JsonObject phone) {
        String cc = str(phone, "countryCode").replace("+", "");
        String nn = str(phone, "nationalNumber").replaceAll("\\D", "");
        return obj("countryCode", cc.isEmpty() ? 0 : Integer.parseInt(cc), "nationalNumber", nn.isEmpty() ? 0 : Long.parseLong(nn),
                "numberString", "+" + cc + " " + nn);
    }

    /** Onboarding checklist: each task is done when the user's own data shows it. */
    JsonObject checklist(User u, String date) {
        boolean journal = st.posts.values().stream().anyMatch(p -> p.userId.equals(u.id) && p.kind.equals("journal"));
        boolean wroteToday = st.posts.values().stream().anyMatch(p -> p.userId.equals(u.id) && p.kind.equals("journal")
                && p.date.startsWith(date.length() >= 10 ? date.substring(0, 10) : date));
        boolean photo = !str(u.profile, "profileImageURL").isBlank();
        boolean follows = !st.followings(u.id).isEmpty();
        boolean club = st.clubMembers.values().stream().anyMatch(m -> m.contains(u.id));
        boolean invited = u.settings.has("invitedViaProfileLink");
        boolean[] done = {journal, photo, follows, club, invited};
        String[] titles = {"Write your first journal", "Add a profile photo", "Follow people you know", "Join a club",
                "Invite a friend"};
        // the item types are the app's JourneyTaskType values; the journal item carries the day's prompt to write
        String[] types = {"fillJournal", "updateProfile", "follow", "joinClub", "invite"};
        var items = new com.google.gson.JsonArray();
        int completed = 0;
        for (int i = 0; i < done.length; i++) {
            if (done[i]) completed++;
            items.add(obj("type", types[i], "data", obj("imageUrl", "", "iscompleted", done[i], "title", titles[i],
                    "subTitle", "", "itemPositionOnScreen", i, "iconResId", 0, "template", i == 0 ? st.promptFor(date) : null)));
        }
        return obj("obDetails", items, "totalTask", done.length, "completedTask", completed, "ctaText", "Continue",
                "title", "Get started", "subTitle", completed + " of " + done.length + " done",
                // the checklist screen's turn-off box reads this as its label (none once it is off or done)
                "showChecklist", !u.checklistDisabled && completed < done.length ? "Don't show this on home" : "",
                "isTodayJournalFilled", wroteToday);
    }

    /** The meet-new-friends checklist: its item types are the app's ProfileTaskType values. */
    JsonObject meetFriendsChecklist(User u) {
        long journals = st.posts.values().stream().filter(p -> p.userId.equals(u.id) && p.kind.equals("journal")).count();
        boolean[] done = {"public".equals(str(u.privacy.getAsJsonObject("account"), "type")),
                !str(u.profile, "profileImageURL").isBlank(), u.profile.has("location"),
                u.settings.has("matchPreferences"), journals >= 3};
        String[] types = {"makeProfilePublic", "profileUpdate", "locationUpdate", "preferencesUpdate", "fillQuestions"};
        String[] titles = {"Make your profile public", "Complete your profile", "Add your location",
                "Set your preferences", "Answer three questions"};
        var items = new com.google.gson.JsonArray();
        int completed = 0;
        for (int i = 0; i < done.length; i++) {
            if (done[i]) completed++;
            items.add(obj("type", types[i], "data", obj("imageUrl", "", "iscompleted", done[i], "title", titles[i],
                    "subTitle", "", "itemPositionOnScreen", i, "iconResId", 0)));
        }
        return obj("obDetails", items, "totalTask", done.length, "completedTask", completed, "ctaText", "Continue",
                "title", "Ready to meet people", "subTitle", completed + " of " + done.length + " done");
    }

    JsonObject checklistUpdate(User u) {
        JsonObject c = checklist(u, Store.today());
        return obj("userId", u.id, "disableChecklist", u.checklistDisabled, "completedTask", c.get("completedTask"),
                "totalTask", c.get("totalTask"), "title", c.get("title"));
    }
}

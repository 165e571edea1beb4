// Replacement backend (stubs/server): profiles, settings, follows, suggestions, search, activity, follow notes,
// direct-message state, reports and account deletion.
package miretra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import miretra.stubserver.StubServer.ApiError;
import miretra.stubserver.StubServer.Req;
import miretra.stubserver.Store.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static miretra.stubserver.Store.arr;
import static miretra.stubserver.Store.obj;
import static miretra.stubserver.Store.str;

final class UserRoutes {
    private final StubServer s;
    private final Store st;

    UserRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("GET", "api/v3/user/userDetail", r -> {
            User t = target(r);
            return Store.ok("result", obj("data", t.id.equals(r.me()) ? detail(r.user, t) : brief(r.user, t)));
        });
        s.on("GET", "v1/auth/user", r -> {
            User t = target(r);
            return obj("result", obj("data", brief(r.user, t), "listenedByUser", st.followers(t.id).size(),
                    "listeningToUser", st.followings(t.id).size()), "state", Store.ok().get("status"));
        });
        s.on("PATCH", "api/v1/user/update", this::update);
        s.on("POST", "api/v3/user/userLastActivity", r -> {
            r.user.lastActive = System.currentTimeMillis();
            // priority processing is asked at onboarding's end (OBFlowViewModel.callUpdateUserApi) and once the profile
            // holds what onboarding asks (LWBaseViewModel.checkAndHitLastActivityApi): the user is onboarded
            if ("1".equals(r.q("priorityProcessing"))) r.user.onboarded = true;
            return null;
        });
        s.on("GET", "v1/auth/getActivity", this::activity);
        s.on("POST", "/api/v3/activity/updateSeen", r -> {
            String id = r.q("activityId");
            st.activities.getOrDefault(r.me(), List.of()).stream().filter(a -> id == null || id.equals(str(a, "id")))
                    .forEach(a -> a.addProperty("seen", true));
            s.sockets.toUser(r.me(), "badge_count", obj("count", 0));
            return null;
        });
        for (String p : new String[]{"v1/auth/saveRelationships", "api/v3/user/saveRelationships"}) {
            s.on("POST", p, this::saveRelationship);
        }
        s.on("GET", "api/v3/user/followers", r -> people(r, st.followers(r.me()), "followers"));
        s.on("GET", "api/v3/user/followings", r -> {
            String other = r.q("otherUserId");
            List<String> ids = st.followings(r.me());
            if (other != null) ids.retainAll(st.followers(other));
            return people(r, ids, "followings");
        });
        s.on("GET", "api/v3/user/followRequested", r -> {
            JsonArray data = new JsonArray();
            for (String id : st.requestsTo(r.me())) {
                JsonObject c = st.card(id);
                data.add(obj("member", c, "cta1", obj("type", "accept", "label", "Confirm", "action", "accept"),
                        "cta2", obj("type", "reject", "label", "Delete", "action", "reject")));
            }
            return obj("data", data, "count", data.size(), "imageURL", "");
        });
        s.on("GET", "api/v1/users/listeners", r -> {
            String type = r.q("type", "listeners");
            List<String> ids = type.contains("listening") ? st.followings(r.me()) : st.followers(r.me());
            JsonArray data = new JsonArray();
            for (String id : ids) {
                JsonObject m = st.card(id);
                m.addProperty("listeningToUser", st.following(r.me(), id) ? 1 : 0);
                m.addProperty("listenedByUser", st.following(id, r.me()) ? 1 : 0);
                // cta2 is the friend request the row's button makes, labelled as the app reads it (ADD / REQUESTED).
                data.add(obj("member", m, "cta1", cta(r.me(), id), "cta2", obj("type", "friend",
                        "label", "requested".equals(st.relation(r.me(), id)) ? "REQUESTED" : "ADD")));
            }
            return obj("data", data);
        });
        s.on("GET", "v1/auth/getRelationships", r -> {
            String action = r.q("action", "following");
            List<String> ids = action.contains("block") ? new ArrayList<>(st.blocks.getOrDefault(r.me(), new HashSet<>()))
                    : action.contains("follower") ? st.followers(r.me()) : st.followings(r.me());
            JsonArray data = new JsonArray();
            for (String id : ids) {
                JsonObject c = st.card(id);
                c.add("phone", st.phone(st.user(id)));
                for (Object[] kv : new Object[][]{{"paths_together", 0}, {"remind", false}, {"remindStatus", false},
                        {"relationShipActionText", st.relation(r.me(), id)}, {"old", false}, {"compliment", 0}}) {
                    c.add((String) kv[0], Store.json(kv[1]));
                }
                data.add(c);
            }
            return Store.ok("result", obj("total", data.size(), "count", data.size(), "data", data));
        });
        s.on("GET", "v3/auth/searchUsers", r -> {
            String q = r.q("keyword", "").toLowerCase(Locale.ROOT);
            JsonArray data = new JsonArray();
            for (User u : st.users.values()) {
                if (u.id.equals(r.me()) || q.isEmpty() || !u.name().toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonObject c = st.card(u.id);
                c.addProperty("following", st.following(r.me(), u.id));
                c.add("relationship", cta(r.me(), u.id));
                c.addProperty("uiProgressState", "IDLE");
                data.add(c);
            }
            return obj("miretra", obj("total", data.size(), "count", data.size(), "data", data));
        });
        s.on("GET", "api/v3/user/taggableUsers", r -> {
            // the app sends the typed tag, "@" included
            String q = r.q("search", "").replaceFirst("^@", "").toLowerCase(Locale.ROOT);
            JsonArray data = new JsonArray();
            for (String id : st.followers(r.me())) {
                if (st.user(id).name().toLowerCase(Locale.ROOT).contains(q)) data.add(obj("member", st.card(id)));
            }
            return obj("count", data.size(), "data", data);
        });
        s.on("GET", "api/v3/user/followSuggestions", this::suggestions);
        s.on("GET", "v1/auth/user/friendsuggestions", r -> Store.ok("result", obj("data", suggestionCards(r.me()))));
        s.on("POST", "api/v3/user/followSuggestions/cross", r -> hideSuggestion(r, r.q("otherUserId", r.q("userId", r.q("id")))));
        s.on("POST", "v1/auth/friend/suggestions/close", r -> hideSuggestion(r, r.q("id")));
        s.on("GET", "/api/v3/user/recommendation/topRecommendations", r -> {
            // DailyRecommendationsResponse: result.data holds one page per person, each page's data a RecommendationsModel.
            JsonArray pages = new JsonArray();
            for (JsonElement e : suggestionCards(r.me())) {
                JsonObject m = e.getAsJsonObject();
                User u = st.users.get(str(m, "userId"));
                m.add("shortBio", u == null ? obj("content", "") : u.shortBio);
                m.add("description", obj("content", str(m, "displayText")));
                m.add("interest", new JsonArray());
                // A private account gets a follow request: its card offers a note to go with it.
                if (u != null && !"public".equals(str(u.privacy.getAsJsonObject("account"), "type"))) m.add("specialNoteData", specialNote(u));
                pages.add(obj("type", "recommendation", "title", "Today's recommendations", "data", m));
            }
            // The list ends with an explore page (ExploreMoreRecommendationsFragment; the app hides Follow on the last page),
            // its buttons app links (https://miretra.example/?screen=explore, ...=home) as DeepLinkHandler routes them.
            if (pages.size() > 0) pages.add(obj("type", "exploreMore", "data", obj(
                    "primaryCTA", obj("label", "Explore more", "action", "https://links.example/?link=https%3A%2F%2Fmiretra.example%2F%3Fscreen%3Dexplore"),
                    "secondaryCTA", obj("label", "Maybe later", "action", "https://links.example/?link=https%3A%2F%2Fmiretra.example%2F%3Fscreen%3Dhome"))));
            return obj("result", obj("data", pages, "title", "Today's recommendations", "isBeta", false));
        });
        s.on("POST", "/api/v3/user/recommendation/feedback", r -> {
            // RecommendationFeedbackRequest: {action: like | dislike, actionToUserId}
            String other = r.q("actionToUserId", r.q("recommendedUserId", r.q("userId")));
            if (other != null && "dislike".equals(r.q("action", r.q("feedback")))) st.hiddenSuggestions.computeIfAbsent(r.me(), k -> new HashSet<>()).add(other);
            return Store.ok();
        });
        s.on("POST", "v1/auth/syncContacts", r -> {
            JsonArray list = r.body.has("contacts") ? r.body.getAsJsonArray("contacts") : new JsonArray();
            JsonObject mine = st.contacts.computeIfAbsent(r.me(), k -> new JsonObject());
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                String number = str(c, "number").replaceAll("\\D", "");
                if ("delete".equals(str(c, "action"))) mine.remove(number);
                else mine.addProperty(number, str(c, "fullName"));
            }
            return Store.ok("result", "synced " + mine.size());
        });
        s.on("GET", "v1/auth/getContacts", r -> contactsResult(r));
        // Friends tab: an invite to a number with no account joins the inviter's contacts; a path reminder
        // reaches the friend's activity; checkNumber answers whether a number has an account (CheckNumberExist).
        s.on("POST", "v1/auth/inviteNonLongwalkUser", r -> {
            st.contacts.computeIfAbsent(r.me(), k -> new JsonObject()).addProperty(r.q("to", "").replaceAll("\\D", ""), r.q("contactName", ""));
            return obj("result", obj("data", new JsonArray(), "relation", "invited"), "status", obj("mess", "success"));
        });
        s.on("POST", "v1/auth/remindPath", r -> {
            String friend = st.user(r.q("path_id")).id;
            st.activity(friend, r.me(), "remindPath", r.user.name() + " reminded you to fill your path", r.me());
            return Store.ok();
        });
        s.on("GET", "v1/auth/checkNumber", r -> {
            String digits = r.q("phone", "").replaceAll("\\D", "");
            User match = st.users.values().stream().filter(u -> u.phone != null && !str(u.phone, "nationalNumber").isEmpty()
                    && !"0".equals(str(u.phone, "nationalNumber")) && digits.endsWith(str(u.phone, "nationalNumber"))).findFirst().orElse(null);
            return obj("result", obj("miretra", match != null, "user", match == null ? null : st.card(match.id)));
        });
        s.on("GET", "v3/auth/getContactList", r -> {
            JsonObject result = contactsResult(r).getAsJsonObject("result");
            // SearchUserModel reads a contact's follow button as "relationship"
            result.getAsJsonArray("data").forEach(c -> c.getAsJsonObject().add("relationship", c.getAsJsonObject().get("cta")));
            return result;
        });
        s.on("GET", "api/v3/user/getInvitedUsers", r -> obj("data", invited(r.me()), "cursor", null));
        s.on("GET", "v1/auth/getNlwInvitedUsers", r -> obj("data", invited(r.me())));
        // InvitedUsersBannerResponse: {data: InvitedUsersBannerData}.
        s.on("GET", "api/v3/user/getInvitedUsers/banner", r -> obj("data", obj("title", "Invite your friends",
                "subTitle", invited(r.me()).size() + " joined through you", "invitedLwUsersCount", invited(r.me()).size(),
                "displayCount", String.valueOf(invited(r.me()).size()), "imageURL", "")));
        s.on("GET", "/api/v3/user/ambassadorDetails", r -> {
            User t = st.user(r.q("otherUserId", r.me()));
            return obj("ambassadorData", ambassadorPage(t, false), "superAmbassadorData", ambassadorPage(t, true));
        });
        s.on("GET", "/api/v3/user/ambassadorPopupDetails", r -> obj("showPopup", !r.user.ambassador,
                "title", "Become an ambassador", "description", "Help new members find their way", "isEligible", true));
        s.on("POST", "/api/v3/user/makeUserAmbassador", r -> ambassador(r.user, true));
        s.on("POST", "/api/v3/user/removeUserAmbassador", r -> ambassador(r.user, false));
        s.on("GET", "api/v1/report/options", r -> st.seed.get("reportOptions"));
        s.on("GET", "api/v1/report/userOptions", r -> st.seed.get("reportReasons"));
        s.on("GET", "api/v1/badges/detail", r -> {
            for (var b : st.seed.getAsJsonArray("badges")) {
                if (str(b.getAsJsonObject(), "label").equals(r.q("label"))) return b;
            }
            throw new ApiError(404, "E0040401", "No such badge");
        });
        s.on("POST", "api/v1/report", r -> report(r, "post"));
        s.on("POST", "api/v1/report/user", r -> {
            report(r, "user");
            String to = r.q("to");
            if (to != null && "block".equalsIgnoreCase(r.q("type"))) block(r.me(), to);
            JsonObject who = to != null && st.users.containsKey(to) ? st.card(to) : st.card(r.me());
            return obj("data", obj("type", "reported", "imageUrl", "", "title", "Thanks for letting us know",
                    "description", "We will look into this report", "cta", obj("label", "Done", "type", "close"),
                    "reportedUser", who, "isBlockUserEnabled", true));
        });
        s.on("POST", "api/v1/user/scheduleDelete", r -> {
            r.user.settings.addProperty("scheduledDeleteAt", System.currentTimeMillis());
            r.user.settings.addProperty("deleteReason", r.q("reasonText", ""));
            // The app's delete sheet logs out only on the status message "Success".
            JsonObject reply = Store.ok("result", obj("message", "Your account will be deleted in 30 days"));
            reply.getAsJsonObject("status").addProperty("message", "Success");
            return reply;
        });
        s.on("POST", "api/v3/app/rating", r -> {
            r.user.settings.add("appRating", r.body);
            return Store.ok();
        });
        s.on("GET", "/api/v3/location/filters", r -> {
            // LocationFiltersResponse: the place search (its first results: the places members live in), then each place
            JsonArray places = new JsonArray();
            st.users.values().stream().map(u -> u.profile.get("location")).filter(l -> l != null && l.isJsonObject())
                    .map(l -> obj("cityName", str(l.getAsJsonObject(), "cityName"), "countryShortName",
                            str(l.getAsJsonObject(), "countryShortName"), "countryFullName", str(l.getAsJsonObject(), "countryFullName")))
                    .distinct().forEach(places::add);
            JsonArray filters = new JsonArray();
            filters.add(obj("type", "locationSearch", "lable", "Search a place", "defaultResult", places));
            places.forEach(p -> filters.add(obj("type", "place", "lable", str(p.getAsJsonObject(), "cityName"), "location", p)));
            return obj("locationFilters", obj("title", "Posts from", "filters", filters), "eligibleForLocation", true);
        });
        // Follow notes (FollowNoteApi)
        s.on("GET", "api/v3/user/followNoteTemplates", r -> obj("result", obj("data", st.seed.get("followNoteTemplates"))));
        s.on("POST", "api/v3/user/addFollowNote", r -> {
            String to = r.q("otherUserId", r.q("userId", r.q("to")));
            JsonObject note = r.body.deepCopy();
            String id = st.newId();
            note.addProperty("noteId", id);
            note.addProperty("from", r.me());
            note.addProperty("createdAt", System.currentTimeMillis());
            st.notes.put(id, note);
            if (to != null && st.users.containsKey(to)) {
                follow(r.me(), to);
                st.activity(to, r.me(), "followNote", r.user.name() + " sent you a note", id);
            }
            // SaveNoteAPIResponse: the sent note as the saved sheet shows it (a template's text for a template note).
            String text = r.q("textNote", "");
            for (JsonElement t : st.seed.getAsJsonObject("followNoteTemplates").getAsJsonArray("templates")) {
                if (str(t.getAsJsonObject(), "templateId").equals(r.q("templateId"))) text = str(t.getAsJsonObject(), "textNote");
            }
            return obj("noteId", id, "message", "Note sent", "imageIcon", "", "header", "Note sent",
                    "subHeader", to == null ? "" : st.user(to).name() + " will see it with your request", "noteText", text, "ctaText", "Done");
        });
        s.on("POST", "api/v3/user/deleteFollowNote", r -> {
            String id = r.q("noteId");
            JsonObject note = st.notes.get(id);
            if (note != null && str(note, "from").equals(r.me())) st.notes.remove(id);
            return null;
        });
        // Direct-message state (DMActionApi, createCometUser)
        // every account has the DM feature: with DMs off Home shows its off icon, which offers them again or the guidelines
        s.on("GET", "/api/v3/cometChat/createCometUser", r -> obj("showChatIcon", true,
                "authToken", r.q("returnToken", "false").equals("true") ? cometToken(r.user) : null, "uid", r.me()));
        // the chat service's registry of accounts with their current friends (stubs/android CometChat Store reads a
        // user it has not seen, and the logged-in user's friends when it lists them)
        s.open("GET", "api/v3/cometChat/users/{uid}", r -> st.users.values().stream()
                .filter(u -> u.id.toLowerCase(Locale.ROOT).equals(r.q("uid"))).findFirst().map(this::cometAccount)
                .orElseThrow(() -> new StubServer.ApiError(404, "E0040400", "No chat user " + r.q("uid"))));
        // what was sent through the chat on users' behalf after the first `after`, and the conversation tags put on or
        // taken off after the first `tagsAfter` (the chat service takes them in)
        s.open("GET", "api/v3/cometChat/messages", r -> obj("messages",
                arr(st.chatMessages.subList(Math.min(Integer.parseInt(r.q("after", "0")), st.chatMessages.size()), st.chatMessages.size())),
                "tags", arr(st.chatTags.subList(Math.min(Integer.parseInt(r.q("tagsAfter", "0")), st.chatTags.size()), st.chatTags.size()))));
        s.on("PATCH", "api/v3/dm/state", r -> {
            String other = r.q("otherUserId");
            // a blocked pair can't write to each other (the chat then reads as not eligible): a new request or an accept
            // (the app's FriendRequestState requestSent, accepted) is refused; a decline goes through. The refusal is a 409,
            // not a 403: the app takes a run's first 403 as the account's forbidden report (AuthInterceptor), and a later suspension would show nothing
            if (st.profileState(r.me(), other).startsWith("blocked") && List.of("requestSent", "accepted").contains(r.q("state"))) throw new ApiError(409, "E0030004", "You can't message this person");
            st.dmStates.put(r.me() + ">" + other, obj("state", r.q("state")));
            s.sockets.toUser(other, "dm_state", obj("userId", r.me(), "state", r.q("state")));
            return dmState(r.me(), other);
        });
        s.on("POST", "api/v3/dm/recentConversations", r -> {
            JsonArray out = new JsonArray();
            JsonArray states = new JsonArray();
            JsonArray ids = r.body.has("userIds") && r.body.get("userIds").isJsonArray() ? r.body.getAsJsonArray("userIds") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject d = dmState(r.me(), id.getAsString());
                d.addProperty("userId", id.getAsString());
                out.add(d);
                states.add(obj("userId", id.getAsString(), "state", seenState(str(d, "selfToOther"), str(d, "otherToSelf"))));
            }
            return obj("data", obj("conversations", out, "userStates", states));
        });
        // DeclinedRequestsResponse: the people whose DM request this user denied (state "denied" toward them).
        s.on("GET", "api/v3/dm/declinedRequests", r -> {
            JsonArray data = new JsonArray();
            st.users.values().stream().filter(u -> "denied".equals(str(st.dmStates.get(r.me() + ">" + u.id), "state")))
                    .forEach(u -> data.add(obj("userId", u.id, "firstName", str(u.profile, "firstName"),
                            "lastName", str(u.profile, "lastName"), "profileImageURL", str(u.profile, "profileImageURL"))));
            return obj("state", "success", "data", data);
        });
        s.on("PATCH", "api/v3/dm/request/seen", r -> {
            st.dmStates.computeIfAbsent(r.me() + ">seen", k -> new JsonObject()).addProperty(r.q("dmId"), true);
            return null;
        });
        s.on("PATCH", "api/v3/dm/seen", r -> {
            st.dmStates.computeIfAbsent(r.me() + ">seen", k -> new JsonObject()).addProperty(r.q("otherUserId"), true);
            return null;
        });
        s.on("POST", "api/v3/dm/disable", r -> {
            r.user.dmToggleState = 0;
            r.user.privacy.add("dmToggle", obj("state", 0, "updateVia", "settings"));
            return Store.ok();
        });
    }

    /** The chat service's auth token (stubs/android CometChat Store): base64url JSON of the user and their friends. */
    private String cometToken(User u) {
        return java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(cometAccount(u).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The user as the chat service knows them, with their friends (followed or following). */
    private JsonObject cometAccount(User u) {
        JsonObject account = cometUser(u);
        JsonArray friends = new JsonArray();
        java.util.Set<String> ids = new java.util.LinkedHashSet<>(st.followings(u.id));
        ids.addAll(st.followers(u.id));
        ids.stream().map(st.users::get).filter(java.util.Objects::nonNull).forEach(f -> friends.add(cometUser(f)));
        account.add("friends", friends);
        return account;
    }

    private JsonObject cometUser(User u) {
        return obj("uid", u.id.toLowerCase(Locale.ROOT), "name", u.name(), "avatar", str(u.profile, "profileImageURL"),
                "role", u.dmToggleState == 1 ? "default" : "disable_all_functionality", "metadata", obj("userId", u.id));
    }

    private User target(Req r) {
        String other = r.q("other");
        return st.user(other != null && !other.isEmpty() && st.users.containsKey(other) ? other : r.q("user_id", r.me()));
    }

    JsonObject cta(String me, String other) {
        String rel = st.relation(me, other);
        String label = switch (rel) {
            case "following" -> "Following";
            case "requested" -> "Requested";
            case "self" -> "You";
            case "blocked" -> "Unblock";
            default -> st.following(other, me) ? "Follow back" : "Follow";
        };
        // a pending request's button cancels it (FollowAction.FOLLOW_REQUEST_CANCEL, what the follow buttons' cancel path reads);
        // a blocked user's unblocks them (type "Unblock", what UnblockUserAction reads);
        // the type is the state the buttons style by, compared with FollowState's words (Follow, Following, Requested ...)
        return obj("type", label, "label", label, "action", rel.equals("following") ? "unfollow"
                : rel.equals("requested") ? "cancel" : rel.equals("blocked") ? "unblock" : "follow");
    }

    private JsonObject detail(User me, User t) {
        int followers = st.followers(t.id).size();
        int followings = st.followings(t.id).size();
        JsonObject reactions = obj("emoji", new JsonArray(), "reactionCount", 0, "text", "", "userCount", 0);
        int count = 0;
        for (Store.Post p : st.posts.values()) {
            if (p.userId.equals(t.id)) count += p.emoji.size();
        }
        reactions.addProperty("reactionCount", count);
        reactions.addProperty("text", count + " reactions");
        return obj("phone", me.id.equals(t.id) ? st.phone(t) : obj("countryCode", 0, "nationalNumber", 0, "numberString", ""),
                "profile", st.profile(t), "userId", t.id, "shortBio", t.shortBio, "relation", st.relation(me.id, t.id),
                "hide", !st.canSee(me.id, t.id), "compliment", false, "privacy", t.privacy,
                "followerCount", followers, "followingCount", followings,
                "followerCountString", String.valueOf(followers), "followingCountString", String.valueOf(followings),
                "reactions", reactions, "dmRequestState", dmState(me.id, t.id).get("selfToOther"),
                // a blocked pair gets no DM icon info: the profile then shows no DM icon
                "dmIconInfo", st.profileState(me.id, t.id).startsWith("blocked") ? null : obj("active", t.dmToggleState == 1, "popupDetail", t.dmToggleState == 1 ? obj("imageUrl", "", "title", "Messages",
                        "subTitle", "Say hello") : obj("imageUrl", "", "title", t.name() + " has turned off messages",
                        "subTitle", "You can write to them once they turn messages back on.",
                        "cta1", obj("action", "close", "label", "Got it", "type", "close")), "dmToggle", obj("state", t.dmToggleState)),
                "isAgeMatter", t.settings.has("isAgeMatter") ? t.settings.get("isAgeMatter") : Store.json(true),
                "preferredAgeRange", t.settings.has("preferredAgeRange") ? t.settings.get("preferredAgeRange")
                        : obj("minAge", 18, "maxAge", 99),
                "genderPreference", t.settings.has("genderPreference") ? t.settings.get("genderPreference") : Store.json(0),
                "topBanner", t.settings.has("topBanner") ? t.settings.get("topBanner") : new JsonArray(),
                "interest", t.interest, "showInviteCard", me.id.equals(t.id),
                "otherUserProfileMenu", me.id.equals(t.id) ? null : profileMenu(me, t));
    }

    /** The three-dot menu of another user's profile: block or unblock, and report. */
    private JsonArray profileMenu(User me, User t) {
        boolean blocked = st.blocks.getOrDefault(me.id, new HashSet<>()).contains(t.id);
        return arr(List.of(obj("type", "RELATIONSHIP", "label", blocked ? "Unblock" : "Block", "action", blocked ? "unblock" : "blocked"),
                obj("type", "REPORT_USER", "label", "Report", "action", "report")));
    }

    private JsonObject brief(User me, User t) {
        JsonObject d = detail(me, t);
        d.add("cta", cta(me.id, t.id));
        d.addProperty("blockedByMe", st.blocks.getOrDefault(me.id, new HashSet<>()).contains(t.id));
        d.addProperty("profileState", st.profileState(me.id, t.id));
        List<String> mutual = st.followers(t.id).stream().filter(id -> st.following(me.id, id)).collect(Collectors.toList());
        JsonArray profiles = new JsonArray();
        mutual.stream().limit(3).forEach(id -> {
            JsonObject c = st.card(id);
            c.add("cta", cta(me.id, id));
            profiles.add(c);
        });
        // the profile puts "Followed by " before this text (OtherUserDetailsFragment.setFollowedByUI)
        String others = mutual.size() < 2 ? "" : " and " + (mutual.size() - 1) + (mutual.size() == 2 ? " other" : " others");
        d.add("followedBy", obj("followedByString", mutual.isEmpty() ? null : st.user(mutual.get(0)).name() + others,
                "followersProfiles", profiles, "mutualFollowersCount", mutual.size()));
        if (st.requestsTo(me.id).contains(t.id)) {
            d.add("followRequest", obj("requestString", t.name() + " wants to follow you",
                    "cta1", obj("type", "accept", "label", "Confirm", "action", "accept"),
                    "cta2", obj("type", "reject", "label", "Delete", "action", "reject")));
        }
        return d;
    }

    private Object update(Req r) {
        User u = r.user;
        JsonObject b = r.body;
        if (b.has("profile") && b.get("profile").isJsonObject()) {
            b.getAsJsonObject("profile").entrySet().forEach(e -> u.profile.add(e.getKey(), e.getValue()));
        }
        if (b.has("shortBio") && b.get("shortBio").isJsonObject()) u.shortBio = b.getAsJsonObject("shortBio");
        if (b.has("privacy") && b.get("privacy").isJsonObject()) {
            b.getAsJsonObject("privacy").entrySet().forEach(e -> u.privacy.add(e.getKey(), e.getValue()));
            if (u.privacy.has("dmToggle")) u.dmToggleState = u.privacy.getAsJsonObject("dmToggle").get("state").getAsInt();
            if ("public".equals(str(u.privacy.getAsJsonObject("account"), "type"))) {
                st.requestsTo(u.id).forEach(f -> st.follows.get(f).put(u.id, "following"));
            }
        }
        if (b.has("permissions") && b.get("permissions").isJsonObject()) {
            b.getAsJsonObject("permissions").entrySet().forEach(e -> u.settings.add(e.getKey(), e.getValue()));
            // a push category switched on with no word on notifications (the allow-notifications popup) switches them back on
            JsonObject kinds = b.getAsJsonObject("permissions").getAsJsonObject("categorisedNotifications");
            if (!b.getAsJsonObject("permissions").has("notifications") && kinds != null
                    && kinds.entrySet().stream().anyMatch(e -> e.getValue().getAsBoolean())) u.settings.addProperty("notifications", true);
        }
        if (b.has("interest") && b.get("interest").isJsonArray()) u.interest = b.getAsJsonArray("interest");
        if (b.has("isOnboardingComplete")) u.onboarded = b.get("isOnboardingComplete").getAsBoolean();
        for (String k : new String[]{"reminderTime", "isAgeMatter", "preferredAgeRange", "genderPreference", "topBanner",
                "autoExternalShareDenied", "pushToken", "clevertapId"}) {
            if (b.has(k)) u.settings.add(k, b.get(k));
        }
        JsonObject out = obj("message", "Profile updated", "userId", u.id, "profile", st.profile(u), "phone", st.phone(u),
                "reminderTime", u.settings.has("reminderTime") ? str(u.settings, "reminderTime") : "21:00",
                "permissions", st.permissions(u), "shortBio", u.shortBio, "privacy", u.privacy,
                "userProperties", obj("followersCount", st.followers(u.id).size(), "followingCount", st.followings(u.id).size(),
                        "joinedClubsCount", st.clubMembers.values().stream().filter(m -> m.contains(u.id)).count(),
                        "daysSinceSignup", (System.currentTimeMillis() - u.createdOn) / 86_400_000L, "createdOn", u.createdOn),
                "topBanner", u.settings.has("topBanner") ? u.settings.get("topBanner") : new JsonArray(),
                "interest", u.interest, "isOnboardingComplete", u.onboarded,
                "matchPreferences", obj("isAgeMatter", u.settings.has("isAgeMatter") ? u.settings.get("isAgeMatter") : Store.json(true),
                        "preferredAgeRange", u.settings.has("preferredAgeRange") ? u.settings.get("preferredAgeRange")
                                : obj("minAge", 18, "maxAge", 99),
                        "genderPreference", u.settings.has("genderPreference") ? u.settings.get("genderPreference") : Store.json(0)));
        s.sockets.toUser(u.id, "onboarding_checklist", new AuthRoutes(s).checklistUpdate(u));
        return out;
    }

    void follow(String me, String to) {
        User t = st.user(to);
        boolean isPublic = "public".equals(str(t.privacy.getAsJsonObject("account"), "type"));
        st.follows.computeIfAbsent(me, k -> new java.util.HashMap<>()).put(to, isPublic ? "following" : "requested");
        st.activity(to, me, isPublic ? "follow" : "followRequest",
                st.user(me).name() + (isPublic ? " started following you" : " wants to follow you"), me);
        counts(me);
        counts(to);
    }

    private void block(String me, String other) {
        st.blocks.computeIfAbsent(me, k -> new HashSet<>()).add(other);
        st.follows.getOrDefault(me, new java.util.HashMap<>()).remove(other);
        st.follows.getOrDefault(other, new java.util.HashMap<>()).remove(me);
        counts(me);
        counts(other);
        tagBlock(me, other, "add");
    }

    /**
     * Puts a block's tags on the pair's chat conversations or takes them off, as the app reads them when a chat opens
     * (UserChatHistoryViewModel.updateDmStatusFromTags): "blocked" on the blocker's side, "nonFriend" on the blocked's.
     */
    private void tagBlock(String me, String other, String op) {
        st.chatTags.add(obj("user", me.toLowerCase(Locale.ROOT), "with", other.toLowerCase(Locale.ROOT), op, "blocked"));
        st.chatTags.add(obj("user", other.toLowerCase(Locale.ROOT), "with", me.toLowerCase(Locale.ROOT), op, "nonFriend"));
    }

    private void counts(String id) {
        s.sockets.toUser(id, "followers_following_count", obj("userId", id, "followersCount", st.followers(id).size(),
                "followingCount", st.followings(id).size()));
        s.sockets.toUser(id, "badge_count", obj("count", st.unseen(id)));
    }

    private Object saveRelationship(Req r) {
        String action = r.q("action", "").toLowerCase(Locale.ROOT);
        List<String> targets = new ArrayList<>();
        JsonElement to = r.body.get("to");
        if (to != null && to.isJsonArray()) to.getAsJsonArray().forEach(e -> targets.add(e.getAsString()));
        else if (to != null) targets.add(to.getAsString());
        JsonArray results = new JsonArray();
        for (String other : targets) {
            // a contact's Invite / Remind: the numbers the user invited (InviteFriendListAdapter's bulk "invited")
            if (action.equals("invited")) {
                st.invites.computeIfAbsent(r.me(), k -> new HashSet<>()).add(other.replaceAll("\\D", ""));
                continue;
            }
            st.user(other);
            if (other.equals(r.me())) throw new ApiError(400, "E0030001", "You can't follow yourself");
            switch (action) {
                case "follow", "add", "request", "requested", "followback", "listen" -> follow(r.me(), other);
                case "unfollow", "remove", "cancel", "withdraw", "unlisten", "cancelrequest" -> {
                    dropRequest(r.me(), other);
                    counts(r.me());
                    counts(other);
                }
                case "accept", "confirm" -> {
                    Map<String, String> theirs = st.follows.getOrDefault(other, new java.util.HashMap<>());
                    if (!"requested".equals(theirs.get(r.me()))) throw new ApiError(400, "E0030002", "No follow request");
                    theirs.put(r.me(), "following");
                    st.activity(other, r.me(), "followAccepted", r.user.name() + " accepted your request", r.me());
                    counts(r.me());
                    counts(other);
                }
                case "reject", "decline", "removefollower" -> {
                    dropRequest(other, r.me());
                    counts(r.me());
                    counts(other);
                }
                case "block", "blocked" -> {
                    block(r.me(), other);
                    // a block from the DMs (BlockUseCase) puts its custom message in the pair's chat: the blocked side's
                    // open chat closes its composer (UserChatHistoryViewModel.processCustomMessage, RelationType.BLOCKED)
                    if ("dm".equals(str(r.body, "actionThrough"))) st.chatMessages.add(obj("sender", r.me().toLowerCase(Locale.ROOT),
                            "receiver", other.toLowerCase(Locale.ROOT), "metadata", obj("type", "blocked")));
                }
                case "unblock", "unblocked" -> {
                    if (st.blocks.getOrDefault(r.me(), new HashSet<>()).remove(other)) tagBlock(r.me(), other, "remove");
                }
                default -> throw new ApiError(400, "E0030003", "Unknown action " + action);
            }
            JsonObject done = obj("userId", other, "relation", st.relation(r.me(), other), "cta", cta(r.me(), other));
            if (action.startsWith("block")) { // the block sheet's words and picture (OtherUserDetailsFragment.showBlockUserSuccessBottomSheet)
                done.addProperty("title", st.user(other).name() + " is blocked");
                done.addProperty("message", "They can't see your profile or posts, or message you. You can unblock them anytime.");
                done.addProperty("imageURL", str(st.user(other).profile, "profileImageURL"));
            }
            results.add(done);
        }
        // ActionOnRelationshipModel.result: {to, data: {cta ...}} of the one user acted on.
        JsonObject result = obj("data", results.size() == 1 ? results.get(0) : null, "to", targets.size() == 1 ? targets.get(0) : null,
                "relation", results.size() == 1 ? results.get(0).getAsJsonObject().get("relation") : null);
        return obj("result", result, "status", obj("mess", "success"));
    }

    /** Ends from's follow of to; a cancelled or declined request takes its activity item with it. */
    private void dropRequest(String from, String to) {
        if ("requested".equals(st.follows.getOrDefault(from, new java.util.HashMap<>()).remove(to))) st.activities
                .getOrDefault(to, new ArrayList<>()).removeIf(a -> str(a, "subType").equals("followRequest") && str(a, "actionBy").equals(from));
    }

    private Object people(Req r, List<String> ids, String kind) {
        int from = 0;
        try {
            from = Integer.parseInt(r.q("cursor", "0"));
        } catch (NumberFormatException ignored) {
            // a cursor that is not ours starts at the top
        }
        JsonArray data = new JsonArray();
        ids.stream().skip(from).limit(20).forEach(id -> data.add(obj("member", st.card(id), "cta", cta(r.me(), id))));
        String next = from + 20 < ids.size() ? String.valueOf(from + 20) : null;
        return obj("data", data, "cursor", next, "emptyState", data.isEmpty()
                ? obj("type", "empty", "data", obj("message", "No " + kind + " yet")) : null);
    }

    /** RecommendationsModel.specialNoteData: the note offer on a card, open for a day, with the composer's texts. */
    private JsonObject specialNote(User u) {
        return obj("title", "Send " + u.name() + " a note", "note", "", "duration", 24L * 60 * 60 * 1000, "imageIcon", "",
                "requestTimeStamp", System.currentTimeMillis(), "specialNoteConstants", obj("fomoMessage", "",
                        "numberOfCharAllowed", 150, "header", "Add a note to your request",
                        "subHeader", "Say why you'd like to connect, and keep to our community guidelines.",
                        "placeHolderText", "Write your note", "chooseTemplateCTAText", "Choose a template"));
    }

    private JsonArray suggestionCards(String me) {
        JsonArray out = new JsonArray();
        var hidden = st.hiddenSuggestions.getOrDefault(me, new HashSet<>());
        for (User u : st.users.values()) {
            if (u.id.equals(me) || hidden.contains(u.id) || !"none".equals(st.relation(me, u.id))) continue;
            JsonObject c = st.card(u.id);
            c.add("cta", cta(me, u.id));
            long mutual = st.followers(u.id).stream().filter(id -> st.following(me, id)).count();
            c.addProperty("displayText", mutual > 0 ? mutual + " mutual followers" : "New on MireTra");
            out.add(c);
        }
        return out;
    }

    JsonObject suggestions(Req r) {
        JsonArray all = suggestionCards(r.me());
        String city = r.q("cityName");
        JsonArray data = new JsonArray();
        for (JsonElement e : all) {
            JsonElement loc = e.getAsJsonObject().getAsJsonObject("profile").get("location");
            if (city == null || (loc != null && loc.isJsonObject() && city.equals(str(loc.getAsJsonObject(), "cityName")))) {
                // The app's DorbeDorModel / DorbeDorListResponseDTO rows: the card with cta, description, createdOn, phone.
                JsonObject row = e.getAsJsonObject();
                User u = st.users.get(str(row, "userId"));
                row.addProperty("description", str(row, "displayText"));
                row.addProperty("createdOn", u == null ? 0L : u.createdOn);
                row.add("phone", JsonNull.INSTANCE);
                data.add(row);
            }
        }
        return obj("count", data.size(), "data", data, "cursor", null, "filterType", city == null ? "no_filter" : "city",
                "title", "People you may know");
    }

    private Object hideSuggestion(Req r, String other) {
        if (other != null) st.hiddenSuggestions.computeIfAbsent(r.me(), k -> new HashSet<>()).add(other);
        return obj("result", new JsonObject(), "status", obj("mess", "success"));
    }

    private Object activity(Req r) {
        List<JsonObject> list = st.activities.getOrDefault(r.me(), List.of());
        JsonArray acts = new JsonArray();
        for (JsonObject a : list) {
            JsonObject x = a.deepCopy();
            x.add("user", st.card(str(a, "actionBy")));
            // FeedActivity: activityId, timestamp, displayText, display {content}, data {user, answerId, answerType}, seen as an Int.
            x.addProperty("activityId", str(a, "id"));
            x.add("timestamp", a.get("createdAt"));
            x.addProperty("displayText", str(a, "message"));
            x.add("display", obj("content", str(a, "message")));
            x.add("data", obj("user", st.card(str(a, "actionBy")), "answerId", str(a, "entityId"), "answerType", str(a, "subType")));
            typed(x, r.me());
            x.addProperty("seen", a.get("seen").getAsBoolean() ? 1 : 0);
            acts.add(x);
        }
        int requests = st.requestsTo(r.me()).size();
        return Store.ok("result", obj("count", (int) st.unseen(r.me()), "thisWeekCount", acts.size(), "earlierWeekCount", 0,
                "followCtaCount", 0, "followConfirmCtaCount", requests, "followRequestRecievedCtaCount", requests,
                "followRequestedRecievedCtaShown", requests > 0,
                "data", List.of(obj("type", "activity", "title", "This week", "activity", acts, "current", true,
                        "data", obj("title", "", "subTitle", "")))));
    }

    /**
     * The item type NewUpdateFragment.openFeedDetail opens for the stored event, with the data it reads: a reaction or
     * appreciation of a journal post opens the post (userActivity), of a club post the club post (clubActivity with
     * the club as the viewer sees it); a reminder opens that day's prompt (reminder, data.date); a journal written by
     * someone you follow opens their profile (journalShared), as a note does (note) and a follow request, an accepted
     * request or a friend who joined through you (relationship); a new follower opens your followers list. Other
     * events (groups, conversations, cards) keep the plain "activity" type.
     */
    private void typed(JsonObject x, String me) {
        JsonObject data = x.getAsJsonObject("data");
        Store.Post p = st.posts.get(str(x, "entityId"));
        switch (str(x, "subType")) {
            case "ubuntu", "reaction" -> {
                if (p == null) return;
                data.addProperty("answerType", p.contentType);
                if (p.kind.equals("journal")) x.addProperty("type", "userActivity");
                if (!p.kind.equals("club")) return;
                x.addProperty("type", "clubActivity");
                JsonObject c = st.club(p.clubId);
                java.util.Set<String> members = st.clubMembers.getOrDefault(p.clubId, java.util.Set.of());
                data.addProperty("clubId", p.clubId);
                data.add("club", obj("_id", p.clubId, "clubId", p.clubId, "title", str(c, "title"), "subTitle", str(c, "subTitle"),
                        "description", str(c, "description"), "imageUrl", str(c, "imageUrl"), "weekTheme", str(c, "weekTheme"),
                        "membersCount", members.size(), "isJoined", members.contains(me), "isLocked", c.has("ambassadorOnly")));
            }
            case "remind", "remindPath" -> {
                x.addProperty("type", "reminder");
                data.addProperty("date", java.time.Instant.ofEpochMilli(x.get("createdAt").getAsLong())
                        .atZone(java.time.ZoneOffset.UTC).toLocalDate().toString());
            }
            case "journal" -> x.addProperty("type", "journalShared");
            case "followNote" -> x.addProperty("type", "note");
            case "follow" -> {
                x.addProperty("type", "relationship");
                data.addProperty("navigateTo", "followersList");
            }
            case "followRequest", "followAccepted", "referralJoined" -> x.addProperty("type", "relationship");
            default -> { }
        }
    }

    private JsonObject contactsResult(Req r) {
        JsonObject mine = st.contacts.getOrDefault(r.me(), new JsonObject());
        JsonArray users = new JsonArray();
        JsonArray others = new JsonArray();
        for (var e : mine.entrySet()) {
            User match = st.users.values().stream().filter(u -> u.phone != null
                    && e.getKey().endsWith(str(u.phone, "nationalNumber"))).findFirst().orElse(null);
            if (match != null && !match.id.equals(r.me())) {
                JsonObject c = st.card(match.id);
                c.add("cta", cta(r.me(), match.id));
                c.add("phone", st.phone(match)); // ContactResponse's Data.phone: the number the app matches local contacts by
                c.addProperty("name", e.getValue().getAsString());
                users.add(c);
            } else {
                others.add(obj("name", e.getValue().getAsString(), "ph", e.getKey(), "isInvited", st.invites.getOrDefault(r.me(), new HashSet<>()).contains(e.getKey())));
            }
        }
        // one page of each list by the request's skip and limit (ContactsRepo.fetchServerContacts); all without them
        int skip = Integer.parseInt(r.q("skip", "0")), limit = Integer.parseInt(r.q("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonObject onApp = page(users, skip, limit);
        JsonObject notOnApp = page(others, skip, limit);
        // ContactResponse reads miretraUsers/invitedNonUsers; ContactResponseNew nlwUsers; SearchUserResultDto miretra.
        return Store.ok("result", obj("miretraUsers", onApp, "invitedNonUsers", notOnApp, "nlwUsers", notOnApp, "miretra", onApp,
                "groups", new JsonArray(), "data", users, "total", users.size()));
    }

    private static JsonObject page(JsonArray all, int skip, int limit) {
        JsonArray data = new JsonArray();
        for (int i = skip; i < all.size() && i - skip < limit; i++) data.add(all.get(i));
        return obj("count", data.size(), "data", data, "total", all.size());
    }

    private JsonArray invited(String me) {
        JsonArray out = new JsonArray();
        for (var entry : st.activities.getOrDefault(me, List.of())) {
            if (!"referralJoined".equals(str(entry, "subType"))) continue;
            // InvitedUsers: {member: {userId, profile, joinedOn}, cta1}.
            JsonObject member = st.card(str(entry, "actionBy"));
            member.addProperty("joinedOn", "Joined " + java.time.Instant.ofEpochMilli(entry.get("createdAt").getAsLong())
                    .atZone(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
            out.add(obj("member", member, "cta1", cta(me, str(entry, "actionBy"))));
        }
        return out;
    }

    private Object ambassador(User u, boolean on) {
        u.ambassador = on;
        return obj("profile", st.profile(u));
    }

    /** One page of the ambassador details screen (the app's AmbassadorDetailsResponse); ctas name its actions. */
    private JsonObject ambassadorPage(User t, boolean sup) {
        String label = sup ? "Super Ambassador" : "Ambassador";
        JsonObject cta1 = t.ambassador ? obj("label", "Invite friends", "type", "INVITE_FRIENDS", "url", "")
                : obj("label", "Become " + label, "type", sup ? "MAKE_SUPER_AMBASSADOR" : "MAKE_AMBASSADOR", "url", "");
        return obj("profile", st.profile(t), "ambassadorProfileImage", "", "profileText", label, "title", label,
                "subtitle", t.ambassador ? "You are an " + label : "Help new members find their way",
                "contentTitle", "Perks", "contentDetails", arr(List.of("A badge on your profile", "Early access to new features")),
                "bottomText", "", "friends", obj("friendProfiles", invited(t.id), "title", "Friends who joined"),
                "cta1", cta1, "cta2", obj("label", "Not now", "type", "NOT_NOW", "url", ""));
    }

    private Object report(Req r, String kind) {
        JsonObject rep = r.body.deepCopy();
        rep.addProperty("kind", kind);
        rep.addProperty("by", r.me());
        rep.addProperty("at", System.currentTimeMillis());
        st.reports.add(rep);
        String feed = r.q("feedId", r.q("answerId"));
        if (feed != null && st.posts.containsKey(feed)) st.posts.get(feed).hiddenFor.add(r.me());
        return Store.ok("result", obj("message", "Thanks, we received your report"));
    }

    /** The DM request state as one side sees it (the app's FriendRequestState), from the state each side set. */
    private static String seenState(String mine, String theirs) {
        if (mine.equals("accepted") || theirs.equals("accepted")) return "accepted";
        if (theirs.equals("denied")) return "deniedByOther";
        if (theirs.equals("requestSent") && mine.equals("NA")) return "pendingRequest";
        return mine;
    }

    private JsonObject dmState(String me, String other) {
        JsonObject mine = st.dmStates.get(me + ">" + other);
        JsonObject theirs = st.dmStates.get(other + ">" + me);
        return obj("selfToOther", mine == null ? "NA" : str(mine, "state"), "otherToSelf", theirs == null ? "NA" : str(theirs, "state"));
    }
}

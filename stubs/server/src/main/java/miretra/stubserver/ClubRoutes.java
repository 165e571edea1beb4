// Replacement backend (stubs/server): clubs from the catalogue, membership, club posts, reactions and invites.
package miretra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import miretra.stubserver.StubServer.ApiError;
import miretra.stubserver.StubServer.Req;
import miretra.stubserver.Store.Post;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static miretra.stubserver.Store.obj;
import static miretra.stubserver.Store.str;

final class ClubRoutes {
    private static final int PREVIEW = 3;
    private final StubServer s;
    private final Store st;
    private final FeedRoutes feed;

    ClubRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
        this.feed = new FeedRoutes(s);
    }

    void register() {
        s.on("GET", "/api/v1/clubs/headers", r -> {
            // The clubs tab: a member of some club gets the joined clubs led by the discover entry (index 0,
            // no clubId: it opens discovery); a member of none gets discovery. The club revamp (clubRevamp=1)
            // shows the joined clubs above discovery, so it gets both.
            JsonObject m = clubsModel(r.me(), r.me());
            if (m.getAsJsonArray("headers").size() == 0 || "1".equals(r.q("clubRevamp", "0"))) return m;
            JsonArray headers = new JsonArray();
            headers.add(obj("clubId", "", "type", "discover", "imageUrl", "", "title", "Discover", "cta", "open"));
            headers.addAll(m.getAsJsonArray("headers"));
            return obj("headers", headers, "discover", new JsonArray(), "lockedClubInfo", null);
        });
        s.on("GET", "/api/v1/clubs/metaData", r -> clubsModel(r.q("otherUserId", r.me()), r.me()));
        s.on("GET", "/api/v1/clubs/discovery", r -> clubsModel(r.me(), r.me()));
        s.on("GET", "api/v1/clubs/joinedClub", r -> {
            String who = r.q("userId", r.me());
            JsonArray list = new JsonArray();
            for (JsonElement c : st.seed.getAsJsonArray("clubs")) {
                if (members(id(c)).contains(who)) list.add(clubInfo(c.getAsJsonObject(), r.me()));
            }
            return obj("joinedClubs", list);
        });
        s.on("GET", "/api/v1/clubs/categoryDetails", r -> {
            // The app sends the ids as a JSON array (["CC-1"]) or comma-separated.
            Set<String> wanted = Set.of(r.q("categoryIds", "").replaceAll("[\\[\\]\"]", "").split(","));
            JsonArray cats = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("clubCategories")) {
                JsonObject cat = e.getAsJsonObject().deepCopy();
                if (!wanted.contains(str(cat, "categoryId")) && !wanted.contains("")) continue;
                JsonArray clubs = new JsonArray();
                for (JsonElement c : st.seed.getAsJsonArray("clubs")) {
                    if (str(c.getAsJsonObject(), "categoryId").equals(str(cat, "categoryId"))) clubs.add(clubInfo(c.getAsJsonObject(), r.me()));
                }
                cat.add("clubs", clubs);
                cat.add("data", clubs);
                cats.add(cat);
            }
            return obj("data", cats);
        });
        s.on("GET", "api/v1/clubs/welcomePopup", r -> {
            JsonObject c = st.club(r.q("clubId"));
            return obj("welcomePopup1", obj("imageURL", str(c, "imageUrl"), "title", "Welcome to " + str(c, "title"),
                    "subTitle", str(c, "description"), "cta1", obj("label", "Let's go", "type", "close")));
        });
        s.on("GET", "/api/v1/clubs/info", r -> obj("info", info(st.club(r.q("clubId")))));
        s.on("GET", "api/v1/clubs/inviteDetails", r -> {
            JsonObject c = st.club(r.q("clubId"));
            return obj("clubInfo", clubInfo(c, r.me()), "message", "You're invited to " + str(c, "title"),
                    "cta1", obj("type", "join", "label", "Join"), "cta2", obj("type", "close", "label", "Not now"));
        });
        s.on("GET", "api/v1/clubs/inviteLink", r -> {
            JsonObject c = st.club(r.q("clubId"));
            return obj("inviteLink", s.baseUrl() + "club/" + r.q("clubId") + "?invitedBy=" + r.me(),
                    "shareText", r.user.name() + " invites you to join " + str(c, "title") + " on MireTra:");
        });
        s.on("GET", "/api/v1/clubs/members", r -> {
            JsonObject c = st.club(r.q("clubId"));
            JsonArray list = new JsonArray();
            for (String id : members(str(c, "clubId"))) {
                JsonObject m = st.card(id);
                m.addProperty("name", st.user(id).name());
                list.add(m);
            }
            return obj("members", list, "cursor", null);
        });
        s.on("POST", "/api/v1/clubs/join", r -> {
            JsonObject c = st.club(r.q("clubId"));
            if (c.has("ambassadorOnly") && !r.user.ambassador) {
                // Only ambassadors may join: the app shows this notice (LockedClubInfo) and the user stays out.
                return Store.ok("lockedClubInfo", obj("heading", str(c, "title") + " is for ambassadors",
                        "message", "Become an ambassador by inviting your friends, then join.", "imageURL", str(c, "imageUrl"),
                        "cta1", obj("type", "FIND_FRIENDS", "label", "Invite friends", "url", ""),
                        "club", obj("name", str(c, "title"), "id", str(c, "clubId"))));
            }
            members(str(c, "clubId")).add(r.me());
            s.sockets.toUser(r.me(), "onboarding_checklist", new AuthRoutes(s).checklistUpdate(r.user));
            return Store.ok("result", obj("message", "You joined " + str(c, "title"), "clubId", str(c, "clubId")));
        });
        s.on("DELETE", "/api/v1/clubs/left/{clubId}", r -> {
            st.club(r.q("clubId"));
            members(r.q("clubId")).remove(r.me());
            return Store.ok();
        });
        s.on("GET", "/api/v1/clubs/details", r -> {
            // The sections ClubDetailsFragment draws: the header, the filter (all posts or those of people the viewer
            // follows, as the request's filter id picks), the posts (a visitor reads the first PREVIEW, the rest
            // behind "morePosts"), or the empty state.
            JsonObject c = st.club(r.q("clubId"));
            String id = str(c, "clubId");
            boolean member = members(id).contains(r.me()), following = "2".equals(r.q("filter"));
            JsonObject header = clubInfo(c, r.me());
            header.addProperty("isFeatured", false);
            header.addProperty("isAmbassadorClub", c.has("ambassadorOnly"));
            JsonArray details = new JsonArray();
            details.add(obj("type", "clubHeader", "data", header));
            List<Post> all = clubPosts(id, r.me());
            if (!all.isEmpty()) {
                JsonArray filters = new JsonArray();
                filters.add(obj("_id", 1, "label", "All posts", "selected", !following));
                filters.add(obj("_id", 2, "label", "People you follow", "selected", following));
                details.add(obj("type", "filter", "data", obj("title", "Show", "enabled", true, "filters", filters)));
            }
            List<Post> posts = all.stream().filter(p -> !following || st.following(r.me(), p.userId)).collect(Collectors.toList());
            List<Post> shown = posts.stream().limit(member ? 20 : PREVIEW).collect(Collectors.toList());
            JsonArray list = feedList(shown, r.me());
            list.forEach(e -> e.getAsJsonObject().add("contentType", e.getAsJsonObject().get("type")));
            if (!posts.isEmpty()) details.add(obj("type", "posts", "data", list, "totalFeedsCount", posts.size()));
            if (posts.size() > shown.size()) details.add(obj("type", "morePosts", "data", obj("imageUrl", str(c, "imageUrl"),
                    "title", (posts.size() - shown.size()) + " more posts", "description", "Join " + str(c, "title") + " to read them all")));
            if (posts.isEmpty()) details.add(obj("type", "emptyState", "data", obj("imageUrl", str(c, "imageUrl"),
                    "title", following ? "No posts from people you follow" : "No posts yet",
                    "description", member ? "Write the first one" : "Join and write the first one")));
            return obj("details", details);
        });
        s.on("GET", "/api/v1/clubs/feeds", r -> withDetails(r, clubFeed(r, clubPosts(r.q("clubId"), r.me()))));
        s.on("GET", "api/v3/clubs/feeds/daily/{day}", r -> {
            String date = r.q("date", Store.today());
            String d = date.length() >= 10 ? date.substring(0, 10) : date;
            JsonObject out = clubFeed(r, clubPosts(r.q("clubId"), r.me()).stream().filter(p -> p.date.equals(d)).collect(Collectors.toList()));
            // the day's first page opens with the moments card, while the catalogue has moments to write
            if (r.q("cursor", "").isEmpty() && feed.prompts("moments").size() > 0) {
                JsonArray feeds = new JsonArray();
                feeds.add(obj("type", "moment", "id", "moments-" + d, "data", obj("id", "moments", "title",
                        "Moments of your day", "description", "", "detail", "", "imageURL", "")));
                feeds.addAll(out.getAsJsonArray("feeds"));
                out.add("feeds", feeds);
            }
            return withDetails(r, out);
        });
        s.on("GET", "api/v1/clubs/userPosts", r -> {
            List<Post> mine = clubPosts(r.q("clubId"), r.me()).stream().filter(p -> p.userId.equals(r.me()))
                    .collect(Collectors.toList());
            JsonArray list = new JsonArray();
            mine.forEach(p -> list.add(obj("type", p.contentType, "data", st.filled(p, r.me()))));
            return obj("userPosts", list, "emptyState", mine.isEmpty() ? "You haven't posted in this club yet" : null,
                    "cursor", null);
        });
        s.on("GET", "api/v1/clubs/moments", r -> {
            // MomentsListModel: the moments to write, as the daily moments list, under the club's name
            JsonObject c = st.club(r.q("clubId"));
            // each moment's template carries the club's id, which the club's fill path posts to
            JsonArray moments = feed.prompts("moments").deepCopy();
            moments.forEach(m -> m.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("template").addProperty("clubId", str(c, "clubId")));
            return obj("imageURL", str(c, "imageUrl"), "title", "Moments in " + str(c, "title"), "subTitle", "",
                    "cardTitle", "", "details", "", "data", moments);
        });
        s.on("POST", "api/v1/clubs/post", r -> share(r, null));
        s.on("PATCH", "api/v1/clubs/post", r -> share(r, r.q("answerId")));
        s.on("DELETE", "/api/v1/clubs/post/{answerId}", r -> {
            Post p = st.post(r.q("answerId"));
            if (!p.userId.equals(r.me())) throw new ApiError(403, "E0040302", "You can only delete your own post");
            st.posts.remove(p.id);
            return Store.ok("answerId", p.id);
        });
        s.on("PATCH", "api/v1/clubs/hidePost", r -> {
            st.post(r.q("feedId")).hiddenFor.add(r.me());
            return Store.ok();
        });
        s.on("POST", "api/v1/clubs/feed/reactions", r -> {
            Post p = st.post(r.q("feedId"));
            p.emoji.put(r.me(), r.body.getAsJsonArray("emojis"));
            st.activity(p.userId, r.me(), "reaction", r.user.name() + " reacted to your club post", p.id);
            s.sockets.toUser(p.userId, "clubs_prompt_reactions", obj("clubId", p.clubId, "feedId", p.id,
                    "emoji", st.emojiCounts(p), "userId", r.me()));
            return Store.ok();
        });
        s.on("DELETE", "api/v1/clubs/feed/reactions/{feedId}", r -> {
            Post p = st.post(r.q("feedId"));
            p.emoji.remove(r.me());
            s.sockets.toUser(p.userId, "clubs_prompt_reactions", obj("clubId", p.clubId, "feedId", p.id,
                    "emoji", st.emojiCounts(p), "userId", r.me()));
            return Store.ok();
        });
        s.on("GET", "api/v1/clubs/feed/reactions/details", r -> feed.emojiList(st.post(r.q("feedId"))));
        s.on("GET", "api/v1/clubs/feed/details", r -> {
            Post p = st.post(r.q("feedId"));
            JsonObject out = Store.ok("result", st.feedItem(p, r.me()));
            out.addProperty("message", "");
            return out;
        });
        s.on("GET", "/api/v1/clubs/weekly/header", r -> {
            JsonObject c = st.club(r.q("clubId"));
            LocalDate now = LocalDate.now();
            LocalDate monday = Store.monday(now);
            JsonArray status = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String ds = monday.plusDays(i).toString();
                boolean done = clubPosts(str(c, "clubId"), r.me()).stream().anyMatch(p -> p.userId.equals(r.me()) && p.date.equals(ds));
                status.add(obj("current", ds.equals(now.toString()), "date", ds, "done", done, "id", ds,
                        "label", monday.plusDays(i).getDayOfWeek().toString().substring(0, 1),
                        "released", !monday.plusDays(i).isAfter(now)));
            }
            return obj("previous", monday.minusWeeks(1).toString(), "weekId", monday.toString(), "weekStatus", status,
                    "weekTheme", obj("content", str(c, "weekTheme"), "imageURL", str(c, "imageUrl"), "title", str(c, "title"),
                            "quote", obj("author", "", "quote", "")));
        });
    }

    private static String id(JsonElement club) {
        return str(club.getAsJsonObject(), "clubId");
    }

    private Set<String> members(String clubId) {
        return st.clubMembers.computeIfAbsent(clubId, k -> new LinkedHashSet<>());
    }

    private JsonObject info(JsonObject c) {
        String id = str(c, "clubId");
        return obj("clubId", id, "title", str(c, "title"), "description", str(c, "description"),
                "imageUrl", str(c, "imageUrl"), "membersCount", members(id).size(),
                "inviteLink", s.baseUrl() + "club/" + id);
    }

    private JsonObject clubInfo(JsonObject c, String me) {
        String id = str(c, "clubId");
        Set<String> m = members(id);
        List<String> friends = m.stream().filter(u -> st.following(me, u)).collect(Collectors.toList());
        return obj("clubId", id, "_id", id, "type", "club", "imageUrl", str(c, "imageUrl"), "title", str(c, "title"),
                "subTitle", str(c, "subTitle"), "description", str(c, "description"), "membersCount", m.size(),
                "membersCountText", Store.count(m.size(), "member", "members"), "cta", m.contains(me) ? "open" : "join",
                "isLocked", c.has("ambassadorOnly"), "isJoined", m.contains(me), "latestTS", latest(id),
                "clubCategoryId", str(c, "categoryId"), "parentCategory", str(c, "categoryId"),
                "categoryName", str(c, "categoryName"), "weekTheme", str(c, "weekTheme"),
                "friendMembers", friends.stream().limit(3).map(st::card).collect(Collectors.toList()),
                "friendMembersText", friends.isEmpty() ? "" : friends.size() + " people you follow are here");
    }

    private long latest(String clubId) {
        return st.posts.values().stream().filter(p -> clubId.equals(p.clubId)).mapToLong(p -> p.at).max().orElse(0);
    }

    /** The clubs userId is in (their isJoined: the viewer's membership) and the clubs to discover. */
    private JsonObject clubsModel(String userId, String viewer) {
        JsonArray headers = new JsonArray();
        JsonArray discover = new JsonArray();
        JsonArray clubs = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("clubs")) {
            JsonObject c = e.getAsJsonObject();
            String id = str(c, "clubId");
            if (members(id).contains(userId)) {
                long unseen = st.posts.values().stream().filter(p -> id.equals(p.clubId) && !p.userId.equals(userId)).count();
                headers.add(obj("clubId", id, "type", "club", "imageUrl", str(c, "imageUrl"), "title", str(c, "title"),
                        "cta", "open", "inviteLink", s.baseUrl() + "club/" + id, "membersCount", members(id).size(),
                        "activityCount", unseen, "isJoined", members(id).contains(viewer), "latestTS", latest(id)));
            } else {
                clubs.add(clubInfo(c, userId));
            }
        }
        // The sections the clubs tab draws: the clubs not joined yet, the categories' chips (a chip opens
        // its category's sheet, which loads the clubs through categoryDetails), then one carousel per
        // category (the app loads each category's clubs through categoryDetails too).
        if (clubs.size() > 0) discover.add(obj("type", "discoverList", "data", obj("title", "Clubs for you", "data", clubs)));
        JsonArray chips = new JsonArray();
        discover.add(obj("type", "categories", "data", obj("title", "Browse by category", "data", chips)));
        for (JsonElement e : st.seed.getAsJsonArray("clubCategories")) {
            JsonObject cat = e.getAsJsonObject();
            chips.add(obj("clubCategoryId", str(cat, "categoryId"), "categoryName", str(cat, "title"), "title", str(cat, "title"),
                    "description", str(cat, "description"), "imageUrl", str(cat, "imageUrl")));
            discover.add(obj("type", "categoriesCarousel", "data", obj("categoryId", str(cat, "categoryId"),
                    "imageUrl", str(cat, "imageUrl"), "title", str(cat, "title"))));
        }
        return obj("headers", headers, "discover", discover, "lockedClubInfo", null);
    }

    private List<Post> clubPosts(String clubId, String me) {
        return st.posts.values().stream().filter(p -> p.kind.equals("club") && clubId != null && clubId.equals(p.clubId)
                        && !p.hiddenFor.contains(me) && !st.blocks.getOrDefault(p.userId, new HashSet<>()).contains(me))
                .sorted(Comparator.comparingLong((Post p) -> p.at).reversed()).collect(Collectors.toList());
    }

    private JsonArray feedList(List<Post> posts, String me) {
        JsonArray out = new JsonArray();
        posts.forEach(p -> out.add(obj("type", p.contentType, "data", st.filled(p, me))));
        return out;
    }

    /**
     * A joined club's first page opens with its "clubDetails" row (ClubDetailModel): the club's title and this week's
     * theme, with the club's menu (share, info and members, leave). A later page's cursor is a positive number.
     */
    private JsonObject withDetails(Req r, JsonObject out) {
        if (r.q("cursor", "0").matches("0*[1-9]\\d{0,8}")) return out;
        JsonObject c = st.club(r.q("clubId"));
        JsonArray feeds = new JsonArray();
        feeds.add(obj("type", "clubDetails", "id", "club-" + str(c, "clubId"), "data", obj("title", str(c, "title"),
                "weeklyTitle", str(c, "weekTheme"), "weekTheme", "This week:", "guestWriter", null)));
        feeds.addAll(out.getAsJsonArray("feeds"));
        out.add("feeds", feeds);
        return out;
    }

    private JsonObject clubFeed(Req r, List<Post> posts) {
        int from = 0;
        try {
            from = Integer.parseInt(r.q("cursor", "0"));
        } catch (NumberFormatException ignored) {
            // a cursor that is not ours starts at the top
        }
        List<Post> pageList = posts.stream().skip(from).limit(20).collect(Collectors.toList());
        return obj("cursor", from + 20 < posts.size() ? String.valueOf(from + 20) : null, "feeds", feedList(pageList, r.me()),
                "totalFeedsCount", posts.size(), "filter", null);
    }

    private Object share(Req r, String replaceId) {
        JsonObject c = st.club(r.q("clubId"));
        String clubId = str(c, "clubId");
        if (!members(clubId).contains(r.me())) throw new ApiError(403, "E0060001", "Join the club to post");
        JsonObject answers = r.body.getAsJsonObject("answers");
        if (answers == null) throw new ApiError(400, "E0050002", "Please fill in your answer");
        if (replaceId != null) {
            Post old = st.post(replaceId);
            if (!old.userId.equals(r.me())) throw new ApiError(403, "E0040302", "Not your post");
            old.answers = answers;
            return obj("answerId", old.id, "message", "Your post is updated");
        }
        JsonObject template = st.template(r.q("contentId", ""));
        if (template == null) {
            template = obj("id", r.q("contentId", clubId), "type", "blanks_general",
                    "content", str(c, "weekTheme"), "title", str(c, "title"));
        }
        // a club post carries the category the app reads as a club post's (a moment written in the club: clubMoments)
        template.addProperty("category", "moments".equals(str(template, "category")) ? "clubMoments" : "jalnoRa");
        template.addProperty("clubId", clubId);
        Post p = new Post(st.newId(), "club", r.me(), Store.today());
        p.clubId = clubId;
        p.answers = answers;
        p.template = template;
        p.contentType = str(template, "type");
        st.posts.put(p.id, p);
        for (String m : members(clubId)) {
            if (m.equals(r.me())) continue;
            s.sockets.toUser(m, "clubs_badge", obj("clubs", List.of(obj("clubId", clubId, "count", 1)), "total", 1,
                    "userId", r.me()));
            s.sockets.toUser(m, "clubs_post_prompt", obj("clubId", clubId, "feedId", p.id, "userId", r.me()));
        }
        return obj("answerId", p.id, "heading", "Posted", "message", "Your post is in " + str(c, "title"));
    }
}

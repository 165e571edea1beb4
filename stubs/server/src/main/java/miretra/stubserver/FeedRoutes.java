// Replacement backend (stubs/server): the daily journal (prompts, answers), the home and explore feeds, post
// details, reactions, appreciations, hiding and deleting, profile post lists, streaks and weekly headers, the cards to send,
// the photo search of the fill path (the seed's photo library, served as PNG).
package miretra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import miretra.stubserver.StubServer.ApiError;
import miretra.stubserver.StubServer.Req;
import miretra.stubserver.Store.Post;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static miretra.stubserver.Store.obj;
import static miretra.stubserver.Store.str;

final class FeedRoutes {
    private static final int PAGE = 20;
    private final StubServer s;
    private final Store st;

    FeedRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("GET", "/api/v1/journal/template", r -> dayJournal(r, r.q("date", Store.today())));
        s.on("GET", "api/v3/user/journalDetails", r -> dayJournal(r, r.q("date", Store.today())));
        s.on("POST", "api/v1/journal", this::postJournal);
        s.on("GET", "api/v3/feeds/daily/{day}", r -> {
            String date = day(r.q("date", weekDay(r.q("day"))));
            JsonObject out = page(r, p -> p.kind.equals("journal") && p.date.equals(date) && followed(r, p), date);
            boolean answered = st.posts.values().stream().anyMatch(p -> p.kind.equals("journal")
                    && p.userId.equals(r.me()) && p.date.equals(date));
            if (!r.q("cursor", "").isEmpty()) return out;
            // the previous weeks row at the end, once the viewer has written before this week
            String monday = Store.monday(LocalDate.now()).toString();
            if (st.posts.values().stream().anyMatch(p -> p.kind.equals("journal") && p.userId.equals(r.me())
                    && p.date.compareTo(monday) < 0)) {
                out.getAsJsonArray("feeds").add(obj("type", "previousWeeks", "id", "previous-weeks",
                        "data", obj("title", "Your previous weeks")));
            }
            // the moments card, while the catalogue has moments to write
            if (!prompts("moments").isEmpty()) {
                JsonArray feeds = new JsonArray();
                feeds.add(obj("type", "moment", "id", "moments-" + date, "data", obj("id", "moments", "title",
                        "Moments of your day", "description", "", "detail", "", "imageURL", "")));
                feeds.addAll(out.getAsJsonArray("feeds"));
                out.add("feeds", feeds);
            }
            // the remind card, while someone the viewer follows has not written that day
            long silent = st.followings(r.me()).stream().filter(id -> st.posts.values().stream()
                    .noneMatch(p -> p.userId.equals(id) && p.date.equals(date))).count();
            if (silent > 0) {
                JsonArray feeds = new JsonArray();
                feeds.add(obj("type", "remindFriends", "id", "remind-" + date,
                        "data", obj("id", date, "title", "Remind " + Store.count(silent, "friend", "friends") + " to write today")));
                feeds.addAll(out.getAsJsonArray("feeds"));
                out.add("feeds", feeds);
            }
            // the reading list, while the catalogue has resources
            if (st.seed.has("resources")) {
                out.getAsJsonArray("feeds").add(obj("type", "resources", "id", "resources-" + date,
                        "data", obj("values", st.seed.get("resources"))));
            }
            // the campaign banner on top until the viewer closes it
            if (st.seed.get("campaign").isJsonObject() && !r.user.settings.has("campaignClosed")) {
                JsonArray feeds = new JsonArray();
                feeds.add(obj("type", "campaignBanner", "id", "campaign", "data", st.seed.get("campaign")));
                feeds.addAll(out.getAsJsonArray("feeds"));
                out.add("feeds", feeds);
            }
            if (answered) return homeRows(r, out, date);
            // the day's prompt card comes first until the viewer has answered it
            JsonArray feeds = new JsonArray();
            JsonObject card = blankCard(st.promptFor(date));
            card.getAsJsonObject("data").add("userStreak", streak(r.me()));
            feeds.add(card);
            feeds.addAll(out.getAsJsonArray("feeds"));
            out.add("feeds", feeds);
            return homeRows(r, out, date);
        });
        s.on("GET", "api/v3/feeds/getCommunityPosts", r -> {
            // the explore filter's place: a city, or a country alone (the writers' profile locations)
            String city = r.q("cityName", ""), country = r.q("countryFullName", "");
            String date = day(r.q("date", Store.today()));
            JsonObject out = page(r, p -> communityPost(r, p, date) && !st.following(r.me(), p.userId) && livesIn(p.userId, city, country), date);
            out.addProperty("filterType", !city.isEmpty() ? "city" : !country.isEmpty() ? "only_country" : "no_filter");
            // home's community row (flow=carousel) ends with the card that opens Explore
            if ("carousel".equals(r.q("flow")) && !out.getAsJsonArray("feeds").isEmpty()) {
                out.getAsJsonArray("feeds").add(obj("type", "exploreMoreCommunityPost", "id", "explore-more", "data",
                        obj("imageURL", "", "message", "See more posts on Explore", "cta", obj("label", "Open Explore", "type", "explore"))));
            }
            return out;
        });
        // a previous week's path: spark_id is the week's id (its Monday), as the week header gives it
        s.on("GET", "v1/auth/previousPaths/getFeed", r -> page(r, p -> p.kind.equals("journal")
                && inWeek(p.date, r.q("spark_id")) && followed(r, p), r.q("spark_id")));
        s.on("GET", "v1/auth/user/answers", r -> {
            String owner = r.q("other", r.q("user_id", r.me()));
            // the user's own history also holds a summary card of each finished week they wrote in and each finished conversation
            List<Map.Entry<Long, JsonObject>> summaries = new ArrayList<>();
            if (owner.equals(r.me())) {
                summaries.addAll(weekCards(r.me()));
                summaries.addAll(new ConvoRoutes(s).summaryCards(r.me()));
            }
            JsonObject out = page(r, p -> p.kind.equals("journal") && p.userId.equals(owner) && visible(r, p), Store.today(), summaries);
            out.add("next", out.get("cursor"));
            return out;
        });
        s.on("GET", "api/v3/user/posts", r -> userPosts(r, "journal"));
        s.on("GET", "api/v1/user/posts", r -> userPosts(r, "club"));
        s.on("GET", "v1/auth/getAnswerDetail", r -> {
            Post p = st.post(r.q("answer_id"));
            if (!visible(r, p)) throw new ApiError(403, "E0040301", "This post is private");
            JsonObject out = Store.ok("result", st.feedItem(p, r.me()));
            out.addProperty("message", "");
            return out;
        });
        s.on("PATCH", "api/v1/answer/activity/emoji", r -> react(r, r.q("answerId")));
        s.on("PATCH", "api/v1/answer/activity/emoji/reset", r -> {
            Post p = st.post(r.q("answerId"));
            p.emoji.remove(r.me());
            s.sockets.toUser(p.userId, "reaction", obj("answerId", p.id, "emoji", st.emojiCounts(p), "userId", r.me()));
            return emojiList(p);
        });
        s.on("GET", "/api/v1/answer/activity/emoji/detail", r -> emojiList(st.post(r.q("answer_id"))));
        s.on("GET", "api/v3/user/getReactionList", r -> supporters(r.q("userId", r.me()), r.q("cursor", "")));
        s.on("PATCH", "api/v1/journal/activity/ubuntu", r -> {
            Post p = st.post(r.q("feedId"));
            boolean on = !"false".equals(r.q("status"));
            if (on && p.ubuntu.add(r.me())) {
                st.activity(p.userId, r.me(), "ubuntu", r.user.name() + " appreciated your post", p.id);
                s.sockets.toUser(p.userId, "badge_count", obj("count", st.unseen(p.userId)));
            } else if (!on) {
                p.ubuntu.remove(r.me());
            }
            return Store.ok("result", obj("badges", null));
        });
        s.on("GET", "/v1/auth/getUbuntuUsers", r -> {
            Post p = st.post(r.q("answer_id"));
            return Store.ok("result", obj("total", p.ubuntu.size(), "count", p.ubuntu.size(),
                    "data", p.ubuntu.stream().map(st::card).collect(Collectors.toList())));
        });
        s.on("GET", "/api/v1/feed/ubuntuBy", r -> {
            Post p = st.post(r.q("feedId"));
            return obj("next", "", "ubuntuBy", p.ubuntu.stream().map(st::card).collect(Collectors.toList()));
        });
        s.on("PATCH", "api/v1/journal/activity/hide", r -> {
            st.post(r.q("feedId")).hiddenFor.add(r.me());
            return null;
        });
        s.on("GET", "v1/auth/deleteAnswer", r -> {
            Post p = st.post(r.q("answer_id"));
            if (!p.userId.equals(r.me())) throw new ApiError(403, "E0040302", "You can only delete your own post");
            st.posts.remove(p.id);
            return Store.ok("result", streak(r.me()));
        });
        s.on("GET", "api/v1/user/getUserCurrentBadge", r -> {
            JsonObject streak = streak(r.me());
            int n = streak.get("currentStreak").getAsInt();
            JsonArray levels = new JsonArray();
            for (int goal : new int[]{3, 7, 30}) {
                levels.add(obj("value", goal, "bgColor", "#FF8A00", "textColor", "#FFFFFF", "isAchieved", n >= goal));
            }
            // the streak sheet shows once there is a streak to show; its first button shares the streak once the
            // user has a daily reminder (the reminder sheet saves reminderTime), else offers the reminder
            boolean reminded = !str(r.user.settings, "reminderTime").isEmpty();
            return obj("isStreakPopup", n > 0, "heading", n + " day streak",
                    "message", "Write every day to reach " + str(streak, "nextGoalLabel"), "currentBadgeImageURL", "",
                    "shareImageURL", s.baseUrl() + "photos/PH-8.png", "type", "streak", "currentStreakLevel", n,
                    "cta1", reminded ? obj("type", "EXTERNAL_SHARE", "label", "Share your streak", "url", "")
                            : obj("type", "ENABLE_REMINDER", "label", "Remind me daily", "url", ""),
                    "cta2", obj("type", "close", "label", "Later"), "streakList", levels, "streak", streak);
        });
        s.on("GET", "/api/v1/weekly/header", r -> weekHeader(r.q("user_id", r.me()), LocalDate.now()));
        s.on("GET", "/api/v1/journal/previous/header", r -> {
            JsonArray weeks = new JsonArray();
            for (int i = 1; i <= 4; i++) {
                JsonObject week = weekHeader(r.me(), LocalDate.now().minusWeeks(i));
                week.addProperty("state", "old");
                weeks.add(week);
            }
            return obj("weeks", weeks, "next", null);
        });
        s.on("GET", "/api/v1/user/journals/feeds", r -> weekPosts(r));
        s.on("GET", "api/v1/user/profile/summary", r -> weekPosts(r));
        // the answer-three-questions screen: the last three days' prompts, each the viewer's answer or the prompt to answer
        s.on("GET", "/api/v3/feeds/lastFeeds", r -> {
            JsonArray feeds = new JsonArray();
            for (int i = 0; i < 3; i++) feeds.add((JsonElement) dayJournal(r, LocalDate.parse(Store.today()).minusDays(i).toString()));
            return obj("data", obj("feeds", feeds, "title", "Answer three questions", "subTitle", "So people can get to know you",
                    "cta", obj("label", "Continue", "type", "continue")));
        });
        s.on("GET", "/api/v1/moments", r -> obj("imageURL", "", "title", "Moments", "subTitle", "", "cardTitle", "",
                "details", "", "data", prompts("moments")));
        s.on("GET", "/api/v1/journal/sample", r -> samples(r.q("id")));
        s.on("GET", "api/v1/journal/sample", r -> samples(r.q("id")));
        s.on("GET", "/api/v1/journal/sample/blanks", r -> obj("samples", new JsonArray()));
        s.on("GET", "/api/v3/journal/daily/remind", r -> {
            String date = day(r.q("date", Store.today()));
            JsonArray friends = new JsonArray();
            for (String id : st.followings(r.me())) {
                boolean wrote = st.posts.values().stream().anyMatch(p -> p.userId.equals(id) && p.date.equals(date));
                if (wrote) continue;
                JsonObject c = st.card(id);
                c.add("phone", st.phone(st.user(id)));
                c.addProperty("remindStatus", r.user.settings.has("reminded:" + date + ":" + id));
                friends.add(c);
            }
            return obj("friends", friends, "remindedCount", friends.size());
        });
        s.on("POST", "api/v3/journal/daily/remind", r -> {
            String to = r.q("userId", r.q("friendId"));
            if (to != null && st.users.containsKey(to)) {
                r.user.settings.addProperty("reminded:" + Store.today() + ":" + to, true);
                st.activity(to, r.me(), "remind", r.user.name() + " reminded you to write today's journal", to);
                s.sockets.toUser(to, "badge_count", obj("count", st.unseen(to)));
            }
            return null;
        });
        s.on("GET", "/api/v1/user/guide", r -> obj("title", "Getting started", "type", "guide",
                "others", obj("paths", st.posts.values().stream().filter(p -> p.userId.equals(r.me())).count(),
                        "invited", 0, "conversation", st.convoGroups.size()), "data", new JsonArray()));
        s.on("GET", "/api/v3/feeds/campaignBannerDetails", r -> st.seed.get("campaign").getAsJsonObject());
        s.on("POST", "api/v3/feeds/closeCampaignBanner", r -> {
            r.user.settings.addProperty("campaignClosed", true);
            s.sockets.toUser(r.me(), "campaign_banner_closed", obj("userId", r.me(), "closed", true));
            return null;
        });
        s.on("POST", "/api/v1/dailyInfoCard/details", r -> {
            r.user.settings.add("infoCard:" + r.q("type"), r.body);
            return null;
        });
        s.on("POST", "v1/auth/saveUnSaveCard", r -> {
            r.user.settings.addProperty("saved:" + r.q("cardId"), "true".equals(r.q("state")));
            return Store.ok();
        });
        s.on("GET", "v1/auth/card/list", r -> {
            JsonArray cards = new JsonArray();
            for (JsonElement c : st.seed.getAsJsonArray("sendCards")) cards.add(obj("type", "weeklyCardTemplate", "card", c));
            JsonArray data = new JsonArray();
            data.add(obj("type", "listHeader", "header", obj("title", "Send a card", "description", "Fill in a card for your friend", "imageURL", "")));
            data.add(obj("type", "templateCard", "title", "WEEKLY CARD", "cards", cards));
            return obj("result", obj("total", data.size(), "count", data.size(), "data", data));
        });
        s.on("POST", "v1/auth/card/send", r -> {
            String to = r.q("sendTo");
            if (to != null && st.users.containsKey(to)) st.activity(to, r.me(), "card", r.user.name() + " sent you a card", r.q("weeklyCardId"));
            return Store.ok();
        });
        s.on("POST", "/api/v1/user/share/post", r -> {
            JsonObject item = r.body.getAsJsonObject("shareItem");
            String id = str(item, "id");
            return obj("sharableUrl", s.baseUrl() + "share/" + str(item, "type") + "/" + id,
                    "shareText", "Read this on MireTra");
        });
        s.on("GET", "/api/v1/user/buckets/header", r -> {
            JsonArray data = new JsonArray();
            for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
                String day = d.toString().substring(0, 3).toLowerCase();
                long n = st.posts.values().stream().filter(p -> p.kind.equals("journal") && p.userId.equals(r.me())
                        && LocalDate.parse(p.date).getDayOfWeek() == d).count();
                if (n > 0) data.add(obj("id", day, "label", Store.count(n, "post", "posts"), "dayName", d.toString(), "imageURL", "",
                        "bgTopImageURL", "", "bgBottomURL", ""));
            }
            return obj("total", data.size(), "data", data);
        });
        s.on("GET", "/api/v1/user/buckets/feeds/{day}", r -> {
            String owner = r.q("other", r.me()).isEmpty() ? r.me() : r.q("other", r.me());
            String day = r.q("day", "").toLowerCase();
            JsonObject out = page(r, p -> p.kind.equals("journal") && p.userId.equals(owner) && visible(r, p)
                    && LocalDate.parse(p.date).getDayOfWeek().toString().toLowerCase().startsWith(day), Store.today());
            out.add("data", out.get("feeds"));
            out.add("next", out.get("cursor"));
            out.addProperty("title", day);
            return out;
        });
        s.on("GET", "/api/v1/user/summary/popup", r -> {
            LocalDate monday = Store.monday(LocalDate.now().minusWeeks(1));
            long n = st.posts.values().stream().filter(p -> p.userId.equals(r.me()) && !LocalDate.parse(p.date).isBefore(monday)
                    && LocalDate.parse(p.date).isBefore(monday.plusWeeks(1))).count();
            return obj("title", "Your week", "description", "You wrote " + n + " times last week", "weekId", monday.toString(),
                    "cta1", obj("type", "open", "label", "See summary"), "cta2", obj("type", "close", "label", "Later"));
        });
        s.on("GET", "/api/v1/getSpotlightAndHIW", r -> obj("type", "spotlight", "data", obj("prompts", prompts("journal"))));
        s.on("GET", "api/v1/photos/search", this::searchPhotos);
        s.open("GET", "photos/{file}", r -> photo(r.q("file").replace(".png", ""), r.q("w")));
    }

    /** This week's date of the day a daily tab names ("mon" ... "sun"), else today. */
    private static String weekDay(String label) {
        for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
            if (d.toString().substring(0, 3).equalsIgnoreCase(label)) return LocalDate.now().with(d).toString();
        }
        return Store.today();
    }

    /** Whether the user's profile location is in the city and country asked (an empty one matches any). */
    private boolean livesIn(String userId, String city, String country) {
        JsonElement l = st.users.get(userId).profile.get("location");
        JsonObject loc = l != null && l.isJsonObject() ? l.getAsJsonObject() : new JsonObject();
        return (city.isEmpty() || city.equalsIgnoreCase(str(loc, "cityName")))
                && (country.isEmpty() || country.equalsIgnoreCase(str(loc, "countryFullName")));
    }

    /**
     * Today's first page with the home rows where the app's request puts them: the onboarding checklist on top while the
     * request shows it (obVisibility) to a user who signed up since ob_signed_up_post (dd-MM-yyyy) and kept it, the
     * community row after the day's posts while others have public posts that day, then, while there are people to meet, the
     * discover-people row at the end and the recommendation card at recommendationCardPosition.
     */
    private JsonObject homeRows(Req r, JsonObject out, String date) {
        if (!date.equals(Store.today())) return out;
        List<JsonElement> feeds = out.getAsJsonArray("feeds").asList();
        // the weekly summary card on top while the viewer wrote last week; the app opens that week's summary from its date
        LocalDate lastMonday = Store.monday(LocalDate.now()).minusWeeks(1);
        long written = st.posts.values().stream().filter(p -> p.kind.equals("journal") && p.userId.equals(r.me())
                && Store.monday(LocalDate.parse(p.date)).equals(lastMonday)).count();
        if (written > 0) {
            feeds.add(0, obj("type", "weeklySummaryCard", "id", "weekly-summary-" + lastMonday, "data", obj("text",
                    "You wrote " + Store.count(written, "post", "posts") + " last week. See your week", "date", lastMonday.toString())));
        }
        String since = r.q("ob_signed_up_post", "");
        if ("true".equals(r.q("obVisibility")) && !r.user.checklistDisabled && (!since.matches("\\d{2}-\\d{2}-\\d{4}")
                || !LocalDate.parse(since, java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                .isAfter(LocalDate.ofEpochDay(r.user.createdOn / 86_400_000L)))) {
            JsonObject c = new AuthRoutes(s).checklist(r.user, date);
            feeds.add(0, obj("type", "obChecklist", "id", "obChecklist", "data", obj("title", c.get("title"),
                    "totalTask", c.get("totalTask"), "completedTask", c.get("completedTask"))));
        }
        // the community row after the day's rows (the prompt card, the posts: a post followed from the row goes in above it),
        // while others have public posts that day; the app fills its list from getCommunityPosts?flow=carousel
        if (st.posts.values().stream().anyMatch(p -> communityPost(r, p, date))) {
            int at = 0;
            for (int i = 0; i < feeds.size(); i++) {
                JsonObject row = feeds.get(i).getAsJsonObject();
                if (st.posts.containsKey(str(row, "id")) || "create_blanks_general".equals(str(row, "type"))) at = i + 1;
            }
            feeds.add(at, obj("type", "exploreCommunityPost", "id", "explore-" + date,
                    "data", obj("title", "Posts from the community", "list", new JsonArray())));
        }
        JsonObject people = new UserRoutes(s).suggestions(r);
        int count = people.get("count").getAsInt();
        if (count == 0) return out;
        feeds.add(obj("type", "dorbeDor", "id", "dorbeDor", "data", obj("title", people.get("title"), "data", people.get("data"))));
        String at = r.q("recommendationCardPosition", "");
        if (at.matches("\\d+")) {
            feeds.add(Math.min(Integer.parseInt(at), feeds.size()), obj("type", "meetNewFriendsCard", "id", "recommendations",
                    "data", obj("title", "Meet new people", "description", Store.count(count, "person", "people")
                            + " you may like to know", "bgImageURL", "", "cta", obj("label", "See today's recommendations",
                            "type", "recommendations"))));
        }
        return out;
    }

    /** "2024-05-01T..." or "2024-05-01" to "2024-05-01". */
    private static String day(String date) {
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    /** Another user's public journal post of the day that the viewer may see: Explore's community posts and home's community row. */
    private boolean communityPost(Req r, Post p, String date) {
        return p.kind.equals("journal") && p.isPublic && p.date.equals(date) && !p.userId.equals(r.me()) && visible(r, p);
    }

    private boolean visible(Req r, Post p) {
        return !p.hiddenFor.contains(r.me()) && st.canSee(r.me(), p.userId);
    }

    /** A post of the day list and a week's feed: the viewer's own, or of someone they follow, that they may see. */
    private boolean followed(Req r, Post p) {
        return visible(r, p) && (p.userId.equals(r.me()) || st.following(r.me(), p.userId));
    }

    private JsonObject page(Req r, Predicate<Post> filter, String date) {
        return page(r, filter, date, List.of());
    }

    /** The posts that pass filter, newest first, with the rows of extra placed among them by their time. */
    private JsonObject page(Req r, Predicate<Post> filter, String date, List<Map.Entry<Long, JsonObject>> extra) {
        List<Map.Entry<Long, ?>> list = new ArrayList<>(extra);
        st.posts.values().stream().filter(filter).forEach(p -> list.add(Map.entry(p.at, p)));
        list.sort(Comparator.comparingLong((Map.Entry<Long, ?> e) -> e.getKey()).reversed());
        int from = 0;
        try {
            from = Integer.parseInt(r.q("cursor", r.q("next", "0")));
        } catch (NumberFormatException ignored) {
            // a cursor that is not ours starts at the top
        }
        JsonArray feeds = new JsonArray();
        list.stream().skip(from).limit(PAGE).forEach(e -> feeds.add(e.getValue() instanceof Post p ? st.feedItem(p, r.me()) : (JsonObject) e.getValue()));
        String next = from + PAGE < list.size() ? String.valueOf(from + PAGE) : null;
        return obj("date", date, "feeds", feeds, "cursor", next, "totalFeedsCount", list.size(),
                "dayTheme", str(st.promptFor(date), "title"));
    }

    private Object userPosts(Req r, String kind) {
        String owner = r.q("userId", r.me());
        st.user(owner);
        boolean canSee = st.canSee(r.me(), owner);
        JsonObject out = page(r, p -> p.kind.equals(kind) && p.userId.equals(owner) && visible(r, p), Store.today());
        out.add("userPosts", out.get("feeds"));
        out.add("total", out.get("totalFeedsCount"));
        // as the profile's own answer (UserRoutes.brief): the blocker gets no message (showBlockedByMeUI hides it)
        String state = st.profileState(r.me(), owner);
        out.addProperty("profileState", state);
        out.add("topPosts", new JsonArray());
        out.add("topDailyFeedIds", new JsonArray());
        // a private account's non-follower gets the lock row the profile reads (privateAccountLockedState), not an emptyState
        if (state.equals("private")) {
            out.getAsJsonArray("feeds").add(obj("type", "privateAccountLockedState", "id", "private-" + owner, "data",
                    obj("imageURL", s.baseUrl() + "photos/PH-9.png", "title", "This account is private")));
        } else if (out.getAsJsonArray("feeds").isEmpty() && !state.equals("blocked_by_me")) {
            out.add("emptyState", obj("title", canSee ? "No posts yet" : "This profile isn't available", "subTitle", ""));
        }
        return out;
    }

    private Object dayJournal(Req r, String date) {
        String d = day(date);
        JsonObject template = st.promptFor(d);
        Post mine = st.posts.values().stream().filter(p -> p.kind.equals("journal") && p.userId.equals(r.me())
                && p.date.equals(d) && str(p.template, "id").equals(str(template, "id"))).findFirst().orElse(null);
        if (mine != null) return st.feedItem(mine, r.me());
        JsonObject data = obj("id", str(template, "id"), "answeredBy", st.card(r.me()), "answeredAt", 0,
                "answers", obj("text", new JsonObject()), "type", str(template, "type"), "partial", true, "ubuntu", false,
                "saved", false, "template", template, "ubuntuInflated", false, "canComment", false, "state", "unfilled",
                "canUbuntu", false, "isPublic", true, "stickerOnlyComments", false, "dateTag", d);
        // an unanswered day is the prompt to write, as the daily feed's card
        return obj("type", "create_" + str(template, "type"), "id", str(template, "id"), "data", data, "message", "");
    }

    private Object postJournal(Req r) {
        JsonObject b = r.body;
        JsonObject template = b.has("template") && b.get("template").isJsonObject() ? b.getAsJsonObject("template")
                : st.template(r.q("id"));
        if (template == null) throw new ApiError(400, "E0050001", "Unknown prompt");
        JsonObject answers = b.getAsJsonObject("answers");
        if (answers == null || (answers.getAsJsonObject("text") == null || answers.getAsJsonObject("text").isEmpty())
                && !answers.has("media")) {
            throw new ApiError(400, "E0050002", "Please fill in your answer");
        }
        String replace = r.q("deleteAnswerId", str(template, "editLastAnswerId"));
        if (replace != null && !replace.isEmpty() && st.posts.containsKey(replace)) {
            Post old = st.posts.get(replace);
            if (!old.userId.equals(r.me())) throw new ApiError(403, "E0040302", "Not your post");
            // an answer shared in a group, edited from its page, stays in its group with the new text
            if (old.kind.startsWith("group")) {
                old.answers = answers;
                JsonObject torvo = b.deepCopy();
                torvo.addProperty("id", old.id);
                return obj("answerId", old.id, "message", "Your answer is updated", "torvoTorModel", torvo);
            }
            st.posts.remove(replace);
        }
        String date = day(str(template, "date").isEmpty() ? Store.today() : str(template, "date"));
        Post p = new Post(st.newId(), "journal", r.me(), date);
        p.answers = answers;
        p.template = template;
        p.contentType = r.q("type", str(template, "type"));
        p.isPublic = !"false".equals(r.q("isPublic"));
        p.groupId = r.q("groupId");
        st.posts.put(p.id, p);
        for (String f : st.followers(r.me())) {
            st.activity(f, r.me(), "journal", r.user.name() + " wrote today's journal", p.id);
            s.sockets.toUser(f, "badge_count", obj("count", st.unseen(f)));
        }
        s.sockets.toUser(r.me(), "onboarding_checklist", new AuthRoutes(s).checklistUpdate(r.user));
        JsonObject streak = streak(r.me());
        JsonObject torvo = b.deepCopy();
        torvo.addProperty("id", p.id);
        JsonObject out = obj("answerId", p.id, "heading", "Saved", "message", "Your journal is saved", "streak", streak,
                "streaks", obj("current", streak.get("currentStreak"), "longest", streak.get("currentStreak")),
                "torvoTorModel", torvo, "meta", obj("answerId", p.id, "date", date, "shareBgImage", ""));
        out.add("popupData", popup(b, r.me(), p));
        return out;
    }

    /**
     * The popup after a journal post: the invite intervention when the writer's journal count reaches the
     * app's intervention_js_fill_count (bottom drawer or full screen, as its intervention_type says), the rating
     * drawer at its nps_drawer_js_fill_count, an offer to share the post on the writer's first journal (its card
     * shows the prompt filled with the answers), else none.
     */
    private JsonObject popup(JsonObject post, String me, Post written) {
        int count = (int) st.posts.values().stream().filter(x -> x.kind.equals("journal") && x.userId.equals(me)).count();
        if (str(post, "intervention_js_fill_count").equals(String.valueOf(count))) {
            boolean full = "full screen".equals(str(post, "intervention_type"));
            // the full screen's body: its paragraphs (data), from the writer's journals and the people they follow
            JsonArray paragraphs = new JsonArray();
            paragraphs.add(obj("title", "Your journals", "description", "You have written " + Store.count(count, "journal", "journals") + " so far."));
            int following = st.followings(me).size();
            paragraphs.add(obj("title", "Your friends", "description", following == 0 ? "None of your friends write with you yet."
                    : "You follow " + Store.count(following, "person", "people") + " here. Invite more friends to write with you."));
            return obj("popUpType", full ? "INVITE_INTERVENTIONS_FULL_SCREEN" : "INVITE_INTERVENTIONS_BOTTOM_DRAWER",
                    "heading", "Your friends would love this", "message", "Invite them to write with you", "data", paragraphs,
                    "imageURL", "", "triggerCount", count, "cta1", obj("type", "INVITE_FRIENDS", "label", "Invite friends"),
                    "cta2", obj("type", "LATER", "label", "Later"));
        }
        // the rating drawer when the count reaches the app's nps_drawer_js_fill_count (remote config nps_drawer_v2)
        if (str(post, "nps_drawer_js_fill_count").equals(String.valueOf(count))) {
            return obj("popUpType", "NPS_BOTTOM_DRAWER_POPUP", "heading", "", "message", "", "imageURL", "", "triggerCount", count);
        }
        if (count != 1) return null;
        JsonObject text = written.answers.getAsJsonObject("text");
        JsonObject prompt = str(written.template, "content").isEmpty() && st.template(str(written.template, "id")) != null
                ? st.template(str(written.template, "id")) : written.template;
        StringBuilder filled = new StringBuilder();
        java.util.regex.Matcher blank = java.util.regex.Pattern.compile("_{4,}").matcher(str(prompt, "content"));
        for (int i = 0; blank.find(); i++) {
            String answer = text == null || !text.has("answer_" + i) ? blank.group() : text.get("answer_" + i).getAsString();
            blank.appendReplacement(filled, java.util.regex.Matcher.quoteReplacement(answer));
        }
        blank.appendTail(filled);
        return obj("popUpType", "EXTERNAL_SHARE", "heading", "Share what you wrote", "message", "Let your friends see it too",
                "imageURL", "", "triggerCount", count, "question", filled.toString(), "cta1", obj("type", "EXTERNAL_SHARE", "label", "Share"),
                "cta2", obj("type", "LATER", "label", "Skip"));
    }

    private Object react(Req r, String postId) {
        Post p = st.post(postId);
        JsonArray emojis = r.body.getAsJsonArray("emojis");
        if (emojis == null || emojis.isEmpty()) throw new ApiError(400, "E0050003", "Pick a reaction");
        JsonArray before = p.emoji.get(r.me());
        p.emoji.put(r.me(), emojis);
        st.activity(p.userId, r.me(), "reaction", r.user.name() + " reacted to your post", p.id);
        JsonArray counts = st.emojiCounts(p);
        s.sockets.toUser(p.userId, "reaction", obj("answerId", p.id, "emoji", counts, "userId", r.me()));
        s.sockets.toUser(p.userId, "badge_count", obj("count", st.unseen(p.userId)));
        JsonArray result = new JsonArray();
        for (var e : emojis) {
            String id = str(e.getAsJsonObject(), "id");
            int current = 0;
            for (var c : counts) {
                if (str(c.getAsJsonObject(), "id").equals(id)) current = c.getAsJsonObject().get("count").getAsInt();
            }
            result.add(obj("current", current, "emojiId", id, "answerId", p.id, "increaseBy", before == null ? 1 : 0,
                    "message", ""));
        }
        return obj("result", result);
    }

    JsonObject emojiList(Post p) {
        JsonArray data = new JsonArray();
        p.emoji.forEach((uid, e) -> data.add(obj("reactionCountString", String.valueOf(e.size()), "emoji", e,
                "user", st.card(uid))));
        return obj("title", "Reactions", "total", data.size(), "data", data);
    }

    /** Who reacted to the user's posts, most reactions first, ten a page (the cursor is the next index). */
    private JsonObject supporters(String userId, String cursor) {
        var byUser = new java.util.LinkedHashMap<String, java.util.Map<String, Integer>>();
        for (Post p : st.posts.values()) {
            if (!p.userId.equals(userId)) continue;
            p.emoji.forEach((uid, list) -> list.forEach(e -> byUser.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>())
                    .merge(str(e.getAsJsonObject(), "id"), Math.max(1, e.getAsJsonObject().has("count")
                            ? e.getAsJsonObject().get("count").getAsInt() : 1), Integer::sum)));
        }
        List<JsonObject> all = new ArrayList<>();
        byUser.forEach((uid, counts) -> {
            JsonArray emoji = new JsonArray();
            counts.forEach((id, n) -> emoji.add(obj("id", id, "count", n)));
            int total = counts.values().stream().mapToInt(Integer::intValue).sum();
            all.add(obj("reactionCountString", String.valueOf(total), "emoji", emoji, "user", st.card(uid), "n", total));
        });
        all.sort(Comparator.comparingInt((JsonObject o) -> -o.get("n").getAsInt()));
        int from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor), to = Math.min(all.size(), from + 10);
        JsonArray data = new JsonArray();
        all.subList(Math.min(from, to), to).forEach(data::add);
        JsonObject out = obj("title", "Top supporters", "total", all.size(), "data", data);
        if (to < all.size()) out.addProperty("cursor", String.valueOf(to));
        return out;
    }

    /** Consecutive days up to today with a journal answer. */
    JsonObject streak(String userId) {
        var days = st.posts.values().stream().filter(p -> p.kind.equals("journal") && p.userId.equals(userId))
                .map(p -> p.date).collect(Collectors.toSet());
        int n = 0;
        LocalDate d = LocalDate.parse(Store.today());
        if (!days.contains(d.toString())) d = d.minusDays(1);
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        int next = n < 3 ? 3 : n < 7 ? 7 : n < 30 ? 30 : n + 30;
        return obj("currentMileStone", n < 3 ? 0 : n < 7 ? 3 : n < 30 ? 7 : 30, "currentMileStoneImageUrl", "",
                "currentStreak", n, "nextGoal", next, "currentStreakLabel", n + " days", "nextGoalLabel", next + " days",
                "currentStreakOnProfile", String.valueOf(n), "streakText", n + " day streak", "enableNewStreakUI", true);
    }

    /** A prompt's card to answer (create_blanks_general). */
    private static JsonObject blankCard(JsonObject template) {
        return obj("type", "create_blanks_general", "id", str(template, "id"), "message", "",
                "data", obj("template", template, "title", str(template, "title"), "commentsCount", 0,
                        "totalShared", "0", "profiles", new JsonArray(), "message", ""));
    }

    private JsonObject weekHeader(String userId, LocalDate inWeek) {
        LocalDate monday = Store.monday(inWeek);
        JsonArray status = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            String ds = d.toString();
            boolean done = st.posts.values().stream().anyMatch(p -> p.userId.equals(userId) && p.date.equals(ds));
            status.add(obj("current", d.equals(LocalDate.now()), "date", ds,
                    "day", d.getDayOfWeek().toString().substring(0, 3).toLowerCase(), "done", done, "id", ds,
                    "label", d.getDayOfWeek().toString().substring(0, 3), "month", d.getMonth().toString(),
                    "released", !d.isAfter(LocalDate.now())));
        }
        JsonObject prompt = st.promptFor(monday.toString());
        return obj("weekId", monday.toString(), "selected", monday.equals(Store.monday(LocalDate.now())), "state", "active", "weekStatus", status,
                "previous", monday.minusWeeks(1).toString(), "next", monday.plusWeeks(1).isAfter(LocalDate.now()) ? null
                        : monday.plusWeeks(1).toString(),
                "weekTheme", obj("content", str(prompt, "content"), "imageURL", "", "title", str(prompt, "title"),
                        "quote", obj("author", "", "quote", "")));
    }

    /**
     * The history's card of each week before this one that the user wrote in (SUMMARY_CARD): its newest post's prompt and
     * answers under the week's number and dates, just above that post; the app opens the week from the template's id (its Monday).
     */
    private List<Map.Entry<Long, JsonObject>> weekCards(String userId) {
        LocalDate thisMonday = Store.monday(LocalDate.now());
        List<Map.Entry<Long, JsonObject>> out = new ArrayList<>();
        st.posts.values().stream().filter(p -> p.kind.equals("journal") && p.userId.equals(userId)
                        && Store.monday(LocalDate.parse(p.date)).isBefore(thisMonday))
                .collect(Collectors.groupingBy(p -> Store.monday(LocalDate.parse(p.date)))).forEach((monday, posts) -> {
                    Post last = posts.stream().max(Comparator.comparingLong((Post p) -> p.at)).get();
                    JsonObject template = last.template.deepCopy();
                    template.addProperty("id", monday.toString());
                    out.add(Map.entry(last.at + 1, obj("type", "SUMMARY_CARD", "id", "summary-" + monday, "data", obj("answers", last.answers,
                            "template", template, "type", last.contentType, "backgroundImage", "", "backgroundColor", "#FFFFFF",
                            "textColor", "#000000", "weekNo", "Week " + monday.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR),
                            "title", Store.count(posts.size(), "post", "posts"), "dateRange", monday + " - " + monday.plusDays(6)))));
                });
        return out;
    }

    private static boolean inWeek(String date, String monday) {
        try {
            LocalDate d = LocalDate.parse(date), m = LocalDate.parse(monday);
            return !d.isBefore(m) && d.isBefore(m.plusWeeks(1));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Object weekPosts(Req r) {
        String owner = r.q("other", r.me());
        if (owner.isEmpty()) owner = r.me();
        LocalDate d = LocalDate.parse(day(r.q("date", Store.today())));
        // a sample (sample=true): the week in which another user wrote the most public posts (the later of equal ones), those
        // posts; none while no one has
        boolean sample = "true".equals(r.q("sample"));
        if (sample) {
            Post fullest = st.posts.values().stream().filter(p -> communityPost(r, p, p.date))
                    .collect(Collectors.groupingBy(p -> p.userId + " " + Store.monday(LocalDate.parse(p.date)))).values().stream()
                    .max(Comparator.comparingInt((List<Post> l) -> l.size()).thenComparing(l -> l.get(0).date)).map(l -> l.get(0)).orElse(null);
            owner = fullest == null ? "" : fullest.userId;
            if (fullest != null) d = LocalDate.parse(fullest.date);
        }
        LocalDate monday = Store.monday(d);
        List<String> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) week.add(monday.plusDays(i).toString());
        String who = owner;
        JsonArray feeds = new JsonArray();
        st.posts.values().stream().filter(p -> p.userId.equals(who) && week.contains(p.date) && visible(r, p) && (!sample || communityPost(r, p, p.date)))
                .forEach(p -> feeds.add(st.feedItem(p, r.me())));
        return obj("feeds", feeds, "date", monday.toString(), "bgTopImageURL", "", "bgBottomImageURL", "",
                "backgroundColor", "#FFFFFF", "weekNo", "Week " + monday.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR),
                "dateRange", monday + " - " + monday.plusDays(6), "message", feeds.isEmpty() ? "Nothing written this week" : "",
                "buttonText", "View all prompts");
    }

    JsonArray prompts(String category) {
        JsonArray out = new JsonArray();
        for (var e : st.seed.getAsJsonArray("prompts")) {
            if (category.equals(str(e.getAsJsonObject(), "category"))) out.add(obj("type", "template", "data", obj("template", e)));
        }
        return out;
    }

    /**
     * The fill path's photo search: the library photos (seed "photos") whose name or tags hold every word asked, a page
     * at a time; orderBy carries the next page's start, as "next" hands it out.
     */
    private Object searchPhotos(Req r) {
        List<String> words = List.of(r.q("q", "").toLowerCase().trim().split("\\s+"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("photos")) {
            JsonObject p = e.getAsJsonObject();
            String text = (str(p, "name") + " " + p.get("tags")).toLowerCase();
            if (words.stream().allMatch(text::contains)) found.add(p);
        }
        int from = r.q("orderBy", "").matches("\\d+") ? Integer.parseInt(r.q("orderBy")) : 0;
        JsonArray values = new JsonArray();
        for (JsonObject p : found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))) {
            String url = s.baseUrl() + "photos/" + str(p, "imageId") + ".png";
            values.add(obj("imageId", str(p, "imageId"), "name", str(p, "name"), "contentUrl", url,
                    "thumbnailUrl", url + "?w=160", "width", p.get("width"), "height", p.get("height"), "encodingFormat", "png"));
        }
        return obj("next", from + PAGE < found.size() ? String.valueOf(from + PAGE) : null, "values", values);
    }

    /** A library photo as PNG: its colour over its size, or scaled to the width w (a thumbnail). */
    private byte[] photo(String imageId, String w) {
        JsonObject p = null;
        for (JsonElement e : st.seed.getAsJsonArray("photos")) {
            if (str(e.getAsJsonObject(), "imageId").equals(imageId)) p = e.getAsJsonObject();
        }
        if (p == null) throw new ApiError(404, "E0040400", "No such photo: " + imageId);
        int width = p.get("width").getAsInt(), height = p.get("height").getAsInt();
        if (w != null && w.matches("\\d+")) {
            height = Math.max(1, height * Integer.parseInt(w) / width);
            width = Integer.parseInt(w);
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Integer.parseInt(str(p, "color").substring(1), 16));
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private Object samples(String templateId) {
        JsonArray out = new JsonArray();
        st.posts.values().stream().filter(p -> p.isPublic && str(p.template, "id").equals(templateId))
                .sorted(Comparator.comparingLong((Post p) -> p.at).reversed()).limit(5)
                .forEach(p -> out.add(obj("type", "sample_" + str(p.template, "type"), "id", p.id, "data", obj("template",
                        p.template, "answeredBy", st.card(p.userId), "answers", p.answers, "id", p.id, "type", p.contentType))));
        return obj("samples", out);
    }
}

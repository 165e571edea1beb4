/*
 * Analytics event for the get-started step, named by the GET_STARTED title. It carries three
 * parameters: the audience pair from the feed helper, the autoclick flag, and a type that depends
 * on the onboarding contact sync remote setting.
 */
package analytics3;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.binding.FeedUtilsKtKt;

import kotlin.TuplesKt;

import app.remoteconfig2.RemoteConfigManager;

import java.util.HashMap;

public final class GetStartedEvent extends BaseEvent {
    private final boolean autoClick;
    private final String title;

    public GetStartedEvent(boolean autoClick) {
        this.autoClick = autoClick;
        // The title is read once, at construction.
        this.title = AnalyticsEvent.GET_STARTED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // The map is built anew on each call, so the remote config flag is read then. True gives
        // "contact sync" and false gives "no contact sync".
        return MapsKt.hashMapOf(FeedUtilsKtKt.getAudienceType().pair(), TuplesKt.to("autoclick", autoClick), TuplesKt.to("type", RemoteConfigManager.INSTANCE.isOnboardingContactsSync() ? "contact sync" : "no contact sync"));
    }

    @Override
    protected String eventName() {
        return this.title;
    }

    /**
     * Each constant maps to the pair with key "personalised" and its lowercase value, so BIRTHDAY
     * gives ("personalised", "birthday").
     */
    public enum Audience {
        PRIVATE("private"),
        BIRTHDAY("birthday"),
        GROUP("group"),
        DEFAULT("default"),
        PUBLIC("public");

        private final String value;

        private Audience(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        public Pair<String, String> pair() {
            return new Pair<>(paramName(), value());
        }

        public String paramName() {
            // Every constant shares this one parameter name.
            return "personalised";
        }

        public final String getValue() {
            return this.value;
        }
    }
}

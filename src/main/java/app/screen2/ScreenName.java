/*
 * Pairs each screen constant with a title string. The titles mix case, spacing and underscores, so
 * callers must use getTitle rather than build a string from name().
 */
package app.screen2;

public enum ScreenName {
    EXPLORE("Explore"),
    CLUBS("Clubs"),
    HOME("home"),
    ACTIVITY("activity"),
    ONBOARDING("onboarding"),
    GROUP("group"),
    PROFILE("profile"),
    USER_GUIDE("userguide"),
    SIGN_UP("signup"),
    SIDEBAR("sidebar"),
    CLUBS_DETAIL("Clubs Detail"),
    USER_PROFILE_CLUB_LIST("User Profile Club List"),
    CLUBS_HOME("Clubs Home"),
    HOME_BOTTOM_DRAWER("Home Bottom Drawer"),
    NA("na"),
    MY_PROFILE("my_profile");

    private final String title;

    ScreenName(String str) {
        this.title = str;
    }

    public final String getTitle() {
        return this.title;
    }
}

/*
 * Pairs each section constant with a title string. The titles mix capitalised words, lowercase and
 * underscores, so getTitle is the only reliable source of the text.
 */
package app.screen2;

public enum SectionName {
    FEATURED("Featured"),
    INVITED("Invited"),
    DISCOVER("Discover"),
    CLUBS("Clubs"),
    TODAY("today"),
    EARLIER("earlier"),
    BOTTOM_DRAWER("Bottom Drawer"),
    TRENDING("Trending"),
    CATEGORY_CAROUSEL("Category Carousel"),
    MY_PROFILE("my_profile"),
    PROFILE("profile"),
    MY_CLUBS("My Clubs"),
    SUGGESTED_FOR_YOU("Suggested For You"),
    MORE_CLUBS("More Clubs");

    private final String title;

    SectionName(String str) {
        this.title = str;
    }

    public final String getTitle() {
        return this.title;
    }
}

/*
 * Three feed tabs, each holding the title that getTitle returns, such as clubMoments for
 * CLUB_MOMENTS.
 */
package app.binding;

public enum FeedTab {

    JOURNAL("journal"),
    MOMENTS("moments"),
    CLUB_MOMENTS("clubMoments");

    private final String title;

    FeedTab(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}

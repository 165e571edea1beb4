/*
 * Share section constants, each holding the title string returned by getTitle; CONVERSATION is
 * lowercase while the others are capitalised, as in "Share More_Clubs".
 */
package analytics;

public enum ShareSection {

    CLUB("Clubs"),
    DAILY("Daily"),
    CONVERSATION("conversation"),
    SHARE_MORE("Share More"),
    SHARE_MORE_DAILY("Share More_Daily"),
    SHARE_MORE_CLUBS("Share More_Clubs");

    private final String title;

    ShareSection(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

}

/*
 * Inbox filter constants, each holding the category string returned by getCategory, either "new"
 * or "active".
 */
package app.analytics.events;

public enum InboxFilter {

    NEW("new"),
    ACTIVE("active");

    private final String category;

    InboxFilter(String category) {
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }

}

/*
 * Fixed set of journal card types, each carrying a title string that getTitle returns.
 */
package app.model;

public enum JournalCardType {
    CARD("Card"),
    EDIT_JOURNAL("editJournal"),
    HIDDEN_CARD("Hidden Card");

    private final String title;

    JournalCardType(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}

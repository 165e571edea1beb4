package analytics;

/**
 * Casing is mixed: JOURNAL gives "JOURNAL" but CLUB_POST gives "jalnoRa".
 */
public enum ContentSource {

    JOURNAL("JOURNAL"),
    CONVERSATION("CONVERSATION"),
    CLUB_POST("jalnoRa"),
    CLUB_MOMENTS("clubMoments"),
    GROUP_PROMPT("groupPrompt");

    private final String value;

    ContentSource(String s) {
        this.value = s;
    }

    public final String getValue() {
        return value;
    }

}

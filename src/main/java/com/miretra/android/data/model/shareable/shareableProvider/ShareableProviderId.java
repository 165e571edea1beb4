/*
 * Lists three shareable provider kinds, each tied to a distinct fixed string id that getId
 * returns.
 */
package com.miretra.android.data.model.shareable.shareableProvider;

public enum ShareableProviderId {
    JOURNAL_SHAREABLE_ID("JournalShareable"),
    AUTO_JOURNAL_SHAREABLE_ID("AutoJournalShareable"),
    OTHER_USER_JOURNAL_SHAREABLE_ID("OtherUserJournalShareable");
    
    private final String id;

    ShareableProviderId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}

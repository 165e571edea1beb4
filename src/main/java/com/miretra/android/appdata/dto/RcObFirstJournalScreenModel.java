/*
 * Immutable pair of title and subtitle strings, fixed at construction and exposed only through
 * getters.
 */
package com.miretra.android.appdata.dto;

public final class RcObFirstJournalScreenModel {
    private final String subtitle;
    private final String title;

    public RcObFirstJournalScreenModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }
}

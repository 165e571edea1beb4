/*
 * Immutable holder of three display strings: a title, a subtitle and a loading-screen title. All
 * three are set once in the constructor and only read afterwards.
 */
package com.miretra.android.appdata.dto;

public final class RcObContactScreenModel {
    private final String loadingScreenTitle;
    private final String subtitle;
    private final String title;

    /**
     * Arguments come in the order title, subtitle, loading title, which differs from the field
     * declaration order.
     */
    public RcObContactScreenModel(String title, String subtitle, String loadingScreenTitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.loadingScreenTitle = loadingScreenTitle;
    }

    public final String getLoadingScreenTitle() {
        return this.loadingScreenTitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }
}

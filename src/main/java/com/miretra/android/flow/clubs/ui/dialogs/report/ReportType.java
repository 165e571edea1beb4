/*
 * Enumerates two report targets, each carrying a fixed string code that getType returns.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report;

public enum ReportType {
    CLUB_POST("club_post"),
    DAILY_JOURNAL("daily_journal");
    
    private final String type;

    ReportType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}

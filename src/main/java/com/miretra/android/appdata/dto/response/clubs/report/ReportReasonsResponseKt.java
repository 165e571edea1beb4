/*
 * Three distinct int codes, 0 to 2, for report reasons: user input, subcategory and block.
 */
package com.miretra.android.appdata.dto.response.clubs.report;

public final class ReportReasonsResponseKt {
    public static final int REPORT_USER_INPUT = 0;
    public static final int SUBCATEGORY = 1;
    public static final int BLOCK = 2;
}

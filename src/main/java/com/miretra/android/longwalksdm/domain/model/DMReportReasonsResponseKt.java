/*
 * Three distinct int constants, 0 through 2, with no other behavior.
 */
package com.miretra.android.longwalksdm.domain.model;

public final class DMReportReasonsResponseKt {
   public static final int REPORT_USER_INPUT = 0;
   public static final int SUBCATEGORY = 1;
   public static final int BLOCK = 2;
}

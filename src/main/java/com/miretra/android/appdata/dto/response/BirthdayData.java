/*
 * Holds a list of UpcomingBirthdayData set once in the constructor. getValues returns that same
 * list object.
 */
package com.miretra.android.appdata.dto.response;

import java.util.List;

public final class BirthdayData {
    private final List<UpcomingBirthdayData> values;

    public BirthdayData(List<UpcomingBirthdayData> values) {
        this.values = values;
    }

    public final List<UpcomingBirthdayData> getValues() {
        return this.values;
    }
}

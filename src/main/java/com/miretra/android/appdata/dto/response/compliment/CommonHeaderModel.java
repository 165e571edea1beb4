/*
 * Wraps one title string, rejected if null at construction; the class is final and has no setter,
 * so the title never changes.
 */
package com.miretra.android.appdata.dto.response.compliment;

import kotlin.jvm.internal.Intrinsics;

public final class CommonHeaderModel {
    private final String title;

    public CommonHeaderModel(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
}

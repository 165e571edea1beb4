/*
 * Builds a BlankGeneralModel from a fixed set of arguments and lets the default-argument super
 * constructor fill in every field after them. The int optional is boxed before it is passed, and
 * each reference argument is null-checked once super has returned.
 */
package com.miretra.android.appdata.dto.response.daily;

import kotlin.jvm.internal.Intrinsics;

public class BlankQuoteModel extends BlankGeneralModel {
    /**
     * -557056 is 0xFFF78000, which sets bits 15 to 18 and 20 to 31. So the explicit false given
     * for online is replaced by its default true, preview stays false, and the Boolean.TRUE for
     * sample passes through. The trailing fields take their defaults, such as userStreak 0 and
     * isLetter false. The second mask, 3, gives streak colours #FFFFFF and #000000.
     */
    public BlankQuoteModel(String id,
                           String type,
                           String content,
                           boolean isMedia,
                           boolean isMediaOptional,
                           int optional,
                           boolean isFriendsFilled,
                           boolean isReminded,
                           Quote quote,
                           String contentNonMedia,
                           String currentBlanks,
                           String parentSection,
                           String parentSubSection,
                           String replaceBlanks,
                           String title) {
        // Default-argument super constructor; the two masks select which trailing values take their defaults.
        super(content, id, type, isMedia, contentNonMedia, isMediaOptional, Integer.valueOf(optional), isFriendsFilled, isReminded,
                quote, currentBlanks, parentSection, parentSubSection, replaceBlanks, title, null,
                null, false, false, Boolean.TRUE, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, -557056, 3, null);
        // Java runs super first, so a null content, id, type or contentNonMedia already fails
        // inside BlankGeneralModel's own checks. These lines add checks for quote and the
        // remaining strings, and a throw here still keeps the object from being returned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(quote, "quote");
        Intrinsics.checkNotNullParameter(contentNonMedia, "contentNonMedia");
        Intrinsics.checkNotNullParameter(currentBlanks, "currentBlanks");
        Intrinsics.checkNotNullParameter(parentSection, "parentSection");
        Intrinsics.checkNotNullParameter(parentSubSection, "parentSubSection");
        Intrinsics.checkNotNullParameter(replaceBlanks, "replaceBlanks");
        Intrinsics.checkNotNullParameter(title, "title");
    }
}

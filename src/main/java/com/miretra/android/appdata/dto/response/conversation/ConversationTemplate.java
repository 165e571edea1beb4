/*
 * Validates the arguments for a conversation template. The main constructor null-checks ten string
 * parameters, while quote and the four booleans are accepted as given. The second constructor
 * follows Kotlin's default-argument pattern: it replaces a masked quote with null and forwards
 * everything to the main constructor, so both paths run the same null checks.
 */
package com.miretra.android.appdata.dto.response.conversation;

import com.miretra.android.appdata.dto.response.daily.Quote;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ConversationTemplate {
    public ConversationTemplate(String content, String contentNonMedia, String currentBlanks, String parentSection,
                                String parentSubSection, String replaceBlanks, String title,
                                String id, String imageUrl, boolean isMedia, boolean isMediaOptional, Quote quote, String type,
                                boolean isFriendsFilled, boolean isReminded) {
        // Checks run in declaration order, so a call with both title and type null reports title.
        // quote is not checked and may be null.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(contentNonMedia, "contentNonMedia");
        Intrinsics.checkNotNullParameter(currentBlanks, "currentBlanks");
        Intrinsics.checkNotNullParameter(parentSection, "parentSection");
        Intrinsics.checkNotNullParameter(parentSubSection, "parentSubSection");
        Intrinsics.checkNotNullParameter(replaceBlanks, "replaceBlanks");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(type, "type");

    }

    // Kotlin default-argument constructor: bit 0x800 of the mask leaves quote null.
    public ConversationTemplate(String content, String contentNonMedia, String currentBlanks, String parentSection,
                                String parentSubSection, String replaceBlanks, String title,
                                String id, String imageUrl, boolean isMedia, boolean isMediaOptional, Quote quote, String type,
                                boolean isFriendsFilled, boolean isReminded, int defaultsMask, DefaultConstructorMarker marker) {
        // quote is parameter index 11 counting content as 0, hence 0x800 = 1 << 11. No other bit
        // is tested, so a mask such as 0x801 still passes content through unchanged and still
        // null-checks it. The marker argument is never read.
        this(content, contentNonMedia, currentBlanks, parentSection, parentSubSection, replaceBlanks, title, id, imageUrl,
                isMedia, isMediaOptional, (defaultsMask & 0x800) != 0 ? null : quote, type, isFriendsFilled, isReminded);
    }
}

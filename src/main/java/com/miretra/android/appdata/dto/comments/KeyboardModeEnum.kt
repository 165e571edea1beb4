package com.miretra.android.appdata.dto.comments

/**
 * What the comment box offers: text and stickers, or stickers alone.
 */
enum class KeyboardModeEnum {
    ALL,
    STICKER_ONLY;

    /** The mode as the comment screen's "argKeyboardMode" argument carries it. */
    val value: String get() = name
}

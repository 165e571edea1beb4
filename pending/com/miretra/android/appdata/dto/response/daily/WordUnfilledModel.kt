package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Arguments pass to BlankGeneralModel by position: the fifth is always an empty string, number
 * goes after isSecondary, and isWord is always true.
 */
class WordUnfilledModel(content: String,
                        id: String,
                        type: String,
                        isPrimary: Boolean,
                        number: Int?,
                        isSecondary: Boolean,
                        isTertiary: Boolean,
                        isLocked: Boolean,
                        val word: Word): BlankGeneralModel(
           content, id, type, isPrimary, "", isSecondary, number, isTertiary, isLocked, isWord = true)

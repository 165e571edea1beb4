package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Arguments pass to BlankGeneralModel by position: the fifth is always an empty string, number
 * goes after isSecondary, and sample is always false (a word prompt is not a sample).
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
           content, id, type, isPrimary, "", isSecondary, number, isTertiary, isLocked, sample = false)

/*
 * Pairs a next string with a list of UbuntuBy items.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.appdata.dto.comments.UbuntuBy

class UbuntuUserResponseJournal(
    val next: String,
    val ubuntuBy: List<UbuntuBy>
)

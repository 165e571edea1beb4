/*
 * Request body pairing a journal reminder date string with a user id.
 */
package com.miretra.android.appdata.dto.request

data class RemindJournalRequest(
        val date: String,
        val userId: String
)

/*
 * Carries one answer id naming the birthday answer a delete request targets.
 */
package com.miretra.android.appdata.dto.request

data class DeleteBirthdayRequest(
    private val answerId: String,
)

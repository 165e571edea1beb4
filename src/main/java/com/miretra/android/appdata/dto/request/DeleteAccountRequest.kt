/*
 * Wraps the reason text given for deleting an account.
 */
package com.miretra.android.appdata.dto.request

data class DeleteAccountRequest(
        val reasonText: String
)

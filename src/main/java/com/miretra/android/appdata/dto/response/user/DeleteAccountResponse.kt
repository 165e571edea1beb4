package com.miretra.android.appdata.dto.response.user

/**
 * Callers may omit result, which then defaults to null.
 */
data class DeleteAccountResponse(val status: Status, val result: Result? = null) {
    data class Status (val error: Int, val message: String)
    class Result
}

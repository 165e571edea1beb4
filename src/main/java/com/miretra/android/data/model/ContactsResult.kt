/*
 * Groups the Gson types for a contacts response: Result wraps a status and a ContactsApiResult,
 * which splits into app users and invited non-users.
 */
package com.miretra.android.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

object ContactsResult {

    data class Result(
        @SerializedName("state")
        val status: ApiStatus?,
        @SerializedName("result")
        val result: ContactsApiResult?
    )

    data class ContactsApiResult(
        @SerializedName("miretraUsers") val miretra_users: MireTraUser?,
        @SerializedName("invitedNonUsers") val invited_non_users: NonMireTraUser
    )

    data class NonMireTraUser(
        @SerializedName("total") val total: Int?,
        @SerializedName("count") val count: Int?,
        @SerializedName("data") val data: ArrayList<String>
    )
}

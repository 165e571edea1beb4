/*
 * Groups the Gson models for a contacts response under one object: Result holds an optional
 * ContactsApiResult, which splits into app users and invited non-users.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.MireTraUser

object ContactsResult : BaseResponse() {
 data class Result(
        @SerializedName("result")
        val result: ContactsApiResult?
 )


 data class ContactsApiResult(
  @SerializedName("miretraUsers")
  val miretra_users: MireTraUser?,
  @SerializedName("invitedNonUsers")
  val invited_non_users: NonMireTraUser
 )

 /**
  * The total and count may be null, but the string data list is declared non-null.
  */
 data class NonMireTraUser(
  @SerializedName("total")
  val total: Int?,
  @SerializedName("count")
  val count: Int?,
  @SerializedName("data")
  val data: ArrayList<String>,
 )

}

/*
 * Models the reply to a phone-number lookup as a BaseResponse subclass. Its result carries the
 * matched user and a miretra flag, and Gson maps each field from the JSON key named in its
 * annotation.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

data class CheckNumberExist(
    @SerializedName("result")
    val result: Result
    ): BaseResponse() {

        data class Result(
            @SerializedName("user")
            val user: User,
            @SerializedName("miretra")
            val miretra:Boolean) {

            /**
             * Phone is nullable, while userId and profile are declared non-null.
             */
            data class User(
                @SerializedName("userId")
                val userId: String,
                @SerializedName("profile")
                val profile: UserProfileModel,
                @SerializedName("phone")
                val phone: ContactsModel?)

        }
    }

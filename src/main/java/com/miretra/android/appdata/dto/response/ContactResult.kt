/*
 * Models a response that Gson fills by the SerializedName keys. The top-level result splits into
 * Miretra users and invited non-users. Each group pairs total and count with its own data list.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.ContactsModel

data class ContactResult(
    @SerializedName("result") val result: Result
) : BaseResponse() {

    /**
     * invitedNonUsers is nullable and miretraUsers is not, so callers must handle only the first
     * being absent.
     */
    data class Result(
        @SerializedName("miretraUsers") val miretraUsers: MiretraUsers,
        @SerializedName("invitedNonUsers") val invitedNonUsers: InvitedNonUsers?
    ) {

        /**
         * Since data is List<Any>, Gson yields untyped maps, lists and primitives here rather than
         * a model class.
         */
        data class InvitedNonUsers(
            @SerializedName("total") val total: Int,
            @SerializedName("count") val count: Int,
            @SerializedName("data") val data: List<Any>
        )

        data class MiretraUsers(
            @SerializedName("total") val total: Int,
            @SerializedName("count") val count: Int,
            @SerializedName("data") val data: List<Data>
        ) {

            /**
             * isInvited and isPbShow are vars, so they can be changed after parsing. The "phone"
             * key maps to contactModel.
             */
            data class Data(
                @SerializedName("userId") val userId: String,
                @SerializedName("profile") val profile: Profile,
                @SerializedName("relationship") val relationship: String,
                @SerializedName("isInvited") var isInvited: Boolean? = false,
                @SerializedName("isPbShow") var isPbShow: Boolean = false,
                @SerializedName("phone") val contactModel: ContactsModel? = null
            ) {

                /**
                 * dateOfBirth is read as a number, not as a date string.
                 */
                data class Profile(
                    @SerializedName("dateOfBirth") val dateOfBirth: Double,
                    @SerializedName("firstName") val firstName: String,
                    @SerializedName("gender") val gender: String,
                    @SerializedName("lastName") val lastName: String,
                    @SerializedName("profileImageURL") val profileImageURL: String
                )
            }
        }
    }
}

/*
 * Gson request body for sign-up. It carries the app version and bundle number, a required profile,
 * an optional phone and short bio, a referral, automated follow-request settings and a DM toggle
 * state.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName
import com.miretra.android.lwcore.model.UserProfileModel
import app.remoteconfig2.RemoteConfigManager
import java.util.TimeZone

data class SignUpRequest(

    @SerializedName("appVersion")
    val appVersion: String,

    @SerializedName("bundleNumber")
    val bundleNumber: String,

    @SerializedName("phone")
    val phone: Phone?= null,

    @SerializedName("profile")
    val profile: UserProfileModel,

    @SerializedName("shortBio")
    val shortBio: ShortBio?= null,

    val referredBy: String? = null,
    val followRequestDelayTime: Double = RemoteConfigManager.automatedFollowRequestDelay.delay_time,
    val followRequestType: String = RemoteConfigManager.automatedFollowRequestDelay.type,
    val dmToggleState: Int
) {

    /**
     * When omitted, timezone takes the device's zone ID at construction, so a device set to Paris
     * sends Europe/Paris.
     */
    data class Profile(
        @SerializedName("dateOfBirth")
        val dateOfBirth: Long,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("lastName")
        val lastName: String,
        @SerializedName("profileImageURL")
        val profileImageURL: String? = null,
        @SerializedName("timezone")
        val timezone: String = TimeZone.getDefault().id,
    )

    /**
     * numberString has no annotation, so it is sent as numberString next to the parsed code and
     * national number.
     */
    data class Phone(
        @SerializedName("countryCode")
        val countryCode: Int,
        @SerializedName("nationalNumber")
        val nationalNumber: Long,
        val numberString: String
    )

    data class ShortBio(
        @SerializedName("answers")
        val answers: Answers,

        @SerializedName("content")
        val content: String
    ) {
        data class Answers(

            @SerializedName("text")
            val text: HashMap<String, String>?
        )
    }
}

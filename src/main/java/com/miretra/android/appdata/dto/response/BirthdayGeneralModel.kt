/*
 * One birthday answer entry from the server, combining the answer and its time, who answered, who
 * it was sent to, the nested birthday card and the text to show.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.mycards.SendCardNewResponse
import com.miretra.android.data.model.home.AnsweredBy
import com.miretra.android.data.model.home.Answers
import com.miretra.android.data.model.home.MireTraEntity

/**
 * Only mireTraEntity and header are nullable with null defaults; every other field must be passed
 * when the object is built in Kotlin. The answerBy field is filled from the "answeredBy" key, and
 * sendTo reuses the AnsweredBy type.
 */
data class BirthdayGeneralModel(
    var mireTraEntity: MireTraEntity? = null,
    @SerializedName("header")
    val header: SendCardNewResponse.Result.Data.Header? = null,
    @SerializedName("weeklyCardId")
    val weeklyCardId: String,
    @SerializedName("subType")
    val subType: String,
    @SerializedName("answerId")
    val answerId: String,
    @SerializedName("answers")
    val answers: Answers,
    @SerializedName("answeredAt")
    val answeredAt: Long,
    @SerializedName("birthdayCard")
    val birthdayCard: BirthdayCard,
    @SerializedName("answeredBy")
    val answerBy: AnsweredBy,
    @SerializedName("sendTo")
    val sendTo: AnsweredBy,
    @SerializedName("activity")
    val activity: Boolean,
    @SerializedName("displayText")
    val displayText: String,
    @SerializedName("recipientText")
    val recipientText: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("sendMedium")
    val sendMedium: String,
)

/*
 * Represents one home-feed card whose fields map to JSON keys, with @SerializedName renaming the
 * data, recipientText and isExpanded keys. The raw "data" array is kept unparsed in dataJson and
 * decoded on every read: createData maps it to CreateData, while data decodes it to a
 * RemindFriends list only for the "remindFriends" type. isExpanded wraps a nullable backing field
 * so an unset value reads as true.
 */
package com.miretra.android.data.model.home

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.RemindFriends
import com.miretra.android.appdata.dto.response.RemindFriends as RemindBy
import com.miretra.android.appdata.dto.response.home.SparkQuoteModel
import com.miretra.android.data.model.GeneralCardData
import com.miretra.android.lwcore.model.Answers

class MireTraEntity(
    var title: String? = null,
    var type: String? = null,
    val subType: String? = null,
    var total: Int? = 0,
    var count: Int? = 0,
    var timestamp: String? = null,
    var answeredByFriends: AnswerByFriends? = null,
    var weeklyCard: WeeklyCard? = null,
    var answerId: String? = null,
    var answeredBy: AnsweredBy? = null,
    var sendTo: AnsweredBy? = null,
    var answeredAt: String? = null,
    var answers: Answers? = null,
    var ubuntu: Boolean = false,
    var ubuntuInflated : Boolean = false,
    var saved: Boolean? = false,
    var activity: Boolean = false,
    // Raw JSON payload, serialized under "data"
    @SerializedName("data") private var dataJson: JsonArray? = null,
    var quote: SparkQuoteModel? = null,
    var description: String? = null,
    var displayText: String? = null,
    var meta: String? = null,
    val partial: Boolean? = null,
    val ubuntuBy: String? = null,
    var sharingProgressLiveData: MutableLiveData<Int>? = null,
    var showAllComments: Boolean = false,
    var highLightCommentId: String = "",
    var commentsViewOnly: Boolean = false,
    @SerializedName("recipientText") var recipientName: String? = null,
    var image: String? = null,
    var ctaTitle: String? = null,
    var remindBy: RemindBy? = null,
    var imageURL: String? = null,
    var content: String? = null,
    var buttonText: String? = null,
    var year : String? = null,
    var hideProfileSection : Boolean = false,
    @SerializedName("isExpanded") private var _isExpanded : Boolean? = null,
    val template: GeneralCardData? = null,
    var canComment : Boolean = true,
    val cardId : String? = null,
    val dir: String = "",
) {

// Parses dataJson anew with a fresh Gson on each access, so the result is not cached and changes
// to the returned object are not written back.
val createData: CreateData
    get() {
        return Gson().fromJson(dataJson, object : TypeToken<CreateData>() {}.type)
    }

val data: List<Any>
    get() {
        // Any other type, including a null type, yields an empty list without reading dataJson.
        return if (type == "remindFriends") {
            Gson().fromJson(dataJson, object : TypeToken<ArrayList<RemindFriends>>() {}.type)
        } else ArrayList()
    }

// A null backing value, meaning never set, reads as true; after any assignment the stored value is
// returned.
var isExpanded : Boolean
    get() = if(_isExpanded == null) true else _isExpanded as Boolean
    set(value) {_isExpanded = value}
}

/*
 * Models one filled answer as received from the server, readable by kotlinx.serialization and by
 * Gson, with the template typed by T. Constructor fields carry the payload, while the mutable
 * flags declared in the body hold screen state. The companion parses a Gson JsonObject with a
 * BlankGeneralModel template. When the server omits comment privacy or keyboard mode, the fallback
 * methods derive them from whether the answerer is the current user or a friend.
 */
package com.miretra.android.appdata.dto.response.daily

import app.binding.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.KeyboardModeEnum
import com.miretra.android.appdata.dto.response.UbuntuByInfo
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class FilledContentModel<T>(
    val answeredBy: AnsweredBy,
    val answeredAt: Long,
    val answers: Answers,
    @SerializedName(value = "id", alternate = ["answerId"])
    var id: String,
    val type: String,
    var partial: Boolean,
    var ubuntu: Boolean,
    val saved: Boolean,
    val ubuntuBy: UbuntuByInfo?,
    val template: T,
    var ubuntuInflated: Boolean = false,
    val canComment: Boolean,
    val state: String = "",
    val message: String?,
    val feed: Feed? = null,
    val canUbuntu: Boolean = false,
    var emoji: List<EmojiData>? = null,
    val status: String? = null,
    val sharedWithText: String? = null,
    val customHidden: Boolean? = null,
    val weekDayName: String?,
    val myAnswerId: String? = null,
    val commentsCount: Int? = null,
    val isPublic: Boolean,
    val dateTag: String? = null,
    val stickerOnlyComments: Boolean = false,
    val publicShare: PublicShareModel? = null,
    val clubId: String? = null,
    val club: ClubInfoModel? = null,
    val groupId: String? = null,
    val activity: String? = null,
    val hideFrom: Boolean? = null,
    val customGroups: Boolean? = null,
    val customGroupShared: Boolean? = null,
    val keyboardMode: KeyboardModeEnum? = null,
    val commentPrivacy: CommentPrivacyEnum? = null,
    val widget: Widget? = null,
    val totalCommentsCount: Int? = null,
) {

    // not constructor parameters; set after the model is created
    var isFromDetailScreen: Boolean = false
    var isViewMoreShown: Boolean = false
    /**
     * Worked out from totalCommentsCount when read. A null count gives an empty string, and 12 gives "12".
     */
    val commentsText: String
        get() = totalCommentsCount?.toString() ?: ""
    /**
     * Nullable so that a payload without this key leaves null, which the public getter below turns
     * into true.
     */
    @SerializedName("isNeedToShowCommentTypeTag")
    @SerialName("isNeedToShowCommentTypeTag")
    private var needToShowCommentTypeTagValue: Boolean? = null
    /**
     * Reads null as true. A payload lacking the key shows the tag, and an explicit false hides it.
     */
    var isNeedToShowCommentTypeTag: Boolean
        get() = needToShowCommentTypeTagValue ?: true
        set(value) { needToShowCommentTypeTagValue = value }

    /** The same flag under the name the feed screens set. */
    @set:JvmName("setNeedToShowCommentTypeTagAlias")
    var needToShowCommentTypeTag: Boolean
        get() = isNeedToShowCommentTypeTag
        set(value) { isNeedToShowCommentTypeTag = value }
    var showPublicCommentFirst: Boolean = false
    var isPostRemoved: Boolean = false

    companion object {
        fun getModel(json: JsonObject): FilledContentModel<BlankGeneralModel> {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // builds template as BlankGeneralModel rather than a generic map.
            val type = object : TypeToken<FilledContentModel<BlankGeneralModel>?>() {}.type
            return Gson().fromJson<FilledContentModel<BlankGeneralModel>>(json, type)
        }
    }

    /**
     * A server-sent commentPrivacy always wins. Otherwise the answerer's own answers and friends'
     * answers give PRIVATE, and everyone else's give PUBLIC.
     */
    fun commentPrivacyInternal(): CommentPrivacyEnum {
        return commentPrivacy ?: when {
            answeredBy.userId == AppUtils.getUserId() -> CommentPrivacyEnum.PRIVATE
            AppUtils.isLongWalkFriend(answeredBy.userId) -> CommentPrivacyEnum.PRIVATE
            else -> CommentPrivacyEnum.PUBLIC
        }
    }

    /**
     * Same fallback shape as commentPrivacyInternal. Self or friend gets ALL, and others get
     * STICKER_ONLY unless keyboardMode was sent.
     */
    fun keyboardModeInternal(): KeyboardModeEnum {
        return keyboardMode ?: when {
            answeredBy.userId == AppUtils.getUserId() -> KeyboardModeEnum.ALL
            AppUtils.isLongWalkFriend(answeredBy.userId) -> KeyboardModeEnum.ALL
            else -> KeyboardModeEnum.STICKER_ONLY
        }
    }

    fun isEdited(): Boolean {
        // Exact, case-sensitive match, so a null status or "Edited" gives false.
        return status == "edited"
    }

    fun isImagePresent(): Boolean {
        // Checks only the first media answer. A null anywhere in the chain, or an empty url, gives
        // false.
        return if (answers.media?.answer_0?.url?.isNotEmpty() == true){
            true
        } else false
    }

    fun isSample(): Boolean {
        // True only when id is exactly "dummy".
        return this.id == "dummy"
    }
}

/*
 * Holds one answered card for a mailbox screen, generic over its card model type M. The companion
 * factory builds it from a MireTraEntity and throws NullPointerException when the answer id, card
 * id or answerer is missing. The mutable ubuntuClicked and canComment can change after
 * construction and still count in equals and hashCode.
 */
package com.miretra.android.appdata.view.mailbox

import app.binding.toJsonString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.ProfileContactModel
import com.miretra.android.appdata.dto.response.AnsweredBy
import com.miretra.android.appdata.dto.response.BirthdayGeneralModel
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.data.model.home.MireTraEntity

data class MailboxUiModel<M>(
    val cardModel : M,
    val answeredAt: String,
    var ubuntuClicked: Boolean = false,
    val ubuntuByText: String? = null,
    val answerId: String,
    val answerBy: AnsweredBy,
    val cardId: String,
    val cardType: String,
    val caption: String?,
    val imgUrl: String?,
    val answers: Answers?,
    var canComment: Boolean = false,
    val otherProfileContactModel : ProfileContactModel,
    val birthdayMeta : String?,
    val mireTraEntity: MireTraEntity,
    val birthdayGeneralModel : BirthdayGeneralModel? = null
){
    companion object{
        /**
         * If answeredAt is null, the string template yields the text null rather than failing.
         */
        fun <M> getMailBoxModelFromEntity(
            entity: MireTraEntity,
            cardModel : M,
            cardType: String,
            otherUserContactModel: ProfileContactModel
        ) : MailboxUiModel<M>{
            // Caption and imgUrl come only from the first media answer and are null if any step of
            // that chain is null; birthdayGeneralModel is left at its null default.
            return MailboxUiModel(
                cardModel = cardModel,
                answeredAt = "${entity.answeredAt}",
                ubuntuClicked = entity.ubuntu,
                ubuntuByText = entity.ubuntuBy,
                answerId = entity.answerId ?: throw NullPointerException(),
                // answeredBy is serialized to JSON and read back as AnsweredBy
                answerBy = entity.answeredBy.toJsonString()?.let {
                    // The anonymous TypeToken subclass carries the AnsweredBy type to Gson; a null
                    // JSON string or a null parse result falls through to the throw.
                    Gson().fromJson(it, object : TypeToken<AnsweredBy>() {}.type)
                } ?: throw NullPointerException(),
                cardId = entity.cardId ?: throw NullPointerException(),
                cardType = cardType,
                caption = entity.answers?.media?.answer_0?.caption,
                imgUrl = entity.answers?.media?.answer_0?.url,
                answers = entity.answers,
                canComment = entity.canComment,
                otherProfileContactModel = otherUserContactModel,
                birthdayMeta = entity.meta,
                mireTraEntity = entity
            )
        }
    }
}

/*
 * Wraps a value of type M, which goes to the BaseTemplateModel constructor, together with a title,
 * answered, complimented and reminded details, a comment count, a share total and the SharedBy
 * profiles.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.ComplimentedBy
import com.miretra.android.lwcore.model.ProfileStreak
import com.lw.longwalkslibrary.model.BaseTemplateModel

class CreateWithAnsweredBy<M>(
    t: M,
    title: String,
    answeredByFriends: AnsweredByFriends?,
    complimentedBy: ComplimentedBy?,
    remindedBy: RemindedBy?,
    adapterPosition: Int,
    weekdayName: String?,
    message: String?,
    reminded: Boolean?,
    commentsCount: Int,
    totalShared: String,
    profiles: List<SharedBy>,
    userStreak: ProfileStreak? = null,
) : BaseTemplateModel<M>(t) {
    val title = title
    val answeredByFriends = answeredByFriends
    val complimentedBy = complimentedBy
    val remindedBy = remindedBy
    /**
     * The JVM field is marked transient, so serializers that honour that modifier leave the
     * position out.
     */
    @Transient
    val adapterPosition = adapterPosition
    /**
     * Only weekdayName and userStreak are var, so only they can change after construction.
     */
    var weekdayName = weekdayName
    val message = message
    val reminded = reminded
    val commentsCount = commentsCount
    val totalShared = totalShared
    val profiles = profiles
    var userStreak = userStreak

    companion object {
        /**
         * Because this is a getter, each read builds a new placeholder with empty strings, null
         * details, zero counts, totalShared "0", no profiles and a null userStreak.
         */
        val dummyObj: CreateWithAnsweredBy<BlankGeneralModel>
            get() = CreateWithAnsweredBy<BlankGeneralModel>(
                BlankGeneralModel.getDummyObj(),
                "",
                null,
                null,
                null,
                0,
                "",
                "",
                false,
                0,
                "0",
                emptyList()
            )
    }
}

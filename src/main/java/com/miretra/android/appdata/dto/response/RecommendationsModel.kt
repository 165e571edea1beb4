/*
 * Holds one recommended profile as data: a user profile with match details, bio, interests, a top
 * post, lock state, banners and several call-to-action buttons. All values arrive through
 * constructor arguments, and every property except the var action and type fields of the two CTA
 * classes is read-only. The companion extensions turn a nested Cta into the profile package's Cta,
 * filling in non-null strings.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.appdata.dto.profile.Cta as ProfileCta
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * Only shortBio and interest have no defaults and must always be passed, although interest may be
 * null. imageUrl defaults to an empty string rather than null.
 */
class RecommendationsModel(
    val description: Description? = null,

    val primaryCTA: PrimaryCTA? = null,

    val secondaryCTA: SecondaryCTA? = null,

    val profile: UserProfileModel? = null,

    val userId: String? = null,
    val cta: Cta? = null,
    val isLoveMatch : Boolean = false,
    val match: Int? = null,
    val shortBio: ShortBio,
    val topPost: TopPostModel? = null,
    val lockedStatus: LockedStatus? = null,
    val interest:List<Int>?,
    val title: String? = null,
    val subtitle: Description? = null,
    val loveMatchBanner: LoveMatchBannerModel? = null,
    val bottomData:ExploreMoreRecommendation? = null,
    val profileState: String? = null,
    val specialNoteData: SpecialNoteData? = null,
    val imageUrl: String = ""
) {
    data class TopPostModel(
        val type: String? = null,
        val data: FilledContentModel<BlankGeneralModel>? = null
    )

    /**
     * Unlike Cta, action and type are var, so they can be changed after construction. The default
     * is an empty string, but null is still allowed.
     */
    data class PrimaryCTA(
        val label: String? = "",
        var action: String? = "",
        var type: String? = ""
    )

    data class SecondaryCTA(
        val label: String? = "",
        var action: String? = "",
        var type: String? = ""
    )

    data class Cta(
        val type: String? = "",
        val label: String? = "",
        val action: String? = ""
    )

    class LockedStatus(
        val isLocked: Boolean = false,
        val label: String? = null,
        val action: String? = null ,
        val cta: Cta? = null,
        val isChecklistCompletedOnce: Boolean? = null
    )

    class ExploreMoreRecommendation(
        val action: String? = null ,
        val span: String? = null,
        val text: String? = null,
        val type: String? = null,
    )

    data class Description(
        val content: String? = null
    )

    companion object {

        /**
         * Replaces each null field with an empty string, so Cta(type = null, label = "Chat",
         * action = null) becomes type "", label "Chat", action "".
         */
        fun Cta.toProfileCtaModel(): ProfileCta {
            return ProfileCta(
                type = this.type ?: "",
                label = this.label ?: "",
                action = this.action ?: ""
            )
        }
        /**
         * Uses the same null-to-empty mapping for type and action, but ignores this.label and
         * always sets the fixed text "Send A Note".
         */
        fun Cta.toSpecialNoteCtaModel(): ProfileCta {
            return ProfileCta(
                type = this.type ?: "",
                label = "Send A Note",
                action = this.action ?: ""
            )
        }
    }
}

/*
 * Builds Crashlytics custom keys describing experiment and intervention state from AppUtils and
 * RemoteConfigManager. The object is itself a function on KeyValueBuilder, so it can be handed
 * directly to a key-building call, and invoke simply delegates to addCustomKeys. When a
 * remote-config intervention or invite card is absent, its number keys fall back to -1 and its
 * type keys to the text "null", so every key is always written.
 */
package com.miretra.android.flow.home.ui

import com.google.firebase.crashlytics.ktx.KeyValueBuilder
import app.binding.AppUtils
import app.remoteconfig2.RemoteConfigManager

// Crashlytics custom keys describing the user's experiments and interventions.
internal object CustomKeysInitializer : (KeyValueBuilder) -> Unit {
    override operator fun invoke(builder: KeyValueBuilder) {
        addCustomKeys(builder)
    }
    fun addCustomKeys(builder: KeyValueBuilder) = builder.run {
        // Stored as a boolean that is true only when isContentExposed returns exactly 1.
        key("content_exposure_experiment", AppUtils.isContentExposed() == 1)
        RemoteConfigManager.also { rm ->
            key("explore_visible_post_count", rm.getExploreVisiblePostsViewCount())
            key("explore_visible_post_count_text", rm.exploreVisiblePostCountText ?: "")
            key("share_button_experiment", rm.shareButtonExperiment)
            key("js_invitations_intervention_journal_count", rm.jsInvitationIntervention?.journalPopup ?: -1)
            key("js_invitations_intervention_type", rm.jsInvitationIntervention?.interventionType ?: "null")
            key("follow_invitations_intervention_follow_count", rm.followInvitationIntervention?.followClick ?: -1)
            key("follow_invitation_intervention_type", rm.followInvitationIntervention?.interventionType ?: "null")
            key("profile_invite_card_journal_count", rm.getProfileInviteCard()?.journal_count ?: -1)
            key("profile_invite_card_validity", rm.getProfileInviteCard()?.card_validity ?: -1)
        }
        // Ends the run block with Unit so addCustomKeys returns Unit rather than the value of the
        // last key call.
        Unit
    }
}

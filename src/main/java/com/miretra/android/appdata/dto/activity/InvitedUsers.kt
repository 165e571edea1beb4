/*
 * Holds one invited user's member record, a call-to-action, and a UI progress state that is never
 * serialized and resets to DEFAULT on decode.
 */
package com.miretra.android.appdata.dto.activity

import com.miretra.android.ui.common.state.UiProgressState as UiState
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InvitedUsers(
    val member: Member,
    @Contextual
    var cta1: CTA,
    @Transient
    var uiProgressState : UiState = UiState.DEFAULT
) {
    data class CTA(
        var type: String? = null,
        var label: String? = null,
        var action: String? = null
    )
}

/*
 * Serializable DM icon model with an active flag, popup detail and an optional toggle that
 * defaults to null when absent.
 */
package com.miretra.android.data.model.user.getUserDetail

import kotlinx.serialization.Serializable

@Serializable
data class DmIconInfo(
    val active: Boolean,
    val popupDetail: PopupDetail,
    val dmToggle: DmToggle? = null
) {
    @Serializable
    data class DmToggle(
        val state: Int
    ) {
        /**
         * Named values for the raw integer kept in DmToggle.state; no conversion between them is
         * shown.
         */
        enum class State(val state: Int) {
            ON(1),
            OFF(0)
        }
    }
}

/*
 * Holds serializable note data with optional display constants, and turns a note into timer nudge
 * data with null fields replaced by empty strings or zero.
 */
package com.miretra.android.lwcommonui.model.followNote

import kotlinx.serialization.Serializable
import app.nudge.TimerNudgeData

@Serializable
data class SpecialNoteData(

    var title: String? = "",
    var note: String? = "",
    var duration: Long? = null,
    var imageIcon: String? = "",
    var requestTimeStamp: Long? = null,
    var specialNoteConstants: SpecialNoteConstantsData? = null
) {
    @Serializable
    data class SpecialNoteConstantsData(
        var fomoMessage: String? = "",
        var numberOfCharAllowed: Int? = null,
        var header: String? = "",
        var subHeader: String? = "",
        var placeHolderText: String? = "",
        var chooseTemplateCTAText: String? = ""
    )

    companion object {
        /**
         * Because this extension lives in the companion, callers outside the class need it in
         * scope, for example by importing SpecialNoteData.Companion.toTimerNudgeModel.
         */
        fun SpecialNoteData.toTimerNudgeModel(): TimerNudgeData {
            // The arguments are positional, so their order must match the constructor: icon,
            // title, duration, timestamp.
            return TimerNudgeData(
                imageIcon ?: "",
                title ?: "",
                duration ?: 0L,
                requestTimeStamp ?: 0L
            )
        }
    }
}

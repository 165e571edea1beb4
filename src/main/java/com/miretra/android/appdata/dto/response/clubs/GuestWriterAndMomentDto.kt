/*
 * Models a clubs response as nested immutable data classes: the top level holds an optional moment
 * and an optional guest writer. The moment wraps a card record, whose content wraps one detailed
 * item.
 */
package com.miretra.android.appdata.dto.response.clubs

import com.miretra.android.flow.clubs.model.GuestWriter

/**
 * Both properties are nullable, so callers must handle a response that has only a moment, only a
 * guest writer, or neither. GuestWriter is imported from the flow model rather than declared here.
 */
data class GuestWriterAndMomentDto (
    val moment: Moment?,
    val guestWriter: GuestWriter?
) {

    /**
     * Pairs a free-form type string with a non-null payload; nothing here limits which type values
     * are allowed.
     */
    data class Moment(
        val data: Moments,
        val type: String
    ) {

        data class Moments(
            val active: Boolean,
            val cardTitle: String,
            val content: Content,
            val details: String,
            val imageURL: String,
            val subTitle: String,
            val title: String,
            val weeklyTitle: String
        ) {

            data class Content(
                val `data`: Data,
                val type: String
            ) {
                /**
                 * Each date is held twice, as the startDate or endDate string and as the startTime
                 * or endTime Long, and nothing here keeps the two in step.
                 */
                data class Data(
                    val _id: String,
                    val category: String,
                    val clubCardId: String,
                    val clubId: String,
                    val content: String,
                    val currentBlanks: String,
                    val detail: String,
                    val endDate: String,
                    val endTime: Long,
                    val id: String,
                    val imageUrl: String,
                    val media: Boolean,
                    val mediaOptional: Boolean,
                    val replaceBlanks: String,
                    val sample: Boolean,
                    val startDate: String,
                    val startTime: Long,
                    val title: String,
                    val type: String,
                    val weekId: String
                )
            }
        }
    }
}

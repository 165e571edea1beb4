/*
 * Models a save-relationship response: an error status plus an optional result with title,
 * message, image and button label.
 */
package com.miretra.android.longwalksdm.domain.model

data class DMSaveRelationshipsModel(val status: Status, val result: Result?) {
    /**
     * Declared in the class body, so the data-class equals and copy ignore it.
     */
    var action = ""

    data class Status(
        val error: Int, val message: String,
    )

    data class Result(
        val data: Data,
    ) {
        data class Data(
            val title: String,
            val message: String,
            val profileImageURL: String,
            val cta: CTA,
        ) {
            data class CTA(
                val label: String,
            )
        }
    }
}

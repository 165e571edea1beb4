/*
 * Holds a reply with an error code and message, plus an optional result with title, message,
 * profile image and a button label.
 */
package com.miretra.android.appdata.dto.response.daily

data class SaveRelationshipsModel(
    val status: Status,
    val result: Result?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var action: String = ""
    data class Status(val error: Int, val message: String)

    data class Result(val data: Data) {
        data class Data(val title: String,
                      val message: String,
                      val profileImageURL: String,
                      val cta: CTA) {
            data class CTA(val label: String)
        }
    }
}

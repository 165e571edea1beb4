/*
 * Holds one guest writer entry for a club and week, and converts it to and from JSON with Gson.
 */
package com.miretra.android.flow.clubs.model

import com.google.gson.Gson

data class GuestWriter(
    val type: String,
    val id: String,
    val clubId: String,
    val weekId: String,
    val title: String,
    val firstName: String,
    val lastName: String,
    val writer: Writer,
    val cta: Cta?
) {
    val JSON: String
        get() = Gson().toJson(this)

    companion object {
        // Gson ignores Kotlin null checks, so fields missing from the JSON can arrive as null.
        fun getInstance(jsonString: String): GuestWriter {
            return Gson().fromJson(jsonString, GuestWriter::class.java)
        }
    }
}

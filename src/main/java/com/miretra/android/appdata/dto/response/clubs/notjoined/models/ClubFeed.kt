/*
 * Pairs a type label with an untyped payload and turns that payload into a caller-chosen model on
 * demand.
 */
package com.miretra.android.appdata.dto.response.clubs.notjoined.models

import app.binding.logMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class ClubFeed(
    var type: String?,
    var data: Any?
) {

    // Converts the untyped payload into the requested model type.
    inline fun <reified M> getModelData(): M? {
        return try {
            val type = object : TypeToken<M>() {}.type
            val gson = Gson()
            // Round-trips through JSON so a map-shaped payload is rebuilt as M, with generic
            // arguments kept by the reified TypeToken.
            gson.fromJson<M>(gson.toJson(data), type)
        } catch (e: Exception) {
            repeat(5) {
                logMessage("Parsing failed")
            }
            // Parse failures are logged, then rethrown with the label and payload attached.
            throw RuntimeException("Parsing failed!! Type of data = ${this.type}, and answerIdOrNull = $data", e)
        }
    }
}

/*
 * Holds a type tag and a raw JSON payload, and turns the payload into the requested type with Gson
 * unless an object is already set.
 */
package com.miretra.android.appdata.dto.response.daily

import app.binding.logMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Gson skips the transient mdata when reading or writing this class.
 */
data class SpotLightHIWResponse(val type: String, val data: JsonObject, @Transient var mdata: Any? = null) {
    inline fun <reified M> getData() : M {
        var i: Int = 0
        try {
            return if (mdata != null) {
                mdata as M
            } else {
                Gson().fromJson(data, object: TypeToken<M>(){}.type)
            }
        } catch (e: Exception) {
            while (i < 5) {
                logMessage("Parsing failed")
                i++
            }
            // The message carries the type tag and the payload's id field, which prints as null
            // when absent.
            throw RuntimeException("Parsing failed!! Type of data = $type, and answerIdOrNull = ${data.get("id")}", e)
        }
    }
}

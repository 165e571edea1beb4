/*
 * Wraps one feed item as a type tag plus a raw Gson JsonObject payload. Callers pick the target
 * class at each call: parseData decodes with kotlinx Json, getData returns cached mdata or parses
 * with Gson, getDataNew only casts mdata, and getTypedData pairs the type with a Gson result.
 */
package com.miretra.android.lwcore.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class FeedData(
    val type: String,
    val id: String?,
    val data: JsonObject,
    @Transient var mdata: Any? = null,
    val message: String?,
    val comments: List<Comment>?,
    val contentType: String? = null
) {

    /**
     * A "partial" field that is not a primitive throws, and a number such as 1 reads as false.
     */
    fun isPartial(): Boolean =
        if (data.has("partial")) {
            data.getAsJsonPrimitive("partial").asBoolean
        } else {
            false
        }

    fun isSample(): Boolean =
        if (data.has("id")) {
            data.getAsJsonPrimitive("id").asString == "dummy"
        } else {
            false
        }

    /**
     * Round-trips the Gson tree through its JSON text, and ignoreUnknownKeys lets the payload hold
     * fields M lacks.
     */
    inline fun <reified M> parseData(): M {
        try {
            val json = Json {
                ignoreUnknownKeys = true
            }
            return json.decodeFromString(data.toString())
        } catch (e: Exception) {
            throw RuntimeException("Parsing failed!! Type of data = $type")
        }
    }

    inline fun <reified M> getData(): M {
        try {
            val result: M =
                if (mdata != null) {
                    mdata as M
                } else {
                    // The anonymous TypeToken subclass keeps generic arguments such as
                    // List<Comment> for Gson.
                    val typeAnswer = object :
                        TypeToken<M>() {}.type
                    Gson().fromJson(data, typeAnswer)
                }
            return result
        } catch (e: Exception) {
            for (i in 0..4) {
            }
            throw RuntimeException("Parsing failed!! Type of data = $type, and answerIdOrNull = ${data.get("id")}", e)
        }
    }

    inline fun <reified M> getDataNew(): M {
        try {
            return mdata as M
        } catch (e: Exception) {
            for (i in 0..4) {
            }
            throw RuntimeException("Parsing failed!! Type of data = $type, and answerIdOrNull = ${data.get("id")}", e)
        }
    }

    inline fun <reified M> getTypedData(): Pair<String, M> {
        val typeAnswer = object :
            TypeToken<M>() {}.type
        // Gson errors propagate here unwrapped.
        return Pair(type, Gson().fromJson(data, typeAnswer))
    }

}

/*
 * Wraps one feed item whose payload stays a raw Gson JsonObject until a caller asks for it as a
 * type. getData parses it once and caches the result in the transient mdata field, which
 * getDataNew only reads back. getTypedData parses afresh on every call and returns the result
 * paired with the type string.
 */
package com.miretra.android.appdata.dto.response.daily

import app.binding.logMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

data class FeedData(val type: String, val id: String?, val data: JsonObject, @Transient var mdata: Any? = null, val message: String, val comments: List<Comment>?) {

    /**
     * Reads only the cached mdata, so getData must run first to get a non-null value of a non-null
     * type.
     */
    inline fun <reified M> getDataNew(): M {

        try {
            return mdata as M
        } catch (ex: Exception) {
            repeat(5) { logMessage("Parsing failed") }
            throw RuntimeException("Parsing failed!! Type of data = $type, and answerIdOrNull = ${data["id"]}", ex)
        }
    }

    inline fun <reified M> getTypedData(): Pair<String, M> {
        val typeOfData = object : TypeToken<M>() {}.type
        return Pair(type, Gson().fromJson<M>(data, typeOfData))
    }

    inline fun <reified M> getData(): M {

        try {
            // Reuse the already parsed data if present
            if (mdata != null) {
                return mdata as M
            }
            val typeOfData = object : TypeToken<M>() {}.type
            mdata = Gson().fromJson<M>(data, typeOfData)
            return mdata as M
        } catch (ex: Exception) {
            repeat(5) { logMessage("Parsing failed") }
            throw RuntimeException("Parsing failed!! Type of data = $type, and answerIdOrNull = ${data["id"]}", ex)
        }
    }

    fun isSample(): Boolean {
        // True only when the payload id is exactly "dummy"; a missing id gives false.
        return if (data.has("id")) data.getAsJsonPrimitive("id").asString == "dummy" else false
    }

    fun isPartial(): Boolean {
        // A missing partial flag counts as false.
        return if (data.has("partial")) data.getAsJsonPrimitive("partial").asBoolean else false
    }
}

/*
 * Holds one typed, titled section whose raw JSON is parsed on demand into a caller-chosen type
 * through Gson's TypeToken.
 */
package com.miretra.android.appdata.dto.response

import app.binding.logMessage
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class RecommendationsData(val type: String? = null, val title: String? = null, val data: JsonElement? = null) {

    /**
     * Returns an empty list when data is null instead of calling Gson.
     */
    inline fun <reified M> getListData(): List<M> {
        try {
            return if (data != null) {
                // Anonymous TypeToken keeps the reified element type for Gson
                val type = object : TypeToken<List<M>>() {}.type
                Gson().fromJson(data, type)
            } else {
                ArrayList()
            }
        } catch (e: Exception) {
            // Logs the same message five times before rethrowing.
            for (i in 0 until 5) {
                logMessage("Parsing failed")
            }
            // Here `type` is the class's section type string, since the local Type is out of scope
            // in the catch.
            throw RuntimeException("Parsing failed!! Type of data = $type", e)
        }

    }

    /**
     * Unlike getListData, null data is passed to Gson, which returns null.
     */
    inline fun <reified M> getData(): M {
        try {
            // Anonymous TypeToken keeps the reified type for Gson
            val type = object : TypeToken<M>() {}.type
            return Gson().fromJson(data, type)
        } catch (e: Exception) {
            for (i in 0 until 5) {
                logMessage("Parsing failed")
            }
            // The original parse exception is kept as the cause.
            throw RuntimeException("Parsing failed!! Type of data = $type", e)
        }

    }

}

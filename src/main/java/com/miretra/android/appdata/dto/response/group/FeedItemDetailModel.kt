/*
 * Holds one feed item whose payload stays as raw Gson JSON until getData converts it to the type
 * the caller asks for, returning a preset mdata instead when one is set.
 */
package com.miretra.android.appdata.dto.response.group

import app.binding.logMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

data class FeedItemDetailModel(
    val feed : Feed,
) {
    data class Feed(
        val type: String,
        val id : String,
        val data: JsonObject,
        @Transient var mdata : Any? = null,
    ) {

        // Returns the cached mdata if set, otherwise parses the raw JSON data into M.
        inline fun <reified M> getData() : M{

            try {
                val obj = if (mdata != null) {
                    mdata
                } else {
                    // The TypeToken subclass captures M's full generic type, which is available
                    // because M is reified.
                    val type = object : TypeToken<M>() {}.type
                    Gson().fromJson<M>(data, type)
                }

                // With a reified M this cast checks only the erased class, so a mismatched mdata
                // is caught below.
                return obj as M
            } catch (e: Exception) {
                for (i in 0..4) {
                    logMessage("Parsing failed")
                }
                // Here $type is the Feed's type field, because the local type exists only inside
                // the else branch.
                throw RuntimeException("Parsing failed!! Type of data = $type, and answerIdOrNull = ${data.get("id")}", e)
            }
        }
    }
}

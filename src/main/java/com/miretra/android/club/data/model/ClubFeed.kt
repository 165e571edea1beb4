/*
 * Holds one feed entry: a type tag and an untyped payload. getModelData turns the payload into a
 * model the caller picks, and throws if Gson cannot parse it.
 */
package com.miretra.android.club.data.model

import android.util.Log

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Keep
data class ClubFeed(
        var type: String?,
        var data: Any?,
        val totalFeedsCount: Int? = null
) {
    // Converts the untyped data into M by a round trip through JSON
    inline fun <reified M> getModelData(): M {
        return try {
            // The reified M lets the anonymous TypeToken keep generic arguments, so a List<X>
            // target yields X items.
            val type = object : TypeToken<M>() {}.type
            Gson().fromJson(Gson().toJson(data), type)
        } catch (e: Exception) {
            for(i in 0..4){
                Log.e("ClubFeed", "getModelData: Parsing failed", null)
            }
            // The local type is out of scope here, so this is the type property.
            throw RuntimeException("Parsing failed!! Type of data = $type, and answerIdOrNull = $data", e)
        }
    }
}

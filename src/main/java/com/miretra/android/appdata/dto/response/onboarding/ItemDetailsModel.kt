/*
 * Carries one learn-more item's title, redirection type and HTML description, and converts it to
 * and from JSON with Gson.
 */
package com.miretra.android.appdata.dto.response.onboarding

import android.util.Log
import com.google.gson.Gson

data class ItemDetailsModel(
    val title: String,
    val redirectionType: String,
    val htmlDescription: String
) {
    fun toJSON(): String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * Returns null when parsing throws, after logging the error; Gson also returns null for
         * null input.
         */
        fun fromJSON(json: String?): ItemDetailsModel? {
            return try {
                val gson = Gson().fromJson(json, ItemDetailsModel::class.java)
                gson
            } catch (e: Exception) {
                Log.e(ItemDetailsModel::class.java.simpleName, e.localizedMessage)
                null
            }
        }
    }
}

/*
 * Tags a live card with a type string and converts it to and from JSON.
 */
package com.miretra.android.flow.clubs.model

import com.google.gson.Gson

data class LiveCardWrapper(
    var type: String,
    var data: LiveCard<LiveCardBlankGeneralModel>
) {

    fun toJSON(): String = Gson().toJson(this, LiveCardWrapper::class.java)

    companion object {
        // The declared field type fixes the template as LiveCardBlankGeneralModel, so Gson can
        // rebuild it.
        fun fromJSON(srcJSON: String): LiveCardWrapper {
            return Gson().fromJson(srcJSON, LiveCardWrapper::class.java)
        }
    }

}

/*
 * Holds a raw JSON result object alongside an optional status value.
 */
package com.miretra.android.data.model

import com.google.gson.JsonObject

data class ActionOnRelationshipModel(
    var result: JsonObject,
    var status: Status? = null
)

/*
 * Holds a response's raw JSON array in a private, nullable field that defaults to null.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.JsonArray

data class ComplimentFriendListMainResponse(

    private var data: JsonArray?=null,
)

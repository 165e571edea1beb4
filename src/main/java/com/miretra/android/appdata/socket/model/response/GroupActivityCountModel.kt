/*
 * Holds a list of group id and count pairs, each wrapped two levels deep in nested objects.
 */
package com.miretra.android.appdata.socket.model.response

data class GroupActivityCountModel(
    val values: List<Value>
) {
    data class Value(
        val nameValuePairs: NameValuePairs
    ) {
        data class NameValuePairs(
            val groupId: String,
            val count: Int
        )
    }
}

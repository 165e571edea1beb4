/*
 * Carries a call-to-action label and type, defaulting both to empty strings, with enums whose
 * string values mirror their constant names.
 */
package com.miretra.android.appdata.dto.response.listen

data class Cta(
    var label: String? = "",
    var type: String? = ""
) {
    enum class RelationState(val value: String) {
        ADD("ADD"),
        REQUESTED("REQUESTED")
    }

    enum class ListenState(val value: String) {
        LISTENER("LISTENER"),
        LISTENING("LISTENING")
    }
}

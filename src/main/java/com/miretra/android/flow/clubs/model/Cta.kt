/*
 * Call-to-action with a type string, a label and an optional user id.
 */
package com.miretra.android.flow.clubs.model

data class Cta(
    val type: String,
    val label: String,
    val userId: String?
) {
    /**
     * Each constant carries a string form; VIEW_PROFILE's contains a space.
     */
    enum class Type(val value: String) {
        VIEW_PROFILE("VIEW PROFILE"),
        DISMISS("DISMISS")
    }
}

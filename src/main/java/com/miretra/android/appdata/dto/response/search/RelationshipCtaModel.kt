/*
 * Holds a relationship call-to-action read through kotlinx.serialization, and converts it into a
 * profile Cta.
 */
package com.miretra.android.appdata.dto.response.search

import com.miretra.android.appdata.dto.profile.Cta
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RelationshipCtaModel(
    var action: String,
    var label: String,
    var type: String,
    @Transient var cta: String? = null
) {
    /**
     * Passes the fields in the order type, label, action, which differs from their declaration
     * order here.
     */
    fun followCta() = Cta(type, label, action)
}

/*
 * Serializable record of a type, label and action, all required and mutable.
 */
package com.miretra.android.appdata.dto.profile

import kotlinx.serialization.Serializable

@Serializable
 class Cta(
    var type: String,
    var label: String,
    var action: String
) {
}

/*
 * kotlinx serializes these constants by name; updatedVia holds each one's lowercase string.
 */
package com.miretra.android.data.model.user.getUserDetail

import kotlinx.serialization.Serializable

@Serializable
enum class DMUpdateVia(val updatedVia: String) {
    MIRETRA("miretra"),
    User("user")
}

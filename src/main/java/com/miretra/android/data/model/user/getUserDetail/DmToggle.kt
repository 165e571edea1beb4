/*
 * Plain toggle model with an integer state and an updateVia string; unlike DmIconInfo.DmToggle, it
 * is not marked @Serializable.
 */
package com.miretra.android.data.model.user.getUserDetail

data class DmToggle(
    val updateVia: String,
    val state: Int
)

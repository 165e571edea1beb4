/*
 * Holds a single mutable integer comment state, with no default.
 */
package com.miretra.android.data.model.user.getUserDetail

data class Comment(
    var state: Int
)

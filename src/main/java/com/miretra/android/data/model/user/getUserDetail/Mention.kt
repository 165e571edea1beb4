/*
 * Holds a mention state as a mutable integer, so the state can be changed in place after
 * construction.
 */
package com.miretra.android.data.model.user.getUserDetail

data class Mention(
    var state: Int
)

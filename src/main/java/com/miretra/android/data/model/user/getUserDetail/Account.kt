/*
 * Holds a single mutable account type string, with no default.
 */
package com.miretra.android.data.model.user.getUserDetail

data class Account(
    var type: String
)

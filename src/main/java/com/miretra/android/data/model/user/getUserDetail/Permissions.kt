/*
 * Permissions model wrapping a single required CategorisedNotifications value, which has no
 * default.
 */
package com.miretra.android.data.model.user.getUserDetail

data class Permissions(
    val categorisedNotifications: CategorisedNotifications
)

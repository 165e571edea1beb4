/*
 * Holds a single required activity flag for categorised notifications.
 */
package com.miretra.android.data.model.user.getUserDetail

data class CategorisedNotifications(
    val activity: Boolean
)

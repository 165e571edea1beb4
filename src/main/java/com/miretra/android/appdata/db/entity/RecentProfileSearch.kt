/*
 * Room row for a recently searched profile, keyed by userId; the timestamp defaults to creation
 * time in milliseconds.
 */
package com.miretra.android.appdata.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentProfileSearch (
    @PrimaryKey var userId: String,
    var firstName: String = "",
    var lastName: String = "",
    var profileImageURL: String = "",
    var searchTimeStamp: Long = System.currentTimeMillis()
)

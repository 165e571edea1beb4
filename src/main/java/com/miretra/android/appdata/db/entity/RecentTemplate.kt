/*
 * Room row for a recent template, keyed by id rather than templateId; only text is nullable.
 */
package com.miretra.android.appdata.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentTemplate(
    @PrimaryKey var id: String,
    var templateId: String,
    var text: String? = null,
    var priority: Int,
    var timeStamp: Long
)

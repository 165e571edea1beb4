/*
 * Room access to RecentTemplate rows. Inserts replace on conflict, and the list is read as
 * LiveData ordered by timeStamp. keepMostRecent trims the table by deleting every id outside the
 * newest count.
 */
package com.miretra.android.appdata.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.miretra.android.appdata.db.entity.RecentTemplate

/**
 * Note templates used lately, newest first; after each insert only the KEEP_COUNT newest stay.
 */
@Dao
abstract class RecentTemplateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(template: RecentTemplate)

    @Query("SELECT * FROM RecentTemplate ORDER BY timeStamp DESC")
    abstract fun getRecentTemplates(): LiveData<List<RecentTemplate>>

    /**
     * Returns null when no row has exactly this text; when several rows match, only one of them
     * comes back.
     */
    @Query("SELECT * FROM RecentTemplate WHERE text = :text LIMIT 1")
    abstract fun getRecentTemplateByText(text: String): RecentTemplate?

    fun deleteRecentTemplates() = keepMostRecent(KEEP_COUNT)

    /**
     * Example: with 12 rows and count 10, the 2 rows with the oldest timeStamp are deleted; with
     * count 0 the subquery is empty and every row goes.
     */
    @Query("DELETE FROM RecentTemplate WHERE id NOT IN (SELECT id FROM RecentTemplate ORDER BY timeStamp DESC LIMIT :count)")
    abstract fun keepMostRecent(count: Int)

    @Query("DELETE FROM RecentTemplate")
    abstract fun clearRecentTemplates()

    companion object {
        const val KEEP_COUNT = 10
    }
}

package com.miretra.android.appdata.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.miretra.android.appdata.db.entity.RecentProfileSearch

/**
 * Profiles opened from search, newest first. A profile searched again replaces its row with the
 * new time; after each insert only the KEEP_COUNT newest stay.
 */
@Dao
abstract class RecentProfileSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(recentProfileSearch: RecentProfileSearch)

    @Query("SELECT * FROM RecentProfileSearch ORDER BY searchTimeStamp DESC")
    abstract fun getRecentProfileSearch(): LiveData<List<RecentProfileSearch>>

    fun deleteLeastRecentProfile() = keepMostRecent(KEEP_COUNT)

    @Query("DELETE FROM RecentProfileSearch WHERE userId NOT IN (SELECT userId FROM RecentProfileSearch ORDER BY searchTimeStamp DESC LIMIT :count)")
    abstract fun keepMostRecent(count: Int)

    @Query("DELETE FROM RecentProfileSearch WHERE userId = :userId")
    abstract fun deleteByUserId(userId: String)

    @Query("DELETE FROM RecentProfileSearch")
    abstract fun clearRecentProfileSearch()

    companion object {
        const val KEEP_COUNT = 10
    }
}

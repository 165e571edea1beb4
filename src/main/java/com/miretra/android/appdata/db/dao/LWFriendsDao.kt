/*
 * Room access to the LWFriends table: upsert of one row or a list, delete of one row, reads of
 * every row or of the rows for one userId, and a full wipe.
 */
package com.miretra.android.appdata.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.miretra.android.appdata.db.entity.LWFriends

/**
 * The signed-in user's friends on the app, replaced as a whole by each friend-list sync.
 */
@Dao
interface LWFriendsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lwFriends: LWFriends)

    /**
     * A row that conflicts with a stored one replaces it, and a list holding the same friend twice
     * keeps the later copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lwFriendsList: List<LWFriends>)

    @Delete
    fun delete(lwFriends: LWFriends)

    @Query("SELECT * FROM LWFriends")
    fun getAllLWFriends(): List<LWFriends>

    @Query("SELECT * FROM LWFriends WHERE userId = :userId")
    fun getUserById(userId: String): List<LWFriends>

    @Query("DELETE FROM LWFriends")
    fun clearLWFriends()
}

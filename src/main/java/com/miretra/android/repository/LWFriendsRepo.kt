/*
 * Stores and reads LWFriends rows through the DAO of the given MireTraDB. Writes made through
 * AsyncTask.execute return before they finish. saveLWFriendsAsync and getLWFriends run on the
 * calling thread.
 */
package com.miretra.android.repository

import android.os.AsyncTask

import com.miretra.android.appdata.db.MireTraDB

import com.miretra.android.appdata.db.entity.LWFriends

class LWFriendsRepo(val db: MireTraDB) {

    /**
     * Replaces all stored rows. The table is cleared first, so an empty list leaves it empty.
     */
    fun saveLWFriends(lwFriendsList: List<LWFriends>) {
            AsyncTask.execute {
                db.lwFriendsDao().clearLWFriends()

                if (lwFriendsList.isNotEmpty()) {
                    db.lwFriendsDao().insert(lwFriendsList)
                }
            }
    }

    /**
     * Does the same clear-then-insert as the list overload, but runs on the caller's thread.
     */
    fun saveLWFriendsAsync(lwFriendsList: List<LWFriends>) {
        db.lwFriendsDao().clearLWFriends()

        if (lwFriendsList.isNotEmpty()) {
            db.lwFriendsDao().insert(lwFriendsList)
        }
    }

    /**
     * Inserts one row without clearing the existing ones.
     */
    fun saveLWFriends(lwFriends: LWFriends) {
        AsyncTask.execute {
            db.lwFriendsDao().insert(lwFriends)
        }
    }

    fun clearAllLWFriends() {
        AsyncTask.execute {
            db.lwFriendsDao().clearLWFriends()
        }
    }

    fun deleteLWFriends(lwFriends: LWFriends) {
        AsyncTask.execute {
            db.lwFriendsDao().delete(lwFriends)
        }
    }

    fun getLWFriends(): List<LWFriends> {
        return db.lwFriendsDao().getAllLWFriends()
    }
}

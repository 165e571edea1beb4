/*
 * Stores and reads recent profile searches through the recentProfileSearchDao of MireTraDB.
 * Inserts run on the AsyncTask executor, while reads come back as LiveData and the clear and
 * delete calls run on the caller's thread.
 */
package com.miretra.android.repository

import android.os.AsyncTask

import androidx.lifecycle.LiveData

import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.db.entity.RecentProfileSearch

class RecentProfileSearchRepo(val db: MireTraDB) {

    fun insertRecentProfileSearched(recentProfileSearch: RecentProfileSearch){
        AsyncTask.execute {
            db.recentProfileSearchDao().insert(recentProfileSearch)
            // The trim runs after the insert in the same task, so it already sees the new row.
            db.recentProfileSearchDao().deleteLeastRecentProfile()
        }
    }

    fun getRecentProfile(): LiveData<List<RecentProfileSearch>>{
        return db.recentProfileSearchDao().getRecentProfileSearch()
    }

    fun clearAll(){
        db.recentProfileSearchDao().clearRecentProfileSearch()
    }

    fun deleteProfileFromSearch(userId: String){
        db.recentProfileSearchDao().deleteByUserId(userId)
    }
}

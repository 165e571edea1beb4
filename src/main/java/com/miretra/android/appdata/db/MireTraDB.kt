package com.miretra.android.appdata.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.miretra.android.appdata.db.dao.ContactsDao
import com.miretra.android.appdata.db.dao.LWFriendsDao
import com.miretra.android.appdata.db.dao.RecentProfileSearchDao
import com.miretra.android.appdata.db.dao.RecentTemplateDao
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.db.entity.RecentProfileSearch
import com.miretra.android.appdata.db.entity.RecentTemplate
import com.miretra.android.appdata.dto.response.ContactModel

/**
 * The app's local database ("trailapp", built in AppModule): synced device contacts, the user's
 * friends on the app, recent profile searches and recent note templates.
 */
@Database(
    entities = [ContactModel::class, LWFriends::class, RecentProfileSearch::class, RecentTemplate::class],
    version = 1,
    exportSchema = false
)
abstract class MireTraDB : RoomDatabase() {
    abstract fun contactsDao(): ContactsDao
    abstract fun lwFriendsDao(): LWFriendsDao
    abstract fun recentProfileSearchDao(): RecentProfileSearchDao
    abstract fun recentTemplateDao(): RecentTemplateDao
}

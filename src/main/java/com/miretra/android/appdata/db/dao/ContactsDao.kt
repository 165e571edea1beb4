package com.miretra.android.appdata.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.miretra.android.appdata.dto.response.ContactModel

/**
 * Device contacts already sent to the server by a contact sync, keyed by the device contact id.
 */
@Dao
interface ContactsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(contacts: List<ContactModel>)

    @Query("SELECT id FROM ContactModel")
    fun getAllIds(): LiveData<List<String>>

    // Not suspend: room-compiler 2.6.1 can't read the Kotlin 2.2 metadata of Continuation; the
    // repository's suspend wrapper runs it from a coroutine.
    @Query("SELECT id FROM ContactModel")
    fun getSyncedContactsIds(): List<String>

    @Query("SELECT * FROM ContactModel WHERE number = :number LIMIT 1")
    fun getLocalContactByMobileNumber(number: String): ContactModel?

    @Query("DELETE FROM ContactModel")
    fun clearContacts()
}

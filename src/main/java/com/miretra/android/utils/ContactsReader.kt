/*
 * Reads each phone row of the device contacts, keeps those whose number still has characters after
 * cleanup, stores the list as JSON through UserConfig and returns it; because the query runs over
 * phone rows, a contact with several numbers gives one entry per number.
 */
package com.miretra.android.utils

import android.provider.ContactsContract
import com.google.gson.Gson
import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto
import com.miretra.android.data.configs.UserConfig

/**
 * Reads the device's phone contacts (needs READ_CONTACTS; runs on the caller's thread) and keeps
 * them in UserConfig's sync contact details, where the contact picker reads them.
 */
class ContactsReader {
    fun getContactList(): ArrayList<SyncContactDetailDto> {
        val contacts = ArrayList<SyncContactDetailDto>()
        val context = MireTraApplication.appContext()
        // The projection order fixes the cursor indexes used below (0 name, 1 number, 2 photo
        // thumbnail uri); a null cursor leaves the list empty, and that empty list is still saved.
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
            ), null, null, null
        )?.use {
            while (it.moveToNext()) {
                // Keeps only "+" and digits, so "+1 (555) 010-2000" becomes "+15550102000"; a
                // number with none of them ends empty and the row is skipped.
                val number = it.getString(1)?.replace(Regex("[^+0-9]"), "").orEmpty()
                if (number.isNotEmpty())
                    contacts.add(SyncContactDetailDto(number, it.getString(0).orEmpty(), "add", it.getString(2).orEmpty(), false))
            }
        }
        UserConfig(context).saveSyncContactDetails(Gson().toJson(contacts))
        return contacts
    }
}

/*
 * Observers of mireTraContacts get the same server response on both emissions and should read
 * mergedContactsList for the rows; a null server response ends the block with no emission at all.
 */
package com.miretra.android.viewmodel.sendcard.contacts

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.binding.AppUtils
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.ContactsRepo

/**
 * Recipients of the send card flow: the card's path and id, and mergedContactsList: the MireTra
 * users among the user's contacts, then the device contacts not already listed (mireTraContacts
 * emits once for each part).
 */
class ContactsViewModel : LWBaseViewModel() {
    private val contactsRepo: ContactsRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ContactsRepo>() }

    var path: String? = null
    var cardId: String? = null
    val mergedContactsList = ArrayList<ContactModel>()

    val mireTraContacts: LiveData<ContactResponse> = liveData {
        val response = contactsRepo.getMireTraContacts(AppUtils.getUserId(), ::dispatchOnError) ?: return@liveData
        // Cleared first so that a restarted builder block does not list the users twice.
        mergedContactsList.clear()
        response.result.miretraUsers.data.mapTo(mergedContactsList) {
            ContactModel(
                id = it.userId,
                name = "${it.profile.firstName} ${it.profile.lastName}",
                number = it.phone?.numberString.orEmpty(),
                firstName = it.profile.firstName,
                lastName = it.profile.lastName,
                type = "miretra"
            )
        }
        emit(response)
        // On each emission of local contacts, appends those whose number PhoneNumberUtils.compare
        // matches to no listed number; appended contacts join the list being checked, so a second
        // device entry with the same number, or one added on an earlier emission, is skipped.
        emitSource(contactsRepo.getLocalContacts().map { local ->
            local.filterTo(mergedContactsList) { contact ->
                mergedContactsList.none { PhoneNumberUtils.compare(it.number, contact.number) }
            }
            response
        })
    }
}

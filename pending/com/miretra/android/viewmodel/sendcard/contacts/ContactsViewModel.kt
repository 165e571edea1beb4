package com.miretra.android.viewmodel.sendcard.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.binding.AppUtils
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.ContactsRepo

/**
 * Recipients of the send card flow: the card's path and id, and the MireTra users among the
 * user's contacts (mergedContactsList, refilled each time mireTraContacts loads).
 */
class ContactsViewModel : LWBaseViewModel() {
    private val contactsRepo: ContactsRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ContactsRepo>() }

    var path: String? = null
    var cardId: String? = null
    val mergedContactsList = ArrayList<ContactModel>()

    val mireTraContacts: LiveData<ContactResponse> = liveData {
        val response = contactsRepo.getMireTraContacts(AppUtils.getUserId(), ::dispatchOnError) ?: return@liveData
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
    }
}

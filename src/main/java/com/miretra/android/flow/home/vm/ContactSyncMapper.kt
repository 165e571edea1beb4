/*
 * Maps contact models one-to-one into sync requests.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.appdata.dto.request.SyncContactRequest
import com.miretra.android.appdata.dto.response.ContactModel

class ContactSyncMapper {
    companion object Companion {
        fun toSyncRequests(input: MutableList<ContactModel>): MutableList<SyncContactRequest> {
            return input.map {
                val name = it.name
                val number = it.number
                val action= it.action
                // Constructor order is action, name, number; the result is a fresh mutable list,
                // empty when the input is empty.
                SyncContactRequest(action, name, number)
            }.toMutableList()
        }
    }
}

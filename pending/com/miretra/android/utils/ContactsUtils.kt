/*
 * Observes a lifecycle and, when that lifecycle reaches ON_DESTROY, passes itself to the
 * lifecycle's c method. Its companion holds contact and user lists shared by every instance, plus
 * a ContactsHelper that is fetched through getInstance() only on first access.
 */
package com.miretra.android.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.miretra.android.data.model.ContactModel
import com.miretra.android.data.model.MireTraUserData
import contacts.ContactsHelper

class ContactsUtils() : LifecycleObserver {

    private lateinit var lifecycle: Lifecycle

    private fun unregisterObserver() {
        lifecycle.c(this)
    }

    /**
     * Reads the lateinit lifecycle field, so that field must be assigned before the destroy event
     * arrives, or the read throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        unregisterObserver()
    }

    companion object {
        private val contacts: ArrayList<ContactModel> = arrayListOf()
        private var users: ArrayList<MireTraUserData> = arrayListOf()
        private val helperLazy: Lazy<ContactsHelper> = lazy {
            ContactsHelper.getInstance()
        }
    }
}

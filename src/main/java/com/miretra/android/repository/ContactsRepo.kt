/*
 * Keeps device contacts, the local contacts table and the server in step. forceContactSync reads
 * device contacts through getLocalContacts, removes those whose ids are already saved with
 * getLocalContactsToSync and getSavedContactIds, sends the rest through syncContacts, then stores
 * them with saveContacts so later runs skip them. The suspend network methods run their calls
 * through runOnIo and turn failures into an error result or into null after calling onError.
 * Database writes are handed to AsyncTask, so they finish after the method returns.
 */
package com.miretra.android.repository

import android.Manifest
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.ErrorHandlingBlock
import app.binding.hasPermission
import app.binding.loadContacts
import app.image.observeOnce
import app.binding.runOnIo
import app.binding.toJsonString
import app.dispatch.Result2 as ApiResult
import app.dispatch.AppSchedulers
import app.dispatch.DebugLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.dto.request.NewSyncContactRequest
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.flow.home.vm.ContactSyncMapper
import io.reactivex.Single

/**
 * Local state goes through the injected db; every network call uses the shared
 * NewNetworkManager.retrofit.
 */
class ContactsRepo(
    val db: MireTraDB
) {
    /**
     * Clears all saved contacts.
     */
    fun clearAllSavedContacts() {
        // Runs off the calling thread and returns at once, so callers cannot tell when the table
        // is empty.
        AsyncTask.execute {
            db.contactsDao().clearContacts()
        }
    }

    /**
     * Emits true when the sync succeeds, and also when permission is missing or no contact is new;
     * it emits an error only when the network call fails.
     */
    fun forceContactSync() = Single.create<Boolean> { singleEmitter ->
        // Without permission there are no device contacts to send, so finish right away
        if (!Manifest.permission.READ_CONTACTS.hasPermission(MireTraApplication.getAppContext())) {
            if (!singleEmitter.isDisposed) singleEmitter.onSuccess(true)
            return@create
        }
        // Device contacts feed a mediator that drops already saved ids, and only the first
        // filtered list is handled.
        getLocalContacts()
            .getLocalContactsToSync()
            .observeOnce(null) { contacts ->
                when {
                    // If list is empty nothing to do we can move on
                    contacts.isNullOrEmpty() ->
                        if (!singleEmitter.isDisposed) singleEmitter.onSuccess(true)

                    else ->
                        syncContacts(
                            NewSyncContactRequest(ContactSyncMapper.toSyncRequests(contacts.toMutableList()))
                        ).subscribe({
                            // save contacts as synced
                            saveContacts(contacts)

                            // Logs the whole synced list as JSON.
                            DebugLog.logCaller("========= forceContactSync ===========" + toJsonString(contacts))

                            // emit success finish
                            if (!singleEmitter.isDisposed) singleEmitter.onSuccess(true)
                        }, { e ->
                            if (!singleEmitter.isDisposed) singleEmitter.onError(e)
                        })
                }
            }
    }

    /**
     * Without permission this returns a MutableLiveData that is never set, so its observers get no
     * value.
     */
    fun getLocalContacts(): LiveData<List<ContactModel>> = when {
        // first lets make sure we have permission to read
        // device contacts
        Manifest.permission.READ_CONTACTS.hasPermission(MireTraApplication.getAppContext()) ->
            // then obtain contacts for this device
            loadContacts()

        else -> MutableLiveData()
    }

    /**
     * Each source is removed after its first value, so one device list is paired with one id list.
     * The filter runs on AsyncTask, which is why postValue is used. Example: device ids a, b, c
     * and saved ids b give a, c. A null device list posts null.
     */
    private fun LiveData<List<ContactModel>>.getLocalContactsToSync() =
        MediatorLiveData<List<ContactModel>>().apply {
            this@getLocalContactsToSync.let { c ->
                addSource(c) {
                    removeSource(c)
                    getSavedContactIds().let { contactIds ->
                        addSource(contactIds) { ids ->
                            removeSource(contactIds)
                            AsyncTask.execute {
                                // filter list to only non synced contacts
                                postValue(c.value?.filter { !it.id.run(ids::contains) })
                            }
                        }
                    }
                }
            }
        }

    /**
     * Returns the DAO's LiveData of saved ids; the MutableLiveData created here is not what gets
     * returned.
     */
    private fun getSavedContactIds(): LiveData<List<String>> = MutableLiveData<List<String>>().run {
        db.contactsDao().getAllIds()
    }

    /**
     * Same one-shot filter as above, for a list the caller already holds.
     */
    private fun List<ContactModel>.getLocalContactsToSync() =
        MediatorLiveData<List<ContactModel>>().apply {
            getSavedContactIds().let { contactIds ->
                addSource(contactIds) { ids ->
                    removeSource(contactIds)
                    AsyncTask.execute {
                        postValue(filter { !it.id.run(ids::contains) })
                    }
                }
            }
        }

    /**
     * skip and limit are passed through unchanged. Any Exception is logged to Crashlytics and
     * logcat and then turned into the error result by ErrorHandlingBlock.
     */
    suspend fun fetchServerContacts(skip: Int, limit: Int) = try {
        runOnIo {
            ApiResult.Success(
                NewNetworkManager.retrofit.fetchMireTraContacts(
                    AppUtils.getUserId(), skip, limit
                )
            )
        }
    } catch (ce: Exception) {
        FirebaseCrashlytics.getInstance().log(ce.message ?: "api crash")
        Log.d("api error", ce.message ?: "")
        runOnIo { ErrorHandlingBlock(ce) }
    }


    /**
     * Calls onError and returns null on any Throwable, so callers must handle a null result.
     */
    suspend fun getMireTraContacts(userId: String, onError: (throwable: Throwable) -> Unit) = try {
        runOnIo {
            NewNetworkManager.retrofit.getMireTraContacts(userId)
        }
    } catch (throwable: Throwable) {
        onError(throwable)
        null
    }

    /**
     * Same error handling as getMireTraContacts, with the relationship type fixed to friends.
     */
    suspend fun getMireTraFriends(
        userId: String,
        onError: (throwable: Throwable) -> Unit
    ) = try {
        runOnIo {
            NewNetworkManager.retrofit.getRelationships(userId, "friends")
        }
    } catch (throwable: Throwable) {
        onError(throwable)
        null
    }


    /**
     * An empty list starts no background work. Both branches return Unit.
     */
    fun saveContacts(contacts: List<ContactModel>) = when {
        contacts.isNotEmpty() -> AsyncTask.execute {
            // insert contacts into the local database
            db.contactsDao().insertAll(contacts)
        }
        else -> Unit
    }

    /**
     * The request runs only when the caller subscribes, with threading set by applySchedulers.
     */
    fun syncContacts(contacts: NewSyncContactRequest) =
        NewNetworkManager.retrofit.syncContacts(contacts)
            .compose(
                AppSchedulers()
                    .applySchedulers()
            )

    /**
     * The response body is discarded, and Success(Unit) is returned only if the call does not
     * throw.
     */
    suspend fun syncLocalContacts(request: NewSyncContactRequest) =
        try {
            Log.i("contact_sync", " == this should only get called 1 time ")
            runOnIo {
                NewNetworkManager.retrofit.syncLocalContacts(request)
                ApiResult.Success(Unit)
            }
        } catch (ce: Exception) {
            FirebaseCrashlytics.getInstance().log(ce.message ?: "api crash")
            Log.d("api error", ce.message ?: "")
            runOnIo { ErrorHandlingBlock(ce) }
        }

    /**
     * Calls the DAO directly instead of going through runOnIo, unlike the network methods.
     */
    suspend fun getSyncedContactsIds(): List<String> =
        db.contactsDao().getSyncedContactsIds()
}

/*
 * Runs a forced contact sync as a WorkManager job by subscribing to the repository's sync stream
 * and turning its outcome into a string posted to a LiveData, which LiveDataWorker observes to
 * finish the work. A non-empty string marks success and an empty one failure, and stopping the
 * work disposes the subscription.
 */
package com.miretra.android.utils.workmanager.worker

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkerParameters
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.utils.workmanager.LiveDataWorker
import app.dispatch.DebugLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContactSyncWorker(
    appContext : Context,
    workerParams : WorkerParameters
) : LiveDataWorker<String>(appContext, workerParams), KoinComponent {

    private val contactsRepo by inject<ContactsRepo>()
    private var disposable : io.reactivex.disposables.Disposable? = null
    private val resultLiveData = MutableLiveData<String>()

    private fun onSuccess(it: Boolean?) {
        // Any emitted value gives a non-empty string, such as "Successtrue", "Successfalse" or
        // "Successnull", so isSuccess reports success whatever the Boolean holds.
        resultLiveData.postValue("Success$it")
        DebugLog.logCaller("========= ContactSyncWorker Success===========")
    }

    private fun onError(error: Throwable) {
        DebugLog.logCaller("========= ContactSyncWorker failed===========")
        resultLiveData.postValue("")
    }

    override fun getLiveData(): MutableLiveData<String> {
        disposable = contactsRepo.forceContactSync().subscribe(
            {onSuccess(it)},
            {onError(it)}
        )
        return resultLiveData
    }

    override fun isSuccess(model: String): Boolean {
        return model.isNotEmpty()
    }

    override fun onStopped() {
        super.onStopped()
        DebugLog.logDebug("contactSync", "Work stopped")
        DebugLog.logDebug("LiveDataWorker", "onStopped called")

        disposable?.dispose()
    }

    companion object
}

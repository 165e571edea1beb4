/*
 * Schedules and cancels a background contact sync as periodic unique WorkManager work named
 * contactSync. Both methods rely on that same name.
 */
package app.contactsync

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.miretra.android.utils.workmanager.worker.ContactSyncWorker
import java.util.concurrent.TimeUnit

object ContactSyncScheduler {

    fun enqueueSync() {

        // Fifteen minutes is the shortest period WorkManager allows. Each run waits for a
        // connected network and a battery that is not low.
        val syncRequestBuilder = PeriodicWorkRequest.Builder(ContactSyncWorker::class.java, 15, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .addTag("contactSync")

        val syncRequest = syncRequestBuilder.build()


        // REPLACE cancels any existing contactSync work, so each call restarts the schedule.
        WorkManager.getInstance()
            .enqueueUniquePeriodicWork(
                "contactSync",
                ExistingPeriodicWorkPolicy.REPLACE,
                syncRequest
            )
    }

    fun cancelSync() {
        WorkManager.getInstance().cancelUniqueWork("contactSync")
    }

}

package app.chat.repository

import app.binding.runOnIo
import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponse
import kotlin.coroutines.cancellation.CancellationException
import network.NetworkManager
import network.service.DMActionApi

/**
 * The DM conversation calls of ReportRepo2 (recent conversations, request state, seen marks) and
 * the list of declined DM requests, with the same contract: null means onError got the Throwable.
 */
class RecentConvRepo : ReportRepo2() {

    suspend fun getDeclinedRequestsList(onError: (Throwable) -> Unit): DeclinedRequestsResponse? {
        return try {
            runOnIo {
                if (NetworkManager.retrofit == null) {
                    NetworkManager.retrofit = NetworkManager.createRetrofit()
                }
                NetworkManager.retrofit!!.create(DMActionApi::class.java).declinedRequests()
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e)
            null
        }
    }
}

/*
 * Wraps four network calls for DM state and user reporting. Each call runs inside runOnIo, and any
 * Throwable it throws is handed to the caller's onError, after which the method returns null
 * instead of rethrowing. The two DM methods build the shared NetworkManager retrofit client if it
 * is missing, then create a DMActionApi from it. The report methods call
 * NewNetworkManager.retrofit directly.
 */
package com.miretra.android.repository

import app.binding.runOnIo
import org.koin.core.component.KoinComponent
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import network.NetworkManager
import network.service.DMActionApi

class ReportRepo : KoinComponent {

    suspend fun saveDmState(request: UpdateDmStateRequest, onError: (Throwable) -> Unit): UpdateDmStateResponse? {
        return try {
            runOnIo {
                val networkManager: NetworkManager = NetworkManager
                // The client is built only when absent, so the first DM call creates it and later
                // calls reuse it. The non-null assertion below depends on this check.
                if (networkManager.retrofit == null) {
                    networkManager.retrofit = NetworkManager.createRetrofit()
                }
                networkManager.retrofit!!.create(DMActionApi::class.java).updateDmState(request)
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

    /**
     * Returns Unit on success and null after onError runs, so callers can tell the two outcomes
     * apart.
     */
    suspend fun callSeenDmRequestApi(otherUserId: String, onError: (Throwable) -> Unit): Unit? {
        return try {
            runOnIo {
                val networkManager: NetworkManager = NetworkManager
                if (networkManager.retrofit == null) {
                    networkManager.retrofit = NetworkManager.createRetrofit()
                }
                networkManager.retrofit!!.create(DMActionApi::class.java).markDmSeen(otherUserId)
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

    /**
     * No client setup happens here. NewNetworkManager.retrofit is used as it stands.
     */
    suspend fun getReportReasons(onError: (Throwable) -> Unit): com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse? {
        return try {
            runOnIo {
                NewNetworkManager.retrofit.reportReasons()
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

    suspend fun reportUserProfile(request: ReportUserRequest, onError: (Throwable) -> Unit): ReportUserResponse? {
        return try {
            runOnIo {
                NewNetworkManager.retrofit.reportUserProfile(request)
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

}

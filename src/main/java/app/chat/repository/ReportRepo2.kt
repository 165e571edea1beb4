/*
 * Wraps the direct-message endpoints of DMActionApi (report reasons, user reports, recent
 * conversations, DM state updates and seen marks) as suspend calls that hand ordinary failures to
 * a callback instead of throwing. Every method takes one path: touch Defaults.mainDefaults, then
 * inside runOnIo create NetworkManager.retrofit if it is still null, build a DMActionApi from it
 * and run one request. That Retrofit instance is the only state the methods share, so whichever
 * method runs first sets it up for the rest. On failure the caller's onError runs and the method
 * returns null, while cancellation is rethrown.
 */
package app.chat.repository

import app.binding.runOnIo
import app.support.Defaults
import app.support.mainDefaults
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.RecentConvResponse
import com.miretra.android.longwalksdm.data.dto.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.ReportUserResponse
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import kotlin.coroutines.cancellation.CancellationException
import network.NetworkManager
import network.service.DMActionApi
import org.koin.core.component.KoinComponent
import retrofit2.Response

open class ReportRepo2 : KoinComponent {

    /**
     * Unlike the other methods, this one hands back the whole Retrofit Response, so the caller
     * reads status and body itself, with the body typed only as Any.
     */
    suspend fun getReportReasons(onError: (Throwable) -> Unit): Response<Any>? {
        // Loads Defaults before the request is started
        Defaults.mainDefaults;
        return try {
            runOnIo {
                // The instance created here is stored in NetworkManager and reused by this and the
                // other four methods.
                if (NetworkManager.retrofit == null) {
                    NetworkManager.retrofit = NetworkManager.createRetrofit()
                }
                // A new DMActionApi proxy is built from the shared Retrofit on every call; only
                // the Retrofit instance is kept.
                NetworkManager.retrofit!!.create(DMActionApi::class.java).reportReasons()
            }
        } catch (e: Throwable) {
            // Rethrowing lets coroutine cancellation go on; without it a cancelled caller would
            // get onError and a null result instead of stopping.
            if (e is CancellationException) throw e
            onError(e);
            // Null is the failure signal, so callers must check for it after onError has run.
            null
        }
    }

    suspend fun reportUserProfile(request: ReportUserRequest, onError: (Throwable) -> Unit): ReportUserResponse? {
        // Loads Defaults before the request is started
        Defaults.mainDefaults;
        return try {
            runOnIo {
                if (NetworkManager.retrofit == null) {
                    NetworkManager.retrofit = NetworkManager.createRetrofit()
                }
                NetworkManager.retrofit!!.create(DMActionApi::class.java).reportUser(request)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e);
            null
        }
    }

    suspend fun getRecentConversations(request: RecentConvRequest, onError: (Throwable) -> Unit): RecentConvResponse? {
        // Loads Defaults before the request is started
        Defaults.mainDefaults;
        return try {
            runOnIo {
                if (NetworkManager.retrofit == null) {
                    NetworkManager.retrofit = NetworkManager.createRetrofit()
                }
                NetworkManager.retrofit!!.create(DMActionApi::class.java).recentConversations(request)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e);
            null
        }
    }

    suspend fun saveDmState(request: UpdateDmStateRequest, onError: (Throwable) -> Unit): UpdateDmStateResponse? {
        // Loads Defaults before the request is started
        Defaults.mainDefaults;
        return try {
            runOnIo {
                if (NetworkManager.retrofit == null) {
                    NetworkManager.retrofit = NetworkManager.createRetrofit()
                }
                NetworkManager.retrofit!!.create(DMActionApi::class.java).updateDmState(request)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e);
            null
        }
    }

    /**
     * Unit? gives a two-state result: Unit when seenDm completes, null when it failed and onError
     * was called.
     */
    suspend fun callSeenDmRequestApi(dmId: String, onError: (Throwable) -> Unit): Unit? {
        // Loads Defaults before the request is started
        Defaults.mainDefaults;
        return try {
            runOnIo {
                if (NetworkManager.retrofit == null) {
                    NetworkManager.retrofit = NetworkManager.createRetrofit()
                }
                NetworkManager.retrofit!!.create(DMActionApi::class.java).seenDm(dmId)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e);
            null
        }
    }


}

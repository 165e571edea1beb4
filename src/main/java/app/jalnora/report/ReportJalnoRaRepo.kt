/*
 * Fetches club report options and sends a report over the shared Retrofit client, then publishes
 * each outcome through LiveData. Each public suspend call raises loading, awaits its private API
 * helper, and lowers loading. Only after that does it route a success into its own LiveData or an
 * error into the shared errors stream. Both helpers accept only codes 200 to 210 as success and
 * re-read the body through a Gson round trip. Values are set with setValue, so callers must resume
 * on the main thread.
 */
package app.jalnora.report

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.flow.clubs.ui.dialogs.report.SendReportRequest
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import org.koin.core.component.KoinComponent

internal class ReportJalnoRaRepo() : KoinComponent {
    val loading = MutableLiveData(false)

    private val reportOptionsData = MutableLiveData<ReportOptionsResponse>()
    val reportOptions: LiveData<ReportOptionsResponse> = reportOptionsData

    private val sendReportData = MutableLiveData<BaseResponse>()
    val sendReportResult: LiveData<BaseResponse> = sendReportData

    /**
     * Both calls share this stream, so an observer cannot tell from it alone which request failed.
     */
    val errors = MutableLiveData<NetworkResult.Error>()

    suspend fun fetchReportOptions() {
        loading.value = true
        val result = callClubReportOptionsApi()
        // Cleared before the result is published, so observers see loading end before the data or
        // error arrives.
        loading.value = false
        when (result) {
            is NetworkResult.Success -> {
                (result.data as ReportOptionsResponse?)?.let { reportOptionsData.value = it }
            }

            is NetworkResult.Error -> {
                errors.value = result
            }
        }
    }

    suspend fun sendReport(request: SendReportRequest) {
        loading.value = true
        val result = callSendReportApi(request)
        loading.value = false
        // A null result matches neither branch, so only loading changes.
        when (result) {
            is NetworkResult.Success -> {
                sendReportData.value = result.data
            }

            is NetworkResult.Error -> {
                errors.value = result
            }
            null -> {}
        }
    }

    private suspend fun callClubReportOptionsApi(): NetworkResult<Any> {
        return try {
            val response =
                NewNetworkManager.retrofit.clubReportOptions()
            when {
                // isSuccessful alone accepts 200 to 299, so this narrows success: a 204 passes,
                // while a 250 falls to parseError.
                response.isSuccessful && response.code() in 200..210 -> {
                    // The body is written to JSON and read back as ReportOptionsResponse; an empty
                    // body becomes the string null, which parses to null, and fetchReportOptions
                    // then leaves reportOptions unchanged.
                    val responseString = Gson().toJson(response.body())
                    val reportOptions =
                        Gson().fromJson(responseString, ReportOptionsResponse::class.java)
                    return NetworkResult.Success(reportOptions)
                }

                else -> {
                    ErrorUtils.parseError(response)
                }
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            // Any exception becomes an error result here, as in callSendReportApi.
            ErrorUtils.parseException(e)
        }
    }

    private suspend fun callSendReportApi(request: SendReportRequest): NetworkResult<BaseResponse>? {
        return try {
            val response =
                NewNetworkManager.retrofit.sendReport(request)
            when {
                response.isSuccessful && response.code() in 200..210 -> {
                    val responseString = Gson().toJson(response.body())
                    // Same round trip as the options call; an empty body yields Success(null),
                    // which sendReport posts to sendReportResult as null.
                    val baseResponse = Gson().fromJson(responseString, BaseResponse::class.java)
                    return NetworkResult.Success(baseResponse)
                }

                else -> {
                    ErrorUtils.parseError(response)
                }
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            ErrorUtils.parseException(e)
        }
    }
}

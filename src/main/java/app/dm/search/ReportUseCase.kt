/*
 * Fetches report reasons from the repository as a cold Flow that emits a single Success or
 * Failure, with no Loaded state before it.
 */
package app.dm.search

import android.util.Log
import app.dispatch.Result2
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import app.chat.domain.DMActionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * ReportUseCase - emits the available report reasons or an error.
 */
class ReportUseCase(private val repository: DMActionRepository) {
    fun getReportReasons(): Flow<Result2<ReportReasonsResponse>> = flow {
        try {
            // A Success whose data is not a ReportReasonsResponse fails the cast, and the
            // exception is caught below and becomes the generic Failure.
            when (val response = repository.getReportReasons()) {
                is Result2.Success -> emit(Result2.Success(response.data as ReportReasonsResponse))
                else -> emit(Result2.Failure(message = response.message ?: "Something went wrong"))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e("ReportUseCase", "invoke: ", e)
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

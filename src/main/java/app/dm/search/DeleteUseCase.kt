/*
 * Asks the repository to delete the conversation for a uid and reports the result as a cold Flow:
 * a Loaded placeholder first, then one Success with the response data or one Failure.
 */
package app.dm.search

import android.util.Log
import app.dispatch.Result2
import app.chat.domain.DMActionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * DeleteUseCase - emits a loading state, then the outcome of deleting the given uid.
 */
class DeleteUseCase(private val repository: DMActionRepository) {
    fun delete(uid: String): Flow<Result2<Any>> = flow {
        emit(Result2.Loaded(""))
        try {
            when (val response = repository.deleteConversation(uid)) {
                is Result2.Success -> emit(Result2.Success(response.data))
                else -> emit(Result2.Failure(message = response.message ?: "Something went wrong"))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector stops instead of receiving a
            // Failure.
            if (e is CancellationException) throw e
            Log.e("DeleteUseCase", "invoke: ", e)
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

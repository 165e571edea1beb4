/*
 * Sends a DM action built from the target, action and flow values to the repository and exposes
 * the outcome as a cold Flow that emits a Loaded placeholder, then one Success with the repository
 * data or one Failure.
 */
package app.dm.search

import android.util.Log
import app.dispatch.Result2
import com.miretra.android.longwalksdm.data.dto.DMActionResponseDTO
import app.chat.domain.DMActionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * BlockUseCase - emits a loading state, then the outcome of sending a DM action.
 */
class BlockUseCase(private val repository: DMActionRepository) {
    fun block(to: String, action: String, flow: String): Flow<Result2<Any>> = flow {
        emit(Result2.Loaded(""))
        val result: Result2<Any> = try {
            // Only to, action and flow vary per call; the three nulls and the "dm" tag are the
            // same for every request.
            val dto = DMActionResponseDTO(to, action, flow, null, null, null, "dm")
            when (val response = repository.saveRelationShips(dto)) {
                is Result2.Success -> Result2.Success(response.data)
                else -> Result2.Failure(message = response.message ?: "Something went wrong")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e("BlockUseCase", "invoke: ", e)
            Result2.Failure(message = "Something went wrong")
        }
        emit(result)
    }
}

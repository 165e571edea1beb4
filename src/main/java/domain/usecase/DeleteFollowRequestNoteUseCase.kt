/*
 * Wraps a repository delete of a follow note in a cold Flow that emits Result2.Loaded first, then
 * one Success or Failure. Nothing runs until the flow is collected, and each collection repeats
 * the repository call.
 */
package domain.usecase

import android.util.Log
import app.dispatch.Result2
import com.miretra.android.sendnote.data.model.DeleteFollowNoteRequestDto
import com.miretra.android.sendnote.data.repository.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteFollowRequestNoteUseCase(private val sendNoteRepository: Repository) {
    operator fun invoke(
        deleteFollowNoteRequestDto: DeleteFollowNoteRequestDto
    ): Flow<Result2<Unit>> = flow {
        try {
            emit(Result2.Loaded())
            val response = sendNoteRepository.deleteFollowNote(deleteFollowNoteRequestDto = deleteFollowNoteRequestDto)
            // Any non-Success result becomes a Failure, keeping the repository's message or a
            // fixed fallback when that message is null.
            if (response is Result2.Success)
                emit(Result2.Success(data = response.data))
            else
                emit(Result2.Failure(message = response.message ?: "Something went wrong"))
        } catch (e: Exception) {
            Log.e("ReportUseCase", "invoke: ", e)
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

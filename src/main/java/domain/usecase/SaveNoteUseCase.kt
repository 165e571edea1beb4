/*
 * Saves a note through the repository inside a cold Flow that emits Result2.Loaded and then a
 * Success holding the response. The onError callback is handed straight to the repository call.
 */
package domain.usecase

import android.util.Log
import app.dispatch.Result2
import com.miretra.android.sendnote.data.model.SaveNoteAPIRequest
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse
import com.miretra.android.sendnote.data.repository.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveNoteUseCase(private val sendNoteRepository: Repository) {

    operator fun invoke(
        saveNoteAPIRequestDto: SaveNoteAPIRequest,
        onError: (Throwable) -> Unit
    ): Flow<Result2<SaveNoteAPIResponse>> = flow {
        try {
            emit(Result2.Loaded())
            val response = sendNoteRepository.saveNote(saveNoteAPIRequestDto, onError)
            // A null response ends the flow after Loaded with neither Success nor Failure, so only
            // a thrown exception yields a Failure here.
            if (response != null)
                emit(Result2.Success(data = response))
        } catch (e: Exception) {
            Log.e("ReportUseCase", "invoke: ", e)
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

/*
 * Fetches follow-with-note templates from the repository inside a cold Flow and converts a
 * successful payload with toFollowWithNoteTemplateData before emitting it. Collectors get
 * Result2.Loaded first, then a single Success or Failure. An exception thrown in the block is
 * logged and reported as a Failure with a fixed message.
 */
package domain.usecase

import android.util.Log
import app.analytics.followwithnote.toFollowWithNoteTemplateData
import app.dispatch.Result2
import com.miretra.android.sendnote.data.repository.Repository
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFollowWithNoteTemplateListUseCase(private val sendNoteRepository: Repository) {

    operator fun invoke(): Flow<Result2<FollowWithNoteTemplateData>> = flow {
        try {
            emit(Result2.Loaded())
            val response = sendNoteRepository.getFollowWithNoteTemplates()
            if (response is Result2.Success)
                emit(
                    Result2.Success(
                        data = response.data?.let {
                            it.toFollowWithNoteTemplateData()
                        }
                    )
                )
            else
                emit(Result2.Failure(message = response.message ?: "Something went wrong"))
        } catch (e: Exception) {
            Log.e("ReportUseCase", "invoke: ", e)
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

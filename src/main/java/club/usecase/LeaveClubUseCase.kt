/*
 * Runs the repository's leave club request inside a cold flow, emitting Result2.Loaded, then the
 * response on success, or a logged generic failure on exception.
 */
package club.usecase

import android.util.Log

import com.miretra.android.longwalksnetwork.model.BaseResponse

import app.dispatch.Result2

import club.repository.ClubRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LeaveClubUseCase(private val clubRepository: ClubRepository) {
 fun leaveClub(clubId: String,onError:(Throwable) -> Unit): Flow<Result2<BaseResponse?>> = flow {
        try {
            emit(Result2.Loaded())
            // When leftClub returns null the flow completes after Loaded with no final state.
            clubRepository.leftClub(clubId,onError)?.also {baseModel->
                emit(Result2.Success(baseModel))
            }

        } catch (e: Exception) {
            Log.e("LeaveClubUseCase", "invoke: ", e)
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

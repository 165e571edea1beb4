/*
 * Turns the repository's club info call into a cold flow: Result2.Loaded first, then the header
 * model on success, or a logged generic failure when an exception escapes.
 */
package club.usecase

import android.util.Log

import com.miretra.android.club.data.model.ClubInfoHeaderModel

import app.dispatch.Result2

import club.repository.ClubRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetClubInfoUseCase(private val clubRepository: ClubRepository) {

     fun fetchClubInfo(clubId: String, onError: (Throwable) -> Unit): Flow<Result2<ClubInfoHeaderModel?>> =
        flow {
            try {
                emit(Result2.Loaded())
                // A null response emits neither success nor failure, so collectors see only
                // Loaded.
                clubRepository.clubInfo(clubId,onError)?.let { response ->
                    emit(Result2.Success(data = response))
                }

            } catch (e: Exception) {
                Log.e("ClubInfoUseCase", "invoke: ", e)
                emit(Result2.Failure(message = "Something went wrong"))
            }
        }
}

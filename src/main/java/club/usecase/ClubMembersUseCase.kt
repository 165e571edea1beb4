/*
 * Wraps the repository's paged club member fetch in a cold flow that emits Result2.Loaded first,
 * then a success with the members, or a generic failure if any exception is thrown.
 */
package club.usecase

import android.util.Log

import com.miretra.android.club.data.model.ClubMembersModel

import app.dispatch.Result2

import club.repository.ClubRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClubMembersUseCase(private val clubRepo: ClubRepository) {
     fun fetchClubMembers(clubId: String,nextUrl: String?, onError: (Throwable) -> Unit): Flow<Result2<ClubMembersModel?>> =
        flow {
            try {
                emit(Result2.Loaded())

                // A null nextUrl is sent as an empty string, onError goes to the repository
                // unchanged, and a null result ends the flow after Loaded with nothing more.
                clubRepo.clubMembers(clubId, nextUrl.orEmpty(), onError)?.also {clubMembersModel ->
                    emit(Result2.Success(clubMembersModel))
                }
            } catch (e: Exception) {
                Log.e("ClubMembersUseCase", "invoke: ", e)
                emit(Result2.Failure(message = "Something went wrong"))
            }
        }
}

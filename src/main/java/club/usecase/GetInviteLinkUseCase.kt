/*
 * Fetches a club's invite link as a cold flow that emits Result2.Loaded, then a typed success or a
 * failure, so no collector waits forever without a final result.
 */
package club.usecase

import com.google.gson.Gson
import com.miretra.android.club.data.model.ClubInviteLinkResponseModel

import app.dispatch.Result2

import club.repository.ClubRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetInviteLinkUseCase(private val clubRepo: ClubRepository) {
     fun fetchInviteLink(clubId: String): Flow<Result2<ClubInviteLinkResponseModel>> = flow{
        try {
            emit(Result2.Loaded())

            val response = clubRepo.getClubInviteLink(clubId)
            // A non-success repository result becomes a failure that keeps the repository's
            // message, falling back to the generic text when that message is null.
            if(response is Result2.Success){

                // Convert the generic response payload into the typed invite link model
                val model = Gson().fromJson<ClubInviteLinkResponseModel>(
                    Gson().toJson(response.data),
                    ClubInviteLinkResponseModel::class.java
                )
                // The explicit type keeps the emitted value as
                // Result2<ClubInviteLinkResponseModel>, matching the flow's declared element type.
                val resultSuccess : Result2<ClubInviteLinkResponseModel> = Result2.Success(model)
                emit(resultSuccess)
            }
            else
            emit(Result2.Failure(message = response.message ?: "Something went wrong"))
        } catch (e: Exception) {
            // Exceptions here, including Gson parse errors from the JSON round trip, all collapse
            // into the same generic message and are not logged.
            emit(Result2.Failure(message = "Something went wrong"))
        }

    }
}

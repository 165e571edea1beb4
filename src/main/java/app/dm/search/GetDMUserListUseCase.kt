/*
 * Loads the friend list from the chat repository, keeps only users that have metadata and whose
 * role matches the active mode, and maps them to DMUserModel. Collectors first get a Loaded empty
 * list, then one Success with the filtered list or one Failure carrying the repository message or
 * a generic one.
 */
package app.dm.search

import app.dispatch.Result2
import com.cometchat.pro.models.User
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.longwalksdm.domain.model.toLWChatUserModel
import app.chat.domain.ChatFeatureRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.functionality.FunctionalityMode
import android.util.Log

/**
 * GetDMUserListUseCase - emits a loading state, then the active users that have metadata.
 */
class GetDMUserListUseCase(private val chatRepository: ChatFeatureRepository) {
    fun fetchUserList(refresh: Boolean): Flow<Result2<List<DMUserModel>>> = flow {
        emit(Result2.Loaded(emptyList()))
        try {
            when (val response = chatRepository.getFriends(refresh)) {
                is Result2.Success -> {
                    // Example: three friends where one lacks metadata and one has another role
                    // give a one-item list, and null data gives an empty Success rather than a
                    // Failure.
                    val userList = response.data
                        ?.filter { it.metadata != null && it.role == FunctionalityMode.ACTIVE.role }
                        ?.map { dmUser ->
                            dmUser.toLWChatUserModel()
                        } ?: emptyList()
                    emit(Result2.Success(userList))
                }
                else -> emit(Result2.Failure(message = response.message ?: "Something went wrong"))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The exception is logged; only the generic message reaches collectors.
            Log.e("GetDMUserListUseCase", "Failed to fetch DM user list", e)
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

/*
 * Turns a friend search into a flow of UI states: first an empty Loaded, then either a Success
 * holding the matching active friends or a Failure with a message. The repository call runs inside
 * the flow builder, so nothing is fetched until the flow is collected.
 */
package app.dm.search

import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.longwalksdm.domain.model.toLWChatUserModel
import app.chat.domain.ChatFeatureRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.functionality.FunctionalityMode
import app.dispatch.Result2

class SearchDMUsersUseCase(private val chatFeatureRepository: ChatFeatureRepository) {
    fun searchUsers(searchText: String, refresh: Boolean): Flow<Result2<List<DMUserModel>>> = flow {
        emit(Result2.Loaded(listOf()))
        try {
            val result = chatFeatureRepository.searchFriends(searchText, refresh)

            if (result is Result2.Success) {
                // Keeps only entries that have metadata and the ACTIVE role before mapping. For
                // example, three friends where one lacks metadata and one has another role give a
                // list of one, and null data gives an empty list.
                emit(
                    Result2.Success(
                        result.data?.filter { it.metadata != null && it.role == FunctionalityMode.ACTIVE.role }
                            ?.map { it.toLWChatUserModel() } ?: listOf()
                    )
                )
            } else emit(Result2.Failure(message = result.message ?: "Something went wrong"))
        } catch (e: Exception) {
            // Rethrown so that cancelling the collector stops the flow instead of emitting a
            // Failure.
            if (e is CancellationException) throw e
            emit(Result2.Failure(message = "Something went wrong"))
        }
    }
}

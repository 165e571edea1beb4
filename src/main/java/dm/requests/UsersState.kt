/*
 * Outcome of loading users: success with the user list, loading, or an error message.
 */
package dm.requests

import com.miretra.android.longwalksdm.domain.model.DMUserModel

sealed class UsersState {
    data class Success(val userList: List<DMUserModel>): UsersState()
    data class Loading(private var isLoading: Boolean): UsersState()
    data class Error(val message: String): UsersState()
}

package com.miretra.android.flow.other_user_profile

/** Resets pagination state and reloads user posts. */
internal class PaginationResetRunnable(private val fragment: OtherUserDetailsFragment) : Runnable {
    override fun run() {
        // Pagination state is reset before the load, so the load sees the cleared state.
        fragment.clearPaginationState()
        fragment.loadUserPosts()
    }
}

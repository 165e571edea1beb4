/*
 * Error callback for joinClub that hands each Throwable to the view model's dispatchOnError.
 */
package com.miretra.android.flow.user.me.tabposts.ui

class JoinErrorHandler(private val model: ProfileClubPostsViewModel) : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        throwable.let {
            model.dispatchOnError(it)
        }
    }
}

/*
 * Passes each Throwable it is invoked with straight to the view model's dispatchOnError.
 */
package com.miretra.android.flow.user.me.tabposts.ui

class DeleteErrorHandler(private val model: ProfileClubPostsViewModel) :
    ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        throwable.let {
            model.dispatchOnError(it)
        }
    }
}

/*
 * Turns HomeFeedViewModel's dispatchOnError into a plain (Throwable) -> Unit callback.
 */
package com.miretra.android.flow.home.vm

class FeedErrorHandler(private val model: HomeFeedViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.dispatchOnError(throwable)
    }
}

/*
 * Sends failures from saving recommendations to HomeFeedViewModel's dispatchOnError as a callback.
 */
package com.miretra.android.flow.home.vm

class SaveRecommendationsErrorHandler(private val model: HomeFeedViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.dispatchOnError(e)
    }
}

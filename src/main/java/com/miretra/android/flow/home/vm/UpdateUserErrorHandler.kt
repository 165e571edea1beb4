/*
 * Sends a user update failure to the view model's general error dispatch.
 */
package com.miretra.android.flow.home.vm


class UpdateUserErrorHandler(
	private val model: HomeFeedViewModel
) : Function1<Throwable, Unit> {
	override fun invoke(it: Throwable) {
		model.dispatchOnError(it)
	}
}

/*
 * Sends a fetch failure to the view model's general error dispatch.
 */
package com.miretra.android.flow.home.vm

import kotlin.jvm.functions.Function1

class FetchErrorHandler(
	private val model: HomeFeedViewModel
) : Function1<Throwable, Unit> {

	override fun invoke(it: Throwable) {
		model.dispatchOnError(it)
	}
}

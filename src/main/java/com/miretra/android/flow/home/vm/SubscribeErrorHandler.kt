/*
 * Sends a subscription failure to the view model's general error dispatch.
 */
package com.miretra.android.flow.home.vm

import kotlin.jvm.functions.Function1

class SubscribeErrorHandler(
	private val model: HomeFeedViewModel
) : Function1<Throwable, Unit> {
	override fun invoke(e: Throwable) {
		model.dispatchOnError(e)
	}
}

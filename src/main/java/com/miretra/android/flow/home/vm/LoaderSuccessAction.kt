/*
 * Sets the view model's loader status to success when invoked.
 */
package com.miretra.android.flow.home.vm

import kotlin.jvm.functions.Function0

class LoaderSuccessAction(
	private val model: HomeFeedViewModel
) : Function0<Unit> {
	override fun invoke() {
		model.setLoaderStatusSuccess()
	}
}

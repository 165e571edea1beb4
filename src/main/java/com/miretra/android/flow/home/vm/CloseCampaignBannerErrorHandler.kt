/*
 * Handles a failed campaign banner close by logging a fixed info message; nothing is forwarded.
 */
package com.miretra.android.flow.home.vm

import android.util.Log
import kotlin.jvm.functions.Function1

class CloseCampaignBannerErrorHandler(
	private val model: HomeFeedViewModel
) : Function1<Throwable, Unit> {
	override fun invoke(it: Throwable) {
		Log.i(model.TAG, "error on closing campaign Banner")
	}
}

/*
 * Logs a join-club failure, then passes it to the view model's join-club error dispatch.
 */
package com.miretra.android.flow.home.vm

import android.util.Log
import kotlin.jvm.functions.Function1

class JoinClubLogErrorHandler(
	private val model: HomeFeedViewModel
) : Function1<Throwable, Unit> {
	override fun invoke(it: Throwable) {
		// Uses a fixed tag, and falls back to toString when the throwable has no message.
		Log.e("HomeFeedViewModel", it.localizedMessage ?: it.toString())
		model.dispatchOnErrorInJoinClub(it)
	}
}

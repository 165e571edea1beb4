/*
 * Passes join-club failures to the view model's join-club error dispatch.
 */
package com.miretra.android.flow.home.vm

import kotlin.jvm.functions.Function1

class JoinClubErrorHandler(
	private val model: HomeFeedViewModel
) : Function1<Throwable, Unit> {
	override fun invoke(e: Throwable) {
		model.dispatchOnErrorInJoinClub(e)
	}
}

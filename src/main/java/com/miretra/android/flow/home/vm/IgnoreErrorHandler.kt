/*
 * Swallows any Throwable passed to it, with no logging or dispatch.
 */
package com.miretra.android.flow.home.vm

import kotlin.jvm.functions.Function1

object IgnoreErrorHandler : Function1<Throwable, Unit> {
	override fun invoke(e: Throwable) {
	}
}

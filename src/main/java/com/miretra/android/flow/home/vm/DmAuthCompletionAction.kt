/*
 * Broadcasts a home refresh through the shared notifier each time it is invoked.
 */
package com.miretra.android.flow.home.vm

import app.binding.HomeRefreshNotifier
import kotlin.jvm.functions.Function0

object DmAuthCompletionAction : Function0<Unit> {
	override fun invoke() {
		HomeRefreshNotifier.broadcaster.sendHomeRefresh()
	}
}

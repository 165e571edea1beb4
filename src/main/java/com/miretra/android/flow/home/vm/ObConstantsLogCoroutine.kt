/*
 * Logs the saved friendship gender selection options from device prefs under the view model's tag.
 */
package com.miretra.android.flow.home.vm

import android.util.Log
import com.miretra.android.data.configs.DevicePref

class ObConstantsLogCoroutine(
	private val model: HomeFeedViewModel
) {
	suspend fun invokeSuspend() {
		Log.i(model.TAG, "ob constants saved: " + DevicePref.getFriendShipGenderSelectionOptions())
	}
}

/*
 * Overwrites the stored eligibility with a null token and a false chat-icon flag.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.longwalksnetwork.model.CheckDMFeatureEligibilityDto

class ResetDmEligibilityCoroutine {
	suspend fun invokeSuspend() {
		AppPrefs.dmUserEligibilityPref =
			CheckDMFeatureEligibilityDto(null, false)
	}
}

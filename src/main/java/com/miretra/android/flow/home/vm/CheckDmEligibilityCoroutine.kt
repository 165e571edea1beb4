/*
 * Stores the eligibility result in prefs, then starts the chat SDK only when the response asks for
 * the chat icon and carries a token. Its single step runs as a suspend body with a view model that
 * supplies the launcher.
 */
package com.miretra.android.flow.home.vm

import app.analytics.profile.UserProfileProperties
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.longwalksnetwork.model.CheckDMFeatureEligibilityDto
import app.dispatch.Result2

class CheckDmEligibilityCoroutine(
	private val result: Result2<out CheckDMFeatureEligibilityDto?>, private val model: HomeFeedViewModel
) {
	suspend fun invokeSuspend() {
		val eligibilityData = result.data
		// Saved before any check, so prefs always hold the latest response, even a null one.
		AppPrefs.dmUserEligibilityPref = eligibilityData
		if (eligibilityData != null && eligibilityData.showChatIcon) {
			val dmAuthToken = eligibilityData.authToken
			if (!dmAuthToken.isNullOrEmpty()) {
				UserProfileProperties.ChatExposureProperties(true).track()
				// The completion lambda invokes DmAuthCompletionAction, which broadcasts a home
				// refresh.
				model.dmFlowLauncher.initializeChatSDK(dmAuthToken) { DmAuthCompletionAction() }
			}
		}
	}
}

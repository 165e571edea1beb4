/*
 * Stores parts of the constants response in AppPrefs: the short bio only when none is saved yet,
 * the gender list when present, and the onboarding day text, which is written even when it is
 * null.
 */
package com.miretra.android.flow.login.ui

import androidx.lifecycle.Observer

import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.data.configs.AppPrefs

internal object GetConstantsObserver:Observer<GetConstantsResponse?> {
    override fun onChanged(model: GetConstantsResponse?) {
        val shortBio = model?.result?.user?.shortBio

        if (AppPrefs.getShortBio() == null && shortBio != null) {
            AppPrefs.saveShortBio(shortBio)
        }
        model?.result?.user?.gender?.let {
            AppPrefs.saveGenderList(it)
        }

        val getOnboardingText = model?.result?.onboarding?.dayText
        AppPrefs.put("pref_day_string_onboarding", getOnboardingText)
    }
}

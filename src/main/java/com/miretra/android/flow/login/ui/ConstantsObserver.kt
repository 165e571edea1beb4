/*
 * Copies parts of a constants response into AppPrefs as each one arrives. The short bio list is
 * saved only when none is stored yet. The gender list, ambassador and login hash are overwritten
 * whenever present, and the day text and info writes run on every call, even with a null value.
 */
package com.miretra.android.flow.login.ui

import androidx.lifecycle.Observer
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.data.configs.AppPrefs

class ConstantsObserver : Observer<GetConstantsResponse?> {
    override fun onChanged(getConstantsResponse: GetConstantsResponse?) {
        getConstantsResponse?.result?.user?.shortBio?.let { listOfShortBio ->
            if (AppPrefs.getShortBio() == null) {
                AppPrefs.saveShortBio(listOfShortBio)
            }
        }
        //Gender List
        getConstantsResponse?.result?.user?.gender?.let { listOfGender ->
            AppPrefs.saveGenderList(listOfGender)
        }

        //Ambassador
        getConstantsResponse?.result?.ambassador?.let { ambassador ->
            AppPrefs.saveAmbassadorObject(ambassador)
        }
        getConstantsResponse?.result?.config?.loginHash?.let { saveLoginHash ->
            AppPrefs.saveGetConstantsLoginHash(saveLoginHash)
        }

        //Day Text
        AppPrefs.put("pref_day_string_onboarding", getConstantsResponse?.result?.onboarding?.dayText)

        //MireTra Info
        AppPrefs.put(getConstantsResponse?.result?.miretraInfo, "miretra_info")
    }
}

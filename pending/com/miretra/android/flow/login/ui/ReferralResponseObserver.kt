/*
 * Calls SessionCleaner.clear on every referral response, a null one included; OldLoginFragment
 * keeps it as referralObserver.
 */
package com.miretra.android.flow.login.ui

import androidx.lifecycle.Observer

import com.miretra.android.appdata.dto.response.BaseResponse
import com.miretra.android.core.session.SessionCleaner

internal object ReferralResponseObserver:Observer<BaseResponse?> {
    override fun onChanged(t: BaseResponse?) {
        SessionCleaner.clear();
    }
}

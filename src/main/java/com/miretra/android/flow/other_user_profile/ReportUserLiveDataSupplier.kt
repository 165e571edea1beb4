/*
 * Each invocation creates a new, empty MutableLiveData for report user responses, which holds no
 * value until one is set.
 */
package com.miretra.android.flow.other_user_profile

import androidx.lifecycle.MutableLiveData
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse

internal object ReportUserLiveDataSupplier : Function0<MutableLiveData<ReportUserResponse>> {
    override fun invoke(): MutableLiveData<ReportUserResponse> {
        return MutableLiveData<ReportUserResponse>()
    }
}

/*
 * Returns a fresh, empty MutableLiveData for report reasons responses on every invocation, so no
 * instance is shared between calls.
 */
package com.miretra.android.flow.other_user_profile

import androidx.lifecycle.MutableLiveData
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse

// Live Data

internal object ReportReasonsLiveDataSupplier : Function0<MutableLiveData<ReportReasonsResponse>> {
    override fun invoke(): MutableLiveData<ReportReasonsResponse> {
        return MutableLiveData<ReportReasonsResponse>()
    }
}

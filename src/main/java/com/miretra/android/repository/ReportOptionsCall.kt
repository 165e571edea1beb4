/*
 * Fetches report options from the shared NewNetworkManager.retrofit object with no arguments;
 * errors propagate uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse

internal suspend fun fetchReportOptions(): ReportOptionsResponse {
    return NewNetworkManager.retrofit.reportOptions()
}

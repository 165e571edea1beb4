/*
 * Sealed set of report-reason loading states: a success with a possibly null response, a loading
 * flag, or an error message.
 */
package report.state

import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse

sealed class ReportState {
    data class Success(val reportReasons: ReportReasonsResponse?) : ReportState()
    data class Loading(var isLoading: Boolean) : ReportState()
    data class Error(val message: String) : ReportState()
}

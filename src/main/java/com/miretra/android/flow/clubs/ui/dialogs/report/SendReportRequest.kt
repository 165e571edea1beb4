package com.miretra.android.flow.clubs.ui.dialogs.report

/**
 * A report on a club post: the post's answer id, the chosen reason, the user's own words and the
 * report type.
 */
data class SendReportRequest(val answerId: String, val report: Report, val userFeedback: String, val type: String)

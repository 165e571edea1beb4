/*
 * On a successful report load with a non-null reason list, hands the reasons to the fragment with
 * the flag true. SelectionReportHandler makes the same call with false, and every other state is
 * ignored.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import report.state.ReportState

internal class EventMessageReportHandler(private val fragment: RecentConversationListFragment) {

    suspend fun handle(reportLoaderState: ReportState) {
        when (reportLoaderState) {
            is ReportState.Success -> {
                val reasons = reportLoaderState.reportReasons
                if (reasons != null) {
                    fragment.handleReportReasons(reasons, true)
                }
            }
            else -> {}
        }
    }

}

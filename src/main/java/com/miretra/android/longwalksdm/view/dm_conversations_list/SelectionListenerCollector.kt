/*
 * Collects the view model's report loader states and hands each to a new SelectionReportHandler.
 * collectLatest cancels a handler still running when a newer state arrives, and this call suspends
 * for as long as collection lasts.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import kotlinx.coroutines.flow.collectLatest

internal class SelectionListenerCollector(private val fragment: RecentConversationListFragment) {

    suspend fun collect() {
        val viewModel = fragment.viewModel
        viewModel.loaderStateFlow.collectLatest {reportLoader ->
            SelectionReportHandler(fragment).handle(reportLoader)
        }
    }
}

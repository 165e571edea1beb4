/*
 * Switches the view model's loader on when the share-link result is in the Loaded state and off
 * when it is Success. Any other state leaves the loader as it is.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import app.dispatch.Result2 as ResultState
import conversation.list.RecentConversationViewModel

internal class ShareInviteLinkCollector(private val fragment: RecentConversationListFragment) {

    suspend fun handle(state: ResultState<String>) {
        if (state is ResultState.Loaded) {
            val vm: RecentConversationViewModel = fragment.viewModel
            vm.toggleLoader(loading = true)
        } else if (state is ResultState.Success) {
            val vm: RecentConversationViewModel = fragment.viewModel
            vm.toggleLoader(loading = false)
        }
    }

}

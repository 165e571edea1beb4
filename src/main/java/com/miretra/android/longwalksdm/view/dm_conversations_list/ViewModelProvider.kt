/*
 * Fetches the RecentConversationViewModel through Koin for the given ViewModelStoreOwner on each
 * invoke, forwarding the optional qualifier and parameters with null as the second argument. The
 * owner's store keeps the instance, so repeated calls on the same owner with the same qualifier
 * return it.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import conversation.list.RecentConversationViewModel

class ViewModelProvider(private val vmStoreOwner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> RecentConversationViewModel {

    override fun invoke(): RecentConversationViewModel =
        vmStoreOwner.getViewModel(
            qualifier,
            null,
            RecentConversationViewModel::class,
            parameters
        )

}

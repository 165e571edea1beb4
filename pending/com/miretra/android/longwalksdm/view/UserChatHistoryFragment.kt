package com.miretra.android.longwalksdm.view

import app.analytics.events.PopupShownEvent
import app.analytics.events.ThreeDotMenuActionClickedEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import com.miretra.android.longwalksdm.view.dm_conversations_list.DMListDialog
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import report.state.ReportState
import dm.requests.RequestState
import resources.R
import app.chat.viewmodel.UserChatHistoryViewModel

internal class BottomDrawerListener(private val fragment: UserChatHistoryFragment, private val userId: String) :
        DMListDialog.Listener {
    override fun onItemSelected(position: Int, item: String) {
        var popUpName = ""
        when (item) {
            "Block" -> {
                popUpName = item
                // The last flow must be set before newInstance so the dialog created next picks it
                // up.
                DmBlockBottomSheetDialog.Factory.updateLastFlow(fragment.lastFlow)
                DmBlockBottomSheetDialog.Factory.newInstance(userId)
                        .show(fragment.childFragmentManager, DmBlockBottomSheetDialog.tag)
            }

            "Unblock" -> {
                popUpName = item
                fragment.showLoading()
                fragment.viewModel.updateBlockStatus("unblocked")
            }

            "Unmute Notification" -> {
                popUpName = item
                fragment.unmuteNotification()
            }

            "Mute Notification" -> {
                popUpName = item
                fragment.refreshChat()
            }

            "Report" -> {
                popUpName = item
                // The fetch is requested before the collector below starts; the dialog opens only
                // once reportState reaches Success with non-null reasons.
                fragment.viewModel.fetchReportReasons()
                reportChat(fragment)
            }
        }
        // Both events fire for every selection, including items no branch above matched.
        PopupShownEvent(name = popUpName, source = "bottom drawer", screen = "DM").track()
        ThreeDotMenuActionClickedEvent(
                screen = fragment.screenName.screenName,
                action = popUpName,
                type = "individual",
                position = 2,
                userId = fragment.otherUserId,
                userName = "DM"
        ).track()
    }
}

internal class ViewModelFactoryProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Koin resolves the view model from owner's store, so the same owner gets the same instance
     * back.
     */
    override fun invoke(): UserChatHistoryViewModel = getViewModel(owner, UserChatHistoryViewModel::class, qualifier, parameters)
}

/**
 * Suspends for as long as replyStateFlow keeps emitting; cancel the calling coroutine to stop it.
 */
private suspend fun collectChatState(fragment: UserChatHistoryFragment){
    fragment.viewModel.replyStateFlow.collect { response ->
        when (response) {
            is RequestState.RequestSuccess -> {
                // If userData has no value yet, the template prints "null" in the message.
                val userName = fragment.viewModel.userData.value?.name
                // The snackbar appears only for states containing "Block" or "Follow", but every
                // success reloads the conversation.
                if (response.state.contains("Block") || response.state.contains("Follow")) {
                    val message = "$userName unblocked successfully"
                    val cta1 = Cta1(text = fragment.getString(R.string.got_it))
                    fragment.showCustomSnackBar(CustomSnackBarDto(message,cta1=cta1))
                }
                fragment.reloadConversation()
            }
            is RequestState.RequestError -> {}
            is RequestState.RequestLoading -> {
                fragment.showLoading()
            }

            else -> {}
        }
    }
}

private fun showReportReasons(fragment: UserChatHistoryFragment,reportReasonsResponse: ReportReasonsResponse?) {
    val dialog = ReportReasonsDialogFragment.Factory.newInstance(reportReasonsResponse)
    dialog.setListener(object : ReportReasonsDialogListener {
        override fun onReasonSubmitted(reason: String,otherReason: String) {
            fragment.showSnackBar(header = "Thank you for reporting this issue. We will take necessary action. Your identity will remain hidden.")
        }
    })
    dialog.show(fragment.childFragmentManager, ReportReasonsDialogFragment.tag)
}

private fun reportChat(fragment: UserChatHistoryFragment) {
    fragment.lifecycleScope.launch {
        // Collection restarts each time the fragment reaches STARTED and is cancelled when it
        // drops below, so a Success already held by the flow is delivered again on return.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.reportState.collect { response ->
                when (response) {
                    is ReportState.Success -> {
                        // Handle success
                        response.reportReasons?.let { showReportReasons(fragment,it) }
                    }

                    else -> {}
                }
            }
        }
    }
}

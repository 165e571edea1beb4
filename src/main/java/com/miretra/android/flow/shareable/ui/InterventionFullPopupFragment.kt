/*
 * Shows a full-screen invite popup built from a journal-post response that arrives as a JSON
 * string in the fragment arguments. setArguments rebuilds postJournalResponse and popupData from
 * that JSON, so arguments must be set (normally from getBundle) before onViewCreated reads them.
 * onViewCreated fills the heading, the first call-to-action label and the paragraphs. It then
 * wires the dismiss button to track and go back, and the action button to track and either open
 * ShareableContainer for an external share or share an invite link. A companion flag, shared by
 * all instances, records whether a popup view currently exists.
 */
package com.miretra.android.flow.shareable.ui

import analytics.Screen
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.events3.PopupDismissEvent2 as PopupDismissEvent
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.analytics5.PopupActionEvent
import app.binding.AppUtils
import app.binding.PopupType
import app.binding.ShareDialogOption
import app.binding.toJsonString
import app.databinding3.JsInterventionPopupBinding
import app.remoteconfig2.RemoteConfigManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.shareable.shareableProvider.ExternalShareShareableProvider
import com.miretra.android.flow.setting.ui.InfoViewmodel
import com.miretra.android.lwcore.model.PostJournalResponse

class InterventionFullPopupFragment :
    LWBaseDialogFragment<InfoViewmodel, JsInterventionPopupBinding>() {

    private val DIALOG_TYPE = PopupType.INVITE_INTERVENTIONS_FULL_SCREEN.type
    private lateinit var popupData: PostJournalResponse.PopupData
    private lateinit var postJournalResponse: PostJournalResponse
    private lateinit var interventionSource: String
    private lateinit var infoViewModel: InfoViewmodel
    /**
     * Computed on first use, which happens inside the click listeners. The follow-invitation
     * config is used only when the source argument is exactly "Follow", and the journal-invitation
     * config otherwise; either falls back to "bottom drawer" when the config or its type is null.
     */
    val interventionType: String by lazy {
        if (arguments?.getString(INTERVENTION_SOURCE) == "Follow")
            RemoteConfigManager.followInvitationIntervention?.interventionType
                ?: "bottom drawer"
        else
            RemoteConfigManager.jsInvitationIntervention?.interventionType
                ?: "bottom drawer"

    }

    companion object {
        const val POST_JOURNAL_RESPONSE = "post_journal_response"
        const val INTERVENTION_SOURCE = "intervention_source"

        /**
         * Lives in the companion, so it is one flag for every instance: true from onViewCreated
         * until onDestroyView.
         */
        private var isShowing = false

        fun isShowing() = isShowing
        /**
         * Packs the response as JSON under the same keys that setArguments reads back with Gson.
         */
        @JvmStatic
        fun getBundle(
            postJournalResponse: PostJournalResponse,
            interventionSource: String
        ): Bundle {
            return Bundle().apply {
                putString(POST_JOURNAL_RESPONSE, postJournalResponse.toJsonString())
                putString(INTERVENTION_SOURCE, interventionSource)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its invite-link data goes away with the
        // fragment.
        infoViewModel = ViewModelProviders.of(this).get(InfoViewmodel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = JsInterventionPopupBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShowing = true
        with(binding) {
            // popupData is a lateinit set in setArguments; a missing or empty label falls back to
            // an empty string.
            messageText.text = popupData.heading
            closeButton.text = popupData.cta1?.label ?: ""
            titleText.text = popupData.getParagraphs()

            dismissButton.setOnClickListener {
                PopupDismissEvent(Screen.DAILY, interventionType, popupData.triggerCount, interventionSource).track()
                requireActivity().onBackPressed()
            }

            closeButton.setOnClickListener {
                PopupActionEvent(
                    popupData.cta1?.label ?: "",
                    DIALOG_TYPE,
                    null,
                    interventionType,
                    interventionSource,
                    popupData.triggerCount,
                    popupData.cta1?.type ?: ""
                ).track()
                // Only a type equal to the external-share title opens the share container; any
                // other type, including a missing cta1 (null), takes the invite-link branch.
                if (popupData.cta1?.type == ShareDialogOption.EXTERNAL_SHARE.title) {
                    ShareableContainer.launch(
                        requireContext(),
                        postJournalResponse,
                        ExternalShareShareableProvider.id,
                        screen = Screen.JS_INTERVENTION_FULL_POPUP
                    )
                } else {
                    FriendInvited(
                        NavigationSource.INVITE_INTERVENTIONS_FULL_SCREEN,
                        null, FriendInvited.InviteType.link
                    ).track()
                    // A null result shares nothing. Otherwise each value the observer receives
                    // opens a chooser with the default invite message, a space, the value and a
                    // space. The observer is tied to the view lifecycle, so it stops when the view
                    // is destroyed.
                    infoViewModel.shareAppFirebaseLinkNewInviteFlow(
                        NavigationSource.INVITE_INTERVENTIONS_FULL_SCREEN,
                        "",
                        "",
                        ""
                    )?.let { data ->
                        data.observe(viewLifecycleOwner, Observer {
                                val message =
                                    RemoteConfigManager.getInviteMessageDefault() + " " + it + " "
                                AppUtils.shareTextChooser(requireActivity(), message)
                            })
                    }
                }


            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Pops the back stack, removes this fragment, and finishes the host only when exactly one
     * entry remains afterwards, 150 ms later and with no exit animation. The activity is captured
     * first, so the delayed block does not need this fragment to still be attached.
     */
    override fun popBackStack(): Boolean {
        val hostActivity = requireActivity()
        parentFragmentManager.popBackStackImmediate()
        parentFragmentManager.beginTransaction().remove(this).commit()
        if (parentFragmentManager.backStackEntryCount == 1) {
            Handler().postDelayed({
                hostActivity.finish()
                hostActivity.overridePendingTransition(0, 0)
            }, 150)
        }
        return true
    }

    /**
     * Parses as soon as arguments are assigned, and null arguments skip parsing. Any exception is
     * logged and leaves the lateinit fields unassigned; this covers a missing JSON string (the
     * !!), a null popupData or malformed JSON.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            try {
                postJournalResponse = getString(POST_JOURNAL_RESPONSE)?.let {
                    Gson().fromJson<PostJournalResponse>(
                        it,
                        object : TypeToken<PostJournalResponse>() {}.type
                    )
                }!!
                popupData = postJournalResponse.popupData!!
                interventionSource = getString(INTERVENTION_SOURCE).orEmpty()
            } catch (e: Exception) {
                Log.e(TAG, "error while parsing arguments: ", e)
            }
        }
    }
}

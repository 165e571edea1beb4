/*
 * Runs the inline prompt editor from FillPathFragmentNew for a club and submits the answers
 * through TorvoTorViewModel as a club post or a club post edit. createArguments packs the model,
 * club id and title, event day, answers and day flags into a Bundle, and onViewCreated reads the
 * model, club id and title back from it. createJournal blocks repeated taps with shareDisabled,
 * then either submits a filtered mention list or validates the content, writes caption, answers
 * and tagged users into the view model and starts the upload. postJournalObserver watches the view
 * model's response: on a posted answer it sends analytics, emits a socket event, posts two bus
 * messages and may show a share popup, and it re-enables the share button after every response.
 */
package com.miretra.android.flow.clubs.ui

import analytics.Screen
import analytics.ShareSection
import analytics.toShareSource
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.analytics.events3.PopupShownEvent
import app.analytics.events5.JournalEventData
import app.binding.toJsonString
import app.common.hideKeyboard
import app.databinding.BlankGeneralEditBinding
import app.dispatch.EventMessage
import app.club.analytics.ClubPromptShared
import app.socket.SocketManager.SocketConnection as SocketManager
import com.miretra.android.R
import com.miretra.android.appdata.socket.model.ClubPromptSharedSocketEventModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import torvotor.viewmodel.TorvoTorViewModel

class ClubsFillPathFragment : FillPathFragmentNew() {

    companion object {
        /**
         * The model is stored twice, as JSON under "item" and as a parcelable under "model"; day
         * defaults to an empty string and sameDay to false, and the observer reads both back for
         * analytics.
         */
        fun createArguments(
                data: BlankGeneralModel,
                eventDay: JournalEventData?,
                fTag: String,
                clubId: String? = null,
                clubTitle: String? = null,
                answers: Answers? = null,
                cardType: String = "card",
                day: String? = "",
                sameDay: Boolean = false
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("item", toJsonString(data))
            bundle.putString("fTag", fTag)
            bundle.putParcelable("model", data)
            bundle.putString("club_id", clubId)
            bundle.putParcelable("eventDay", eventDay)
            bundle.putString("club_title", clubTitle)
            bundle.putParcelable("arg_answers", answers)
            bundle.putString("day", day)
            bundle.putBoolean("same_day", sameDay)
            return bundle
        }
    }

    // Disable share button on tap to prevent duplicate submissions
    private var shareDisabled = false

    // Observe response only
    private val postJournalObserver = Observer<PostJournalResponse> {
        // Runs on each emission of jalnoRaResponse; a response without a non-empty answerId counts
        // as not posted and only re-enables the button, and any exception in the success path is
        // logged and swallowed so the re-enable below still runs.
        try {
            if (it?.answerId?.isNotEmpty() == true) {
                val currentClubTitle = getClubTitle() ?: ""
                val currentClubId = getClubId() ?: ""
                val promptAction = getCardType()
                val promptAnswer = (binding as BlankGeneralEditBinding).inputField.text.toString()
                // Whole seconds on screen, by integer division: 12,900 ms elapsed gives 12.
                val onScreenTime = (System.currentTimeMillis() - getOnScreenTime()) / 1000
                val isEdit = model.editLastAnswerId?.isNotEmpty() == true

                // clubsObFlowUsed is true only when the model was opened from the clubs onboarding
                // screen; extraValue and sameDayFeed come from the "day" and "same_day" arguments,
                // falling back to "" and false.
                ClubPromptShared(currentClubTitle, currentClubId, 0, promptAction, promptAnswer, onScreenTime,
                        isEdit, featureType =  ShareSection.CLUB.title, id =  model.id, type =  model.category.toShareSource().value, clubsObFlowUsed= model.fromScreen== Screen.CLUBS_OB.screenName, clubPartnership = getEventDay()?.clubPartnership,extraValue = arguments?.getString("day")?:"",sameDayFeed = arguments?.getBoolean("same_day") ?: false).send()

                // Sends the club id and the prompt id, each replaced by an empty string when
                // missing.
                SocketManager.emit("clubs_post_prompt",
                        ClubPromptSharedSocketEventModel(currentClubId, model.id ?: ""))

                // The response is posted with tag 259 and an empty-string payload with tag 1154,
                // both carrying fID.
                GreenRobotBus.getDefault().post(EventMessage(it, 259, fID))
                GreenRobotBus.getDefault().post(EventMessage("", 1154, fID))
                // Prompt share popups
                if (activity is LWBaseActivity && it.heading != null && it.message != null && it.cta1 != null) {
                    // The first-share dialog needs heading, message and cta1 all present;
                    // otherwise a response with popupData goes to showDialogIfNeeded, and each
                    // branch logs PopupShownEvent with the CTA type in two fields.
                    PopupShownEvent(it.torvoTorModel?.id ?: "", it.cta1?.type ?: "", it.cta1?.type ?: "", it.cta1?.label ?: "").send()
                    (activity as LWBaseActivity).showFirstPromptShareDialog(it, requireActivity().supportFragmentManager)
                } else if (activity is LWBaseActivity && it.popupData != null) {
                    PopupShownEvent(it.torvoTorModel?.id ?: "", it.popupData?.cta1?.type ?: "", it.popupData?.cta1?.type ?: "", it.popupData?.cta1?.label ?: "").send()
                    (activity as LWBaseActivity).showDialogIfNeeded(it)
                }

                // Closed only after a posted answer, so a failed or empty response keeps the
                // editor open.
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            android.util.Log.e(TAG, ": ", e)
        }
        // Re-enable the share button once the response is handled
        enableShareButton()
    }

    /**
     * Sets shareDisabled, the flag createJournal checks first; the icon swap and disabled state
     * only change how the button looks and responds.
     */
    private fun disableShareButton() {
        binding.closeImage?.setImageResource(R.drawable.ic_share_btn_disabled)
        (binding as BlankGeneralEditBinding).closeImage.isEnabled = false
        (binding as BlankGeneralEditBinding).closeImage.isClickable = false
        shareDisabled = true
    }

    /**
     * Called after every observer emission, success or not, so only a response from the view model
     * unlocks the next submission.
     */
    private fun enableShareButton() {
        (binding as BlankGeneralEditBinding).closeImage.setImageResource(R.drawable.ic_share_btn_enabled)
        (binding as BlankGeneralEditBinding).closeImage.isEnabled = true
        (binding as BlankGeneralEditBinding).closeImage.isClickable = true
        shareDisabled = false
    }

    private fun onDelayedLoad() {
    }

    override fun createJournal(promptList: List<String>?) {

        // Duplicate guard — if we already submitted, ignore extra taps
        if (shareDisabled) {
            android.util.Log.d(ClubsFillPathFragment::class.java.simpleName, "Duplicate call handled")
            return
        }

        // Collect mention list first
        if (taggedFriends.isEmpty().not() && promptList == null && getAllowedTags().isEmpty().not()) {
            val taggedIds = ArrayList(taggedFriends.map { it.key })
            val filteredSubmission = ArrayList<String>()
            taggedIds.forEach {
                if (getAllowedTags().contains(it)) {
                    filteredSubmission.add(it)
                }
            }
            if (filteredSubmission.isNotEmpty()) {
                // Returns before the hint updates at the end of the method and without disabling
                // the share button.
                submitFiltered(filteredSubmission)
                return
            }
        }

        // If the content is unchanged, the sheet just closes. If it is filled and changed but the
        // media check fails, the add-photo label's click handler runs instead.
        if (isOptionalSatisfied() && isMediaSatisfiedCheck()) {
            // The keyboard is hidden before either submitting or dismissing.
            hideKeyboard(binding.contentScroll, binding.contentScroll.context)
            if (isChangedCheck()) {
                // Disable share button immediately on first valid tap (prevents double-tap)
                disableShareButton()
                // The button is disabled before the upload starts, so a second tap that reaches
                // createJournal returns at the shareDisabled guard until the observer re-enables
                // it.
                setSubmitting(true)

                setConfirmed(true)

                // A caption is set only when it is not blank; answers with blank values are
                // dropped before being copied into a new HashMap.
                val caption = binding.inputField.text.toString()
                if (caption.isBlank().not()) {
                    (viewModel as TorvoTorViewModel).setMediaCaption(model.id, caption)
                }
                (viewModel as TorvoTorViewModel).setAnswerText(model.id, HashMap(getAnswersMap().filter { it.value.isNotBlank() }))
                (viewModel as TorvoTorViewModel).setTaggedUsers(model.id, taggedFriends)

                val isEdit = model.editLastAnswerId?.isNotEmpty() == true
                // The !! is reached only after isEdit has confirmed the id is non-empty; a missing
                // clubId is sent as an empty string in both branches.
                if (isEdit) {
                    (viewModel as TorvoTorViewModel).uploadAndUpdateClub(model.id, model.clubId
                            ?: "", model.editLastAnswerId!!)

                } else {
                    (viewModel as TorvoTorViewModel).uploadAndPostClub(model.id, model.clubId ?: "")
                }
            } else {
                // Valid but unchanged content closes the sheet without posting.
                dismiss()
            }
        } else if (isOptionalSatisfied() && isChangedCheck()) {
            // Reached only when the optional check passes but the media check fails, because the
            // first branch already took the case where both pass.
            binding.statusText.callOnClick()
        }
        // Runs after every path except the duplicate guard and a submitted filtered mention list.
        updateCompletionHints()
        checkFinishedHint()
        getHintManager()?.restartStopTimer()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inline mode is set before super.onCreateView so the base class sees it while building
        // the view.
        setInlineMode(true)
        // The response observer is registered after super creates the view and is bound to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (viewModel as TorvoTorViewModel).jalnoRaResponse.observe(viewLifecycleOwner, postJournalObserver)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sampleText.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        arguments?.let {
            // A model in the arguments replaces the base class's model; the club id and title are
            // then stored and the title bound to the layout.
            val arg = it.getParcelable<BlankGeneralModel>("model")
            arg?.let { model -> this.model = model }
        }
        setClubId(arguments?.getString("club_id"))
        setClubTitle(arguments?.getString("club_title"))
        binding.setTitle(getClubTitle())


        // Schedules onDelayedLoad 200 ms later on the main looper; the posted runnable is not tied
        // to the view lifecycle, and loadDeferredContent calls onDelayedLoad directly.
        Handler(Looper.getMainLooper()).postDelayed({
            onDelayedLoad()
        }, 200)

    }

    fun loadDeferredContent() {
        onDelayedLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun getScreenName(): Screen {
        return Screen.CLUBS
    }
}

/*
 * A fill-in-the-blank journaling screen: init calls handleArguments before anything reads the
 * lateinit model, then titles the toolbar, wires the back and next/share actions, starts the hint
 * manager and keyboard detection, and decides which sharing controls to show and what sharing
 * state to seed. Sharing answers come from getSelectiveSharingManager, except that the stored
 * hideWithUserListFinal is used when prior answers exist and the custom list is unchanged. Back
 * handling weighs isSomethingChanged, pathCompleted and the media rules before dismissing. The
 * coach-mark Timer started in manageCoachMarkVisibility is cancelled in onDestroyView.
 */
package com.miretra.android.flow.path

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.shared.event.bus.EventBus
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.events.EventDay
import com.miretra.android.analytics.events.FillPathType
import com.miretra.android.analytics.events.tracking.coachmark.CoachMarkEvent
import com.miretra.android.analytics.events.tracking.share.ShareSubmitEvent
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.home.Answers
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.flow.clubs.ui.ClubsFillPathFragment
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.utils.AppUtils
import app.binding.FeedTab as PostCategory
import com.miretra.android.utils.ShareOption
import analytics.ContentSource as TemplateType
import com.miretra.android.utils.gone
import com.miretra.android.utils.onClick
import com.miretra.android.utils.visible
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.view.widgets.lwedittext.KeyboardUtils
import com.miretra.android.view.widgets.lwedittext.KeyboardVisibility
import com.miretra.android.view.widgets.lwedittext.LwEditTextJournal
import java.util.Timer
import java.util.TimerTask

open class FillPathFragmentNew : BaseFillPathFragment<JournalViewModel, FillPathBinding>(), PathCompleteListener, NextClickListener,
    CharacterTypeListener, FillPathCompleteListener, View.OnClickListener, PathInteractor, FillPathCallbacks {

    lateinit var type: FillPathType
    private var customGroups: Boolean = false
    private var pathCompleted: Boolean = false
    protected lateinit var model: BlankGeneralModel
    /**
     * Read in handleBackClick together with editJournalCheck to decide whether leaving shows the
     * complete-path alert instead of dismissing.
     */
    var isSomethingChanged: Boolean = false
    private var eventData: EventDay? = null
    private var selectPhoto: Boolean = false

    private var groupID: String? = null
    private var hideFrom = false
    private var headerData: HeaderData? = null
    /**
     * When non-null, init skips seeding the sharing state, and getUserIdListPromptHidden returns
     * this list while the custom list is unchanged.
     */
    private var hideWithUserListFinal: List<String>? = null
    private var hideSelectiveShareButton: Boolean = false
    private var showPublicShareOption: Boolean = false
    private var isPublicPost: Boolean = false

    /**
     * Holds the delayed view-sample coach-mark task so onDestroyView can cancel it.
     */
    private var timerTaskForViewSample: Timer? = null
    private var answers: Answers? = null
    private var isConversationView = false

    private var hintManager: FillPathHintManager? = null
    /**
     * Handed to FillPathHintView in init, after fetchFillPathGuides runs.
     */
    private var fillPathGuideMap: MutableMap<String, List<String>> = mutableMapOf()
    private var isOnboardingFlow = false

    /**
     * PUBLIC when the multi-select label text equals the all_longwalkers string; otherwise HIDDEN
     * if any user id is hidden, else ALL. Needs the view to exist because of view!!.
     */
    fun getSharingWithEvent(): ShareSubmitEvent.ShareSubmitType {
        return if (requireContext().resources.getString(R.string.all_longwalkers) == view!!.findViewById<TextView>(ViewIds.tv_multi_select).text) {
            ShareSubmitEvent.ShareSubmitType.PUBLIC
        } else {
            if (getUserIdListPromptHidden().isNotEmpty()) {
                ShareSubmitEvent.ShareSubmitType.HIDDEN
            } else {
                ShareSubmitEvent.ShareSubmitType.ALL
            }
        }
    }

    protected fun getTaggedFriends(): HashMap<String, String> {
        return view!!.findViewById<LwEditTextJournal>(ViewIds.new_fill_path).taggedFriends
    }

    /**
     * True only when no answer value is null or empty; an empty map also gives true.
     */
    protected fun isAllFieldAreFilled(): Boolean {
        val answersMap = getAnswersMap()
        return answersMap.filter {
            it.value.isNullOrEmpty()
        }.isEmpty()
    }

    /**
     * With no prior answers, or after the custom list changed, the manager's live value is used,
     * with null read as empty; otherwise the stored list, or an empty list if that is null.
     */
    fun getUserIdListPromptHidden(): List<String> {
        return if (answers == null) {
            getSelectiveSharingManager().getHiddenUserIdList().value ?: emptyList()
        } else if (isCustomSharedAllUserListChanged()) {
            getSelectiveSharingManager().getHiddenUserIdList().value ?: emptyList()
        } else {
            hideWithUserListFinal ?: ArrayList()
        }
    }

    /**
     * The view-sample coach mark takes priority over the share suggestion. Its flag is set only
     * when the 5000 ms task fires, on the Timer's own thread, so cancelling it earlier lets it
     * show again on a later visit.
     */
    protected open fun manageCoachMarkVisibility() {
        if (!AppPrefs.isViewSampleCoachMarkShown && isSampleVisible()) {
            timerTaskForViewSample = Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        AppPrefs.isViewSampleCoachMarkShown = true
                        showViewSampleCoachMark()
                    }
                }, 5000L)
            }

            // Keeps the share coach mark hidden while the view-sample one is pending.
            binding.coachmarkLayout.gone()

        } else if (!AppPrefs.isPublicShareSuggestionShown && showPublicShareOption) {
            binding.coachmarkLayout.visible()
            binding.coachmarkLayout.findViewById<ImageView>(ViewIds.img_close)!!.setOnClickListener {
                CoachMarkEvent(
                    CoachMarkEvent.Category.SHARE,
                    CoachMarkEvent.Action.ON_GOT_IT_CLICK
                ).send()
                binding.coachmarkLayout.gone()
            }
            // Set as soon as the suggestion is shown, so it appears once even if the close button
            // is never tapped.
            AppPrefs.isPublicShareSuggestionShown = true
        } else {
            binding.coachmarkLayout.gone()
        }
    }

    /**
     * For a sent letter it only dismisses. Otherwise, unsaved changes that pass editJournalCheck
     * keep the screen open behind an alert. Failing that, it posts event 210 with groupID when the
     * path is incomplete or required media is missing, then dismisses.
     */
    protected fun handleBackClick() {
        Log.e("keywalaobserver", "closing keyboard from handleBackClick")
        KeyboardUtils.hideKeyboard(context)
        if (this.headerData?.letterstatus == "sent") {
            this.dialog?.dismiss()
        } else {
            if (this.isSomethingChanged && this.editJournalCheck()) {
                this.showAlertToCompletePath()
            } else {
                if (!this.pathCompleted || !this.mediaCheck()) {
                    EventBus.post(210, this.groupID)
                }
                this.dialog?.dismiss()
            }
        }
    }

    /**
     * False only when media is on, not optional, and no photo is selected. For example,
     * media=true, mediaOptional=false, selectPhoto=false gives false; any other combination gives
     * true.
     */
    protected fun mediaCheck(): Boolean {
        return if (this.model.media) {
            if (!this.model.mediaOptional) {
                this.selectPhoto
            } else true
        } else true
    }


    fun hideKeyboard() {
        Log.e("keywalaobserver", "FillPathFragmentNew hideKeyboard called")
        // A null activity or focused view throws here and is only logged;
        // KeyboardVisibility.isShown is then left unchanged.
        try {
            val imm = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
            KeyboardVisibility.isShown = false
        }catch (ex:Exception){
            Log.e("keywalaobserver", "FillPathFragmentNew hideKeyboard exception")
        }
    }

    override fun init() {
        this.handleArguments()
        addSelectiveSharingObservers()
        this.isConversationView = this.model.templateType == TemplateType.CONVERSATION
        // Uses model.title when present. Otherwise it uses "About Me" when there is no eventData,
        // and else a title looked up by model id.
        val title = if (this.model.title != null) {
            this.model.title ?: ""
        } else if (this.eventData == null) {
            "About Me"
        } else {
            AppUtils.getTitleForId(this.model.id)
        }
        this.view!!.findViewById<TextView>(ViewIds.toolbar_title).text = title
        this.view!!.findViewById<ImageView>(ViewIds.toolbar_icon).onClick { handleBackClick() }
        if (isOnboardingFlow) {
            startCountDownTimer()
        }
        this.view!!.findViewById<ImageView>(ViewIds.toolbar_action_button).onClick { onNextOrShareButtonClick() }
        createClickableSpannable()
        initAnalyticsData()
        updateAddPhotoButton()
        this.view!!.findViewById<Button>(ViewIds.btn_add_photo).text = getImageButtonString()
        initFillPathView()
        fetchFillPathGuides()
        // The stub must be inflated before hintLayout.root is passed to FillPathHintView.
        binding.hintLayout.viewStub?.inflate()
        hintManager = FillPathHintManager(FillPathHintView(binding.hintLayout.root, 5000L, fillPathGuideMap)).also {
            it.scheduleStoppedHint()
        }
        // Registering the manager lets it react to this fragment's lifecycle events.
        lifecycle.addObserver(hintManager!!)
        // The keyboard counts as shown when the space hidden below the visible frame exceeds 15%
        // of the root height. For example, root 2000 and r.bottom 1200 give a difference of 800,
        // which is over 300, so it is shown.
        binding.fillpathLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.fillpathLayout.getWindowVisibleDisplayFrame(r)
            val heightDiff: Int = binding.fillpathLayout.rootView.height - r.bottom
            KeyboardVisibility.isShown = heightDiff > binding.fillpathLayout.rootView.height * 0.15
        }

        // Runs before the seeding branch below, so when editing, a public post selects
        // ShareOption.PUBLIC.
        if (isPublicPost)
            model.isPublic = true

        // The hide-from row and its label appear only outside conversations, when not suppressed
        // by hideSelectiveShareButton, and for categories other than moments.
        if (!isConversationView && !hideSelectiveShareButton && model.category != PostCategory.MOMENTS.title) {
            view!!.findViewById<ConstraintLayout>(ViewIds.cl_hide_from).visible()
            view!!.findViewById<TextView>(ViewIds.tv_sharing_with_label).visible()

        } else {
            view!!.findViewById<ConstraintLayout>(ViewIds.cl_hide_from).gone()
            view!!.findViewById<TextView>(ViewIds.tv_sharing_with_label).gone()
        }

        view!!.findViewById<ConstraintLayout>(ViewIds.cl_hide_from).onClick { KeyboardUtils.hideKeyboard(context); openMutliSelectBottomDialog() }

        // Seeds sharing only for non-club, non-conversation screens with no preset hidden list.
        // When editing an answer, it chooses public, then plain friends when neither hideFrom nor
        // customGroups is set, and otherwise loads that answer's hidden users and groups.
        if (this !is ClubsFillPathFragment && !isConversationView && hideWithUserListFinal == null) {
            if (!model.editLastAnswerId.isNullOrEmpty()) {
                getSelectiveSharingManager().setEditingExistingAnswer(true)
                if (model.isPublic == true) {
                    getSelectiveSharingManager().selectShareOption(ShareOption.PUBLIC)
                } else if (!hideFrom && !customGroups) {
                    getSelectiveSharingManager().selectShareOption(ShareOption.FRIENDS)
                } else {
                    getSelectiveSharingManager().fetchHiddenUsers(lifecycleScope, model.editLastAnswerId!!)
                    getSelectiveSharingManager().fetchHiddenGroups(lifecycleScope, model.editLastAnswerId!!)
                }
            } else {
                getSelectiveSharingManager().setEditingExistingAnswer(false)
            }
        }

        // An empty listener consumes taps on the coach mark so they do not reach the views beneath
        // it.
        view!!.findViewById<View>(ViewIds.coachmark_layout).setOnClickListener { }
        manageCoachMarkVisibility()
        if (isOnboardingFlow) {
            startCountDownTimer()
        }
        // Runs after the seeding above, so the loaded state reflects the chosen option or the
        // fetches it started.
        getSelectiveSharingManager().loadSharingState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Posting waits until layout has run, so scroll.height is measured before it becomes the
        // content's minimum height.
        binding.flowParent.post {
            this.binding.flowParent.minimumHeight = this.binding.scroll.height
        }
    }

    override fun onDestroyView() {
        // Cancelling stops a pending coach mark from firing after the view is gone; nulling drops
        // the Timer reference.
        timerTaskForViewSample?.cancel()
        timerTaskForViewSample = null
        super.onDestroyView()
    }
}

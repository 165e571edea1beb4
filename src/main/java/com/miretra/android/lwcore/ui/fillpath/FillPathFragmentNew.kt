/*
 * A full-screen dialog in which the user fills the blanks of a prompt, can attach one photo with a
 * caption, and submits the answers through the shared view model. init runs handleArguments, then
 * initFillPathView, which seeds the editor from the Answers argument or from the draft saved in
 * onStop. Editor callbacks (onNext, onPathComplete, keyboard visibility) recompute
 * optionalSatisfied, refresh the send icon and drive the hint manager. A chosen photo goes through
 * PhotoPreviewFragment back into setCaptionAndAttach. Conversation templates send events built
 * from headerData; other prompts send journal events only when eventDay is present.
 */
package com.miretra.android.lwcore.ui.fillpath

import app.image.toJson2
import analytics.BaseEvent as AnalyticsEvent
import analytics.toShareTarget
import analytics.ContentSource
import analytics.WeekDay as DayType
import analytics.PhotoMethod
import analytics.Screen
import analytics.ShareCardType
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcommonui.Marker
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.lwcore.R
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FillPathGuideModel
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.photo.ui.PhotoPreviewFragment
import com.miretra.android.lwcore.ui.lwedittext.BlankFlowLayout
import app.databinding.BlankGeneralEditBinding
import app.friends.ClickableListener
import app.friends.KeyboardUtils
import app.friends.KeyboardVisibilityListener
import app.friends.PathCompleteListener
import app.analytics.events5.CoachMarkClickedEvent
import app.analytics.events5.ConversationAddPhotoClickedEvent
import app.analytics.events5.ConversationNextClickedEvent
import events.ConversationPathCompletedEvent
import app.analytics.events5.ConversationPhotoAddedEvent
import app.analytics.events5.ConversationPhotoCaptionAddedEvent
import app.analytics.events5.ConversationPhotoChangedEvent
import app.analytics.events5.ConversationPhotoMethodSelectedEvent
import app.analytics.events5.ConversationPromptBackClickedEvent
import app.analytics.events5.ConversationPromptSharedEvent
import app.analytics.events5.ConversationSamplesViewedEvent
import app.analytics.events5.JournalEventData as EventDayData
import app.analytics.events5.HintCount
import app.analytics.events5.CheerLeaderEventData as HintEventData
import app.analytics.events5.JournalAddPhotoClickedEvent
import app.analytics.events5.JournalBackClickedEvent
import app.analytics.events5.JournalLearnMoreClickedEvent
import app.analytics.events5.JournalNextClickedEvent
import events.JournalPathCompletedEvent
import app.analytics.events5.JournalPhotoAddedEvent
import app.analytics.events5.JournalPhotoCaptionAddedEvent
import app.analytics.events5.JournalPhotoChangedEvent
import app.analytics.events5.JournalPhotoMethodSelectedEvent
import app.analytics.events5.JournalSamplesViewedEvent
import app.analytics.events5.JournalSharedEvent
import app.common.dpToPx
import app.common.hide
import app.common.hideKeyboard
import app.common.setSafeClickListener as setOnSingleClickListener
import app.model.JournalCardType
import app.model.UiUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import hint.HintType
import onboarding.OnboardingManager
import onboarding.ToolbarListener
import app.photo.picker.PhotoManager as PhotoSelector
import app.photo.picker.PhotoSourcePicker
import app.setup.AppInitializer
import tooltip.CoachMarkTooltip
import app.dispatch.EventBus as EventLogger
import torvotor.viewmodel.TorvoTorViewModel

/**
 * The editor, photo picker, preview fragment and toolbar call back into this class through the
 * listener interfaces it implements, so nearly all of its fields are shared mutable state between
 * those callbacks. The open track* methods and createJournal let a subclass change what gets
 * reported or submitted.
 */
open class FillPathFragmentNew : BaseFillPathFragment<TorvoTorViewModel, BlankGeneralEditBinding>(),
    ClickableListener, KeyboardVisibilityListener,
    PathCompleteListener, View.OnClickListener, ToolbarListener, PhotoSelector.PhotoSelectionListener,
    PhotoPreviewFragment.PhotoPreviewCallback,
    Marker {

    private var clubId: String? = null
    private var clubTitle: String? = null
    /**
     * Returned by isEditable(). When true, onCreateView scopes the view model to this fragment
     * instead of the activity, forces the bound model's sample flag to false, and the sample
     * coach-mark delay is not started.
     */
    private var isInlineMode = false
    /**
     * Read from the isPublicPost argument. When true, init marks the model public, and the flag is
     * passed to uploadAndPostAnswer.
     */
    private var isPublicPost: Boolean = false

    /** Set by the daily feed when the prompt was picked from the moments drawer (event 201). */
    var openedFromMoments: Boolean = false
    /**
     * Decoded by Gson from a JSON string argument. The value stays null when the argument is
     * absent.
     */
    private var hidePromptFrom: List<String>? = null
    private var sharedWithGroups: List<String>? = null
    /**
     * Set once an Answers argument is present. From then on isChangedCheck reports a change at
     * once, so an existing post can always be resubmitted.
     */
    private var hasPrefilledAnswers: Boolean = false
    /**
     * Required argument. handleArguments reads it with !!, so a bundle without it throws a
     * NullPointerException. It is also handed to the view model and used as the tag on the posted
     * sticky events.
     */
    private lateinit var fTag: String
    /**
     * Set in init from the template type. It selects the headerData-based conversation events
     * instead of the eventDay-based journal events everywhere in this class.
     */
    private var isConversation = false
    private var hasPhotoAnswer: Boolean = false
    /**
     * Latches to true after the first caption change is tracked, so each instance sends at most
     * one caption-added event. Later edits still update the send icon.
     */
    private var suppressTextWatch: Boolean = false
    /**
     * Journal analytics are sent only when this is non-null. Several tracking methods also
     * dereference its day, currentDay and screen with !!.
     */
    private var eventDay: EventDayData? = null
    private var cpFrom: Screen? = null
    /**
     * Set when a submission is posted. onStop then removes the stored "PATH_" key instead of
     * saving the current answers as a draft.
     */
    private var confirmed = false
    private var isSubmitting: Boolean = false
    private var stayedBack = false
    /**
     * Null until the first photo is attached. setCaptionAndAttach checks it before assigning,
     * which separates the photo-added event from the photo-changed event.
     */
    private var photoUri: Uri? = null
    /**
     * One-way latch, so the path-completed event fires at most once even though the editor reports
     * completion many times.
     */
    private var pathCompleted: Boolean = false
    /**
     * Maps a guide type to its guide strings. loadGuides fills it from preferences and it is
     * handed to FillPathHintView in init.
     */
    private var guides = mutableMapOf<String, List<String>>()
    private var hintManager: FillPathHintManager? = null
    private var blankHintShown = false
    private var finishedHintShown = false
    private var coachMarkTooltip: CoachMarkTooltip? = null
    private var hideFrom: Boolean = false
    private var customGroups: Boolean = false
    lateinit var fragmentClass: ShareCardType
    /**
     * True when enough blanks hold non-blank text. Together with isMediaSatisfiedCheck it gates
     * the send icon and the submit path in createJournal.
     */
    private var optionalSatisfied = false
    /**
     * Set in onCreate. Elapsed seconds on screen are computed from it as whole seconds.
     */
    private var onScreenTime: Long = 0L
    private var photoSource = PhotoMethod.TAKE_PHOTO
    /**
     * Set by editor completion callbacks, caption typing and preview results. It decides whether
     * the back button asks for confirmation.
     */
    private var userEdited: Boolean = false
    protected lateinit var model: BlankGeneralModel
    /**
     * Existing answers when an earlier post is being edited. Null for a fresh prompt.
     */
    private var answers: Answers? = null
    private var groupId: String? = null
    private var headerData: HeaderData? = null
    /**
     * True once a photo is attached or a prefilled photo URL exists. It satisfies
     * isMediaSatisfiedCheck for prompts that require media.
     */
    private var photoAdded = false
    private var isGroupPrompt = false
    private var hideSelectiveShareButton: Boolean = false
    private var firstJournal: Boolean = false
    private var publicShareable = false
    /**
     * Coroutine that waits before showing the sample coach mark. It is cancelled when samples are
     * opened, the path completes or the view is destroyed.
     */
    private var reminderTimer: Job? = null
    /**
     * A 60-second CountDownTimer with empty callbacks. It is started by startIdleTimer and
     * cancelled in onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null
    private var fromScreenTag: String? = null
    private var hintView: HintView? = null
    private lateinit var mJournalPhotoSelectionManager: PhotoSourcePicker
    /**
     * Latch set by isChangedCheck once any difference from the opening state is seen.
     */
    private var isChanged = false
    private val onboardingManager = OnboardingManager()

    /**
     * Lazy, so the value is computed on first read and never again. A null sample flag counts as a
     * sample.
     */
    val isSample: Boolean by lazy {
        model.sample == null || model.sample == true
    }

    /**
     * Attached to the post response in createJournal. Any response dismisses the dialog, and on a
     * first journal the home screen is also started as a fresh task.
     */
    private var journalSubmit: Observer<PostJournalResponse> = Observer {
        this.dismiss()
        if (firstJournal) {
            openHomeView()
        }
    }

    /**
     * Read in onCreate when the photo picker is built, so setFirstJournal must be called before
     * onCreate for the picker to get the first-journal screen.
     */
    override fun getScreenName(): Screen {
        return if (firstJournal) Screen.FIRST_JOURNAL_START else Screen.JOURNAL_COMPOSE
    }

    /**
     * Open so that subclasses can decide the view-model scope and sample behaviour described on
     * isInlineMode.
     */
    open fun isEditable(): Boolean {
        return isInlineMode
    }

    fun setPhotoSource(photoSource: PhotoMethod) {
        this.photoSource = photoSource
    }

    fun getPhotoSource(): PhotoMethod {
        return this.photoSource
    }

    /**
     * Wraps the first occurrence of the "view sample" label inside sampleText in ActionSpan(1).
     * LinkMovementMethod is needed, or taps never reach the ClickableSpan.
     */
    private fun setupSampleLink() {
        val clickableText = getString(R.string.label_view_sample)
        val spannable = SpannableString(binding.sampleText.text)
        val startIndex = spannable.indexOf(clickableText)
        val endIndex = clickableText.length + startIndex
        spannable.setSpan(ActionSpan(1), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.sampleText.movementMethod = LinkMovementMethod.getInstance()
        binding.sampleText.text = spannable
    }

    /**
     * Must run before anything that reads the lateinit model. A missing or unparsable model
     * argument throws a RuntimeException. The post model is created in the view model before the
     * event tag and page source are set.
     */
    private fun handleArguments() {
        val data = arguments?.getString(ARG_PARAM1)
        val parsedModel: BlankGeneralModel? = if (data != null)
            Gson().fromJson<BlankGeneralModel>(data, object : TypeToken<BlankGeneralModel>() {}.type) else null
        if (parsedModel == null) {
            throw RuntimeException("CreateWithAnsweredBy model is required")
        }
        model = parsedModel
        // Read as a raw Parcelable and cast, so a bundle without this key yields null, which means
        // a fresh prompt.
        answers = arguments?.get(ARG_PARAM2) as Answers?
        fTag = arguments?.getString(ARG_PARAM3)!!
        groupId = arguments?.getString(ARG_PARAM4)
        eventDay = arguments?.getParcelable(ARG_PARAM5)
        headerData = arguments?.getParcelable(ARG_PARAM6)
        hidePromptFrom = arguments?.getString(ARG_PARAM7)?.let {
            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }
        publicShareable = model.isPublicShareable
        sharedWithGroups = arguments?.getString(ARG_PARAM8)?.let {
            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }
        isGroupPrompt = arguments?.getBoolean(ARG_PARAM9) ?: false
        hideSelectiveShareButton = arguments?.getBoolean(ARG_PARAM10) ?: false
        hideFrom = arguments?.getBoolean(ARG_PARAM11) ?: false
        customGroups = arguments?.getBoolean(ARG_PARAM12) ?: false
        isPublicPost = arguments?.getBoolean(ARG_PARAM13) ?: false

        // Registers the post model for this prompt id and group. The later setAnswerText,
        // setImageMedia and uploadAndPostAnswer calls use the same model.id.
        viewModel.createPostModel(model, null, groupId)
        viewModel.setEventTag(fTag)
        arguments?.getString(ARG_PARAM14)?.let {
            fromScreenTag = it
        }
        viewModel.pageSource = eventDay?.screen
    }

    /**
     * Shows a photo picked or edited in the preview and stores it in the view model. The tracking
     * branch runs before photoUri is assigned, so the first photo reports "added" and any later
     * one reports "changed".
     */
    private fun setCaptionAndAttach(path: Uri, caption: String?) {
        if (photoUri == null) {
            if (isConversation) {
                headerData?.let {
                    ConversationPhotoAddedEvent(
                        it.subSectionTitle,
                        it.subSectionTitle,
                        it.joined + it.invited,
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        photoSource
                    ).track()
                }
            } else if (eventDay != null) {
                trackPhotoAdd()
            }
        } else if (isConversation) {
            headerData?.let {
                ConversationPhotoChangedEvent(
                    it.subSectionTitle,
                    it.subSectionTitle,
                    it.joined + it.invited,
                    model.id,
                    model.reminded,
                    model.friendsFilled
                ).track()
            }
        } else if (eventDay != null) {
            trackPhotoEdit()
        }

        binding.attachImage.visibility = View.VISIBLE
        val photoSrc = path.toString()
        // Strings starting with "http" are loaded remotely through Glide with a placeholder.
        // Anything else is treated as a local URI and set directly on the ImageView.
        if (photoSrc.startsWith("http")) {
            Glide.with(requireContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.image_placeholder))
                .load(path.toString())
                .into(binding.attachImage)
        } else {
            binding.attachImage.setImageURI(path)
        }

        photoAdded = true
        photoUri = path
        binding.inputField.visibility = View.VISIBLE
        // Setting the text fires the caption TextWatcher, which marks the user as having edited
        // and, the first time, also tracks a caption event. The cursor goes to the end: caption
        // "Hi" gives selection 2, and a null caption gives "" and 0.
        binding.inputField.setText(caption ?: "")
        binding.inputField.setSelection(caption?.length ?: 0)
        binding.statusText.hide()
        // photoAdded is already true here, so a prompt that needs media can now enable the send
        // icon if enough blanks are filled.
        updateSendIcon()
        updateMediaButtonCheck()
        viewModel.setImageMedia(model.id, path.toString())
    }

    /**
     * Answers from the argument take priority over the view model's saved draft for this id and
     * group. HashMap copies keep the editor from changing the Answers object. Only the first media
     * entry, answer_0, is restored.
     */
    private fun initFillPathView() {
        val answers = answers
        val initialAnswers = answers?.text?.let { HashMap(it) } ?: viewModel.getAnswerMap(model.id, groupId)
        val initialTaggedFriends = answers?.taggedUser?.let { HashMap(it) } ?: hashMapOf()
        binding.journalEditor.initialize(model.content, initialAnswers, initialTaggedFriends, null, model.id)
        binding.journalEditor.setOnPathCompleteListener(this)
        binding.journalEditor.setKBNextClickListener(this)
        binding.journalEditor.setKBVisibilityChangeListener(this)
        // Any Answers argument counts as prefilled, even one with empty text. isChangedCheck then
        // always reports a change.
        if (answers != null) {
            hasPrefilledAnswers = true
        }
        val photoAnswerUrl = answers?.media?.answer_0?.url
        val photoAnswerCaption = this.answers?.media?.answer_0?.caption
        // A prefilled photo shows the image and the caption field, and relabels the status text as
        // "change photo". The URL is also stored in the view model so it stays part of the post.
        if (photoAnswerUrl != null) {
            hasPhotoAnswer = true
            photoAdded = true
            binding.attachImage.visibility = View.VISIBLE
            binding.inputField.visibility = View.VISIBLE
            if (!photoAnswerCaption.isNullOrEmpty()) binding.inputField.setText(photoAnswerCaption)
            binding.statusText.text = getString(R.string.change_photo)
            Glide
                .with(binding.attachImage.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.image_placeholder))
                .load(photoAnswerUrl)
                .into(binding.attachImage)
            viewModel.setImageMedia(model.id, photoAnswerUrl)
        }
        updateCompletion(initialAnswers)
        updateSendIcon()
    }

    /**
     * With model.optional set, the user must fill at least that many non-blank blanks. Otherwise
     * every editor blank must be non-blank. Example: optional 2 with {a:"x", b:" ", c:"y"} gives a
     * count of 2, so it is satisfied. With no optional and three blanks, 2 != 3, so it is not.
     */
    private fun updateCompletion(rawAnswers: HashMap<String, String>?) {
        val filledCount = rawAnswers?.count { !it.value.isBlank() } ?: 0
        optionalSatisfied = model.optional?.let { filledCount >= it.toInt() }
            ?: (binding.journalEditor.answers.size == filledCount)
    }

    // action 1 opens the samples screen, action 2 opens the "how it works" page
    inner class ActionSpan(private var action: Int, private var minInterval: Int = 1000) :
        ClickableSpan() {
        /**
         * Time of the last accepted click, used to debounce taps.
         */
        private var lastClickTime = 0L
        override fun onClick(widget: View) {
            // A second tap within minInterval ms (1000 by default) is ignored. For example, a tap
            // 400 ms after an accepted one is dropped. Only accepted taps move lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < minInterval) return
            KeyboardUtils.hideKeyboard(this@FillPathFragmentNew.context)
            lastClickTime = SystemClock.elapsedRealtime()
            when (action) {
                1 -> {
                    // The samples-viewed event is sent for conversations, or for journals only
                    // when day, currentDay and screen are all known.
                    if (isConversation) {
                        headerData?.let {
                            ConversationSamplesViewedEvent(
                                it.subSectionTitle,
                                it.subSectionTitle,
                                it.joined + it.invited,
                                model.id,
                                model.reminded,
                                model.friendsFilled
                            ).track()
                        }
                    } else if (getEventDay()?.day != null && getEventDay()?.currentDay != null &&
                        getEventDay()?.screen != null
                    ) {
                        trackEventDetails()
                    }
                    // The chat screen gets the prompt id, the whole model and FID under the keys
                    // the journal navigator reads.
                    val args = Bundle().apply {
                        putString(BLANK_ID, model.id)
                        putParcelable(BLANK_DATA, model)
                        putString(CHAT_ID, FID)
                    }
                    AppInitializer.ServiceLocator.journalNavigator.launchChat(
                        requireActivity(),
                        args
                    )
                    // Opening samples cancels the pending sample coach mark.
                    reminderTimer?.cancel()
                }
                2 -> {
                    if (getEventDay()?.day != null && getEventDay()?.currentDay != null &&
                        getEventDay()?.screen != null
                    ) {
                        // The !! dereferences are guarded by the null checks just above.
                        JournalLearnMoreClickedEvent(
                            getEventDay()?.day!!,
                            getEventDay()?.currentDay!!,
                            getEventDay()?.screen!!,
                            UiUtils.parseQuestionType(model.type),
                            model.id,
                            model.reminded,
                            model.friendsFilled
                        ).track()
                    }
                    // The page URL is resolved from remote config and shown in the shared dialog
                    // host. activity!! throws if the fragment is detached.
                    val fragment = WebViewFragment.newInstance(
                        AppInitializer.ServiceLocator.getRemoteConfig().resolveName("side_menu_howitworks_url")
                    )
                    LWMasterDialogFragment.showFragmentAsDialog(activity!!, fragment)
                }
            }
        }

        /**
         * Overriding without calling super leaves out the default underline; only the link colour
         * is applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            val context = this@FillPathFragmentNew.context!!
            ds.color = ContextCompat.getColor(context, R.color.link_color)
        }
    }

    /**
     * An empty preference string leaves guides untouched. Each parsed entry is put by guideType,
     * so for a duplicate type the last one wins.
     */
    private fun loadGuides() {
        val guideList = AppInitializer.ServiceLocator.appPreferences.getString("fpguides", "")
        if (guideList.isNotEmpty()) {
            val type = object : TypeToken<List<FillPathGuideModel>>() {}.type
            val parsedGuides: List<FillPathGuideModel> = Gson().fromJson(guideList, type)
            parsedGuides.map { guides.put(it.guideType, it.guides) }
        }
    }

    /**
     * Runs only when a photo exists and the caption field is visible. The 100 ms delay lets the
     * field settle before it takes focus and the keyboard is requested.
     */
    private fun updateMediaButtonCheck() {
        if (photoAdded && binding.inputField.visibility == View.VISIBLE) {
            Handler().postDelayed({
                binding.inputField?.requestFocus()
                KeyboardUtils.showKeyboard(binding.inputField, binding.inputField.context)
            }, 100L)
        }
    }

    /**
     * Tracks the add-photo tap, then opens the source picker. The callback tracks either the
     * REMOVE choice or the chosen source, and photoSource keeps the last choice for later photo
     * events. Pending hint callbacks are cancelled once the picker is requested.
     */
    private fun openDialog() {
        if (isConversation) {
            headerData?.let {
                ConversationAddPhotoClickedEvent(
                    it.subSectionTitle,
                    it.subSectionTitle,
                    it.joined + it.invited,
                    model.id,
                    model.reminded,
                    model.friendsFilled
                ).track()
            }
        } else if (eventDay != null) {
            trackPhotoAddClicked()
        }
        mJournalPhotoSelectionManager.showPhotoSourceDialog(this, object : PhotoSourcePicker.PhotoSourceCallback {
            override fun onSelectionAllowed(removed: Boolean) {
                if (removed) {
                    setPhotoSource(PhotoMethod.REMOVE)
                    if (isConversation) {
                        headerData?.let {
                            ConversationPhotoMethodSelectedEvent(
                                it.subSectionTitle,
                                it.subSectionTitle,
                                it.joined + it.invited,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                getPhotoSource()
                            ).track()
                        }
                    } else if (getEventDay() != null) {
                        trackPhotoOpenCheck()
                    }
                }
            }

            override fun onSourceSelected(photoSource: PhotoMethod) {
                setPhotoSource(photoSource)
                if (isConversation) {
                    headerData?.let {
                        ConversationPhotoMethodSelectedEvent(
                            it.subSectionTitle,
                            it.subSectionTitle,
                            it.joined + it.invited,
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            photoSource
                        ).track()
                    }
                } else if (getEventDay() != null) {
                    // filledBlanksCount counts answers that are not exactly "", so whitespace-only
                    // answers are counted.
                    JournalPhotoMethodSelectedEvent(
                        getEventDay()?.day!!,
                        getEventDay()?.currentDay!!,
                        getEventDay()?.screen!!,
                        UiUtils.parseQuestionType(model.type),
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        areAllAnswersFilled(),
                        photoSource,
                        feedType = toShareTarget(model.category),
                        filledBlanksCount = getAnswersMap().filterValues { it != "" }.size
                    ).track()
                }
            }
        })
        hintManager?.cancelCallbacks()
    }

    /**
     * Wired in setUpObservers to statusText and attachImage. Only the add-photo and attach-image
     * ids react; the keyboard is hidden before the picker opens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_add_photo,
            R.id.attach_image -> {
                KeyboardUtils.hideKeyboard(context)
                openDialog()
            }
        }
    }

    /**
     * The home activity class is loaded by the name the service locator holds, so a wrong name
     * throws ClassNotFoundException. NEW_TASK together with CLEAR_TASK removes the existing back
     * stack before this activity finishes.
     */
    private fun openHomeView() {
        val homeScreenClass = Class.forName(AppInitializer.ServiceLocator.homeScreenClassName)
        val home = Intent(activity, homeScreenClass)
        // start the home screen as a fresh task
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        home.putExtra("UpdateCleaverTapId", true)
        startActivity(home)
        activity?.finish()
    }

    /**
     * Each call replaces the stored reference with a newly started timer. onDestroyView cancels
     * only the one held at that time.
     */
    private fun startIdleTimer() {
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }.start()
    }

    /**
     * Enabled only when both the blank count and the media rule are met, the same conditions
     * onSubmitClick checks.
     */
    private fun updateSendIcon() {
        if (optionalSatisfied && isMediaSatisfiedCheck()) {
            binding.closeImage?.setImageResource(R.drawable.ic_send_enabled)
        } else {
            binding.closeImage?.setImageResource(R.drawable.ic_send_disabled)
        }
    }

    /**
     * Treats the keyboard as open when it covers more than 15% of the root height. Root 2000 px
     * with a visible bottom at 1200 gives 800 > 300, so open; a bottom at 1900 gives 100, so
     * closed. The flag is static on BlankFlowLayout and shared by every instance.
     */
    private fun updateKeyboardState() {
        val r = Rect()
        binding.contentScroll.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = binding.contentScroll.rootView.height
        // the keyboard is treated as open when it covers more than 15% of the screen
        BlankFlowLayout.isKeyboardVisible = screenHeight - r.bottom > screenHeight * 0.15
    }

    /**
     * The cpfrom argument falls back to HOME when absent or null.
     */
    private fun initFragmentClass() {
        fragmentClass = ShareCardType.PATH
        val cpFrom = arguments?.getSerializable("cpfrom")
        this.cpFrom = cpFrom as Screen? ?: Screen.HOME
    }

    /**
     * getAnswersMap turns null into "", so null and empty both count as unfilled, while whitespace
     * counts as filled. {a:"x", b:" "} is true; {a:"x", b:""} is false.
     */
    protected fun areAllAnswersFilled(): Boolean {
        return this.getAnswersMap().count { it.value.isNullOrEmpty() } == 0
    }

    /**
     * Seconds on screen use integer division, so 1999 ms reports 1. The moments category overrides
     * the day type. The !! on currentDay and screen throws if they are null; callers in this class
     * check them first.
     */
    protected open fun trackCta(ctaAction: JournalBackClickedEvent.CtaAction) {
        if (eventDay != null) {
            val timeOnScreen = (System.currentTimeMillis() - onScreenTime) / 1000
            val dayType = if (model.category == "moments") DayType.MOMENT else eventDay!!.day
            val isUpcoming = eventDay?.currentDay!!
            val promptType = eventDay?.screen!!
            JournalBackClickedEvent(
                dayType,
                isUpcoming,
                promptType,
                UiUtils.parseQuestionType(model.type),
                model.id,
                model.reminded,
                model.friendsFilled,
                true,
                timeOnScreen,
                getClubId(),
                getClubTitle(),
                toShareTarget(model.category),
                ctaAction
            ).track()
        }
    }

    /**
     * Reports the add-photo tap with club data, the filled-blank count and eventDay's feed
     * details. The theme falls back to the bound title.
     */
    protected open fun trackPhotoAddClicked() {
        eventDay?.let { eventDay ->
            JournalAddPhotoClickedEvent(
                eventDay.day,
                eventDay.currentDay,
                eventDay.screen,
                model.id,
                model.reminded,
                model.friendsFilled,
                areAllAnswersFilled(),
                getClubId(),
                getClubTitle(),
                toShareTarget(model.category),
                getAnswersMap().filterValues { it != "" }.size,
                eventDay.feedPostCount,
                eventDay.userIdOfPartialPost,
                eventDay.remindedByCount,
                eventDay.theme ?: binding.title,
                eventDay.clubPartnership,
                eventDay.screen == Screen.CLUBS_OB
            ).track()
        }
    }

    /**
     * Sends the next-clicked event only with eventDay. emptyCount == 0 becomes the all-filled
     * flag. position receives characterCount from onNext's BLANK branch and the editor position
     * everywhere else.
     */
    protected open fun trackBlank(
        eventDay: EventDayData?,
        model: BlankGeneralModel,
        emptyCount: Int,
        position: Int,
        nextClick: JournalNextClickedEvent.Location2
    ) {
        if (eventDay != null) {
            val blankNextClickedEvent: AnalyticsEvent = JournalNextClickedEvent(
                eventDay.day,
                eventDay.currentDay,
                eventDay.screen,
                UiUtils.parseQuestionType(model.type),
                model.id,
                model.reminded,
                model.friendsFilled,
                emptyCount == 0,
                position,
                nextClick,
                getClubId(),
                getClubTitle(),
                toShareTarget(model.category)
            )
            blankNextClickedEvent.track()
        }
    }

    /**
     * Tracks removal of the photo; it reads the current photoSource, which the callback has just
     * set to REMOVE.
     */
    protected open fun trackPhotoOpenCheck() {
        if (eventDay != null) {
            JournalPhotoMethodSelectedEvent(
                eventDay?.day!!,
                eventDay?.currentDay!!,
                eventDay?.screen!!,
                UiUtils.parseQuestionType(model.type),
                model.id,
                model.reminded,
                model.friendsFilled,
                areAllAnswersFilled(),
                photoSource,
                getClubId(),
                getClubTitle(),
                toShareTarget(model.category),
                getAnswersMap().filterValues { it != "" }.size
            ).track()
        }
    }

    /**
     * Reads model.eventData rather than eventDay, so the samples event depends on the model's own
     * event data. The theme falls back to the title, then to "".
     */
    protected open fun trackEventDetails() {
        val eventData = model.eventData
        if (eventData != null) {
            JournalSamplesViewedEvent(
                eventData.day,
                eventData.currentDay,
                eventData.screen,
                model.id,
                model.reminded,
                eventData.remindedByCount,
                eventData.theme ?: binding.title ?: "",
                eventData.feedPostCount
            ).track()
        }
    }

    /**
     * Posts sticky event 1054 with no payload before any journal tracking. hasImage is true for a
     * newly attached photo or a prefilled remote one, hasCaption ignores surrounding whitespace,
     * and isEdit is true whenever Answers were passed.
     */
    protected open fun trackSessionStopped(timeOnScreen: Long) {
        EventLogger.postSticky(1054, null)
        this.eventDay?.let { eventDay ->
            val hasImage = this.photoUri != null || this.answers?.media?.answer_0?.url != null
            val hasCaption = binding.inputField.text.trim().length > 0
            val isEdit = this.answers != null
            JournalSharedEvent(
                eventDay.day,
                eventDay.currentDay,
                eventDay.screen,
                toShareTarget(model.category),
                model.id,
                timeOnScreen,
                hasImage,
                hasCaption,
                isEdit,
                eventDay.feedPostCount,
                eventDay.userIdOfPartialPost,
                eventDay.remindedByCount,
                eventDay.theme ?: binding.title
            ).track()
        }
    }

    /**
     * Called only for the first photo of this instance, because setCaptionAndAttach checks
     * photoUri before the first assignment.
     */
    protected open fun trackPhotoAdd() {
        if (eventDay != null) {
            JournalPhotoAddedEvent(
                eventDay?.day!!,
                eventDay?.currentDay!!,
                eventDay?.screen!!,
                UiUtils.parseQuestionType(model.type),
                model.id,
                model.reminded,
                model.friendsFilled,
                areAllAnswersFilled(),
                photoSource,
                getClubId(),
                getClubTitle(),
                toShareTarget(model.category)
            ).track()
        }
    }

    /**
     * Despite the name, this sends the caption-added event. The caption TextWatcher calls it at
     * most once per instance.
     */
    protected open fun trackSubmitted() {
        if (eventDay != null) {
            JournalPhotoCaptionAddedEvent(
                eventDay?.day!!,
                eventDay?.currentDay!!,
                eventDay?.screen!!,
                UiUtils.parseQuestionType(model.type),
                model.id,
                model.reminded,
                model.friendsFilled,
                areAllAnswersFilled(),
                photoSource,
                getClubId(),
                getClubTitle(),
                toShareTarget(model.category)
            ).track()
        }
    }

    protected open fun trackPhotoEdit() {
        if (eventDay != null) {
            JournalPhotoChangedEvent(
                eventDay?.day!!,
                eventDay?.currentDay!!,
                eventDay?.screen!!,
                UiUtils.parseQuestionType(model.type),
                model.id,
                model.reminded,
                model.friendsFilled,
                areAllAnswersFilled(),
                photoSource,
                getClubId(),
                getClubTitle(),
                toShareTarget(model.category)
            ).track()
        }
    }

    /**
     * Sent once per instance through the pathCompleted latch. A null clubPartnership is reported
     * as "NA", and the last flag is true when the model's fromScreen equals the clubs-onboarding
     * screen name.
     */
    open fun trackPublish() {
        this.eventDay?.let { eventDay ->
            val event: AnalyticsEvent = JournalPathCompletedEvent(
                eventDay.day,
                eventDay.currentDay,
                eventDay.screen,
                toShareTarget(model.category),
                model.id,
                getClubId(),
                getClubTitle(),
                eventDay.clubPartnership ?: "NA",
                eventDay.feedPostCount,
                eventDay.userIdOfPartialPost,
                eventDay.remindedByCount,
                eventDay.theme ?: binding.title,
                model.fromScreen == Screen.CLUBS_OB.screenName
            )
            event.track()
        }
    }

    /**
     * When the child container holds a fragment, back closes that first: a fragment nested inside
     * the preview is popped and removed, otherwise the preview itself. Without one, edited and
     * changed content asks for confirmation; otherwise the dialog closes, posting event 210 first
     * if submission requirements are not met.
     */
    protected fun handleBackClick() {
        Log.e("keywalaobserver", "closing keyboard from handleBackClick")
        KeyboardUtils.hideKeyboard(context)
        AppInitializer.ServiceLocator.journalNavigator.clearChatState()
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) {
            val myDialog = childFragmentManager.findFragmentById(R.id.fragment_container)
            val parentFragment = myDialog!!.childFragmentManager.findFragmentById(R.id.fragment_container)
            if (parentFragment != null) {
                myDialog.childFragmentManager.popBackStack()
                myDialog.childFragmentManager.beginTransaction().remove(parentFragment).commit()
            } else {
                childFragmentManager.popBackStack()
                childFragmentManager.beginTransaction().remove(myDialog).commit()
            }
        } else if (userEdited && isChangedCheck()) {
            showLeaveConfirmation()
        } else {
            if (!optionalSatisfied || !isMediaSatisfiedCheck()) {
                EventLogger.postSticky(210, groupId)
            }
            dialog?.dismiss()
        }
    }

    /**
     * Satisfied when the prompt has no media, the media is optional, or a photo exists. Only a
     * required media slot with no photo fails.
     */
    protected fun isMediaSatisfiedCheck(): Boolean {
        return !model.media || model.mediaOptional || photoAdded
    }

    // latches to true once anything differs from the answers the screen was opened with
    protected fun isChangedCheck(): Boolean {
        if (isChanged) {
            return true
        }
        // An edit of existing answers always counts as changed.
        if (hasPrefilledAnswers) {
            return true
        }
        if (isReady()) {
            return true
        }
        val answersMap = getAnswersMap()
        val savedText = answers?.text
        // Only keys present in the editor are compared. With no saved text, savedText is null and
        // null != "" holds, so a fresh prompt with any blank at all marks a change.
        for ((key, value) in answersMap) {
            if (savedText?.get(key) != value) {
                isChanged = true
            }
        }
        if (photoAdded) {
            isChanged = true
        }
        // A missing saved caption compares as "", so typing any caption marks a change.
        val savedCaption = answers?.media?.answer_0?.caption ?: ""
        if (savedCaption != binding.inputField.text.toString()) {
            isChanged = true
        }
        return isChanged
    }

    /**
     * The add-photo status text shows only for prompts that take media.
     */
    private fun updateMediaButtonWithMedia() {
        binding.statusText?.visibility = if (model.media) View.VISIBLE else View.GONE
    }

    /**
     * Records the on-screen start time and builds the picker with the current screen name. The
     * picker's result launchers are registered here, while the fragment is still being created,
     * which the activity-result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        onScreenTime = System.currentTimeMillis()
        mJournalPhotoSelectionManager = PhotoSourcePicker(this, getScreenName())
        mJournalPhotoSelectionManager.registerLaunchers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<BlankGeneralEditBinding>(inflater, R.layout.fragment_fillpath_layout_new, container, false)
        // Inline instances get their own view model, and all others share the activity's, so the
        // activity-scoped one holds the drafts and posts across dialogs.
        if (isEditable()) {
            setup(this, TorvoTorViewModel::class.java, binding)
        } else {
            setup(requireActivity(), TorvoTorViewModel::class.java, binding)
        }
        // Requires the fragment to be shown as a dialog; with no dialog the !! throws. Resize mode
        // shrinks the window so the keyboard does not cover the editor.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Parses a separate model instance used only for data binding; the model field is parsed
        // again in handleArguments.
        val model = arguments?.getString(ARG_PARAM1)?.let {
            Gson().fromJson<BlankGeneralModel>(it, object : TypeToken<BlankGeneralModel>() {}.type)
        } ?: throw RuntimeException("CreateWithAnsweredBy model is required")
        // Clears the sample flag only on this binding instance, not on the model field read by
        // isSample.
        if (isEditable()) model.sample = false
        binding.setModel(model)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids an UninitializedPropertyAccessException when onCreate never assigned
        // the picker.
        if (::mJournalPhotoSelectionManager.isInitialized) {
            mJournalPhotoSelectionManager.releaseLaunchers()
        }
    }

    /**
     * Tooltip and timers are stopped before the view goes away.
     */
    override fun onDestroyView() {
        coachMarkTooltip?.dismiss()
        reminderTimer?.cancel()
        countDownTimer?.cancel()
        // onStop runs before this, so when existing answers were edited, the draft it just saved
        // is discarded. The next open then starts again from the Answers argument.
        if (answers != null) {
            viewModel.removeAnswerMap(model.id, groupId)
        }
        super.onDestroyView()
    }

    /**
     * Called by the editor on a next action. canMove true reports a BLANK next with the character
     * count; false reports a KEYBOARD next with the editor position. emptyCount counts only exact
     * "" values.
     */
    override fun onNext(canMove: Boolean, characterCount: Int) {
        updateCompletionHints()
        checkFinishedHint()
        hintManager?.restartStopTimer()

        val emptyCount = this.getAnswersMap().count { it.value.isEmpty() }

        if (canMove) {
            if (isConversation) {
                headerData?.let {
                    ConversationNextClickedEvent(
                        it.subSectionTitle,
                        it.sectionTitle,
                        it.joined + it.invited,
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        ConversationNextClickedEvent.NextLocation.BLANK,
                        characterCount
                    ).track()
                }
            } else {
                eventDay?.let {
                    trackBlank(it, model, emptyCount, characterCount, JournalNextClickedEvent.Location2.BLANK)
                }
            }
        } else {
            val currentPosition = binding.journalEditor.currentPosition
            if (isConversation) {
                headerData?.let {
                    ConversationNextClickedEvent(
                        it.subSectionTitle,
                        it.sectionTitle,
                        it.joined + it.invited,
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        ConversationNextClickedEvent.NextLocation.KEYBOARD,
                        currentPosition
                    ).track()
                }
            } else if (eventDay != null) {
                if (eventDay?.currentDay != null && eventDay?.currentDay != null && eventDay?.screen != null) {
                    trackBlank(eventDay, model, emptyCount, currentPosition, JournalNextClickedEvent.Location2.KEYBOARD)
                }
            }
        }
    }

    /**
     * Bundle keys shared by createArguments and handleArguments; both sides must use the same key
     * for every value.
     */
    companion object {
        private const val ARG_PARAM1 = "item"
        private const val ARG_PARAM2 = "arg_answers"
        private const val ARG_PARAM3 = "fTag"
        private const val ARG_PARAM4 = "group_id"
        private const val ARG_PARAM5 = "eventDay"
        private const val ARG_PARAM6 = "headerData"
        private const val ARG_PARAM7 = "hide_prompt_from"
        private const val ARG_PARAM8 = "shared_with_groups"
        private const val ARG_PARAM9 = "isGroupPrompt"
        private const val ARG_PARAM10 = "hideSelectiveShareButton"
        private const val ARG_PARAM11 = "hideFrom"
        private const val ARG_PARAM12 = "customGroups"
        private const val ARG_PARAM13 = "isPublicPost"
        private const val ARG_PARAM14 = "arg_from_screen"
        private const val CHAT_ID = "fID"
        private const val BLANK_ID = "spark_id"
        private const val BLANK_DATA = "blanks_general"

        /**
         * The model and both string lists are stored as JSON strings and decoded with Gson on the
         * other side. The nullable hideFrom and customGroups default to false. fromScreen defaults
         * to "card" and is read back into fromScreenTag.
         */
        fun createArguments(
            data: BlankGeneralModel,
            eventDay: EventDayData?,
            ftag: String,
            answers: Answers? = null,
            groupId: String?,
            headerData: HeaderData? = null,
            hideFromList: List<String>? = null,
            isGroupPrompt: Boolean = false,
            hideFrom: Boolean? = false,
            customGroups: Boolean? = false,
            sharedWithGroups: List<String>? = null,
            hideSelectiveShareButton: Boolean = false,
            isPublicPost: Boolean = false,
            fromScreen: String? = "card"
        ): Bundle {
            val args = Bundle()
            args.putString(ARG_PARAM1, data.toJson2())
            args.putString(ARG_PARAM3, ftag)
            args.putString(ARG_PARAM4, groupId)
            args.putParcelable(ARG_PARAM2, answers)
            args.putParcelable(ARG_PARAM6, headerData)
            args.putParcelable(ARG_PARAM5, eventDay)
            args.putString(ARG_PARAM7, hideFromList?.let { it.toJson2() })
            args.putString(ARG_PARAM8, sharedWithGroups?.let { it.toJson2() })
            args.putBoolean(ARG_PARAM9, isGroupPrompt)
            args.putBoolean(ARG_PARAM10, hideSelectiveShareButton)
            args.putBoolean(ARG_PARAM11, hideFrom ?: false)
            args.putBoolean(ARG_PARAM12, customGroups ?: false)
            args.putBoolean(ARG_PARAM13, isPublicPost)
            args.putString(ARG_PARAM14, fromScreen)
            return args
        }
    }

    /**
     * Every editor report marks the user as having edited. The first report with pathComplete true
     * cancels the coach-mark delay and fires the completion event once. optionalSatisfied is then
     * recomputed: with optional 1 and one filled blank it is true even while pathComplete is
     * false. Without optional it simply follows pathComplete.
     */
    override fun onPathComplete(pathComplete: Boolean) {
        userEdited = true
        if (pathComplete && !pathCompleted) {
            reminderTimer?.cancel()
            pathCompleted = true
            if (isConversation) {
                headerData?.let {
                    ConversationPathCompletedEvent(
                        it.subSectionTitle,
                        it.subSectionTitle,
                        it.joined + it.invited,
                        model.id,
                        model.reminded,
                        model.friendsFilled
                    ).track()
                }
            } else if (eventDay != null) {
                trackPublish()
            }
        }
        hintManager?.restartStopTimer()

        optionalSatisfied = model.optional?.let { optCount ->
            this.getAnswersMap().values.filter { text -> !text.isBlank() }.size >= optCount.toInt()
        } ?: pathComplete

        updateSendIcon()
    }

    /**
     * Shows the first-blank hint when exactly one non-blank answer exists at the time of a check.
     * If two blanks are filled before any check, it waits until the count is one again.
     */
    protected fun updateCompletionHints() {
        if (!blankHintShown) {
            val answersMap = this.getAnswersMap()
            val answersEntered = if (answersMap.isEmpty()) 0 else {
                answersMap.count { !it.value.isBlank() }
            }

            if (answersEntered == 1) {
                hintManager?.showHint(HintType.HINT_FIRST_BLANK_COMPLETION)
                blankHintShown = true
            }
        }
    }

    /**
     * Shown once per instance, the first time a check finds the blank requirement met.
     */
    protected fun checkFinishedHint() {
        if (!finishedHintShown && optionalSatisfied) {
            hintManager?.showHint(HintType.HINT_FINISHED_ALL_BLANKS)
            finishedHintShown = true
        }
    }

    /**
     * Marks the user as having edited before attaching, so leaving afterwards asks for
     * confirmation.
     */
    override fun onPreviewResult(finalImageUri: Uri, caption: String) {
        userEdited = true
        setCaptionAndAttach(finalImageUri, caption)
    }

    /**
     * Hints are checked when the keyboard closes, not while it is open.
     */
    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            updateCompletionHints()
            checkFinishedHint()
        }
    }

    /**
     * Remote images go to the preview as a URL string, local ones as a Parcelable URI. An occupied
     * container gets the preview added on top; an empty one is replaced. commitAllowingStateLoss
     * avoids the exception a normal commit throws after state is saved. Any failure shows a toast,
     * logs and reports to Crashlytics.
     */
    override fun onPhotoSelected(photoUri: Uri) {
        try {
            val photoPreviewFragment = PhotoPreviewFragment()
            val args = Bundle()
            if (photoUri.toString().startsWith("http")) {
                args.putString("imageUrl", photoUri.toString())
            } else {
                args.putParcelable("imageUri", photoUri)
            }
            args.putBoolean("isShowEditPhotoOption", true)
            photoPreviewFragment.arguments = args

            if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) {
                childFragmentManager.beginTransaction().add(
                    R.id.fragment_container,
                    photoPreviewFragment,
                    PhotoPreviewFragment::class.java.simpleName
                ).commitAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction().replace(
                    R.id.fragment_container,
                    photoPreviewFragment,
                    PhotoPreviewFragment::class.java.simpleName
                ).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), getString(R.string.error_loading_image), Toast.LENGTH_SHORT).show()
            Log.e(TAG, "error while getting image: ", e)
            FirebaseCrashlytics.getInstance().recordException(Throwable(e))
        }
    }

    /**
     * A permission error shows an explanatory alert; every other error shows the generic
     * image-loading toast.
     */
    override fun onPhotoSelectedError(photoErrorType: PhotoSelector.PhotoSelectionError) {
        when (photoErrorType) {
            PhotoSelector.PhotoSelectionError.PERMISSION_PHOTO_ERROR -> {
                val errorMessage = getString(R.string.photo_permission_text)
                showAlert(errorMessage)
            }
            else -> {
                Toast.makeText(requireContext(), getString(R.string.error_loading_image), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * After a confirmed submission the "PATH_" preference for this prompt is removed. Otherwise
     * the current answers are saved by prompt id and group, and initFillPathView reads them back
     * when no Answers argument is given.
     */
    override fun onStop() {
        if (confirmed) {
            trackSessionStoppedTag(model.id)
        } else {
            viewModel.saveAnswerMap(model.id, getAnswersMap(), groupId)
        }
        Log.e("keywalaobserver", "onStop")
        super.onStop()
    }

    /**
     * post defers the read until after layout, when contentLayout has a measured height to copy
     * into the barrier's minimum height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateDialogStatusBarColor()
        binding.barrier.post {
            binding.barrier.minimumHeight = binding.contentLayout.height
        }
    }

    /**
     * Dialog for letter prompts. Cancel posts 211 and confirm posts 210; both close this dialog
     * and the fragment, while the handler only closes the dialog.
     */
    private fun showLeaveDialog() {
        val dialogModel = CommonDialogModel(
            R.drawable.ic_dont_stop,
            getString(R.string.label_dont_stop_now),
            getString(R.string.msg_one_step_away_letter),
            getString(R.string.label_lets_do_this_conversation),
            getString(R.string.label_no_thanks)
        )
        val dialog1 = CommonDialog.newInstance(dialogModel)
        dialog1.show(childFragmentManager, "dialog")
        dialog1.setCancelListener {
            EventLogger.postSticky(211, groupId)
            dialog1.dismiss()
            dismiss()
        }
        dialog1.setHandlerListener { dialog1.dismiss() }
        dialog1.setConfirmListener {
            EventLogger.postSticky(210, groupId)
            dialog1.dismiss()
            dismiss()
        }
    }

    /**
     * Letter prompts use the separate letter dialog. Otherwise the text depends on whether the
     * template is a journal. Cancel tracks STAYEDBACK and closes the fragment; the handler tracks
     * LEFT and closes only the dialog, so the user stays on the prompt.
     */
    private fun showLeaveConfirmation() {
        if (model.isLetter == true) {
            showLeaveDialog()
            return
        }
        if (isConversation) {
            headerData?.let {
                ConversationPromptBackClickedEvent(
                    it.subSectionTitle,
                    it.subSectionTitle,
                    it.joined + it.invited,
                    model.id,
                    model.reminded,
                    model.friendsFilled
                ).track()
            }
        }
        val dialogModel = if (model.templateType == ContentSource.JOURNAL) {
            CommonDialogModel(
                R.drawable.ic_dont_stop,
                getString(R.string.label_dont_stop_now),
                getString(R.string.msg_one_step_away),
                getString(R.string.label_lets_do_this),
                getString(R.string.label_no_thanks)
            )
        } else {
            CommonDialogModel(
                R.drawable.ic_dont_stop,
                getString(R.string.label_dont_stop_now),
                getString(R.string.msg_one_step_away_conversation),
                getString(R.string.label_lets_do_this_conversation),
                getString(R.string.label_no_thanks)
            )
        }
        val dialogFragment = CommonDialog.newInstance(dialogModel)
        dialogFragment.show(childFragmentManager, "dialog")
        dialogFragment.setCancelListener {
            dialogFragment.dismiss()
            isSubmitting = true
            if (eventDay?.day != null && eventDay?.currentDay != null && eventDay?.screen != null) {
                trackCta(JournalBackClickedEvent.CtaAction.STAYEDBACK)
            }
            stayedBack = true
            dismiss()
        }
        dialogFragment.setHandlerListener {
            if (eventDay?.day != null && eventDay?.currentDay != null && eventDay?.screen != null) {
                trackCta(JournalBackClickedEvent.CtaAction.LEFT)
            }
            stayedBack = false
            dialogFragment.dismiss()
        }
    }

    /**
     * Removes the "PATH_" key stored for this prompt in app preferences.
     */
    private fun trackSessionStoppedTag(blankId: String) {
        AppInitializer.ServiceLocator.appPreferences.remove("PATH_$blankId")
    }

    /**
     * Precedence: a non-empty editLastAnswerId wins over complete-to-reveal, and both win over the
     * plain card.
     */
    protected fun getCardType(): String {
        val card = if (!model.editLastAnswerId.isNullOrEmpty()) {
            JournalCardType.EDIT_JOURNAL.title
        } else if (model.isFromCompleteToReveal == true) {
            JournalCardType.HIDDEN_CARD.title
        } else {
            JournalCardType.CARD.title
        }
        return card
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed. States are
     * compared through their state values. IDLE and COMPLETED both go to onOnboardingFinished, and
     * the custom-sharing state does nothing.
     */
    private fun observeOnBoardingManager() {
        onboardingManager.getStateLiveData().observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                OnboardingManager.State.IDLE.state -> onOnboardingFinished()
                OnboardingManager.State.SHOW_HINTS_COACH_MARK.state -> {
                    // The sample coach mark is shown on the main thread 60 000 ms later, and only
                    // outside inline mode. Viewing samples, completing the path or destroying the
                    // view cancels it.
                    if (!isEditable()) {
                        reminderTimer = viewLifecycleOwner.lifecycleScope.launch {
                            delay(60000L)
                            showOnboardingCoach()
                        }
                    }
                }
                OnboardingManager.State.SHOW_CUSTOM_SHARING_COACH_MARK.state -> {}
                OnboardingManager.State.COMPLETED.state -> onOnboardingFinished()
            }
        })
    }

    private fun onOnboardingFinished() {}

    protected fun getEventDay(): EventDayData? {
        return eventDay
    }

    /**
     * Returns a fresh copy of the editor's answers with null values turned into "", so callers can
     * filter or change it freely. Every count and comparison in this class goes through it.
     */
    protected fun getAnswersMap(): HashMap<String, String> {
        val answersMap = HashMap<String, String>()
        if (binding.journalEditor != null) {
            for ((key, value) in binding.journalEditor.answers) {
                answersMap[key] = value ?: ""
            }
        }
        return answersMap
    }

    fun setUserEditedFlag(value: Boolean) {
        userEdited = value
    }

    protected fun setSubmitting(value: Boolean) {
        isSubmitting = value
    }

    protected fun setConfirmed(value: Boolean) {
        confirmed = value
    }

    override fun onToolbarIconClicked() {
        handleBackClick()
    }

    override fun onHintActionClicked() {}

    open fun setInlineMode(inlineMode: Boolean) {
        isInlineMode = inlineMode
    }

    fun setFirstJournal(isFirst: Boolean) {
        firstJournal = isFirst
    }

    protected open fun getClubId(): String? = clubId

    protected open fun getClubTitle(): String? = clubTitle

    protected open fun setClubTitle(title: String?) {
        clubTitle = title
    }

    protected open fun setClubId(id: String?) {
        clubId = id
    }

    protected fun getOnScreenTime(): Long = onScreenTime

    protected fun getHintManager(): FillPathHintManager? = hintManager

    protected fun isOptionalSatisfied(): Boolean = optionalSatisfied

    /**
     * handleArguments must run first because everything after reads the lateinit model. The view
     * stub is inflated before its root is read for the hint view, and the hint manager is added as
     * a lifecycle observer. The global layout listener refreshes keyboard state after every layout
     * pass. Onboarding starts last, after its observer is attached.
     */
    override fun init() {
        handleArguments()
        isConversation = model.templateType == ContentSource.CONVERSATION
        // A model title wins. Without one, a prompt with no eventDay is titled "About Me" and the
        // rest get the check-in message for the prompt id.
        binding.title = if (model.title != null) model.title ?: "" else if (eventDay == null) "About Me" else
            UiUtils.getCheckInMessage(requireContext(), model.id)
        binding.toolbar.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
        binding.toolbar.backgroundView.setOnSingleClickListener { handleBackClick() }
        if (firstJournal) {
            startIdleTimer()
        }
        setupSampleLink()

        initFragmentClass()
        updateMediaButtonWithMedia()
        binding.statusText.text = getAddPhotoLabel()
        initFillPathView()
        loadGuides()

        binding.viewStubProxy.viewStub?.inflate()
        val hintData = HintEventData(
            eventDay,
            model.id,
            model.category,
            HintCount.ONE,
            getClubTitle() ?: "",
            getClubId() ?: ""
        )
        val hintRoot = binding.viewStubProxy.root
        val fillPathHintView = FillPathHintView(hintRoot, 5000L, guides, hintData)
        this.hintView = fillPathHintView
        val manager = FillPathHintManager(fillPathHintView)
        hintManager = manager
        manager.scheduleStop()
        lifecycle.addObserver(hintManager!!)
        binding.contentScroll.viewTreeObserver.addOnGlobalLayoutListener { updateKeyboardState() }
        if (isPublicPost) {
            model.isPublic = true
        }

        if (firstJournal) {
            startIdleTimer()
        }
        observeOnBoardingManager()
        lifecycleScope.launch {
            onboardingManager.start()
        }
    }

    private fun getAddPhotoLabel(): String {
        return getString(R.string.add_photo)
    }

    override fun setUpObservers() {
        binding.statusText.setOnClickListener(this)
        binding.attachImage.setOnClickListener(this)

        // Every caption change marks the user as having edited and refreshes the send icon. The
        // caption event is tracked only on the first change, and suppressTextWatch then blocks it.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setUserEditedFlag(true)
                updateSendIcon()
                if (!suppressTextWatch) {
                    if (isConversation) {
                        headerData?.let {
                            ConversationPhotoCaptionAddedEvent(
                                it.subSectionTitle,
                                it.sectionTitle,
                                it.joined + it.invited,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                getPhotoSource()
                            ).track()
                        }
                    } else if (getEventDay() != null) {
                        trackSubmitted()
                    }
                    suppressTextWatch = true
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
                // no - op
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
                // no - op
            }
        })

        binding.closeImage.setOnSingleClickListener { onSubmitClick() }
        // Back is handled on ACTION_DOWN only, so one press makes one call, and returning true
        // keeps the dialog from closing itself.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                handleBackClick()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * The base toolbar hook always runs; submission only happens once both requirements are met.
     */
    private fun onSubmitClick() {
        super.onToolbarButtonClicked()
        if (optionalSatisfied && isMediaSatisfiedCheck()) {
            createJournal()
        }
    }

    /**
     * When both requirements are met, a submission is posted only if isChangedCheck reports a
     * change; otherwise the dialog just closes. With blanks satisfied but a required photo
     * missing, the add-photo status text is clicked instead. Except after a posted submission, it
     * then falls through to the hint checks and the CTA next-clicked tracking, including after the
     * unchanged-case dismiss.
     */
    protected open fun createJournal(nudgeFriendIds: List<String>? = null) {
        if (taggedFriends.isNotEmpty() && nudgeFriendIds == null && getAllowedTags().isNotEmpty()) {
            val taggedIds = taggedFriends.map { it.key }
            val filteredIds = taggedIds.filter { getAllowedTags().contains(it) }

            if (filteredIds.isNotEmpty()) {
                submitFiltered(filteredIds)
                return
            }
        }
        if (optionalSatisfied && isMediaSatisfiedCheck()) {

            hideKeyboard(binding.contentScroll, binding.contentScroll.context)

            if (isChangedCheck()) {
                confirmed = true
                isSubmitting = true
                if (!binding.inputField.text.toString().isBlank()) {
                    viewModel.setMediaCaption(model.id, binding.inputField.text.toString())
                }
                // Blank answers are dropped before posting, so {a:"x", b:"  "} is sent as {a:"x"}.
                val rawAns = this.getAnswersMap().filter { (_, value) ->
                    !value.isBlank()
                }

                // Journal prompts reset hide-from and shared groups to empty lists. For an edit,
                // userEdited is derived, if not already set, by comparing the filtered answers
                // with the original text.
                if (!isConversation) {
                    viewModel.setHideFrom(model.id, emptyList())
                    viewModel.setSharedGroups(model.id, emptyList())

                    if (answers != null) {
                        val rawAnswers: HashMap<String, String> = HashMap(rawAns)
                        if (!userEdited) {
                            userEdited = rawAnswers != answers?.text
                        }
                        viewModel.setUpdatedFlags(model.id, false, userEdited)
                    }
                }

                viewModel.setAnswerText(model.id, HashMap(rawAns))
                viewModel.setTaggedUsers(model.id, taggedFriends)
                // The post is started in the view model, and the response observer is attached to
                // this prompt's entry in responseMap.
                viewModel.uploadAndPostAnswer(model.id, groupId, isPublicPost, fTag, isGroupPrompt)

                addObserver(viewModel.responseMap[model.id], journalSubmit)

                // Sticky events are tagged with the prompt id and fTag; 171 is added only for
                // conversations submitted without a new photo.
                EventLogger.postStickyTagged(126, model.id, fTag)

                if (!photoAdded && isConversation) {
                    EventLogger.postStickyTagged(171, model.id, fTag)
                }

                val timeOnScreen = (System.currentTimeMillis() - onScreenTime) / 1000

                if (isConversation) {
                    headerData?.let {
                        ConversationPromptSharedEvent(
                            it.subSectionTitle,
                            it.sectionTitle,
                            it.joined + it.invited,
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            photoUri != null || answers?.media?.answer_0?.url != null,
                            binding.inputField.text.trim().length > 0,
                            answers != null,
                            it.subSectionId,
                            groupId ?: ""
                        ).track()
                    }
                } else if (eventDay != null) {
                    trackSessionStopped(timeOnScreen)
                }
                dismiss()
                return
            }
            dismiss()
        } else if (optionalSatisfied && isChangedCheck()) {
            binding.statusText.callOnClick()
        }

        updateCompletionHints()
        checkFinishedHint()
        hintManager?.restartStopTimer()

        // Reported as the CTA next-click position, with the count of exactly empty answers.
        val otherCount = binding.journalEditor.currentPosition
        val existingResponses = getAnswersMap().count { it.value.isEmpty() }

        if (isConversation) {
            headerData?.let {
                ConversationNextClickedEvent(
                    it.subSectionTitle,
                    it.sectionTitle,
                    it.joined + it.invited,
                    model.id,
                    model.reminded,
                    model.friendsFilled,
                    ConversationNextClickedEvent.NextLocation.CTA,
                    otherCount
                ).track()
            }
        } else {
            eventDay?.let {
                trackBlank(it, model, existingResponses, otherCount, JournalNextClickedEvent.Location2.CTA)
            }
        }
    }

    protected fun submitFiltered(filteredList: List<String>) {
        createJournal()
    }

    protected val taggedFriends: HashMap<String, String>
        get() {
            val taggedFriends = binding.journalEditor.taggedFriends

            return taggedFriends
        }

    fun getAllowedTags() = emptyList<String>()

    /**
     * Shows the coach mark only for samples, anchored to the sample link. Dismissing by an outside
     * touch and tapping "got it" both track the click type and complete the onboarding step.
     */
    protected open fun showOnboardingCoach() {
        if (isSample) {
            if (!isSample) {
                return
            }
            val customView = View.inflate(context, R.layout.layout_coach_mark, null)
            val tooltip = CoachMarkTooltip.Builder(context)
                .dismissOnOutsideTouch(true)
                .anchorView(binding.sampleText)
                .transparentOverlay(false)
                .contentView(customView, R.id.tv_coach_mark_text)
                .margin(dpToPx(requireContext(), 16))
                .maxWidth(dpToPx(requireContext(), 320))
                .text(R.string.coach_mark_sample)
                .animated(false)
                .background(ResourcesCompat.getDrawable(resources, R.color.coach_mark_background, null))
                .arrowColor(Color.BLACK)
                .onDismissListener {
                    CoachMarkClickedEvent(
                        CoachMarkClickedEvent.CoachMarkType.SAMPLE,
                        CoachMarkClickedEvent.CoachMarkClickType.OUTSIDE_CLICK
                    ).track()
                    onboardingManager.onStepCompleted()
                }
                .build()
            // Kept so onDestroyView can dismiss a tooltip that is still showing.
            coachMarkTooltip = tooltip
            tooltip?.show()

            customView.findViewById<TextView>(R.id.tv_got_it).setOnClickListener {
                CoachMarkClickedEvent(
                    CoachMarkClickedEvent.CoachMarkType.SAMPLE,
                    CoachMarkClickedEvent.CoachMarkClickType.ON_GOT_IT_CLICK
                ).track()
                tooltip?.dismiss()
                onboardingManager.onStepCompleted()
            }
        }
    }
}

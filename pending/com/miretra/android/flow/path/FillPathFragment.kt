/*
 * Runs a dialog where the user fills the blanks of a path template, can attach a photo with a
 * caption, and submits the answers through the HomeViewholder view model. init reads the
 * FillPathModel and a JSON BlankGeneralModel from the arguments and restores earlier answers,
 * while setUpListeners routes widget, photo, caption and back-key callbacks into this class.
 * Answers are read from the widget text by blank position under keys answer_0, answer_1 and so on.
 * Each step publishes a conversation or journal analytics event. onStop saves a draft unless a
 * submission was sent.
 */
package com.miretra.android.flow.path

import app.common.hideKeyboard
import app.common.showKeyboard
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.EntryPoint2
import com.miretra.android.analytics.events.EventDay
import com.miretra.android.analytics.events.PhotoSource
import com.miretra.android.analytics.events.tracker.conversation.ConversationCancelEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationCaptionEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationDoubleClickEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationPhotoEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationPhotoRemoveEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationPhotoSelectEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationSampleEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationSelectEvent
import com.miretra.android.analytics.events.tracker.conversation.ConversationSubmitEvent
import com.miretra.android.analytics.events.tracker.conversation.FillPathNextEvent
import com.miretra.android.analytics.events.tracker.conversation.TypingStartedEvent
import com.miretra.android.analytics.events.tracker.journal.AddPhotoEventAction
import com.miretra.android.analytics.events.tracker.journal.CaptionChangeEvent
import com.miretra.android.analytics.events.tracker.journal.ConversationJournalEvent
import com.miretra.android.analytics.events.tracker.journal.NextClickedEventAction
import com.miretra.android.analytics.events.tracker.journal.PathDismissEvent
import com.miretra.android.analytics.events.tracker.journal.PathDoubleClickEvent
import com.miretra.android.analytics.events.tracker.journal.PathTypingStartedEvent
import com.miretra.android.analytics.events.tracker.journal.PhotoMethodSelectedEventAction
import com.miretra.android.analytics.events.tracker.journal.PhotoSelectedEvent
import com.miretra.android.analytics.events.tracker.journal.PhotoTakenEvent
import com.miretra.android.analytics.events.tracker.journal.SampleViewEvent
import com.miretra.android.analytics.events.tracker.journal.ShareSubmitEvent
import com.miretra.android.appdata.dto.FillPathGuideModel
import com.miretra.android.appdata.dto.FillPathModel
import com.miretra.android.appdata.dto.response.SampleAnswerModel
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.TorvoTorModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.home.Answers
import com.miretra.android.data.model.home.Media
import com.miretra.android.data.model.home.MediaObject
import com.miretra.android.databinding.FragmentFillpathLayoutBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.dialog.ListDialog
import com.miretra.android.dialog.SampleAnswerDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.dialog.model.ListDialogModel
import com.miretra.android.flow.gatherCard.ui.ImageSearchActivity
import com.miretra.android.flow.home.viewmodel.HomeViewholder
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.utils.AppLogger
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.ContactScreenConfigHolder
import com.miretra.android.utils.ImageLoader
import analytics.ContentSource as TemplateType
import com.miretra.android.utils.ViewUtils3
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillClickListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment

import i.b.a.a.g_2

import kotlinx.android.synthetic.main.coachmark_layout.view.*
import kotlinx.android.synthetic.main.fragment_fillpath_layout.view.*

import java.io.File

/**
 * Implements the fill-path widget's listener interfaces itself, so the widget, the photo button,
 * the picture and the caption field all call back into this one instance. setInteractor passes it
 * to SamplePathFragment as a PathInteractor.
 */
class FillPathFragment :
    BaseFillPathFragment<HomeViewholder, FragmentFillpathLayoutBinding>(),
    PathCompleteListener,
    NextClickListener,
    FillClickListener,
    CharacterTypeListener,
    FillPathCompleteListener,
    View.OnClickListener,
    PathInteractor {

    /**
     * Set to EntryPoint2.PATH in initAnalyticsData. It is lateinit, so reading it before init has
     * run throws.
     */
    lateinit var type: EntryPoint2
    /**
     * Entry point taken from the cpfrom argument, or EntryPoint.HOME when that argument is absent.
     */
    private var from: EntryPoint? = null
    /**
     * Copied from FillPathModel.eventData in init. Every journal-family event reads its category,
     * name and id from here, so it must be set before any listener fires.
     */
    private lateinit var eventData: EventDay

    /**
     * Result of editJournalCheck that never resets. Once any change has been seen it stays true
     * for the life of the fragment, so undoing an edit does not turn sharing off again.
     */
    private var canShare = false
    /**
     * Computed in onPathComplete from the optional count or the widget's flag. Together with
     * mediaCheck it decides whether the button reads Share and whether createJournal submits.
     */
    private var pathCompleted = false
    /**
     * Makes the typing-started event publish only on the first onPathComplete callback.
     */
    private var pathTypingStarted = false
    private var allowBackNavigation = false
    /**
     * Chooses the submission route in createJournal. It is true after a searched image came back
     * (request code 3) and false after a camera or gallery image.
     */
    private var isFromSearch: Boolean = false
    /**
     * Remote URL of the image chosen by search. createJournal reads it only while isFromSearch is
     * true.
     */
    private var imageUrl: String? = ""
    /**
     * File URI of a camera or gallery image. When it is null before an update, showCapturedImage
     * publishes the first-photo event rather than the changed-photo event. On submission it takes
     * precedence over the saved media URL.
     */
    private var localImageUri: Uri? = null
    /**
     * Wall-clock time taken in onCreate. Submit and dismiss events report whole seconds since
     * then; for example, 95400 ms elapsed gives 95.
     */
    private var onScreenTime: Long = 0
    private var isAnswerHadMedia = false
    private var tooltip: g_2? = null
    /**
     * Photo action last picked in the picker dialog. It is written before the chosen image
     * returns, so the photo and caption events report the source of the current image.
     */
    var photoSource = PhotoSource.TAKE_PHOTO

    /**
     * Lets the caption event fire only once, on the first text change in the caption field.
     */
    private var ctCaptionEventAdded = false
    /**
     * Blocks a second sample dialog while one is on screen. The dialog's dismiss listener clears
     * it.
     */
    private var isSampleDialogOpened = false

    /**
     * Each hint is shown at most once. initFillPathView also sets firstHintShown when it restores
     * a non-blank answer, and that skips both the first-blank hint and the coach mark.
     */
    private var firstHintShown = false
    private var lastHintShown = false

    /**
     * Set just before a submission is sent. onStop then deletes the stored draft instead of saving
     * the current answers.
     */
    private var readyToShare = false
    /**
     * True when the blank model's templateType is CONVERSATION. It chooses the conversation
     * analytics events and the conversation wording of the leave dialog.
     */
    private var isConversationView = false
    /**
     * Guide texts keyed by guideType. They are filled from the fpguides preference before the hint
     * view is built, because the map is handed to that view.
     */
    private var fillPathGuideMap: MutableMap<String, List<String>> = mutableMapOf()
    /**
     * Created in init. Typing, next, photo and keyboard callbacks use it to schedule, show or
     * cancel hints.
     */
    private var hintManager: FillPathHintManager? = null

    /**
     * Set to true when the user confirms leaving and to false when they stay.
     */
    private var isBackPressed = false

    /**
     * Blank indexes that have been double-tapped. Only the key set matters, so its size counts
     * distinct blanks; for example, taps on blanks 0, 0 and 2 give 2.
     */
    private val doubleTappedPositions = HashMap<Int, Boolean>()

    // actionType 1 opens the sample answers, 2 opens the journal web page
    inner class FillPathSpan(
        private val actionType: Int,
        private val minClickIntervalMs: Int = 1000
    ) : ClickableSpan() {
        // Time of the last accepted click, kept separately by each span instance.
        private var lastClickTime: Long = 0

        override fun onClick(widget: View) {
            // Debounce: a click within minClickIntervalMs of the last accepted one is ignored.
            // With the default of 1000, clicks at 5000 ms and 5600 ms open only one screen, and a
            // third click at 6100 ms opens another.
            if (SystemClock.elapsedRealtime() - lastClickTime < minClickIntervalMs) {
                return
            }

            lastClickTime = SystemClock.elapsedRealtime()
            when (actionType) {
                1 -> {
                    if (isConversationView) {
                        // Conversation events need headerData. When it is null no event is
                        // published, but the sample screen still opens.
                        viewModel.fillPath().headerData?.let { headerData ->
                            ConversationSampleEvent(
                                headerData.subSectionTitle,
                                headerData.subSectionTitle,
                                (headerData.joined + headerData.invited),
                                viewModel.blankGeneralModel().id,
                                viewModel.blankGeneralModel().reminded,
                                viewModel.blankGeneralModel().friendsFilled
                            ).publish()
                        }
                    } else {
                        SampleViewEvent(
                            eventData.eventCategory,
                            eventData.eventName,
                            eventData.eventId,
                            ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                            viewModel.blankGeneralModel().id,
                            viewModel.blankGeneralModel().reminded,
                            viewModel.blankGeneralModel().friendsFilled
                        ).publish()
                    }

                    // The sample screen receives the path id, the blank model and fID, and it
                    // calls back through PathInteractor.
                    val sampleArgs = Bundle().apply {
                        putString("spark_id", viewModel.fillPath().id)
                        putParcelable("blanks_general", viewModel.blankGeneralModel())
                        putString("fID", fID)
                    }

                    (SamplePathFragment().apply {
                        arguments = sampleArgs
                        setInteractor(this@FillPathFragment)
                    }).also {
                        // The sample screen is shown through the activity's fragment manager. The
                        // sample-answer dialog and the alerts use childFragmentManager instead.
                        ViewUtils3.showDialog(
                            it,
                            this@FillPathFragment.activity!!.supportFragmentManager,
                            "dialog"
                        )
                    }
                }

                2 -> {
                    // This branch always publishes the journal event, even for conversation
                    // templates.
                    ConversationJournalEvent(
                        eventData.eventCategory,
                        eventData.eventName,
                        eventData.eventId,
                        ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled
                    ).publish()
                    // Opens a web page configured by ContactScreenConfigHolder.SampleLinkConfig
                    // and shows it as a dialog over the activity.
                    WebViewFragment.newInstance(
                        ContactScreenConfigHolder
                            .SampleLinkConfig
                            .configValues
                    ).also {
                        LWMasterFragment.showFragmentAsDialog4(
                            this@FillPathFragment.activity!!,
                            it
                        )
                    }
                }
            }
        }

        // Overrides without calling super, so ClickableSpan's default underline and link color are
        // not applied. Only the tomato color is set.
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color =
                ContextCompat.getColor(this@FillPathFragment.context!!, R.color.color_tomato)
        }
    }

    /**
     * Moves focus and the keyboard to the caption field, but only when the view model reports
     * media and the caption field is visible. The request is posted with a 100 ms delay, so it
     * runs after the current UI work finishes.
     */
    private fun focusCaption() {

        if (viewModel.hasMedia()) {
            if (binding.root.et_caption.visibility == View.VISIBLE) {
                Handler().postDelayed(
                    {
                        binding.root.et_caption?.requestFocus()
                        showKeyboard(binding.root.et_caption, binding.root.et_caption.context!!)
                    },
                    100
                )
            }
        }
    }


    /**
     * Label for the add-photo button, with the optional wording when the blank model marks media
     * as optional. removeImage also uses it to restore the label.
     */
    private val imageButtonString: String
        get() = if (viewModel.blankGeneralModel().mediaOptional) {
            getString(R.string.add_photo_optional)
        } else {
            getString(R.string.add_photo)
        }

    /**
     * Turns the first occurrence of the view-sample label inside tv_view_samples into a
     * FillPathSpan(1) link. The view's text must contain that label, because the span range starts
     * where it is found.
     */
    private fun createClickableSpannable() {
        val sample = getString(R.string.label_view_sample)
        val text: CharSequence = binding.root.tv_view_samples.text
        val spannable = SpannableString(text)
        val startIndexOfLink = spannable.indexOf(sample)

        spannable.setSpan(
            FillPathSpan(1),
            startIndexOfLink,
            startIndexOfLink + sample.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what passes taps on the TextView to the ClickableSpan.
        binding.root.tv_view_samples.movementMethod =
            LinkMovementMethod.getInstance()
        binding.root.tv_view_samples.text = spannable

    }


    /**
     * Fills the type and from fields that label analytics events.
     */
    private fun initAnalyticsData() {
        type = EntryPoint2.PATH


        // A non-null cpfrom value that is not an EntryPoint makes the cast throw.
        val listBundle = arguments?.getSerializable("cpfrom")

        this.from = (listBundle ?: EntryPoint.HOME) as EntryPoint

    }

    /**
     * Puts earlier answers back into the blanks and shows any saved photo and caption. It runs 200
     * ms after init, because it needs fill_path's answersList and text to be ready.
     */
    private fun initFillPathView() {

        val answersList = binding.root.fill_path.answersList
        // Answers already saved on the model win. Otherwise the draft kept by the view model under
        // this path id is used, which may be null.
        val answerMap = if (viewModel.fillPath().answers?.text != null) {
            HashMap(viewModel.fillPath().answers?.text!!)
        } else {
            viewModel.getAnswersMap(viewModel.fillPath().id)
        }
        if (answerMap != null) {
            // Any exception while replacing text is caught and ignored, so the blanks not yet
            // restored stay empty.
            try {
                // Answers match blanks by position. For example, an entry answer_1 goes into the
                // second blank, replacing the text between that blank's start and end.
                answersList.forEachIndexed { index, blank ->

                    if (answerMap.containsKey("answer_" + index)) {
                        val answer = answerMap.get("answer_" + index)
                        answer?.apply {
                            // Empty or whitespace-only answers are skipped. Any restored non-blank
                            // answer marks the first hint as already shown.
                            if (answer.trim().isNotEmpty()) {
                                firstHintShown = true
                                binding.root.fill_path?.text?.replace(
                                    blank.start,
                                    blank.end,
                                    answer
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Only the first media entry, answer_0, is read. With a URL present the picture, the
        // caption and the change-photo label are shown.
        val url = viewModel.fillPath().answers?.media?.answer_0?.url

        val caption = viewModel.fillPath().answers?.media?.answer_0?.caption

        if (url != null) {
            isAnswerHadMedia = true
            binding.root.picture.visibility = View.VISIBLE
            binding.root.et_caption.visibility = View.VISIBLE

            if (!caption.isNullOrEmpty()) {
                binding.root.et_caption.setText(caption)
            }

            binding.root.btn_add_photo.text = getString(R.string.change_photo)
            ImageLoader.getRequestManager(binding.root.picture.context)
                .applyDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.placeholder)
                )
                .load(url)
                .into(binding.root.picture)
        }
        // Restored answers and media can change the button state, so it is recomputed, and the
        // keyboard is opened on the blanks.
        updateSendButton()
        showKeyboard(binding.root.fill_path, binding.root.fill_path.context)
    }

    /**
     * Requires the FillPathModel under PATH and the BlankGeneralModel as JSON under
     * arg_blank_general. If either is missing it throws, and the screen is not built. The hint
     * manager is created here, so it is null until init runs.
     */
    override fun init() {
        arguments?.let {
            val path = it.getParcelable<FillPathModel>(EXTRA_ARG)
                ?: throw RuntimeException("FillPathModel is required")
            viewModel.setFillPath(path)
            eventData = path.eventData
            // The blank model arrives as a Gson JSON string rather than a Parcelable.
            val blankGeneral = arguments?.getString(ARG_BLANK_GENERAL)?.let { json ->
                Gson().fromJson<BlankGeneralModel>(
                    json,
                    object : TypeToken<BlankGeneralModel>() {}.type
                )
            } ?: throw RuntimeException("CreateWithAnsweredBy model is required")

            viewModel.setBlankGeneralModel(blankGeneral)

            // Must be set before any event or dialog is produced, because almost every branch
            // below reads it.
            isConversationView =
                viewModel.blankGeneralModel().templateType == TemplateType.CONVERSATION

            // The blank model's title is used first, and the path's own title when it is null.
            val title = viewModel.blankGeneralModel().title
                ?: viewModel.fillPath().title

            setToolBar(
                binding.root.toolbar,
                title,
                getString(R.string.share),
                R.drawable.ic_back,
                true,
                true
            )
            enableToolbarButton(true)
            createClickableSpannable()
            initAnalyticsData()
            updateAddPhotoButton()
            // The coach mark appears only when nothing was restored and the IS_COACHMS preference
            // is still false. The null check on fill_path covers the view having gone away during
            // the delay.
            Handler().postDelayed(
                {
                    if (binding.root.fill_path != null) {
                        initFillPathView()

                        if (!firstHintShown) {
                            if (!AppPrefs.getBoolean("IS_COACHMS", false)) {
                                showFirstCoachMark()
                            }
                        }
                    }
                },
                200
            )

            // The guides must be loaded before FillPathHintView is constructed, because
            // fillPathGuideMap is passed to it.
            fetchFillPathGuides()
            binding.hintLayout.viewStub
                ?.inflate()

            val hintView =
                FillPathHintView(binding.hintLayout.root, 10000L, fillPathGuideMap)
            // Registered as a lifecycle observer after scheduleStoppedHint is queued, so the
            // manager follows this fragment's lifecycle.
            hintManager = FillPathHintManager(hintView)
            hintManager?.scheduleStoppedHint()
            lifecycle.addObserver(hintManager!!)

            binding.root.btn_add_photo?.text = imageButtonString

            return
        }
        // Reached only when arguments is null.
        throw RuntimeException("FillPathModel is required")
    }


    /**
     * An empty preference string leaves the map unchanged. If two guides share a guideType, the
     * later one overwrites the earlier.
     */
    private fun fetchFillPathGuides() {
        val guide = AppPrefs.getString("fpguides")
        if (guide.isNotEmpty()) {
            val listType = object : TypeToken<List<FillPathGuideModel>>() {}.type
            val guides: List<FillPathGuideModel> = Gson().fromJson(guide, listType)
            guides.forEach {
                fillPathGuideMap.put(it.guideType, it.guides)
            }
        }
    }

    /**
     * Places an invisible 160 by 40 px view over the first blank as the tooltip's anchor and shows
     * the coach-mark tooltip there. answersList must not be empty and fill_path must already have
     * a layout.
     */
    private fun showFirstCoachMark() {
        var linePos = 0

        val position = binding.root.fill_path.answersList[0].start
        val line: Int = binding.root.fill_path.layout.getLineForOffset(position)
        val characterFrame = View(context)
        val params = ViewGroup.LayoutParams(160, 40)
        characterFrame.layoutParams = params
        // Horizontal position: the x offset of the blank's start inside the text layout, plus 16
        // dp.
        characterFrame.x = binding.root.fill_path.layout.getPrimaryHorizontal(position) +
                AppUtils.DimenUtils.dpToPx(16)
        var location = IntArray(2)
        binding.root.fill_path.getLocationInWindow(location)
        if (line > 0) {
            linePos = binding.root.fill_path.layout.getLineBottom(line - 1)
        }
        // getLocationInWindow gives window coordinates, and the status bar height is subtracted to
        // bring them to the root view's space.
        characterFrame.y = location[1].toFloat() + linePos - AppUtils.DimenUtils.statusBarHeight()
        (binding.root as ViewGroup).addView(characterFrame)
        val anchorView: View = View.inflate(context, R.layout.coachmark_layout, null)
        val builder = g_2.j_2(context)
        builder.O(true)
        builder.F(characterFrame)
        builder.J(anchorView, R.id.tv_msg)

        anchorView.tv_msg.setText(R.string.fill_path_coachmark)
        builder.N(AppUtils.DimenUtils.dpToPx(277))

        builder.H(
            ResourcesCompat.getColor(
                resources,
                R.color.shareable_green,
                null
            )
        )
        builder.K(false)
        builder.G(
            ResourcesCompat.getColor(
                resources,
                R.color.shareable_green,
                null
            )
        )
        // The callback removes the anchor view from the root again, so the extra view does not
        // remain in the layout.
        builder.P(object : g_2.k_2 {
            override fun a(closedTooltip: g_2) {
                (binding.root as ViewGroup).removeView(characterFrame)
            }
        })

        tooltip = builder.I()
        anchorView.tv_got_it.setOnClickListener {
            tooltip?.M()
        }
        tooltip?.P()
        // Stored so the coach mark appears only once across launches.
        AppPrefs.put("IS_COACHMS", true)

    }

    /**
     * Each typed character reschedules the hint timer.
     */
    override fun onCharacterType() {
        hintManager?.scheduleHint()
    }

    /**
     * Called after a character is typed, so the button label reflects the new text.
     */
    override fun onCharacterTypeAfter() {
        updateSendButton()
    }

    /**
     * Connects the widget, the photo controls, the caption field, the send button and the dialog's
     * back key to this fragment. The sample-answer request starts here.
     */
    override fun setUpListeners() {
        binding.root.fill_path.setOnPathCompleteListener(this)
        binding.root.fill_path.setOnNextClickListener(this)
        // The cast selects the widget's FillClickListener overload, because this class also
        // implements View.OnClickListener.
        binding.root.fill_path.setOnClickListener(this as FillClickListener)
        binding.root.btn_add_photo.setOnClickListener(this)
        binding.root.picture.setOnClickListener(this)
        binding.root.et_caption.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }

                // Every caption edit recomputes the button state, which includes
                // editJournalCheck's caption comparison on submit. The analytics event is sent
                // only for the first edit.
                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                    if (!ctCaptionEventAdded) {

                        if (isConversationView) {
                            viewModel.fillPath().headerData?.let { headerData ->
                                ConversationPhotoEvent(
                                    headerData.subSectionTitle,
                                    headerData.subSectionTitle,
                                    (headerData.joined + headerData.invited),
                                    viewModel.blankGeneralModel().id,
                                    viewModel.blankGeneralModel().reminded,
                                    viewModel.blankGeneralModel().friendsFilled,
                                    photoSource
                                ).publish()
                            }
                        } else {
                            CaptionChangeEvent(
                                eventData.eventCategory,
                                eventData.eventName,
                                eventData.eventId,
                                ViewUtils3.getTemplate(
                                    viewModel.blankGeneralModel().type
                                ),
                                viewModel.blankGeneralModel().id,
                                viewModel.blankGeneralModel().reminded,
                                viewModel.blankGeneralModel().friendsFilled,
                                isAllFieldAreFilled(),
                                photoSource
                            ).publish()
                        }

                        ctCaptionEventAdded = true
                    }
                }
            }
        )

        binding.root.send_button?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    onNextShareButtonClick()
                }
            }
        )

        // The observer does nothing. Observing keeps the sample-answer LiveData active, and
        // onDoubleClickListener later reads its value from viewModel.sampleAnswers().
        addObserver(
            viewModel.getSampleAnswers(viewModel.fillPath().id),
            Observer { }
        )

        binding.root.fill_path.setOnCharacterTypeListener(
            this
        )

        binding.root.fill_path.setOnKBVisibilityChangeListener(this)
        // The back key is consumed on ACTION_DOWN and shows the leave confirmation instead of
        // closing the dialog. Other keys return false and go on to normal handling.
        dialog?.setOnKeyListener(
            object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event?.action == KeyEvent.ACTION_DOWN) {
                            showAlertToCompletePath()
                            return true
                        }
                    }
                    return false // pass on to be processed as normal
                }
            }
        )
    }

    /**
     * Hiding the keyboard gives the all-blanks-finished hint a chance to appear once the path is
     * complete.
     */
    override fun onKBvisibilityChange(visible: Boolean) {
        if (!visible) {
            showLastFillHint()
        }
    }

    /**
     * Submit path: complete, with the media rule met and something changed since the saved entry.
     * It then sends the answers, publishes the submit event and closes. Complete and unchanged
     * just closes. Complete but missing media opens the photo picker. In every other case,
     * including after the picker opens, it shows hints, moves to the next blank and publishes a
     * next event.
     */
    private fun createJournal() {
        if (pathCompleted && mediaCheck()) {
            if (editJournalCheck()) {
                readyToShare = true
                allowBackNavigation = true
                viewModel.shouldShareJournal().put(fID, true)
                // Blank answers are dropped from the submission. For example, {answer_0 "tea",
                // answer_1 "  "} is sent as {answer_0 "tea"}.
                val mapSubmitt = getAnswersMap()
                val mapSubmitting = LinkedHashMap<String, String>()
                for ((key, value1) in mapSubmitt) {
                    // remove empty entries
                    if (value1.isNotBlank()) {
                        mapSubmitting[key] = value1
                    }
                }

                // A searched image is submitted by its remote URL. Otherwise the local file URI or
                // the saved URL is used.
                if (isFromSearch) {
                    createJournalAndSaveForSearchImage(
                        mapSubmitting,
                        binding.root.et_caption.text.toString(),
                        imageUrl!!
                    )
                } else {
                    createJournalSaveRequestModel(
                        mapSubmitting,
                        binding.root.et_caption.text.toString()
                    )
                }

                // The ca_screen argument is required at this point, and a missing one throws.
                val eventName = arguments!!.getString("ca_screen")!!

                viewModel.setCA_screen(eventName)

                // Whole seconds on screen, rounded down by integer division.
                val time = (System.currentTimeMillis() - onScreenTime) / 1000
                if (isConversationView) {
                    viewModel.fillPath().headerData?.let { headerData ->

                        ConversationSubmitEvent(
                            headerData.subSectionTitle,
                            headerData.subSectionTitle,
                            (headerData.joined + headerData.invited),
                            viewModel.blankGeneralModel().id,
                            viewModel.blankGeneralModel().reminded,
                            viewModel.blankGeneralModel().friendsFilled,
                            localImageUri != null ||
                                    viewModel.fillPath().answers?.media?.answer_0?.url != null,
                            binding.root.et_caption.text.trim().isNotEmpty(),
                            viewModel.fillPath().answers != null,
                            headerData.subSectionId,
                            ""
                        ).publish()
                    }
                } else {
                    ShareSubmitEvent(
                        eventData.eventCategory,
                        eventData.eventName,
                        eventData.eventId,
                        ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled,
                        time,
                        localImageUri != null ||
                                viewModel.fillPath().answers?.media?.answer_0?.url != null,
                        binding.root.et_caption.text.trim().isNotEmpty(),
                        viewModel.fillPath().answers != null,
                        ShareSubmitEvent.ShareSubmitType.ALL
                    ).publish()
                }
                dismiss()
                return
            }
            // Nothing differs from the saved entry, so the dialog closes without a new submission.
            dismiss()
            return
        } else if (pathCompleted && editJournalCheck()) {
            binding.root.btn_add_photo?.callOnClick()
        }
        showFirstFillHint()
        showLastFillHint()
        hintManager?.scheduleHint()
        if (!binding.root.fill_path.isFocused) {
            binding.root.fill_path.requestFocus()
        }

        // The widget's return value is reported as the hintShown field of the next events.
        val hintShown = binding.root.fill_path.selectNextFill()
        // emptyBlanks counts empty answers, so emptyBlanks == 0 means every blank is filled.
        // Whitespace-only answers count as filled.
        var emptyBlanks = 0
        getAnswersMap().forEach { entry ->
            if (entry.value.isEmpty()) {
                emptyBlanks++
            }
        }
        if (isConversationView) {
            viewModel.fillPath().headerData?.let { headerData ->
                FillPathNextEvent(
                    headerData.subSectionTitle,
                    headerData.sectionTitle,
                    (headerData.joined + headerData.invited),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled,
                    FillPathNextEvent.Source.CTA,
                    hintShown
                ).publish()
            }
        } else {
            NextClickedEventAction(
                eventData.eventCategory,
                eventData.eventName,
                eventData.eventId,
                ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                viewModel.blankGeneralModel().id,
                viewModel.blankGeneralModel().reminded,
                viewModel.blankGeneralModel().friendsFilled,
                emptyBlanks == 0,
                hintShown,
                NextClickedEventAction.Cta2.CTA
            ).publish()
        }

    }

    /**
     * Builds the TorvoTorModel from the path's id, type, content and template plus the answers,
     * and hands it to doAddFillPathSpark.
     */
    private fun createJournalSaveRequestModel(
        answersText: Map<String, String>,
        caption: String
    ) {

        // The new local image wins. Without one the saved answer_0 URL is reused. After
        // removeImage both are null, so the media object carries a null URL.
        val imageUrl = localImageUri?.toString() ?: run {
            viewModel.fillPath().answers?.media?.answer_0?.url
        }

        viewModel.doAddFillPathSpark(
            TorvoTorModel(
                viewModel.fillPath().id,
                viewModel.fillPath().type,
                viewModel.fillPath().content,
                Answers(
                    Media(
                        MediaObject(caption, "image", imageUrl)
                    ),
                    answersText
                ),
                viewModel.fillPath().template
            )
        )
    }

    /**
     * Same request as createJournalSaveRequestModel, but the media URL is the remote URL passed in
     * from a search result.
     */
    private fun createJournalAndSaveForSearchImage(
        text: Map<String, String>,
        caption: String,
        url: String
    ) {

        val answers = Answers(
            Media(
                MediaObject(caption, "image", url)
            ),
            text
        )

        viewModel.doAddFillPathSpark(
            TorvoTorModel(
                viewModel.fillPath().id,
                viewModel.fillPath().type,
                viewModel.fillPath().content,
                answers,
                viewModel.fillPath().template
            )
        )
    }

    private fun getAnswersMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // just to collect the length of each filled textview(answers length)

        try {
            binding.root.fill_path.answersList.forEachIndexed { index, a ->
                map["answer_" + index] =
                    binding.root.fill_path.text.toString()
                        .substring(a.start, a.end)
            }
        } catch (e: Exception) {

            AppLogger.log(e)
        }
        return map
    }

    /**
     * Called by the widget as blanks change. It publishes the typing-started event once and then
     * recomputes completion and the button state.
     */
    override fun onPathComplete(complete: Boolean) {
        if (!pathTypingStarted) {
            pathTypingStarted = true
            if (isConversationView) {
                viewModel.fillPath().headerData?.let { headerData ->
                    TypingStartedEvent(
                        headerData.subSectionTitle,
                        headerData.subSectionTitle,
                        (headerData.joined + headerData.invited),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled
                    ).publish()
                }
            } else {
                PathTypingStartedEvent(
                    eventData.eventCategory,
                    eventData.eventName,
                    eventData.eventId,
                    ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled
                ).publish()

            }
        }
        hintManager?.scheduleHint()
        // Full Path completed
        val optional = viewModel.blankGeneralModel().optional
        // When the blank model sets optional, only that many non-blank answers are needed. For
        // example, optional "2" with answers "a", "" and "b" gives 2 >= 2, so the path counts as
        // complete. Otherwise the widget's own flag is used.
        pathCompleted = if (optional != null) {
            getAnswersMap().values.filter { answer ->
                answer.isNotBlank()
            }.size >= optional.toInt()
        } else {
            complete
        }
        updateSendButton()
    }

    /**
     * The parameter pathCompleted shadows the field of the same name. Index is reported for
     * blank-triggered moves, and selectNextFill's result for keyboard moves.
     */
    override fun onNext(pathCompleted: Boolean, index: Int) {
        showFirstFillHint()
        showLastFillHint()
        var emptyBlanks = 0
        getAnswersMap().forEach { entry ->
            if (entry.value.isEmpty()) {
                emptyBlanks++
            }
        }
        hintManager?.scheduleHint()
        if (pathCompleted) {
            binding.root.fill_path.selectNextFill()
            if (isConversationView) {
                viewModel.fillPath().headerData?.let { headerData ->
                    FillPathNextEvent(
                        headerData.subSectionTitle,
                        headerData.sectionTitle,
                        (headerData.joined + headerData.invited),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled,
                        FillPathNextEvent.Source.BLANK,
                        index
                    ).publish()
                }
            } else {
                NextClickedEventAction(
                    eventData.eventCategory,
                    eventData.eventName,
                    eventData.eventId,
                    ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled,
                    emptyBlanks == 0,
                    index,
                    NextClickedEventAction.Cta2.BLANK
                ).publish()
            }
        } else {
            // Keyboard path: the event carries selectNextFill's return value instead of the index.
            val text = binding.root.fill_path.selectNextFill()
            if (isConversationView) {
                viewModel.fillPath().headerData?.let { headerData ->
                    FillPathNextEvent(
                        headerData.subSectionTitle,
                        headerData.sectionTitle,
                        (headerData.joined + headerData.invited),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled,
                        FillPathNextEvent.Source.KEYBOARD,
                        text
                    ).publish()
                }
            } else {

                NextClickedEventAction(
                    eventData.eventCategory,
                    eventData.eventName,
                    eventData.eventId,
                    ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled,
                    emptyBlanks == 0,
                    text,
                    NextClickedEventAction.Cta2.KEYBOARD
                ).publish()
            }
        }
    }

    /**
     * The toolbar button runs the same Next/Share handling as the send button.
     */
    override fun onToolbarButtonClicked() {
        onNextShareButtonClick()
    }

    /**
     * The toolbar back icon asks for confirmation instead of closing at once.
     */
    override fun onToolbarIconClicked() {
        showAlertToCompletePath()
    }

    /**
     * Opens sample answers for the tapped blank once samples have loaded and no sample dialog is
     * open, then records the tap for analytics.
     */
    override fun onDoubleClickListener(index: Int, blankIndex: Int) {
        val spot = (viewModel.sampleAnswers().value as SampleAnswerModel?)?.samples
        spot?.let {
            if (!isSampleDialogOpened)
                openSampleAnswersDialog(spot, blankIndex)
        }

        // Only the first tap on a blank adds a key, so repeated taps on that blank do not grow the
        // count.
        if (doubleTappedPositions[blankIndex] == null) {
            doubleTappedPositions[blankIndex] = true
        }

        // Record Analytics event
        if (isConversationView) {
            viewModel.fillPath().headerData?.let { headerData ->
                ConversationDoubleClickEvent(
                    headerData.subSectionTitle,
                    headerData.subSectionTitle,
                    (headerData.joined + headerData.invited),
                    viewModel.blankGeneralModel().id,
                    doubleTappedPositions.size,
                    blankIndex,
                    getAnswersMap().size
                ).publish()
            }
        } else {
            PathDoubleClickEvent(
                eventData.eventCategory,
                eventData.eventName,
                eventData.eventId,
                ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                viewModel.blankGeneralModel().id,
                doubleTappedPositions.size,
                blankIndex,
                getAnswersMap().size
            ).publish()
        }
    }


    /**
     * Picks the first sample whose positions include answer_<index>. When none matches, nothing
     * opens and the open flag stays false.
     */
    private fun openSampleAnswersDialog(samples: List<SampleAnswerModel.Samples>, index: Int) {

        val positionKey = "answer_$index"

        val sample = samples.firstOrNull { positionKey in it.positions }
        sample?.also {
            isSampleDialogOpened = true
            val sampleDialog = SampleAnswerDialog.newInstance(it)
            sampleDialog.setDismissListener(object : SampleAnswerDialog.DismissListener {
                override fun onDismiss() {
                    isSampleDialogOpened = false
                    // After the sample dialog closes, focus and the keyboard return to the blanks
                    // 10 ms later, on the activity's main looper.
                    Handler(this@FillPathFragment.activity!!.mainLooper).postDelayed(
                        Runnable {
                            binding.root.fill_path?.requestFocus()
                            showKeyboard(
                                binding.root.fill_path,
                                binding.root.fill_path.context
                            )
                        },
                        10
                    )
                }
            })
            sampleDialog.show(childFragmentManager, "dialog")
        }
    }

    /**
     * Both the add-photo button and the picture open the same photo picker.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btn_add_photo, R.id.picture -> {
                openDialog()
            }
        }
    }

    /**
     * Shows the leave confirmation. The conversation cancel event is published when the dialog
     * opens, before the user decides, while PathDismissEvent is published from the chosen button.
     */
    private fun showAlertToCompletePath() {

        if (isConversationView) {
            viewModel.fillPath().headerData?.let { headerData ->
                ConversationCancelEvent(
                    headerData.subSectionTitle,
                    headerData.subSectionTitle,
                    (headerData.joined + headerData.invited),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled
                ).publish()
            }
        }

        // Journal templates get the journal wording, and every other template type gets the
        // conversation wording.
        val infoModel = if (viewModel.blankGeneralModel().templateType == TemplateType.JOURNAL) {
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
        val alertDialog = CommonDialog.newInstance(infoModel)
        alertDialog.show(childFragmentManager, "dialog")
        // Cancel means the user leaves: the alert and this dialog both close, and PathDismissEvent
        // records false.
        alertDialog.setCancelListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    alertDialog.dismiss()
                    allowBackNavigation = true
                    val time = (System.currentTimeMillis() - onScreenTime) / 1000
                    PathDismissEvent(
                        eventData.eventCategory,
                        eventData.eventName,
                        eventData.eventId,
                        ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled,
                        false,
                        time
                    ).publish()
                    isBackPressed = true
                    dismiss()
                }
            }
        )
        // The handler button keeps the user on the path: only the alert closes, and
        // PathDismissEvent records true.
        alertDialog.setHandlerListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    val time = (System.currentTimeMillis() - onScreenTime) / 1000
                    PathDismissEvent(
                        eventData.eventCategory,
                        eventData.eventName,
                        eventData.eventId,
                        ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled,
                        true,
                        time
                    ).publish()
                    isBackPressed = false
                    alertDialog.dismiss()
                }
            }
        )
    }

    /**
     * Applies the dialog theme and starts the on-screen timer used by the submit and dismiss
     * events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        onScreenTime = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setup receives the activity, the view-model class and this binding. The later code uses
        // binding.root, which is assumed to refer to the same inflated layout.
        val binding: FragmentFillpathLayoutBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fillpath_layout,
            container,
            false
        )
        setup(
            activity!!,
            HomeViewholder::class.java,
            binding
        )
        // ADJUST_RESIZE makes the window shrink above the soft keyboard, so the blanks and the
        // buttons stay visible while typing.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onDestroyView() {
        // The tooltip, if one was created, is handled and the keyboard hidden while the views
        // still exist, before super.onDestroyView.
        tooltip?.M()
        hideKeyboard(
            binding.root.fill_path,
            binding.root.fill_path.context
        )
        super.onDestroyView()
    }

    /**
     * Shows the all-blanks-finished hint the first time it is called after the path is complete.
     */
    private fun showLastFillHint() {
        if (!lastHintShown && pathCompleted) {
            hintManager?.showHint(HintType.HINT_FINISHED_ALL_BLANKS)
            lastHintShown = true
        }
    }

    /**
     * PathInteractor callback. The keyboard is refreshed on fill_path 100 ms later, but only while
     * the fragment is still attached to a context.
     */
    override fun onCompleteJournalClick() {
        if (context != null) {
            Handler()
                .postDelayed(
                    {
                        ViewUtils3.refreshKeyboard(binding.root.fill_path, binding.root.fill_path.context)
                    },
                    100
                )
        }
    }

    /**
     * Shows the first-blank hint only when the widget's fillCount is exactly 1 and the hint has
     * not been shown yet, so it appears right after the first blank is filled.
     */
    private fun showFirstFillHint() {
        if (!firstHintShown && binding.root.fill_path.fillCount == 1) {
            hintManager?.showHint(HintType.HINT_FIRST_BLANK_COMPLETION)
            firstHintShown = true
        }
    }

    /**
     * Each time the screen resumes, for example after the image picker returns, the keyboard is
     * reopened on the blanks 200 ms later.
     */
    override fun onResume() {
        super.onResume()

        Handler()
            .postDelayed(
                {
                    if (binding.root.fill_path != null) {
                        showKeyboard(binding.root.fill_path, binding.root.fill_path.context)
                    }
                },
                200
            )
    }

    /**
     * Publishes the add-photo event and opens a list of photo actions. Picking an action launches
     * ImageSearchActivity, and the result comes back through onActivityResult. Pending hints are
     * cancelled while the list is open.
     */
    private fun openDialog() {
        if (isConversationView) {
            viewModel.fillPath().headerData?.let { headerData ->
                ConversationSelectEvent(
                    headerData.subSectionTitle,
                    headerData.subSectionTitle,
                    (headerData.joined + headerData.invited),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled
                ).publish()
            }
        } else {
            AddPhotoEventAction(
                eventData.eventCategory,
                eventData.eventName,
                eventData.eventId,
                ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                viewModel.blankGeneralModel().id,
                viewModel.blankGeneralModel().reminded,
                viewModel.blankGeneralModel().friendsFilled,
                isAllFieldAreFilled()
            ).publish()
        }
        // Remove is offered only while a picture is shown, so the list has three or four entries.
        val dialogElements = if (binding.root.picture.visibility == View.GONE) {
            arrayOf(getString(R.string.take_photo), getString(R.string.select_photo), getString(R.string.search_photo))
        } else {
            arrayOf(
                getString(R.string.take_photo),
                getString(R.string.select_photo),
                getString(R.string.search_photo),
                getString(R.string.remove_photo)
            )
        }
        val dialogModel = ListDialogModel(
            "",
            *dialogElements
        )
        val dialog = ListDialog.newInstance(dialogModel)
        // The dismiss listener reports whether the list was closed with back. In that case
        // photoSource becomes REMOVE and an event is published, but the image itself is left
        // unchanged.
        dialog.setDismissListener(
            object : ListDialog.DismissListener {
                override fun onDismissed(isBackPressed: Boolean) {
                    if (isBackPressed) {
                        photoSource = PhotoSource.REMOVE
                        if (isConversationView) {
                            viewModel.fillPath().headerData?.let { headerData ->
                                ConversationPhotoRemoveEvent(
                                    headerData.subSectionTitle,
                                    headerData.subSectionTitle,
                                    (headerData.joined + headerData.invited),
                                    viewModel.blankGeneralModel().id,
                                    viewModel.blankGeneralModel().reminded,
                                    viewModel.blankGeneralModel().friendsFilled,
                                    photoSource
                                ).publish()
                            }
                        } else {
                            PhotoMethodSelectedEventAction(
                                eventData.eventCategory,
                                eventData.eventName,
                                eventData.eventId,
                                ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                                viewModel.blankGeneralModel().id,
                                viewModel.blankGeneralModel().reminded,
                                viewModel.blankGeneralModel().friendsFilled,
                                isAllFieldAreFilled(),
                                photoSource
                            ).publish()
                        }

                    }
                }
            }
        )
        dialog.setSelectionListener(
            object : ListDialog.SelectionListener {
                override fun onSelectionListener(index: Int, value: String) {
                    // Selection indexes start at 1 and follow dialogElements: 1 take photo, 2
                    // select, 3 search, 4 remove. The activity is launched before photoSource is
                    // updated, but the result can only arrive later, so the result handlers see
                    // the new value.
                    when (index) {
                        1 -> {
                            takePhotoFromCamera()
                            photoSource = PhotoSource.TAKE_PHOTO

                        }
                        2 -> {
                            selectPhotoFromMobile()
                            photoSource = PhotoSource.SELECT_PHOTO

                        }
                        3 -> {
                            searchPhotoFromAPI()
                            photoSource = PhotoSource.SEARCH_PHOTO

                        }
                        4 -> {
                            photoSource = PhotoSource.REMOVE
                            removeImage()
                        }
                    }
                    // Every selection publishes an event carrying the chosen photoSource,
                    // whichever action was picked.
                    if (isConversationView) {
                        viewModel.fillPath().headerData?.let { headerData ->
                            ConversationPhotoRemoveEvent(
                                headerData.subSectionTitle,
                                headerData.subSectionTitle,
                                (headerData.joined + headerData.invited),
                                viewModel.blankGeneralModel().id,
                                viewModel.blankGeneralModel().reminded,
                                viewModel.blankGeneralModel().friendsFilled,
                                photoSource
                            ).publish()
                        }
                    } else {
                        PhotoMethodSelectedEventAction(
                            eventData.eventCategory,
                            eventData.eventName,
                            eventData.eventId,
                            ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                            viewModel.blankGeneralModel().id,
                            viewModel.blankGeneralModel().reminded,
                            viewModel.blankGeneralModel().friendsFilled,
                            isAllFieldAreFilled(),
                            photoSource
                        ).publish()
                    }
                }
            }
        )
        dialog.show(childFragmentManager, "dialog")
        hintManager?.cancelPendingHints()
    }

    /**
     * Request code 2 is the camera route; onActivityResult reads the returned file and caption.
     */
    private fun takePhotoFromCamera() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "camera")
        startActivityForResult(intent, 2)
    }

    /**
     * Request code 1 is the gallery route and is handled the same way as the camera.
     */
    private fun selectPhotoFromMobile() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "gallery")
        startActivityForResult(intent, 1)
    }

    /**
     * Request code 3 is the search route. It returns a URL rather than a file.
     */
    private fun searchPhotoFromAPI() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("tag", "search_photo")
        intent.putExtra("args", "")
        startActivityForResult(intent, 3)
    }

    /**
     * Clears the picture, the caption and the local URI, and marks the view model as having no
     * media. It also removes media from the saved answers, so a later submission no longer falls
     * back to the old URL.
     */
    fun removeImage() {
        binding.root.picture.setImageDrawable(null)
        binding.root.picture.visibility = View.GONE
        viewModel.setHasMedia(false)
        localImageUri = null
        binding.root.et_caption.setText("")
        binding.root.et_caption.visibility = View.GONE
        binding.root.btn_add_photo.text = imageButtonString
        if (viewModel.fillPath().answers != null) {
            viewModel.fillPath().answers?.media = null
        }
        updateSendButton()
    }

    /**
     * Results other than RESULT_OK are ignored, so the current image stays. Codes 1 and 2 carry a
     * File under file, and code 3 carries url. Both can carry caption.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                // The result must contain a File extra, because the cast to File throws on null.
                showCapturedImage(data?.getSerializableExtra("file") as File, data?.getStringExtra("caption"))
                isFromSearch = false
            } else if (requestCode == 2) {
                val image: File = data?.getSerializableExtra("file") as File
                val caption = data?.getStringExtra("caption")
                showCapturedImage(image, caption)
                isFromSearch = false
            } else if (requestCode == 3) {
                // A searched image sets only imageUrl. localImageUri keeps any earlier value, and
                // isFromSearch makes createJournal send the URL instead.
                imageUrl = data?.getStringExtra("url")
                val caption = data?.getStringExtra("caption")

                binding.root.picture.visibility = View.VISIBLE
                // Loaded with the application context and binding.picture, with the placeholder
                // shown while loading.
                Glide.with(MireTraApplication.appContext!!)
                    .applyDefaultRequestOptions(
                        RequestOptions().placeholder(R.drawable.placeholder)
                    )
                    .load(imageUrl)
                    .into(binding.picture)
                viewModel.setHasMedia(true)
                binding.root.et_caption.visibility = View.VISIBLE
                binding.root.btn_add_photo.text = getString(R.string.change_photo)
                if (!caption.isNullOrEmpty()) {
                    binding.root.et_caption.setText(caption)
                }
                updateSendButton()
                focusCaption()
                isFromSearch = true
            }
        }
    }

    /**
     * Shows a camera or gallery image, stores its file URI, reveals the caption field and focuses
     * it. The event is chosen before localImageUri is overwritten: a null URI means this is the
     * first photo, otherwise the photo was changed.
     */
    private fun showCapturedImage(image: File, caption: String?) {
        if (localImageUri == null) {
            if (isConversationView) {
                viewModel.fillPath().headerData?.let { headerData ->
                    ConversationCaptionEvent(
                        headerData.subSectionTitle,
                        headerData.subSectionTitle,
                        (headerData.joined + headerData.invited),
                        viewModel.blankGeneralModel().id,
                        viewModel.blankGeneralModel().reminded,
                        viewModel.blankGeneralModel().friendsFilled,
                        photoSource
                    ).publish()
                }
            } else {
                PhotoTakenEvent(
                    eventData.eventCategory,
                    eventData.eventName,
                    eventData.eventId,
                    ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled,
                    isAllFieldAreFilled(),
                    photoSource
                ).publish()
            }
        } else {
            if (isConversationView) {
                viewModel.fillPath().headerData?.let { headerData ->
                    ConversationPhotoSelectEvent(headerData.subSectionTitle, headerData.subSectionTitle, (headerData.joined + headerData.invited), viewModel.blankGeneralModel().id, viewModel.blankGeneralModel().reminded, viewModel.blankGeneralModel().friendsFilled).publish()
                }
            } else {
                PhotoSelectedEvent(
                    eventData.eventCategory,
                    eventData.eventName,
                    eventData.eventId,
                    ViewUtils3.getTemplate(viewModel.blankGeneralModel().type),
                    viewModel.blankGeneralModel().id,
                    viewModel.blankGeneralModel().reminded,
                    viewModel.blankGeneralModel().friendsFilled,
                    isAllFieldAreFilled(),
                    photoSource
                ).publish()
            }
        }
        binding.root.picture.visibility = View.VISIBLE
        // The file is decoded at full size straight into the ImageView.
        binding.root.picture.setImageBitmap(BitmapFactory.decodeFile(image.absolutePath))
        viewModel.setHasMedia(true)
        localImageUri = Uri.fromFile(image)
        binding.root.et_caption.visibility = View.VISIBLE
        if (!caption.isNullOrEmpty()) {
            binding.root.et_caption.setText(caption)
        }
        binding.root.btn_add_photo.text = getString(R.string.change_photo)
        updateSendButton()
        focusCaption()
    }

    /**
     * Shared by the send button and the toolbar button. The widget gets focus first, so
     * createJournal's hint and next-blank steps act on it.
     */
    private fun onNextShareButtonClick() {

        // super.onToolbarButtonClicked runs the base class's handling, because this class
        // overrides that method to reach here.
        super.onToolbarButtonClicked()
        if (!binding.root.fill_path.isFocused) {
            binding.root.fill_path.requestFocus()
        }
        createJournal()
    }

    /**
     * Share when the path is complete and the media rule is met, otherwise Next. The toolbar share
     * action is enabled only in the Share state.
     */
    private fun updateSendButton() {
        val pathcomp = pathCompleted && mediaCheck()

        val btnText = if (pathcomp) {
            getString(R.string.share)
        } else {
            getString(R.string.next)
        }

        binding.root.send_button.text = btnText
        if (pathcomp) {
            enableToolbarButton(true, getString(R.string.share))
        } else {
            enableToolbarButton(false, getString(R.string.share))
        }

        updateAddPhotoButton()
    }

    /**
     * The add-photo button is visible only when the path model's showImageButton is set.
     */
    private fun updateAddPhotoButton() {
        binding.root.btn_add_photo.visibility =
            if (viewModel.fillPath().showImageButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Media is satisfied when there is no image button, when the image is optional, or when an
     * image is attached. For example, showImageButton true, not optional and no media gives false,
     * so the button stays Next.
     */
    private fun mediaCheck(): Boolean {
        val mediaCheck = !viewModel.fillPath().showImageButton || viewModel.fillPath().isImageOptional() || viewModel.hasMedia()
        return mediaCheck
    }

    companion object {
        /**
         * Argument keys read in init.
         */
        private const val ARG_BLANK_GENERAL = "arg_blank_general"
        private const val EXTRA_ARG = "PATH"
    }

    /**
     * True for a new entry, when the path has no saved answers. Otherwise it becomes true if any
     * answer differs from the saved text, if the view model reports media, or if the caption
     * differs from the saved caption (empty counts as none). For example, the saved answer_0
     * "cat", typed "cat", with no media and an unchanged caption, gives false.
     */
    private fun editJournalCheck(): Boolean {
        if (canShare) {
            return true
        }
        if (viewModel.fillPath().answers == null) {
            return true
        }

        val map = getAnswersMap()

        val savedText = viewModel.fillPath().answers?.text
        for ((key, value) in map) {
            if (savedText?.get(key) != value) {
                canShare = true
            }
        }

        if (viewModel.hasMedia()) {
            canShare = true
        }

        val savedCaption = viewModel.fillPath().answers?.media?.answer_0?.caption ?: ""
        if (savedCaption != binding.root.et_caption.text.toString()) {
            canShare = true
        }
        return canShare
    }

    /**
     * Counts answers that are empty strings. Whitespace-only answers count as filled, so "  "
     * still makes this true when every other blank has text.
     */
    private fun isAllFieldAreFilled(): Boolean {
        var unAnsweredFieldCount = 0
        getAnswersMap().forEach { entry ->
            if (entry.value.isEmpty()) {
                unAnsweredFieldCount++
            }
        }
        return unAnsweredFieldCount == 0
    }
    /**
     * Keeps the draft in step with the screen. After a submission the stored draft is removed;
     * otherwise the current answers are saved under the path id each time the fragment stops.
     */
    override fun onStop() {

        if (readyToShare) {
            removeAnswerMap(viewModel.fillPath().id)
        } else {
            viewModel.saveAnswersMap(
                viewModel.fillPath().id,
                getAnswersMap()
            )
        }
        super.onStop()
    }


    /**
     * Deletes the preference entry under the key PATH_ followed by the path id.
     */
    private fun removeAnswerMap(id: String) {
        AppPrefs.removePrefkey("PATH_$id")
    }
}

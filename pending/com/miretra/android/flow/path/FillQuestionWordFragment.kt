/*
 * Presents a full-screen dialog where the user types a one-word answer to the question described
 * by a WordUnfilledModel, which arrives as a JSON argument, and posts that answer through the
 * activity-scoped JournalViewModel. onCreate reads the arguments and registers the blank with the
 * view model before any view exists. onCreateView binds the layout, and onActivityCreated then
 * wires the submit button, draft restore, back-key handling and the two clickable links in the
 * samples text. Answers travel as a map keyed "answer_0": a non-empty answer is saved as a draft
 * on each onStop and posted on submit, after which the post observer dismisses the dialog.
 */
package com.miretra.android.flow.path

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.tracking.EventDay
import com.miretra.android.analytics.tracking.PhotoSource
import com.miretra.android.analytics.tracking.events.path.CaptionChangeEvent
import com.miretra.android.analytics.tracking.events.path.PathDismissEvent
import com.miretra.android.analytics.tracking.events.path.ShareSubmitEvent
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.appdata.dto.response.daily.WordUnfilledModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.home.Answers
import com.miretra.android.databinding.FillQuestionLayoutBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.BlankUtils
import com.miretra.android.utils.ContactScreenConfigHolder
import analytics.ContentSource as TemplateType
import com.miretra.android.utils.openKeyboard
import com.miretra.android.utils.refresh
import com.miretra.android.utils.toEventType
import com.miretra.android.view.widgets.FillPathTextView
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import lib.events.android.bus.EventBus

import java.util.HashMap

class FillQuestionWordFragment : LWMasterFragment(), PathInteractor {
    private lateinit var binding: FillQuestionLayoutBinding
    /**
     * Wall-clock milliseconds set at the end of onCreate. Submit and dismiss events subtract it
     * from the current time and integer-divide by 1000, so 4,500 ms on screen is reported as 4
     * seconds.
     */
    private var onScreenTime = 0L
    /**
     * Set once the first text change has been tracked, so CaptionChangeEvent fires at most once
     * per fragment instance rather than on every keystroke.
     */
    private var ctCaptionEventAdded = false

    private lateinit var model: WordUnfilledModel
    private lateinit var viewModel: JournalViewModel
    /**
     * Non-null when earlier answers were passed in; the submit event reports this as isUpdateCall.
     */
    private var answers: Answers? = null
    /**
     * Sent with tagged bus message 112 once the post response arrives.
     */
    private lateinit var fTag: String
    private lateinit var eventData: EventDay

    /**
     * Link type 1 opens a SamplePathFragment as a dialog, with this fragment as its interactor.
     * Type 2 opens a web view at the configured learn-more URL, and any other value does nothing.
     * A click within minIntervalMs of the last accepted click is ignored, so a quick double tap
     * opens only one dialog.
     */
    inner class SampleLinkSpan constructor(
        private val linkType: Int,
        private val minIntervalMs: Int = 1000
    ) : ClickableSpan() {
        private var lastClickTime: Long = 0

        override fun onClick(widget: View) {
            // elapsedRealtime is monotonic, so changes to the wall clock cannot block or release
            // clicks. With the 1000 ms default, a second tap 400 ms after the first returns here.
            if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs)
                return
            lastClickTime = SystemClock.elapsedRealtime()

            if (linkType == 1) {
                val args = Bundle().apply {
                    putString("spark_id", model.id)
                    putParcelable("blanks_general", model)
                    putString("fID", FID)
                }
                val frag = SamplePathFragment().apply {
                    arguments = args
                    this.interactor = this@FillQuestionWordFragment
                }
                LWMasterFragment.showFragmentAsDialog4(
                    activity!!,
                    frag
                )
                return
            } else if (linkType == 2) {
                val webUrl = ContactScreenConfigHolder.SampleLinkConfig.getLearnMoreUrl()
                val fragmentTarget = WebViewFragment.newInstance(webUrl)
                LWMasterFragment.showFragmentAsDialog4(
                    activity!!,
                    fragmentTarget
                )
            }
            return
        }

        /**
         * Only the color is set and super is not called, so the default link color and underline
         * that ClickableSpan would apply are skipped.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context!!, R.color.color_tomato)
        }

    }

    /**
     * Runs when the post response for this blank arrives. It flushes queued analytics, sends
     * tagged bus message 112 with fTag, dismisses this dialog and only then reports the success
     * for model.id to the view model.
     */
    private val postObserver = object : Observer<PostJournalResponse> {
        override fun onChanged(data: PostJournalResponse?) {
            AnalyticsTracker.flush()
            EventBus.postTagged(112, null, fTag)
            dismiss()

            viewModel.onPostSuccess(model.id)
        }

    }

    /**
     * Makes the two label substrings inside the already displayed samples text clickable. Each
     * label is found with indexOf, so both labels must appear in that text. If one is absent,
     * indexOf returns -1 and setSpan throws.
     */
    private fun createClickableSpannable() {
        val blankType = getString(R.string.label_view_sample)
        val blankTypeLearn = getString(R.string.label_learn_more)
        //to a create a clickable span.
        val tv = requireView().findViewById<TextView>(ViewIds.tv_view_samples)
        val text = tv.text
        val wordtoSpan =
            SpannableString(text)

        var startIndexOfLink = wordtoSpan.indexOf(blankType)
        wordtoSpan.setSpan(
            SampleLinkSpan(1),
            startIndexOfLink, startIndexOfLink + blankType.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        startIndexOfLink = wordtoSpan.indexOf(blankTypeLearn)
        wordtoSpan.setSpan(
            SampleLinkSpan(2),
            startIndexOfLink, startIndexOfLink + blankTypeLearn.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod routes touches to the ClickableSpans; without it the spans are drawn
        // but never receive onClick.
        requireView().findViewById<TextView>(ViewIds.tv_view_samples).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(ViewIds.tv_view_samples).text = wordtoSpan
    }

    /**
     * A missing item throws, while fTag and eventDay fail a null assertion when absent, and
     * arg_answers may be null. The blank is then registered as current in the view model, with an
     * empty string in the fifth position and editGetCall set. That call needs viewModel to be
     * assigned first, which onCreate does before calling this.
     */
    private fun handleArguments() {
        model = arguments?.getString("item")?.let {
            Gson().fromJson<WordUnfilledModel>(it, ArgsModelToken().type)
        } ?: throw RuntimeException("WordUnfilledModel required")

        answers = arguments?.get("arg_answers") as Answers?

        fTag = arguments?.getString("fTag")!!
        eventData = arguments?.getParcelable("eventDay")!!

        viewModel.setCurrentBlank(
            BlankGeneralModel(
                model.content, model.id, model.type, model.media,
                "", model.mediaOptional, model.optional, model.friendsFilled,
                model.reminded, editGetCall = true
            ), null
        )
    }


    private fun initUI() {

        // A null title falls back to the default title for the blank id.
        var title = model.title ?: BlankUtils.getDefaultTitle(model.id)

        setToolBar(requireView().findViewById<View>(ViewIds.toolbar), title, "",
            R.drawable.ic_back, false, true)

        binding.submitButton.setOnClickListener {
            // Empty text shows a snackbar and refocuses the field instead of posting anything.
            if (!TextUtils.isEmpty(binding.wordResponse.text)) {

                val ansMap = HashMap<String, String>()
                ansMap["answer_0"] = binding.wordResponse.text.toString()

                // The answer map is stored in the view model before postAnswers runs. The observer
                // is then attached to the response entry for this id, and that response drives the
                // dismiss.
                viewModel.updateAnswers(model.id, ansMap)

                viewModel.postAnswers(model.id)

                addObserver(viewModel.postResponses()[model.id], postObserver)
                // Bus message 113 carries the blank id at submit time, before any response has
                // arrived.
                EventBus.post(113, model.id)

                val currentTime = System.currentTimeMillis()
                val timeSpentInSeconds = (currentTime - onScreenTime) / 1000

                ShareSubmitEvent(
                    eventData.dayNumber(), eventData.dayName(),
                    eventData.dayType(), model.type.toEventType(), model.id,
                    model.reminded, model.friendsFilled,
                    timeSpentInSeconds, false, splitUpdateCalled = false,
                    isUpdateCall = answers != null,
                    type = ShareSubmitEvent.ShareSubmitType.ALL
                ).track()
            } else {
                //require focus
                binding.wordResponse.requestFocus()
                val s = Snackbar.make(binding.root, "Fill the answer !!", Snackbar.LENGTH_SHORT)
                s.show()
            }
        }


        // A saved draft, if any, prefills the field. This happens before the TextWatcher is added,
        // so restoring it does not count as a caption change.
        val savedAnswers = viewModel.getSavedAnswers(model.id, null)

        if (savedAnswers != null) {
            binding.wordResponse.text = SpannableStringBuilder(savedAnswers["answer_0"])
        }

        binding.wordResponse.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!ctCaptionEventAdded) {
                    CaptionChangeEvent(
                        eventData.dayNumber(), eventData.dayName(), eventData.dayType(),
                        model.type.toEventType(), model.id, model.reminded, model.friendsFilled,
                        true, PhotoSource.REMOVE
                    ).track()

                    ctCaptionEventAdded = true
                }
            }

        })


        // The key is caught at the dialog level. ACTION_DOWN shows the confirmation and consumes
        // the key, while the matching ACTION_UP returns false.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                // getAction is to prevent twice called
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        showAlertToCompletePath()
                        return true; // pretend we've processed it
                    }
                }
                return false; // pass on to be processed as usual
            }

        })
    }


    /**
     * Empty text skips saveDraft, so the view model receives no draft call for it.
     */
    private fun saveAnswer() {

        if (!TextUtils.isEmpty(binding.wordResponse.text.toString())) {
            val ansMap = HashMap<String, String>()
            ansMap["answer_0"] = binding.wordResponse.text.toString()
            //save the filled data
            viewModel.saveDraft(model.id, ansMap, null)
        }
    }

    /**
     * Journal templates get the journal message and button; every other template gets the
     * conversation variants. Cancel closes both the prompt and this fragment and tracks a dismiss
     * with false. The other handler closes only the prompt, so the user stays on the question, and
     * tracks true.
     */
    private fun showAlertToCompletePath() {

        var alert = if (model.getTemplateType() == TemplateType.JOURNAL) CommonDialogModel(
            R.drawable.ic_dont_stop, getString(
                R.string.label_dont_stop_now
            ),
            getString(R.string.msg_one_step_away), getString(R.string.label_lets_do_this),
            getString(R.string.label_no_thanks)
        ) else CommonDialogModel(
            R.drawable.ic_dont_stop, getString(
                R.string.label_dont_stop_now
            ),
            getString(R.string.msg_one_step_away_conversation),
            getString(R.string.label_lets_do_this_conversation),
            getString(R.string.label_no_thanks)
        )

        val commonDialog = CommonDialog.newInstance(alert)
        commonDialog.show(childFragmentManager, "dialog")
        commonDialog.setCancelListener {
            commonDialog.dismiss()
            dismiss()


            val currentTime = System.currentTimeMillis()
            val timeSpentInSeconds = (currentTime - onScreenTime) / 1000

            PathDismissEvent(
                eventData.dayNumber(), eventData.dayName(),
                eventData.dayType(), model.type.toEventType(), model.id,
                model.reminded, model.friendsFilled, false, timeSpentInSeconds
            ).track()
        }

        commonDialog.setHandlerListener {
            commonDialog.dismiss()


            val currentTime = System.currentTimeMillis()
            val timeSpentInSeconds = (currentTime - onScreenTime) / 1000

            PathDismissEvent(
                eventData.dayNumber(), eventData.dayName(),
                eventData.dayType(), model.type.toEventType(), model.id,
                model.reminded, model.friendsFilled, true, timeSpentInSeconds
            ).track()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_theme)

        // Scoped to the activity, so drafts and post responses are shared with any other fragment
        // that gets JournalViewModel from the same activity. A missing activity throws.
        viewModel = activity?.let { ViewModelProviders.of(it).get(JournalViewModel::class.java) }
            ?: throw Exception("Invalid Activity")

        handleArguments()
        addObservers()
        // Timing starts after argument parsing, so the reported seconds include view creation.
        onScreenTime = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fill_question_layout,
            container,
            false
        )
        // The binding gets its own parse of the item JSON, separate from the model field.
        binding.setModel(
            arguments?.getString("item")?.let {
                Gson().fromJson<WordUnfilledModel>(it, ViewArgsModelToken().type)
            }
        )
        return binding.root
    }

    /**
     * initUI and the spans run here because both the view and the dialog exist by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        createClickableSpannable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus and the keyboard are requested 10 ms later on the main looper rather than right
        // away.
        Handler(activity!!.mainLooper).postDelayed({
            binding.wordResponse.requestFocus()
            binding.wordResponse.openKeyboard(binding.wordResponse.context)

        }, 10)
    }

    /**
     * Called through PathInteractor from the sample fragment. If a context exists at call time,
     * the fill-path view is refreshed 100 ms later.
     */
    override fun onCompleteJournalClick() {
        context?.let {
            Handler().postDelayed({
                requireView().findViewById<FillPathTextView>(ViewIds.fill_path).refresh(
                    requireView().findViewById<TextView>(
                        ViewIds.fill_path
                    )
                        .context
                )
            }, 100)
        }
    }

    /**
     * The draft is saved on every stop, including after a submit or a dismiss.
     */
    override fun onStop() {
        super.onStop()
        saveAnswer()
    }

    /**
     * The toolbar icon goes through the same confirmation as the back key.
     */
    override fun onToolbarIconClicked() {
        showAlertToCompletePath()
    }

    private fun addObservers() {}

}

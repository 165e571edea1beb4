/*
 * Shows a full-screen dialog that lists sample entries for one spark, with a button to continue.
 * init reads the required arguments and fails fast if any is absent. setUpObservers subscribes to
 * the view model's data, requests samples for the spark id and template type, and wires the
 * continue button to post a tagged sticky event and then dismiss. Each sample emission is parsed
 * into rows and appended to a composite adapter, which the no-argument setup attaches to the
 * recycler view. While started, the fragment is registered on the default EventBus, where event
 * code 115 opens a photo detail dialog.
 */
package com.miretra.android.flow.path.ui.ui.samplepath

import analytics.ContentSource
import analytics.Screen

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.AnswerReactionAdapter
import app.databinding3.ButtonRecyclerLayoutBinding
import app.common.hideKeyboard
import app.common.setSafeClickListener

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.ReplyTo
import com.miretra.android.appdata.dto.comments.ReplyToData
import com.miretra.android.appdata.dto.response.SampleJournalResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.home.ui.PhotoDetailFragment
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.CommentsScreenConfig as ImageTransitionModelNew
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.SampleResponse

import kotlinx.android.synthetic.main.sample_path_fragment.*
import kotlinx.android.synthetic.main.sample_path_fragment.toolbar as toolbarView

import listeners.ToolbarListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage

class SamplePathFragment :
    LWBaseDialogFragment<SamplePathViewModel, ButtonRecyclerLayoutBinding>() {

    /**
     * Filled from the "spark_id" argument in init and passed to getSampleData when samples are
     * requested.
     */
    var sparkId: String = ""
    private val containerAdapter: CompositeAdapter by lazy { CompositeAdapter() }

    private var blankGeneralModel : BlankGeneralModel?=null
    /**
     * Set from the "fID" argument in init and used as the tag for both sticky posts from the
     * continue button; reading it before init throws.
     */
    private lateinit var eventTag: String
    var mRecyclerViewAdapter: AnswerReactionAdapter<*>? = null
    /**
     * Stays null unless setInteractor is called, in which case the onClose calls are simply
     * skipped.
     */
    private var sampleJournalInteractor: ToolbarListener? = null
    override fun init() {
        setLoader()
        // Callers must supply "spark_id", "blanks_general" and "fID"; any missing one makes init
        // throw a RuntimeException.
        sparkId = arguments?.getString("spark_id") ?: throw RuntimeException("Need spark id to load samples")
        blankGeneralModel = arguments?.getParcelable("blanks_general") ?: throw RuntimeException("Need BlankGeneralModel to open FillPathView on click of 'Complete Journal'")
        eventTag = arguments?.getString("fID") ?: throw RuntimeException("Need fID to send event")

        val onboardingButton = button_continue

        // Preview is checked first, so a preview model with a JOURNAL template still gets the
        // start_conversation label rather than "Start".
        onboardingButton.text = if (blankGeneralModel?.preview == true) getString(R.string.start_conversation)
        else if (blankGeneralModel?.templateType == ContentSource.JOURNAL) "Start"
        else "Complete conversation"

        val toolbarLayout = toolbarView

        setToolBar(toolbarLayout, getString(R.string.hints), showToolbarIcon = false)
    }

    /**
     * A null response or null sample list is ignored.
     */
    private val sampleSparkObserver = Observer<SampleJournalResponse> {
        it?.samples?.let { inflate(it) }
    }

    /**
     * Only items of type "sample_blanks_general" become rows and others are skipped. Rows are
     * appended, so each emission adds to the existing list, and the adapter is notified once after
     * the loop.
     */
    private fun inflate(dataList: List<FeedData>) {
        for (data in dataList) {
            when (data.type) {
                "sample_blanks_general" -> {
                    var parsedData: SampleResponse<BlankGeneralModel>
                    try {
                        // Already-parsed mdata is preferred; otherwise the raw data is parsed with
                        // Gson, using a TypeToken so the generic BlankGeneralModel type survives.
                        // Any failure is rethrown with the item type and its "id" value.
                        parsedData = if (data.mdata != null) data.mdata as SampleResponse<BlankGeneralModel>
                        else Gson().fromJson(data.data, object: TypeToken<SampleResponse<BlankGeneralModel>>(){}.type)
                    } catch (e: Exception) {
                        throw RuntimeException("Parsing failed!! Type of data = ${data.type}, and answerIdOrNull = ${data.data["id"]}", e)
                    }
                    // Comments are held on the FeedData separately, so they are copied onto the
                    // parsed response before the row is built.
                    parsedData.comments = data.comments

                    containerAdapter.addItem(SampleSparkRow(fID, parsedData))
                }
            }

        }
        containerAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_status_bar_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Get the views.
        val binding = DataBindingUtil.inflate<ButtonRecyclerLayoutBinding>(inflater, com.miretra.android.R.layout.sample_path_fragment, container, false)
        // This three-argument setup is a different method from the no-argument setup below that
        // configures the recycler view.
        setup(this, SamplePathViewModel::class.java, binding)
        return binding.root
    }

    override fun getScreenName(): Screen {
        return Screen.JOURNAL_SAMPLES
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private var isFromDeepLink = false

    /**
     * Delivered on the main thread, and only between onStart and onStop while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(message: EventMessage) {
        when (message.code) {
            // The payload must be a CommentsScreenConfig, otherwise the cast throws. The inner
            // bundle frames the reply as an "image" reply with id "answer_0", and the photo is
            // marked photo-only when the item is not answerable.
            115 -> {
                val d = message.data as ImageTransitionModelNew
                val answerData = Bundle()
                answerData.putString("answer_by", d.answeredByUserId)
                answerData.putString("spark_id", d.journalId)
                val replyTo = ReplyToData(d.caption, "image", d.imageUrl)
                answerData.putParcelable("reply_to", ReplyTo(replyTo, "answer_0"))
                answerData.putString("answer_id", d.answerId)

                val argumentsData = Bundle()
                argumentsData.putBoolean("is_photo_only", !d.isAnswerable())
                argumentsData.putString("ImageUrl", d.imageUrl)
                argumentsData.putString("fID", fID)
                argumentsData.putInt("pos", 0)
                argumentsData.putBundle("itemObject", answerData)

                val photoDetailedFragment = PhotoDetailFragment()
                photoDetailedFragment.arguments = argumentsData
                LWMasterDialogFragment.showFragmentAsDialog(requireFragmentManager(), photoDetailedFragment)
                // The target fragment is set after the dialog is shown, with request code 121.
                photoDetailedFragment.setTargetFragment(this, 121)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart, so no events
        // arrive outside the started state.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The interactor is told to close before the dialog is dismissed.
     */
    override fun onToolbarIconClicked() {
        sampleJournalInteractor?.onClose()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateDialogStatusBarColor()

        // A missing flag counts as false; when true, the submit button is hidden below.
        isFromDeepLink = arguments?.getBoolean("arg_from_deep_link") ?: false
        setup()
        // The keyboard is hidden after a 100 ms delay rather than immediately.
        Handler().postDelayed( {
            hideKeyboard(samplepath, samplepath.context) },
            100)

        if( isFromDeepLink )
        {
            binding.submitButton.visibility = View.GONE
        }
    }

    fun setInteractor(sampleJournalInteractor: ToolbarListener) {
        this.sampleJournalInteractor = sampleJournalInteractor
    }

    override fun setUpObservers() {

        addObserver(viewModel.data, sampleSparkObserver)
        // Samples are only requested when both the model and its templateType are non-null;
        // otherwise the list stays empty.
        blankGeneralModel?.let { sample ->
            sample.templateType?.let { viewModel.getSampleData(sparkId, it) }
        }
        val onboardingButton = button_continue
        onboardingButton.setSafeClickListener {
            // Preview posts code 174 without calling onClose; otherwise onClose runs and code 2 is
            // posted. Both paths tag the event with eventTag and then dismiss.
            if(blankGeneralModel?.preview == true){
                EventDispatcher.postStickyTagged(174, blankGeneralModel, eventTag)
            }else{
                sampleJournalInteractor?.onClose()
                EventDispatcher.postStickyTagged(2, blankGeneralModel, eventTag)
            }
            dismiss()
        }
    }

    /**
     * Uses a vertical, non-reversed layout and attaches the shared composite adapter that inflate
     * fills.
     */
    fun setup() {
        val simpleVerticalRV = rv_samples
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        simpleVerticalRV.layoutManager = layoutManager
        simpleVerticalRV.adapter = containerAdapter
    }


}

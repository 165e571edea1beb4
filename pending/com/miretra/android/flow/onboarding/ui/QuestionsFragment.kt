/*
 * Shows a list of onboarding question options and then moves on to the contact-permission screen.
 * The view model's LiveData supplies the options, and init asks it to load them. While the
 * fragment is started, it listens on the default EventBus for a sticky event of type 186. That
 * event carries selected indexes and the full option list; the fragment keeps the chosen options
 * and schedules the next screen 500 ms later. The skip button and onStop both cancel a pending
 * hop, so a scheduled hop never fires after stop or after a skip.
 */
package com.miretra.android.flow.onboarding.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.OBQuestionsResponse
import com.miretra.android.data.model.Option
import com.miretra.android.databinding.FragmentObQuestionsBinding
import com.miretra.android.flow.onboarding.ui.newFlow.OnBoardingContactPermission
import com.miretra.android.utils.onClick
import common.events.bus.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionsFragment :
    LWBaseFragment<OnboardingQuestionsViewModel, FragmentObQuestionsBinding>() {

    /**
     * Raw payload of the latest type-186 event. Only onLWEvent assigns it, so reading it before
     * any event arrives throws.
     */
    lateinit var questionsList: Pair<HashSet<Int>, ArrayList<Option>>
    /**
     * Options whose positions are in the selected set, kept in list order. For example, indexes
     * {0,2} over [A,B,C] give [A,C].
     */
    lateinit var questionSelected: ArrayList<Option>
    /**
     * The no-argument Handler posts to the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    /**
     * One shared Runnable instance, so removeCallbacks can cancel exactly the pending hop.
     */
    private val openNextRunnable = Runnable { openNextView() }
    private val getQuestionObserver = object :
        Observer<OBQuestionsResponse> {
        override fun onChanged(onBoardingQuestions: OBQuestionsResponse?) {
            binding.response = onBoardingQuestions
            // The cast throws when the response is null or its options are not an ArrayList. A new
            // adapter is built on every emission.
            val questionOptions = onBoardingQuestions?.options as ArrayList<Option>
            val questionsAdapter = QuestionsAdapter(questionOptions)

            val layoutManager = LinearLayoutManager(this@QuestionsFragment.context, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(ViewIds.recycler_questions).apply {
                this.layoutManager = layoutManager
                adapter = questionsAdapter
            }
            // Applies binding.response right away instead of on the next frame.
            binding.executePendingBindings()
            requireView().findViewById<RecyclerView>(ViewIds.recycler_questions).adapter?.notifyDataSetChanged()
        }
    }

    override fun setUpListeners() {
        addObserver(viewModel.questionsLiveData(), getQuestionObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_ob_questions, container, false)
        setup(activity!!, OnboardingQuestionsViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        viewModel.loadQuestions()
    }

    override fun popBackStack(): Boolean = true

    /**
     * Because it is sticky, an event posted before register in onStart is still delivered when
     * registration happens. MAIN runs the handler on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: BusEvent) {
        when (event.type) {
            // Carries the selected option indexes together with all options
            186 -> {
                questionsList = event.data as Pair<HashSet<Int>, ArrayList<Option>>
                val hashSet = questionsList.first
                val questions = questionsList.second
                questionSelected = questions.filterIndexedTo(ArrayList()) { index: Int, _: Option ->
                    hashSet.contains(index)
                }

                requireView().findViewById<RecyclerView>(ViewIds.recycler_questions)?.adapter?.notifyDataSetChanged()
                // Removing before posting debounces. Three events 200 ms apart cause a single
                // navigation, 500 ms after the last one.
                handler.removeCallbacks(openNextRunnable)
                handler.postDelayed(openNextRunnable, 500)
            }
            else -> return
        }
    }

    private fun openNextView() {
        LWMasterFragment.replaceFragment(
            activity!!, R.id.container, OnBoardingContactPermission(),
            "OnBoardingContactPermission"
        )
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(openNextRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.qButtonSkip.onClick {
            // Cancels any scheduled hop so skipping does not replace the fragment twice.
            handler.removeCallbacks(openNextRunnable)
            openNextView()
        }
    }
}

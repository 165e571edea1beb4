/*
 * Shows a dialog-styled list of conversation feed cards for one group and card number. newInstance
 * stores both ids in the arguments, and onCreate reads them back before any feed request is made.
 * onCreateView binds the layout. onViewCreated attaches the shared adapter to the list and builds
 * the placeholder stub views. refreshScreen shows the stub and asks the view model for the feed,
 * and the observer registered in setUpListeners hides the stub and rebuilds the adapter from the
 * "futureCard" items.
 */
package com.miretra.android.flow.conversations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import com.miretra.android.appdata.dto.response.conversation.ConversationFeedResponse
import com.miretra.android.appdata.dto.response.daily.FeedData
import com.miretra.android.databinding.ConversationFeedBinding
import com.miretra.android.flow.conversations.adapters.FutureCardAdapter
import com.miretra.android.flow.conversations.model.FutureCardModel
import com.miretra.android.flow.conversations.vm.ConversationFeedViewModel
import com.miretra.android.interfaces.FillpathCompleteListener
import com.miretra.android.interfaces.RecyclerScrollInterface
import com.miretra.android.utils.ScreenUtils
import com.miretra.android.utils.gone
import com.miretra.android.utils.log
import com.miretra.android.utils.visible

class LockedConversationFragment : LWBaseFragment<ConversationFeedViewModel, ConversationFeedBinding>(),
    View.OnClickListener, FillpathCompleteListener, RecyclerScrollInterface {

//region Init

    private lateinit var cardNumber: String
    /**
     * Both ids are assigned only in onCreate; if arguments is null neither is set, and the first
     * read in refreshScreen throws UninitializedPropertyAccessException.
     */
    private lateinit var groupId: String

    /**
     * Created on first access and reused for every refresh; inflateSpecificDataNew clears and
     * refills it each time.
     */
    val containerAdapter  : ContainerAdapter by lazy { ContainerAdapter() }

    companion object {
        /**
         * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
         */
        const val GROUP_ID = "groupID"
        const val CARD_ID = "cardID"

        /**
         * Creating the fragment here guarantees both keys that onCreate requires are present.
         */
        fun newInstance(groupId: String, cardNumber: String): LockedConversationFragment =
            LockedConversationFragment().apply {
                arguments = Bundle().apply {
                    putString(GROUP_ID, groupId)
                    putString(CARD_ID, cardNumber)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
        arguments?.apply {
            // A missing group id throws a RuntimeException with a message; a missing card id
            // throws a NullPointerException through !!.
            groupId = getString(GROUP_ID) ?: throw RuntimeException("group id is required")
            cardNumber = getString(CARD_ID)!!
        }
    }

    override fun listOfEventToHandle(): List<Int> {
        return listOf(
            114
        )
    }

    /**
     * The stub must be inflated and its text set before showStubView(true) switches the screen to
     * the placeholder state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvMylongwalks.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = containerAdapter
        }
        inflateStubView()
        setNoResultText()
        showStubView(true)
    }

    override fun applicableRecyclerView(): RecyclerView {
        return binding.rvMylongwalks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ConversationFeedBinding>(
            inflater, R.layout.conversation_feed_view, container,
            false
        )
        setup(ConversationFeedViewModel::class.java, binding)
        setup(binding)
        return binding.root
    }

    private fun getListOfStubView(): List<Int> {
        return listOf(R.layout.stub_paths)
    }

    private fun getNoResultString() = getString(R.string.no_data_paths)
    /**
     * Puts the placeholder back before reloading, so stale cards are hidden during the request.
     */
    override fun onSwipe() {
        super.onSwipe()
        showStubView(true)
        refreshScreen()
    }

    override fun init() {
        refreshScreen()
        // Relies on the view already existing, because view!! throws otherwise.
        setSwipeRefresh(true, view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout))
    }

    /**
     * Results arrive asynchronously through conversationFeedObserver, not as a return value.
     */
    fun refreshScreen() {
        showStubView(true)
        viewModel.getConversationFeed(groupId, cardNumber)
    }

    private val conversationFeedObserver = object : Observer<ConversationFeedResponse> {
        override fun onChanged(t: ConversationFeedResponse) {
            val feedResponse = t ?: return
            // A response with null feeds returns early and leaves the stub showing.
            val result = feedResponse.feeds ?: return
            showStubView(false)
            inflateSpecificDataNew(result, containerAdapter)
        }
    }

    private fun inflateSpecificDataNew(feeds: List<FeedData>?, adapter: ContainerAdapter) {
        // Clearing first makes each response replace the list instead of appending; for example,
        // three feed items with two of type "futureCard" leave exactly two card adapters.
        adapter.clear()
        feeds?.forEach { item ->
            when(item.type) {
                "futureCard" -> {
                    val data: FutureCardModel = try {
                        // An already parsed mdata is reused; otherwise the raw data is parsed with
                        // Gson through the type token.
                        if (item.mdata != null)//If data has already been parsed
                            item.mdata as FutureCardModel
                        else
                            Gson().fromJson(
                                item.data,
                                FutureCardTypeToken().type
                            )
                    } catch (e: Exception) {
                        // A single unparsable card rethrows and aborts the whole rebuild, so the
                        // adapter stays cleared or partly filled and the final notify is not
                        // reached.
                        repeat(5) { log("Parsing failed") }
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${item.type}, and answerIdOrNull = ${item.data["id"]}",
                            e
                        )
                    }
                    adapter.add(
                        FutureCardAdapter(data, getFID())
                    )
                }
            }
        }
        // One full refresh after all cards are added.
        adapter.notifyDataSetChanged()
    }

    private fun inflateStubView() {
        // Each stub layout is inflated without a parent and gets a generated id, so the
        // ConstraintSet can refer to it.
        val listOfViews = arrayListOf<View>() // A list of inflated stub views
        getListOfStubView().forEach {
            val inflatedView = View.inflate(context, it, null)
            inflatedView.id = View.generateViewId()
            view!!.findViewById<ConstraintLayout>(R.id.cl_stub).addView(inflatedView)
            inflatedView.apply {
                // The cast succeeds because addView gives the child ConstraintLayout params;
                // MATCH_CONSTRAINT lets the start and end constraints set the width.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                layoutParams = params
            }
            listOfViews.add(inflatedView)
        }

        // With no stub layouts the constraints are left untouched.
        if (listOfViews.isEmpty())
            return
        var prvView = listOfViews[0].id
        view!!.findViewById<ConstraintLayout>(R.id.cl_stub).let {
            val constraintSet = ConstraintSet()
            constraintSet.g(it)

            // Stack the stub views vertically, each spanning the parent's width
            listOfViews.forEachIndexed { index, view ->
                constraintSet.connect(view.id, START, PARENT_ID, START)
                constraintSet.connect(view.id, END, PARENT_ID, END)
                constraintSet.x(view.id, 0f)
                // For stubs A, B and C, A's top is pinned to the parent top, B sits 8dp below A
                // and C sits 8dp below B; prvView always holds the view just placed.
                if (index == 0) {
                    constraintSet.connect(prvView, TOP, PARENT_ID, TOP)
                    prvView = view.id
                } else {
                    constraintSet.connect(
                        view.id,
                        TOP,
                        prvView,
                        BOTTOM,
                        ScreenUtils.dpToPx(8)
                    )
                    prvView = view.id
                }
            }
            constraintSet.c(it)
            // Forces a new layout pass so the applied constraints take effect.
            view!!.findViewById<ConstraintLayout>(R.id.cl_stub).requestLayout()
        }
    }

    private fun setNoResultText() {
        view!!.findViewById<TextView>(R.id.tv_no_result).text = getNoResultString()
    }

    override fun onClick(view: View?) {
        ///nop
    }

    /**
     * true hides the list and the no-result text and shows the stub; false hides the stub and
     * shows the list but leaves the no-result text as it was.
     */
    private fun showStubView(mode: Boolean) {
        if (mode) {
            binding.rvMylongwalks.gone()
            view!!.findViewById<TextView>(R.id.tv_no_result).gone()
            view!!.findViewById<ConstraintLayout>(R.id.cl_stub).visible()
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.cl_stub).gone()
            binding.rvMylongwalks.visible()
        }
    }

    /**
     * Connects the view model's data stream to the observer that fills the list.
     */
    override fun setUpListeners() {
        addViewObserver(
            viewModel.data,
            conversationFeedObserver
        )
    }

    override fun onFillPathComplete() {
        //Nop
    }

}

package com.miretra.android.flow.home.ui

import analytics.Screen
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.showToastIfContextAvailable
import app.databinding3.ProfileFeedBinding
import app.dispatch.EventMessage
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.vm.HomePostDetailViewModel
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.TorvoTorModel

/**
 * One post on a page of its own with its reactions and comments (tag "entry_detail"): a daily
 * answer named by "answer_id" (GET v1/auth/getAnswerDetail), a club post by "argClubAnswerId" and
 * "argClubId", or a group post by "arg_feed_id". Feed cards, notifications, the activity list and
 * profiles open it; "reaction_id" names the activity to load with the post.
 */
class HomePostDetailFragment : LWBaseFeedFragment<HomePostDetailViewModel, ProfileFeedBinding>(),
    RecyclerEventHandler {

    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.rv_post_detail)

    override fun getScreenName(): Screen = Screen.ALL_COMMENTS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_post_detail, container, false)
        setup(this, HomePostDetailViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        arguments?.let { args ->
            headerData = args.getParcelable<HeaderData>("HeaderDataPostDetailView")
            (args.getSerializable("from_screen") as? Screen)?.let { navigatedFromScreen = it }
            clubId = args.getString("argClubId")
        }
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = containerAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObserver(viewModel.postDetailData, postDetailObserver)
        addObserver(viewModel.errorMessageLiveData, errorObserver)
        refreshScreen()
    }

    private val postDetailObserver = Observer<PostDetailResponse> { response ->
        inflateFeedDataNew(listOf(response.result), containerAdapter, true, false)
    }

    /**
     * A post that can't be shown (deleted, private) closes the page with the server's message.
     */
    private val errorObserver = Observer<String> { message ->
        message.showToastIfContextAvailable(context)
        activity?.onBackPressed()
    }

    override fun refreshScreen() {
        val args = arguments ?: return
        val clubAnswerId = args.getString("argClubAnswerId")
        val feedId = args.getString("arg_feed_id")
        when {
            clubAnswerId != null -> viewModel.getJalnoRaDetailData(clubAnswerId, args.getString("reaction_id"))
            feedId != null -> viewModel.getFeedItemDetailById(feedId, args.getString("arg_group_id"))
            else -> viewModel.getPostDetailData(args.getString("answer_id") ?: "", args.getString("reaction_id"))
        }
    }

    override fun handleSpecificEvent(it: EventMessage): Boolean = false

    // A club post's edit saved from this page: ClubsFillPathFragment posts 259 under its own tag, as the club feeds take it,
    // with the saved post's id (an edit keeps it); the page then loads the post again.
    override fun onLWEvent(event: EventMessage) {
        super.onLWEvent(event)
        val saved = (event.data as? PostJournalResponse)?.answerId
        if (event.code == 259 && saved != null && saved == arguments?.getString("argClubAnswerId")) refreshScreen()
    }

    // An edit posted from this page (code 126): once it is saved the page loads the saved answer, which has a new id.
    override fun onPostSharingStarted(adapter: SparkSharingItem) {
        addObserver(torvoTorViewModel.responseMap[(adapter.contentData as TorvoTorModel).id], Observer { response ->
            if (response.loaderStatus != LoadState.SUCCESS) return@Observer
            arguments?.putString("answer_id", response.answerId)
            refreshScreen()
        })
    }

    // The base adds a post row only at a given position (-1 appends); this page lists each post it loads.
    // Opened from a card's add-comment box ("arg_open_keyboard_on_load"): the comment sheet opens over the post.
    override fun inflatePromptAdapter(filledModel: FilledContentModel<BlankGeneralModel>, position: Int?, canComment: Boolean) {
        super.inflatePromptAdapter(filledModel, position ?: -1, canComment)
        if (arguments?.getBoolean("arg_open_keyboard_on_load") != true) return
        arguments?.remove("arg_open_keyboard_on_load")
        addComment(bundleOf("answer_id" to filledModel.id, "answer_by" to filledModel.answeredBy.userId,
            "spark_id" to filledModel.template.id, "feed" to filledModel.feed))
    }

    override fun listOfEventToHandle(): MutableList<Int> = mutableListOf(19, 23, 114)

    override fun applicableRecyclerView(): RecyclerView = recyclerView
}

/*
 * Shows a dialog screen whose list stacks pending follow requests at the top, then a "discover
 * people" header, a suggestions section and an optional view-more row, all held as sections of one
 * composite adapter. init places the follow-request section at index 0 and asks the view model for
 * requests, and two LiveData observers later fill the sections. Clicks arrive as sticky EventBus
 * messages while the fragment is started, and their integer code picks profile navigation, request
 * dismissal or confirmation, recommendation navigation, or a follow change. Relation changes go
 * through the injected follow manager, whose CTA updates are written back into both section
 * adapters.
 */
package com.miretra.android.flow.friendship

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Screen
import app.analytics.events3.ConfirmFollowRequestClickedEvent
import app.analytics.events3.CrossMarkClickedEvent
import app.analytics.events3.FollowEventData
import app.binding.AppUtils
import app.binding.FollowState
import app.binding.createLazy as fastLazy
import app.binding.getAnalyticsScreen
import app.binding.logMessage
import app.binding.openContainerWithDefaults
import app.common.setSafeClickListener
import app.databinding3.ListContainerBinding2 as ListContainerBinding
import app.dispatch.EventMessage
import app.feed4.DorbeDorAdapter
import app.feed4.FollowRequestAdapter
import app.feed4.HeaderStringItem
import app.feed4.ViewMoreItem
import app.follow.FollowViewManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.DorbeDorModel
import com.miretra.android.appdata.dto.activity.FollowRequestResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.discover.DorbeDorViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class FollowRequestFragment : LWBaseDialogFragment<DorbeDorViewModel, ListContainerBinding>() {

    /**
     * Set to the index of the last follow request removed through code 1067.
     */
    private var pos: Int = 0

    /**
     * Section order in this adapter is the row order shown; it is created on first access and kept
     * for the fragment's lifetime.
     */
    private val mRecyclerViewAdapter: CompositeAdapter by fastLazy {
        CompositeAdapter()
    }
    /**
     * Both section adapters start empty and stay the same instances, so observers and events only
     * replace their data and never swap the objects.
     */
    private var followRequestAdapter: FollowRequestAdapter = FollowRequestAdapter(FID, ArrayList())
    private var dorbeDorListAdapter: DorbeDorAdapter = DorbeDorAdapter(FID, ArrayList())
    private val followViewManager: FollowViewManager by inject()

    override fun getScreenName(): Screen {
        return Screen.FOLLOW_REQUEST_CARD
    }

    /**
     * A null response is ignored; otherwise the request section gets the new data and the
     * composite is refreshed as well because it wraps that section.
     */
    private val followRequestObserver = Observer<FollowRequestResponse?> { res ->
        res?.let {
            followRequestAdapter.setData(it.data)
            followRequestAdapter.notifyDataSetChanged()
            mRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds everything after index 0, so a follow-request section already there survives the
     * rebuild. With an empty cursor the list ends up as requests, header and suggestions; a
     * non-empty cursor adds a fourth view-more row.
     */
    private val followSuggestionsObserver = Observer<DorbeDorModel> { model ->
        // Keep the follow request section at the top while rebuilding the list
        if(mRecyclerViewAdapter.getItemByIndex(0) is FollowRequestAdapter) {
            val adpater: BaseListAdapter<*> = mRecyclerViewAdapter.getItemByIndex(0)
            mRecyclerViewAdapter.clearItems()
            mRecyclerViewAdapter.insertAt(0, adpater)
        } else {
            mRecyclerViewAdapter.clearItems()
        }
        mRecyclerViewAdapter.addItem(HeaderStringItem(FID, getString(R.string.discover_people)))
        dorbeDorListAdapter.setData(model.data)
        mRecyclerViewAdapter.addItem(dorbeDorListAdapter)
        if(!TextUtils.isEmpty(model.cursor)) {
            mRecyclerViewAdapter.addItem(ViewMoreItem(FID, getString(R.string.view_more)))
        }
        mRecyclerViewAdapter.notifyDataSetChanged()
    }


    /**
     * Tapping the logged-in user's own id only logs and does not navigate.
     */
    private fun redirectToProfileScreen(data: UserProfileOpenedEventDto) {
        when(data.userId) {
            AppUtils.getLoggedInUserId() -> {
                logMessage("Clicked own profile")
            }

            else -> {
                activity.openContainerWithDefaults("show_other_user_profile", OtherUserDetailsFragment.createArguments(
                    data))
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Registration spans onStart to onStop, so messages are handled only while started;
        // because the subscriber is sticky, the last posted EventMessage is delivered again on
        // each registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        // Runs before the code check, for every message received.
        addUpdateCTAObserver()
        if(eventMessage.code == 1153) {
            redirectToProfileScreen(eventMessage.data as UserProfileOpenedEventDto)
        } else if(eventMessage.code == 1067) {
            // Code 1067 carries position, user id and action; the row is removed locally before
            // the relation request, so the list updates without waiting for it.
            val data = eventMessage.data as Triple<Int, String, String>
            pos = data.first
            followRequestAdapter.removeItem(pos)
            mRecyclerViewAdapter.notifyDataSetChanged()
            CrossMarkClickedEvent(screen = Screen.FOLLOW_REQUEST_CARD,
                of = data.second).track()
            followViewManager.changeRelationWithUser(lifecycleScope, data.second,
                data.third
            )
        } else if(eventMessage.code == 1068) {
            // Code 1068 carries user id and action; the row is not removed here and changes only
            // through the later CTA update.
            val data = eventMessage.data as Pair<String, String>
            ConfirmFollowRequestClickedEvent(screen = Screen.FOLLOW_REQUEST_CARD,
                of = data.first).track()
            followViewManager.changeRelationWithUser(lifecycleScope, data.first,
                data.second
            )
        } else if(eventMessage.code == 1064) {
            // The bundle tells the recommendation screen its analytics screen and the screen name
            // it was opened from.
            val recommendationFragment = Bundle()
            recommendationFragment.putSerializable("ca_screen", Screen.ACTIVITY)
            recommendationFragment.putString("navigated_from", getAnalyticsScreen(this).screenName)
            activity.openContainerWithDefaults("RecommendationFragment", recommendationFragment)
        } else if(eventMessage.code == 1074) {
            // Elements are cast one at a time, so a payload with a wrong element type throws
            // ClassCastException at the matching line.
            val data = eventMessage.data as Triple<*, *, *>
            val userId = data.first as String
            val cta = data.second as DorbeDorModel.DiscoverItem.CTA
            val pos = data.third as Int
            // Follow analytics fire only when the label matches the FOLLOW state, but the relation
            // change runs for every label, with a null action sent as an empty string.
            if(cta.label == FollowState.FOLLOW.getState()) {
                followViewManager.trackFollowEvent(FollowEventData(position = pos, screen =  Screen.FOLLOW_REQUEST_CARD), cta.label
                    , userId)
            }
            followViewManager.changeRelationWithUser(lifecycleScope, userId, cta.action?: "", position = pos)
        }
    }

    override fun setUpObservers() {
        addObserver(viewModel.followRequestLiveData, followRequestObserver)
        addObserver(viewModel.followSuggestionsLiveData, followSuggestionsObserver)
        // The state view's background view shows a back arrow and works as the close control.
        binding.stateView.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
        val closeIv = binding.stateView.backgroundView
        closeIv.setSafeClickListener { activity?.onBackPressed() }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // get the binding here
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            R.layout.follow_request_list_fragment, container, false)
        // The cast assumes the layout generates ListContainerBinding; setup needs the binding
        // assigned first.
        this.binding = binding as ListContainerBinding
        setup(DorbeDorViewModel::class.java, this.binding)
        return this.binding.root
    }

    private fun addUpdateCTAObserver() {
        // Each CTA change applies the manager's current CTA and last updated user id to both
        // sections, since that user may appear in either; a null current CTA changes nothing.
        addObserver(followViewManager.getCtaData()) {
            val ctaModel = followViewManager.currentCta
            if(ctaModel != null) {
                followRequestAdapter.updateCta(followViewManager.latestUserIdUpdated.get(), ctaModel.followCta())
                dorbeDorListAdapter.updateCta(followViewManager.latestUserIdUpdated.get(), ctaModel.followCta())
                mRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun init() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.list.setLayoutManager(layoutManager)
        binding.list.setAdapter(mRecyclerViewAdapter)
        // The composite outlives the view, so a request section left from an earlier view is
        // removed before inserting, which keeps exactly one at index 0.
        if(mRecyclerViewAdapter.getItemByIndex(0) is FollowRequestAdapter) {
            mRecyclerViewAdapter.removeAt(0)
        }
        mRecyclerViewAdapter.insertAt(0, followRequestAdapter)
        mRecyclerViewAdapter.notifyDataSetChanged()
        // Requested after the section is attached, so the observer fills a section already on
        // screen.
        viewModel.getFollowRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

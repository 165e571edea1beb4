/*
 * Shows a full-screen dialog listing pending friend requests that arrive as a JSON argument.
 * onCreate fetches the activity-scoped ConsolidatedFriendViewModel, and onCreateView inflates the
 * binding and hands it to the base class. onViewCreated then registers on EventBus, decodes the
 * list and attaches a RelationshipAdapter with this fragment as its change listener. Item changes
 * remove that user from the shared relationships LiveData, and bus events with code 8 open another
 * user's profile and close the dialog. Registration in onViewCreated is paired with unregistration
 * in onDestroyView.
 */
package com.miretra.android.flow.home.ui

import app.binding.openContainer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.flow.home.adapter.RelationshipAdapter
import com.miretra.android.flow.home.viewmodel.ConsolidatedFriendViewModel
import com.miretra.android.databinding.FragmentFriendRelationListBinding
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import app.binding.AppUtils
import app.dispatch.EventMessage as BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PendingFriendRequestFragment : LWBaseFragment<BaseViewModel, FragmentFriendRelationListBinding>(),
    RelationshipAdapter.ItemChangedListener {

    /**
     * Obtained from the host activity in onCreate, so other fragments of that activity work on the
     * same relationships data.
     */
    private lateinit var consolidatedFriendViewModel: ConsolidatedFriendViewModel

    private lateinit var itemChangedListener: RelationshipAdapter.ItemChangedListener

    var pendingFriendRequests: ArrayList<RelationShipModel.Result.Data>? = null

    /**
     * requireView throws if this runs before the fragment's view exists; the toolbar subtitle is
     * passed as an empty string.
     */
    override fun init() {

        var toolbarView = requireView().findViewById<View>(R.id.toolbar)

        var title = requireContext().getString(R.string.friendships_request)

        setToolBar(toolbarView, title, "")

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is not attached at this point.
        activity!!.window.statusBarColor = ContextCompat.getColor(activity!!, R.color.app_background)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_theme)

        consolidatedFriendViewModel = ViewModelProviders.of(requireActivity()).get(ConsolidatedFriendViewModel::class.java)

    }

    override fun setUpListeners() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var binding =
            DataBindingUtil.inflate<FragmentFriendRelationListBinding>(
                inflater,
                R.layout.fragment_friend_relation_list,
                container,
                false
            )

        setup(BaseViewModel::class.java, binding)

        return binding.root
    }


    override fun onDestroyView() {
        // Unregistering before super means no further bus events are delivered to this fragment
        // once its view is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Keeps every entry whose userId differs, e.g. users a, b, c with userId b leaves a and c; if
     * the LiveData holds null, null is written back.
     */
    override fun onItemChangedInSuggestedFriend(userId: String) {
        // drop the changed user from the shared relationship list
        val relationships = consolidatedFriendViewModel.relationships.value?.filter { it.userId != userId }
        consolidatedFriendViewModel.relationships.value = relationships
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BusEvent) {

        // Only event code 8 is handled, and its payload must be a String user id because the cast
        // below throws otherwise.
        if (event.code == 8) {

            var args = Bundle()
            args.putString("OTHERUSERID", event.data as String)

            // the current user's own profile is not opened from here
            if (event.data != AppUtils.DimenUtils.getCurrentUserId()) {

                // Opens the profile container with the id stored under OTHERUSERID, then dismisses
                // this dialog.
                openContainer(

                    activity,
                    "show_other_user_profile",
                    args
                )

                dismiss()
            }

        }
    }

    override fun onToolbarIconClicked() {

        // The ?. call does nothing when the dialog is null.
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        // Stored so the adapter below receives this fragment as its ItemChangedListener.
        this.itemChangedListener = this

        // A missing pendingFriendRequest argument leaves the list null, and then no adapter is
        // attached at all.
        pendingFriendRequests = arguments?.getString("pendingFriendRequest")?.let {
            // The TypeToken subclass supplies the full generic list type so Gson builds Data
            // elements instead of untyped maps.
            Gson().fromJson<ArrayList<RelationShipModel.Result.Data>>(it, PendingRequestListType().type)
        }

        pendingFriendRequests?.apply {

            // set recycler view for friends profile list
            if (size > 0) {
                // An empty list also leaves the RecyclerView without an adapter or layout manager.
                requireView().findViewById<RecyclerView>(R.id.rv_relationship).apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = RelationshipAdapter(fID, pendingFriendRequests!!, null, itemChangedListener, true)
                }

                requireView().findViewById<RecyclerView>(R.id.rv_relationship).apply {
                    // A pool size of zero for view type 153 keeps views of that type from being
                    // recycled.
                    recycledViewPool.setMaxRecycledViews(153, 0)
                }

            }

        }
    }
}

/*
 * Shows a list of suggested friends in a dialog fragment, built from a JSON string passed in the
 * arguments under "friendSuggestion". onCreate gets ConsolidatedFriendViewModel and CommonVM from
 * the activity scope. onViewCreated registers with the default EventBus, parses the list and
 * attaches a FriendSuggestionAdapter, and onDestroyView unregisters. The adapter reports removed
 * suggestions through onItemChangedInSuggestedFriend, which filters the shared
 * suggestedFriendList. Bus event code 8 opens another user's profile and closes the dialog.
 */
package com.miretra.android.flow.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.d0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import com.miretra.android.data.model.home.FriendTypeCard
import com.miretra.android.databinding.FragmentFriendRelationListBinding
import com.miretra.android.flow.home.adapter.FriendSuggestionAdapter
import com.miretra.android.flow.home.viewmodel.CommonVM
import com.miretra.android.flow.home.viewmodel.ConsolidatedFriendViewModel
import com.miretra.android.utils.AppConstants
import app.binding.openContainerWithDefaults as navigateTo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dispatch.EventMessage as BusEvent

class FriendSuggestionFragment : LWBaseFragment<BaseViewModel, FragmentFriendRelationListBinding>(),
  FriendSuggestionAdapter.ItemChangedListener {
  /**
   * Holds this fragment. It is assigned in onViewCreated before the adapter is built, because
   * reading it unassigned would throw.
   */
  private lateinit var itemChangedListener: FriendSuggestionAdapter.ItemChangedListener
  /**
   * Stays null until onViewCreated parses the arguments, and stays null when the
   * "friendSuggestion" argument is absent.
   */
  var friendSuggestionList: ArrayList<FriendTypeCard>? = null
  private lateinit var consolidatedFriendViewModel: ConsolidatedFriendViewModel
  lateinit var commonVM: CommonVM

  override fun init() {
    val LWToolbar = requireView().findViewById<View>(R.id.toolbar)
    val title = getString(R.string.people_you_may_know)
    setToolBar(LWToolbar, title, "")
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val window: Window = requireActivity().window
    // Colors the host activity's window, not the dialog's window, and nothing in this class
    // changes it back on dismissal.
    window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.app_background)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before the dialog is created, which is why it is called here in
    // onCreate.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
    // Both view models are scoped to the activity, so other fragments of that activity see the
    // same instances, including changes made to suggestedFriendList here.
    consolidatedFriendViewModel = ViewModelProviders.of(requireActivity()).get(ConsolidatedFriendViewModel::class.java)

    commonVM = ViewModelProviders.of(requireActivity()).get(CommonVM::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding: FragmentFriendRelationListBinding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_friend_relation_list, container, false
    )
    setup(BaseViewModel::class.java, binding)
    return binding.root

  }

  override fun onDestroyView() {
    EventBus.getDefault().unregister(this)
    super.onDestroyView()
  }

  override fun onItemChangedInSuggestedFriend(userId: String) {
    // Nulls are dropped before the match is removed: a value of [A, null, B] with B's userId gives
    // [A]. If the current value is null, newList is null and null is written back.
    val newList =
      (consolidatedFriendViewModel.suggestedFriendList.f())?.let { it.filterNotNull() }?.filter {
        it.userId != userId
      }
    (consolidatedFriendViewModel.suggestedFriendList as d0).setValue(newList)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(busEvent: BusEvent) {
    // Event 8 opens the profile of another user
    if (busEvent.code == 8) {
      val bundle = Bundle()
      bundle.putString("OTHERUSERID", busEvent.data as String)
      // For the current user's own id, the method returns before navigating, so the dialog stays
      // open.
      if (busEvent.data == AppConstants.DimenUtils.userID) {
        return
      }
      activity.navigateTo(
        "show_other_user_profile",
        bundle
      )

      // Closed only after navigation has been requested, so the dialog does not stay over the
      // opened profile.
      dismiss()

    }
  }

  override fun setUpListeners() {}

  override fun onToolbarIconClicked() {
    dialog?.dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Paired with the unregister in onDestroyView so the subscription lasts as long as the view.
    // EventBus throws if the same subscriber registers twice without unregistering.
    EventBus.getDefault().register(this)
    itemChangedListener = this
    val listFromArguments = arguments?.getString("friendSuggestion")
    friendSuggestionList =
      if (listFromArguments != null)
        // FriendSuggestionListType supplies the full generic list type, which Gson cannot get from
        // a plain class because of erasure.
        Gson().fromJson<ArrayList<FriendTypeCard>>(listFromArguments, FriendSuggestionListType().type)
      else null

    friendSuggestionList?.let {
      // With a null or empty list, no layout manager or adapter is set and the RecyclerView shows
      // nothing.
      if (it.size > 0) {
        val rv_relationship = requireView().findViewById<RecyclerView>(R.id.rv_relationship)
        requireView().findViewById<RecyclerView>(R.id.rv_relationship).layoutManager =
          LinearLayoutManager(rv_relationship.context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_relationship).adapter =
          FriendSuggestionAdapter(
            FID,
            it,
            null,
            itemChangedListener,
            commonVM,
            true
          )

        // Suggestion cards (view type 152) are not kept in the recycled view pool
        requireView().findViewById<RecyclerView>(R.id.rv_relationship).recycledViewPool.setMaxRecycledViews(
          152,
          0
        );
      }

    }


  }


}

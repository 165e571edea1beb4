/*
 * Lists users and opens a profile for the tapped one. onCreate picks one of three sources from the
 * arguments: an answer id, a compliment id, or a ready parcelable list under "UBUNTU_BY". In the
 * two id modes it registers an observer on a view-model stream and leaves userList empty;
 * setUpObservers then starts the matching request, and each observer refills adapterParamsList and
 * refreshes the adapter. init builds the adapter around that same list, so refilling it in place
 * is enough to change the rows. onClick turns a row position into a user and opens either the
 * current user's own profile or another user's details.
 */
package com.miretra.android.flow.home.ui

import app.image.lazyNone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.databinding3.RecyclerListBinding
import app.location.AdapterParams
import app.location.AnswerReactionAdapter
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.response.UbuntuUserResponse
import com.miretra.android.appdata.dto.response.UbuntuUserResponseJournal
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.home.vm.UserListViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.user.ui.UserFragment
import com.miretra.android.interfaces.AdapterInterfaces
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import session.ViewHolderFactory
import ui.viewholder.BaseViewHolder

class UserListFragment : LWBaseDialogFragment<UserListViewModel, RecyclerListBinding>(),
    View.OnClickListener {

    /**
     * Created in init; until then calls on it through ?. do nothing.
     */
    var mRecyclerViewAdapter: AnswerReactionAdapter? = null
    /**
     * Set in every branch of onCreate, but only when arguments exist; with no arguments the loop
     * in init throws because this was never initialised.
     */
    private lateinit var userList: ArrayList<UbuntuBy>
    /**
     * Passed to the adapter as its backing list and only cleared and refilled in place, so the
     * adapter and this field keep pointing at the same list.
     */
    private var adapterParamsList: ArrayList<AdapterParams> = arrayListOf()
    
    private val otherUserIdInCaseOfCompliment by lazyNone { arguments?.getString("other_user_id") }

    override fun init() {
        setToolBar(
            binding.buttonImage.root,
            getString(R.string.lebel_loved_by),
            iconRes = R.drawable.ic_back_arrow
        )
        setLoader(binding.root as ViewGroup)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val viewHolderFactory = ViewHolderFactory()
        mRecyclerViewAdapter =
            AnswerReactionAdapter(
                adapterParamsList,
                object : AdapterInterfaces.RecyclerAdapterInterfaces {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): RecyclerView.ViewHolder = viewHolderFactory.createViewHolder(
                        parent,
                        viewType
                    )

                    override fun onBindViewHolder(
                        holder: RecyclerView.ViewHolder,
                        viewType: Int,
                        data: Any,
                        position: Int
                    ) {
                        val viewHolder = holder as BaseViewHolder<Any>
                        viewHolder.bind(this@UserListFragment, data = data)
                    }

                })
        binding.itemList.layoutManager =
            linearLayoutManager
        binding.itemList.adapter =
            mRecyclerViewAdapter
        // In the parcelable mode this fills the whole list at once; in the id modes userList is
        // still empty here and the observers supply the rows later.
        adapterParamsList.clear()
        for (listReactionItem in userList) {
            adapterParamsList.add(
                AdapterParams(
                    listReactionItem,
                    ViewHolderFactory.ItemViewType.UBUNTUBY_LIST_ITEM.TEMPLATE
                )
            )
        }
        mRecyclerViewAdapter?.notifyDataSetChanged()
    }

    override fun shouldHideBottomNav(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.cl_root) {
            // The row's position is stored as an Int tag under the cl_root key and indexes
            // adapterParamsList, whose entries all hold UbuntuBy.
            val position = v.getTag(R.id.cl_root) as Int
            val ubuntuBy = adapterParamsList[position].data as UbuntuBy

            // A tapped id equal to the current user's opens the own-profile UserFragment in
            // full-screen mode; any other id opens OtherUserDetailsFragment for that id. Both go
            // into the homeViewPager container.
            if(ubuntuBy.userId.equals(AppUtils.getCurrentUserId())){
                val bundle = Bundle()
                bundle.putBoolean("IS_MY_LONGWALK_VIEW", true)
                bundle.putBoolean("arg_is_full_screen", true)
                val fragment: Fragment = UserFragment()
                fragment.arguments = bundle
                LWBaseActivity.addFragment(requireActivity(), R.id.homeViewPager, fragment)
            }else {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", ubuntuBy.userId)
                bundle.putString("navigatedFrom", "NA")
                val fragment: Fragment = OtherUserDetailsFragment()
                fragment.arguments = bundle
                LWBaseActivity.addFragment(requireActivity(), R.id.homeViewPager, fragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(this, UserListViewModel::class.java)

        // Mode by key, in order: "answer_id" wins over "compliment_Id", and with neither the list
        // must arrive under "UBUNTU_BY", where the !! throws if it is missing.
        arguments?.apply {
            if (containsKey("answer_id")) {
                viewModel.answerId = getString("answer_id")
                viewModel.date = getString("date")
                // "old" true observes ubuntuUserList; false or absent observes
                // ubuntuUserListJournal.
                if (getBoolean("old", false)) {
                    addSingleObserver(viewModel.ubuntuUserList, userListResponse)
                } else {
                    addSingleObserver(viewModel.ubuntuUserListJournal, userListJournalResponse)
                }
                this.let {
                    userList = arrayListOf()
                }
            } else if (containsKey("compliment_Id")) {
                // The compliment id is kept in answerId, which is how setUpObservers finds it
                // later.
                viewModel.answerId = getString("compliment_Id")
                addSingleObserver(viewModel.ubuntuUserList, userListResponse)
                this.let {
                    userList = arrayListOf()
                }

            } else this.let {
                userList = getParcelableArrayList("UBUNTU_BY")!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<RecyclerListBinding>(
            inflater,
            R.layout.user_list_fragment,
            container,
            false
        )
        setup(binding)
        return binding.root
    }

    override fun setUpObservers() {
        // A request starts when "answer_id" is non-empty, or in compliment mode (no "answer_id"),
        // whose id is in answerId and whose plain user-list call feeds the stream it observes.
        viewModel.answerId?.let {
            setLoader(binding.root as ViewGroup)
            // Example: answer_id "a1", old false and type "conversation" call
            // getUbuntuUserListConversation("a1"); any other type calls
            // getUbuntuUserListJournal("a1", date), which throws if "date" was absent.
            if (!arguments?.getString("answer_id").isNullOrEmpty()) {
                viewModel.run {
                    if (arguments?.getBoolean("old", false) !!) {
                        getUbuntuUserList(answerId !!)
                    } else {
                        when (arguments?.getString("type")) {
                            "conversation" -> getUbuntuUserListConversation(answerId!!)
                            else -> getUbuntuUserListJournal(answerId!!, date!!)
                        }

                    }
                }
            } else if (arguments?.containsKey("answer_id") == false) {
                // Example: compliment_Id "c7" reaches here as it and calls
                // getUbuntuUserList("c7").
                viewModel.getUbuntuUserList(it)
            }
        }
        // The fragment itself handles row clicks through onClick.
        mRecyclerViewAdapter?.setOnItemClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Declared as properties, so they already exist when onCreate registers them. The response's
     * result data must be an ArrayList of UbuntuBy or the cast throws.
     */
    private val userListResponse = Observer<UbuntuUserResponse> { ubunnru ->
        userList = ubunnru.result.data as ArrayList<UbuntuBy>
        adapterParamsList.clear()
        for (listReactionItem in userList) {
            adapterParamsList.add(
                AdapterParams(
                    listReactionItem,
                    ViewHolderFactory.ItemViewType.UBUNTUBY_LIST_ITEM.TEMPLATE
                )
            )
        }
        mRecyclerViewAdapter?.notifyDataSetChanged()
    }
    private val userListJournalResponse = Observer<UbuntuUserResponseJournal> { ubunnru ->
        userList = ubunnru?.ubuntuBy as ArrayList<UbuntuBy>
        adapterParamsList.clear()
        for (listReactionItem in userList) {
            adapterParamsList.add(
                AdapterParams(
                    listReactionItem,
                    ViewHolderFactory.ItemViewType.UBUNTUBY_LIST_ITEM.TEMPLATE
                )
            )
        }
        mRecyclerViewAdapter?.notifyDataSetChanged()
    }

    companion object {
        /** The "answer_id" mode's arguments for a card's "Loved by" ([dto], as the card posts it on 121). */
        fun createArgs(dto: UserListDto) = Bundle().apply {
            putString("answer_id", dto.feedId)
            putString("date", dto.date)
            putBoolean("old", dto.old)
            putString("type", dto.type)
        }
    }
}

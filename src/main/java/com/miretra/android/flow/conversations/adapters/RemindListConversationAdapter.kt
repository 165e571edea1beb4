/*
 * Holds the remind list inside one outer row and starts loading friends for contentId and groupId
 * as soon as it is constructed. The result is posted into a LiveData that is observed forever. A
 * non-empty result updates the total, puts the first three friends into the inner list, sets the
 * title's visibility, passes a reset copy of the full list to the row's holder and posts this
 * adapter on the event bus. An empty result or a request error goes through removeAdapter instead.
 * The row appears only after a non-empty load, because getItemCount depends on remindFriendList.
 */
package com.miretra.android.flow.conversations.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommonVerticalListModel
import com.miretra.android.flow.conversations.model.FriendsItem
import com.miretra.android.flow.conversations.model.RemindList
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.repository.ConversationRepo
import app.databinding3.CommonVerticalListBinding
import app.binding.addDisposable
import app.binding.toArrayList
import com.miretra.android.ui.common.state.UiProgressState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.dispatch.EventBus

class RemindListConversationAdapter(
    override var eventTag: String,
    extras: String?,
    val contentId: String,
    val groupId: String,
    override var contentData: CommonVerticalListModel?
) :
    BaseSingleRowAdapter<CommonVerticalListModel>(),
    RemindListConInnerAdapter.RemindFriendAction,
    KoinComponent {

    private val convRepo: ConversationRepo by inject()
    /**
     * Starts empty, which keeps getItemCount at 0 until updateUI replaces it.
     */
    private var remindFriendList: List<FriendsItem> = mutableListOf<FriendsItem>()
    private var remindListViewHolder: RemindFriendsViewHolder? = null
    /**
     * Null until the row holder is created, so a load that arrives earlier skips the inner list
     * refresh.
     */
    var viewDataBinding: CommonVerticalListBinding? = null
    private var remindFriendsList: MutableLiveData<RemindList>? = MutableLiveData<RemindList>()

    init {
        getRemindFriendList()
    }

    private fun getRemindFriendList() {
        compositeDisposable.addDisposable(
            convRepo.getConversationRemindList(contentId = contentId, groupId = groupId)
                .subscribe(::dispatchOnRemindFriendsSuccess, ::dispatchOnError)
        )
        // observeForever has no lifecycle owner, so the observer stays registered. A null value or
        // a null or empty friends list leads to removeAdapter.
        remindFriendsList?.let { liveData ->
            liveData.observeForever(Observer<RemindList> { friends ->
                friends?.takeIf { !it.friends.isNullOrEmpty() }?.let {
                    updateUI(it.friends ?: arrayListOf())
                } ?: run {
                    removeAdapter()
                }
            })
        }

    }

    private fun updateUI(list: List<FriendsItem>) {
        // total counts the full list, e.g. 7 friends give a total of 7 while only 3 rows show.
        contentData?.total = list.size
        // Throws ClassCastException if the list is not an ArrayList.
        remindFriendList = list as ArrayList<FriendsItem>
        // Five friends show 3 rows and make the title visible; three or fewer hide the title.
        val subList = remindFriendList.toList().take(3)
        viewDataBinding?.let {
            if (it.recyclerList?.adapter != null) {
                (viewDataBinding?.recyclerList?.adapter as RemindListConInnerAdapter).data =
                    subList
                viewDataBinding?.recyclerList?.adapter?.notifyDataSetChanged()
                viewDataBinding?.titleText?.let {
                    it.visibility = if (remindFriendList.size > 3) View.VISIBLE else View.GONE
                }
            }
        }
        // toMutableList copies the list but not its items, so resetting to DEFAULT also affects
        // the FriendsItem objects shown in the inner list.
        val copyFriendList = remindFriendList.toMutableList()
        copyFriendList.listIterator().apply {
            forEach { it.uiProgressState = UiProgressState.DEFAULT }
        }
        remindListViewHolder?.setRemindFriendList(copyFriendList.toArrayList())
        EventBus.postStickyTagged(180, this, eventTag)
    }

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding,
                                              position: Int
    ):
            BaseRowViewHolder<CommonVerticalListModel> {
        // The binding is kept so later loads can refresh the inner list, and the cast fails for
        // any other binding type.
        this.viewDataBinding = viewDataBinding as CommonVerticalListBinding
        remindListViewHolder = RemindFriendsViewHolder(
            eventTag,
            this.viewDataBinding!!,
            contentId,
            groupId,
            remindFriendList.toArrayList(),
            this)
        return remindListViewHolder as RemindFriendsViewHolder
    }

    private fun dispatchOnError(throwable: Throwable) {
        removeAdapter()
    }

    private fun dispatchOnRemindFriendsSuccess(friendsList: RemindList) {
        // postValue allows delivery from any thread, and the observer receives the value on the
        // main thread.
        remindFriendsList?.postValue(friendsList)
    }

    override val layoutId: Int get() {
        return R.layout.remind_vertical_list_layout
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemCount(): Int {
        // Returns one row when friends are loaded and none otherwise.
        return if (remindFriendList.size > 0) return 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return 114
    }

    override fun removeAdapter() {
        // Posts this adapter under eventTag with a different event number than updateUI uses. It
        // runs on an error, on an empty result and through RemindFriendAction.
        EventBus.postStickyTagged(178, this, eventTag)
    }
}

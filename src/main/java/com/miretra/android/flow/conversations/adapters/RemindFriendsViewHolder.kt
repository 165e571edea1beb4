/*
 * Hosts a nested vertical list that shows at most the first three entries of friendList. bindData
 * must run first, because it creates the inner RemindListConInnerAdapter that removeFriend and
 * addFriend refresh, and it registers this holder as that adapter's remove listener. Both
 * callbacks drop every entry with the given userId and ask listener to remove the whole section
 * once the list is empty. They then redisplay the first three, and addFriend waits a second before
 * doing so.
 */
package com.miretra.android.flow.conversations.adapters

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CommonVerticalListBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommonVerticalListModel
import com.miretra.android.flow.conversations.model.FriendsItem
import com.miretra.android.lwbase.BaseRowViewHolder
import java.util.ArrayList

class RemindFriendsViewHolder (override var eventTag: String, val binding : CommonVerticalListBinding, val contentId: String, val groupId: String, private var friendList : ArrayList<FriendsItem>, val listener:
RemindListConInnerAdapter.RemindFriendAction) : BaseRowViewHolder<CommonVerticalListModel>(binding), View.OnClickListener,
    RemindListConInnerAdapter.RemindFriendRemoveListener {
    lateinit var adapter : RemindListConInnerAdapter

    override fun onClick(view: View?) {
        // Only btn_see_all and the title post, sending the content and group ids. Clicks from other
        // views are ignored.
        if (view?.id == R.id.btn_see_all || view == binding.titleText) {
            EventBus.postStickyTagged(
                190,
                Pair(contentId, groupId),
                eventTag
            )
        }
    }

    override fun removeFriend(userId: String) {
        // Matches are collected first and removed afterwards, since removing inside forEach over
        // the same list would throw ConcurrentModificationException.
        val remove = ArrayList<FriendsItem>()
        friendList.forEach {
            if (it.userId == userId) remove.add(it)
        }
        remove.forEach {
            val index = friendList.indexOf(it)
            friendList.remove(it)
        }

        if (friendList.isEmpty()){
            listener.removeAdapter()
        }
        adapter.setData( friendList.take(3) )
        adapter.notifyDataSetChanged()
    }

    override fun addFriend(userId: String) {
        val remove = ArrayList<FriendsItem>()
        friendList.forEach {
            if (it.userId == userId) remove.add(it)
        }
        remove.forEach {
            val index = friendList.indexOf(it)
            friendList.remove(it)
        }

        if (friendList.isEmpty()){
            listener.removeAdapter()
        }
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The refresh reads friendList when it fires, one second later.
        Handler().postDelayed(
            {
                adapter.setData( friendList.take(3) )
                adapter.notifyDataSetChanged()
            },
            1000
        )
    }

    override fun bindData(position: Int, dataModel: CommonVerticalListModel) {
        super.bindData(position, dataModel)
        adapter = RemindListConInnerAdapter(eventTag, this, contentId, groupId )
        binding.recyclerList.layoutManager = LinearLayoutManager( binding.root.context, RecyclerView.VERTICAL, false )
        binding.recyclerList.adapter = adapter
        binding.recyclerList.setHasFixedSize(true)

        // The title link appears only when there are more friends than fit: 4 friends shows it, 3
        // hides it.
        if( friendList.size <= 3 ) {
            binding.titleText.visibility = View.GONE
        }else{
            binding.titleText.visibility = View.VISIBLE
        }
        binding.titleText.setOnClickListener(this)
        adapter.setData( friendList.take(3) )
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the list by reference without refreshing. The new list shows at the next bindData
     * or removal, and later removals edit the caller's ArrayList.
     */
    fun setRemindFriendList(friendList: ArrayList<FriendsItem>) {
        this.friendList = friendList
    }
}

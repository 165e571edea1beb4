/*
 * Shows a list of friends who can be reminded to fill a conversation prompt, where each row has a
 * remind button whose look follows that row's progress state. Tapping the button marks the friend
 * STARTED, redraws the list and sends a remind request through the injected repository. The
 * request's result then sets matching items to SUCCESS or FAILED and redraws again. bindData reads
 * each item's remindStatus and uiProgressState to choose the button's text, background, spinner
 * and enabled flag. Taps on the contact name, image or text post the row's userId on the event bus
 * under eventTag.
 */
package com.miretra.android.flow.conversations.adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.RemindToFillPromptRequest
import com.miretra.android.flow.conversations.model.FriendsItem
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.repository.ConversationRepo
import app.common.SafeClickListener2 as SafeClickListener
import app.common.setSafeClickHandler
import app.common.setSafeClickListener
import app.binding.getDrawableCompat
import app.binding.setInvisible
import app.binding.setVisible
import com.miretra.android.ui.common.state.UiProgressState
import io.reactivex.observers.DisposableObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.dispatch.EventBus

/**
 * contentId and groupId go into every remind request, and the listener is handed to each view
 * holder.
 */
class RemindListConInnerAdapter(
    override var eventTag: String,
    private val listener: RemindFriendRemoveListener,
    val contentId: String,
    val groupId: String,
) : BaseDataBindingAdapter<FriendsItem>(), KoinComponent {

    interface RemindFriendRemoveListener {
        fun removeFriend(userId: String)
        fun addFriend(userId: String)
    }

    /**
     * Implemented by RemindListConversationAdapter, which holds this inner list.
     */
    interface RemindFriendAction {
        fun removeAdapter()
    }

    private val conversationRepo: ConversationRepo by inject()

    private var rvTemplate: RecyclerView? = null


    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, position: Int):
            BaseRowViewHolder<FriendsItem> {
        // Every row gets the same listener instance.
        return ViewHolder(viewDataBinding, listener)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.friend_remind_list_item
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept as a reference to the RecyclerView this adapter is attached to.
        rvTemplate = recyclerView
    }

    inner class ViewHolder(private val viewDataBinding: ViewDataBinding,
                           private val listener: RemindFriendRemoveListener
    ) : BaseRowViewHolder<FriendsItem>(viewDataBinding), SafeClickListener {
        /**
         * Set in bindData, so onSafeClick must not run before the first bind, or the lateinit
         * access throws.
         */
        private lateinit var mdata: FriendsItem

        override fun onSafeClick(view: View?) {
            // Only the three contact views registered in bindData route here, and any other id is
            // ignored.
            when (view?.id) {
                R.id.tv_contact_name,
                R.id.tv_contact_img,
                R.id.tv_contact_text,
                -> {
                    val p = mdata
                    EventBus.postStickyTagged(12, p.userId,
                        eventTag)
                }
            }
        }

        override fun bindData(position: Int, item: FriendsItem) {
            super.bindData(position, item)
            // Hands the item to the layout's binding variable before the manual view updates
            // below.
            viewDataBinding.setVariable(98, item)
            mdata = item
            val binding = viewDataBinding.root
            val adapter = this@RemindListConInnerAdapter
            // A new listener replaces the old one on each bind, and it reads adapterPosition at
            // tap time rather than the position that was bound.
            binding.findViewById<TextView>(R.id.tvAccept)
                .setSafeClickListener {
                    val adapterPosition = adapterPosition
                    // Drops taps from a detached holder or a stale position, e.g. position 2 after
                    // the list shrank to 2 items.
                    if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition < 0 || adapterPosition >= adapter.data.size) return@setSafeClickListener
                    // A tap while this friend's request is pending does nothing, so repeated taps
                    // don't send another request.
                    if (adapter.data[adapterPosition].uiProgressState == UiProgressState.STARTED) return@setSafeClickListener
                    adapter.data[adapterPosition]?.let {
                        updateItemProgress(it.userId, UiProgressState.STARTED)
                    }
                    adapter.notifyDataSetChanged()
                    // The userId is read again after the redraw and sent in the request.
                    adapter.data[adapterPosition]?.userId
                        ?.let { remindAPIRequest(it) }
                }
            // The three checks run in order on the same button, so a later match wins. For
            // example, remindStatus true with state FAILED first shows "remind", and then the next
            // check overrides it to the sent look.
            if (adapter.data[position]?.uiProgressState == UiProgressState.DEFAULT ||
                adapter.data[position]?.uiProgressState == UiProgressState.FAILED
            ) {
                binding.findViewById<TextView>(R.id.tvAccept)
                    .setText(R.string.remind)
                binding.findViewById<ProgressBar>(R.id.pb_button)
                    .setInvisible()
                binding.findViewById<TextView>(R.id.tvAccept)
                    .background = binding.context.getDrawableCompat(R.drawable
                    .rounded_corner_orange_background)
                binding.findViewById<TextView>(R.id.tvAccept).isEnabled = true
            }
            if (adapter.data[position].remindStatus == true ||
                adapter.data[position]?.uiProgressState == UiProgressState.SUCCESS
            ) {
                binding.findViewById<TextView>(R.id.tvAccept)
                    .setText(R.string.sent_all_caps)
                binding.findViewById<TextView>(R.id.tvAccept)
                    .background = binding.context.getDrawableCompat(R.drawable
                    .rounded_corner_dark_grey_background)
                binding.findViewById<TextView>(R.id.tvAccept).isEnabled = false
                binding.findViewById<ProgressBar>(R.id.pb_button)
                    .setInvisible()
            }
            // STARTED runs last, so it overrides the sent look: the spinner shows, the text is
            // cleared and the button stays disabled.
            if (adapter.data[position]?.uiProgressState == UiProgressState.STARTED) {
                binding.findViewById<ProgressBar>(R.id.pb_button)
                    .setVisible()
                binding.findViewById<TextView>(R.id.tvAccept).text = ""
                binding.findViewById<TextView>(R.id.tvAccept)
                    .background = binding.context.getDrawableCompat(R.drawable
                    .rounded_corner_orange_background)
                binding.findViewById<TextView>(R.id.tvAccept).isEnabled = false
            }
            // The contact views send their clicks to onSafeClick on this holder.
            val tvContactText = binding
                .findViewById<TextView>(R.id.tv_contact_text)
            tvContactText.setSafeClickHandler(this)
            val tvContactImg = binding
                .findViewById<ImageView>(R.id.tv_contact_img)
            tvContactImg.setSafeClickHandler(this)
            val tvContactName = binding
                .findViewById<TextView>(R.id.tv_contact_name)
            tvContactName.setSafeClickHandler(this)

            // Flushes the binding at once so the row shows the new item without waiting for the
            // next frame.
            viewDataBinding.executePendingBindings()
        }

        /**
         * The observer disposes itself after the first value or error, and completion does
         * nothing. The returned Disposable is not stored. Success or failure is written back by
         * userId.
         */
        @SuppressLint("CheckResult")
        fun remindAPIRequest(userId: String) {
            conversationRepo.remindUserToFillConversation(RemindToFillPromptRequest
                (contentId, userId, groupId))
                .subscribeWith(object : DisposableObserver<Unit>() {
                    override fun onNext(t: Unit) {
                        updateItemProgress(userId, UiProgressState.SUCCESS)
                        dispose()
                    }

                    override fun onError(e: Throwable) {
                        updateItemProgress(userId, UiProgressState.FAILED)
                        dispose()
                    }

                    override fun onComplete() {

                    }
                })
        }

        private fun updateItemProgress(userId: String, state: UiProgressState) {
            // Matches by userId, not by position, so the state reaches the right item even if rows
            // moved during the request. With duplicate userIds every copy changes, and with no
            // match nothing changes but the list still redraws.
            val list = data.filter {
                (it?.userId == userId)
            }
            list.map {
                it?.uiProgressState = state
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Every row reports the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 113
    }
}

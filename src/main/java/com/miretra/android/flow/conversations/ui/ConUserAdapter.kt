/*
 * Shows a group conversation's members in a RecyclerView as header rows, an organiser row and
 * ordinary member rows that can be reminded or removed. getItemViewType picks a layout per row,
 * onViewHolderCreated inflates it through data binding, and onBindDataWithPosition hands the row's
 * HeaderModel to its holder. Tapping remind marks the member STARTED, posts an event, calls
 * ConversationRepo, and the Rx result sets SUCCESS or FAILED through updateItemProgress, which
 * redraws the list. Progress lives on each ConUser's uiProgressState inside the shared data list,
 * so it survives view recycling and rebinding.
 */
package com.miretra.android.flow.conversations.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactCategory
import app.binding.getDrawableCompat
import app.binding.getStringFromResource
import app.binding.setInvisible
import app.binding.setVisible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.dispatch.EventBus
import com.miretra.android.ui.common.state.UiProgressState as ProgressState
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.RemindUserToJoinGroup
import com.miretra.android.appdata.dto.response.conversation.ConUser
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.HomeRepo
import io.reactivex.observers.DisposableObserver

/**
 * eventTag tags removal events, organiserUserId decides which row gets the admin layout, and
 * isAdmin is pushed into every member row's binding.
 */
class ConUserAdapter(
    val eventTag: String, data: List<HeaderModel<ConUser, String>>,
    val groupId: String, val organiserUserId: String,
    val isAdmin: Boolean
) : BaseListAdapter<HeaderModel<ConUser, String>>(),
    KoinComponent {

    private val homeRepo: HomeRepo by inject()
    private val conversationRepo: ConversationRepo by inject()

    init {
        // Copies the input so that updateList's clear and addAll change the adapter's own list and
        // not the caller's.
        this.data = ArrayList(data)
    }

    // 0: header, 2: the organiser, 1: any other member
    override fun getItemViewType(position: Int): Int =
        if (data[position].header != null) {
            0
        } else {
            val conUser = data[position].groupData
            // A member with no userId is drawn as an ordinary member. Example: no header and
            // userId equal to organiserUserId gives type 2, and any other userId gives 1.
            conUser?.userId?.let {
                if (it == organiserUserId)
                    2
                else
                    1
            } ?: 1
        }

    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.getContext())
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.view_con_user_list_header,
                viewGroup,
                false
            )
            return SeeAllHeaderViewHolder(binding)
        } else if (viewType == 2) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.con_admin,
                viewGroup,
                false
            )
            return ConAdminViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.con_user,
                viewGroup,
                false
            )
            return ConUserViewHolder(binding)
        }
    }

    @SuppressLint("CheckResult")
    fun remindUser(userItem: ConUser) {
        var remindUserToJoinGroup: RemindUserToJoinGroup? = null

        // Local contacts are reminded by phone number and other members by userId. A missing value
        // is sent as an empty string rather than null.
        if (userItem.type == ContactCategory.LOCAL_CONTACT) {
            remindUserToJoinGroup =
                RemindUserToJoinGroup(
                    groupId = groupId,
                    recipient = if (userItem.number != null) userItem.number!! else ""
                )
        } else {
            remindUserToJoinGroup =
                RemindUserToJoinGroup(
                    groupId = groupId,
                    recipient = if (userItem.userId != null) userItem.userId!! else ""
                )
        }

        // The sticky event goes out before the request starts, so it is posted whether the
        // reminder later succeeds or fails.
        EventBus.postSticky(151, userItem)

        conversationRepo.remindUserToJoinGroup(
            remindUserToJoinGroup
        )
            .subscribeWith(object : DisposableObserver<Unit>() {
                // Each terminal callback records the outcome on every matching row and then
                // disposes this observer. onComplete does nothing because the state is already set
                // in onNext.
                override fun onError(e: Throwable) {
                    updateItemProgress(userItem, ProgressState.FAILED)
                    dispose()
                }

                override fun onNext(t: Unit) {
                    updateItemProgress(userItem, ProgressState.SUCCESS)
                    dispose()
                }

                override fun onComplete() {}

            })
    }

    fun removeLWContact(userItem: ConUser, position: Int) {
        // Only signals removal to subscribers listening under eventTag. The row stays in data
        // until the list is replaced through updateList.
        EventBus.postStickyTagged(150, userItem, eventTag)
    }

    inner class ConAdminViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<HeaderModel<ConUser, String>>(viewDataBinding) {
        override val bindingVariable: Int = 108

        /**
         * The row binds the ConUser taken out of the HeaderModel, not the wrapper itself.
         */
        override fun map(item: HeaderModel<ConUser, String>): ConUser? = item.groupData

    }

    inner class ConUserViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<HeaderModel<ConUser, String>>(viewDataBinding) {

        lateinit var mOnClickListener: View.OnClickListener

        override fun bindData(position: Int, item: HeaderModel<ConUser, String>) {
            super.bindData(position, item)
            viewDataBinding.setVariable(14, viewDataBinding.root.context.getString(R.string.remind))
            viewDataBinding.setVariable(62, isAdmin)
            viewDataBinding.executePendingBindings()

            val view = viewDataBinding.root

            // The row index is read when the tap happens rather than at bind time, so a recycled
            // or shifted view still acts on the row it currently shows.
            view.findViewById<TextView>(R.id.tv_remove).setOnClickListener {
                var index = adapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    if (index >= 0 && index < data.size) {
                        val userItem = data[index]

                        val groupData = userItem.groupData
                        groupData?.let {
                            removeLWContact(groupData, index)
                        }
                    }
                }
            }

            item?.groupData?.let { groupData ->
                if (!groupData.isReminded) {
                    view.findViewById<TextView>(R.id.tv_remind).setOnClickListener {
                        val index = adapterPosition
                        if (index != RecyclerView.NO_POSITION) {
                            if (index >= 0 && index < data.size) {
                                // Ignores taps while a reminder for this row is still in flight,
                                // so one tap sends at most one request at a time.
                                if (data[index].groupData?.uiProgressState == ProgressState.STARTED) {
                                    return@setOnClickListener
                                }

                                data[index].groupData?.let {
                                    updateItemProgress(
                                        it,
                                        ProgressState.STARTED
                                    )
                                }
                                // Redraws before the request is made, so the spinner appears at
                                // once rather than after the network reply.
                                notifyDataSetChanged()

                                data[index].groupData?.let { remindUser(it) }
                            }
                        }
                    }
                }
            }

            // The remind button is drawn from the stored state. DEFAULT and FAILED show an enabled
            // orange button, which lets the user retry after a failure. SUCCESS shows a disabled
            // grey button. STARTED shows the spinner.
            val progressState = data[position].groupData?.uiProgressState

            if (progressState == ProgressState.DEFAULT || progressState == ProgressState.FAILED) {
                view.findViewById<ProgressBar>(R.id.pb_button).setInvisible()

                view.findViewById<TextView>(R.id.tv_remind).apply {
                    text = getStringFromResource(R.string.remind)

                    background = view.context.getDrawableCompat(
                        R.drawable.rounded_corner_orange_background
                    )

                    isEnabled = true
                    isClickable = true
                }
            }

            if(progressState == ProgressState.SUCCESS){
                view.findViewById<TextView>(R.id.tv_remind).apply {
                    setText(R.string.reminded)

                    background = view.context.getDrawableCompat(
                        R.drawable.rounded_corner_dark_grey_background
                    )

                    isEnabled = false
                    isClickable = false
                }

                view.findViewById<ProgressBar>(R.id.pb_button).setInvisible()
            }

            if (progressState == ProgressState.STARTED) {
                view.findViewById<ProgressBar>(R.id.pb_button).setVisible()

                // The label is blanked so that only the spinner shows inside the button while the
                // request runs.
                view.findViewById<TextView>(R.id.tv_remind).text = ""
            }

            // Flushes the view changes made after the first executePendingBindings, so the row is
            // fully drawn before the bind returns.
            viewDataBinding.executePendingBindings()
        }

        override val bindingVariable: Int = 108

        override fun map(item: HeaderModel<ConUser, String>): ConUser? = item.groupData
    }

    inner class SeeAllHeaderViewHolder(viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<HeaderModel<ConUser, String>>(viewDataBinding) {
    }

    override fun onBindDataWithPosition(
        holder: BaseViewHolder<HeaderModel<ConUser, String>>?,
        position: Int
    ) {
        // Headers and members both go through the holder's bindData. For member rows,
        // ConUserViewHolder adds the remind and remove handling on top.
        holder?.bindData(
            position,
            data[position]
        )
    }

    /**
     * Changes every row that refers to the same person, not just the tapped one. Local contacts
     * are matched by number and others by userId.
     */
    private fun updateItemProgress(user: ConUser, progressState: ProgressState) {
        data.filter {
            // Example: if the same userId appears under two headers, both rows become SUCCESS
            // together. Header rows have no groupData and never match.
            it?.groupData?.let { if(user.type == ContactCategory.LOCAL_CONTACT) it.number == user.number else it.userId == user.userId } ?: false
        }.forEach {
            it.groupData?.uiProgressState = progressState
        }

        notifyDataSetChanged()
    }

    fun updateList(list: List<HeaderModel<ConUser, String>>) {
        // Replaces the contents in place, keeping the same list object that the holders index
        // into.
        data.clear()
        data.addAll(ArrayList(list))
    }

    override fun getItemCount(): Int = data.size
}

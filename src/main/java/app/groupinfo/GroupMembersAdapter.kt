/*
 * Shows a group's members in a RecyclerView, picking each row's layout from the row's header
 * string or, for member rows, from the member's own admin flag. Member and admin rows post the
 * row's ConUser as a sticky event tagged with eventTag when their category, email or number views
 * are tapped. The add-member and invite-link rows post untagged sticky events with no payload. The
 * constructor's isAdmin flag, not the row's, drives the admin-only bindings in plain member rows.
 */
package app.groupinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactCategory
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.ConUser
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ContentViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.HomeRepo
import app.common.setSafeClickListener
import app.dispatch.EventBus
import org.koin.core.component.KoinComponent

class GroupMembersAdapter(
        private val eventTag: String,
        data:List<HeaderModel<ConUser,String>>,private val groupId:String,private val organiserUserId:String,private val isAdmin:Boolean)
    : BaseListAdapter<HeaderModel<ConUser,String>>(), KoinComponent {

    private val homeRepo: HomeRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<HomeRepo>(HomeRepo::class, null, null)
    }
    private val conversationRepo: ConversationRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ConversationRepo>(ConversationRepo::class, null, null)
    }

    init {
        // Copies the given rows into a new ArrayList, so later changes to the caller's list object
        // do not change the adapter's list, though the row objects are shared.
        setData(ArrayList(data))
    }
    // 0: header, 1: member, 2: admin, 5: add member, 6: invite link, 7: pending invitation header
    override fun getItemViewType(position: Int): Int {
        // A non-null header always wins over member data: "addMember" gives 5, "copyInviteLink"
        // gives 6, "Invitation Pending" gives 7, and any other text, such as a section title,
        // gives 0.
        getData()[position].header?.let {
            return@getItemViewType when (it){
                "copyInviteLink"->6
                "addMember"->5
                "Invitation Pending" -> 7
                else -> 0
            }
        }
        // A row with no groupData counts as a non-admin, so it gets type 1. For example,
        // groupData.isAdmin true makes items 1, which returns 2.
        val isAdmin = getData()[position].groupData?.isAdmin ?: false
        val items = if (isAdmin) 1 else 0
        return if (items != 0) 2 else 1
    }
    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0 and 7 inflate the same header layout. Type 1, and any type not listed, falls
        // through to the plain member row.
        when(viewType){
            0->{
                return HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.view_con_user_list_header, viewGroup, false))
            }
            2->{
                return AdminViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.group_admin, viewGroup, false))
            }
            6->{
                return InviteLinkViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.item_copy_invite_link, viewGroup, false))
            }
            5->{
                return AddMemberViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.item_group_add_people, viewGroup, false))
            }
            7->{
                return HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.view_con_user_list_header, viewGroup, false))
            }
            else->{
                return UserViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.item_group_info_user, viewGroup, false))
            }
        }

    }
    override fun getItemCount(): Int {
      return  getData().size
    }

    /**
     * If holder is null, nothing is bound.
     */
    override fun onBindDataWithPosition(holder: BaseViewHolder<HeaderModel<ConUser, String>>?, position: Int) {
        holder?.bindData(position, getData()[position])
    }

    inner class HeaderViewHolder(binding: ViewDataBinding):
            BaseRowViewHolder<HeaderModel<ConUser, String>>(binding) {
    }
    inner class UserViewHolder(private val binding: ViewDataBinding)
        : BaseRowViewHolder<HeaderModel<ConUser, String>>(binding) {

        override fun bindData(position: Int, item: HeaderModel<ConUser, String>) {
            super.bindData(position, item)
            // Sets three binding variables: the remind label, the adapter-wide admin flag, and a
            // flag that is true only when this member is a not-joined user and the adapter was
            // built with isAdmin true.
            binding.setVariable(14,binding.root.context.getString(R.string.remind))
            binding.setVariable(62,isAdmin())
            binding.setVariable(126,item.groupData?.type==ContactCategory.LONGNWALSK_NOT_JOINED_USER && isAdmin())
            binding.executePendingBindings()
            binding.root.apply {
                // The click reads the row at adapterPosition when the tap happens, not the item
                // captured at bind time, so it posts whatever member occupies the row then.
                findViewById<TextView>(R.id.Remind).setOnClickListener {
                    getData()[adapterPosition].groupData?.let {
                        EventBus.postStickyTagged(278,it,eventTag)
                    }
                }
                listOf(
                        findViewById<ImageView>(R.id.categorChange),
                        findViewById<TextView>(R.id.email),
                        findViewById<TextView>(R.id.number)
                ).forEach { view ->
                    view.setSafeClickListener {
                        getData()[adapterPosition].groupData?.let {
                            // The type check uses the item captured at bind time. Not-joined users
                            // get no 273 event from these views and are reached only through the
                            // remind event.
                            if(item.groupData?.type!=ContactCategory.LONGNWALSK_NOT_JOINED_USER){
                                EventBus.postStickyTagged(273,it,eventTag)
                            }

                        }
                    }
                }
            }

            binding.executePendingBindings()

        }
        override val bindingVariable: Int
            get() = 108

        /**
         * Returns the row's member, or null for a row without groupData. UserViewHolder and
         * AdminViewHolder both use the same binding variable id.
         */
        override fun map(item: HeaderModel<ConUser, String>): ConUser? {
            return item.groupData
        }
    }
    inner class AdminViewHolder(private val binding: ViewDataBinding):
            BaseRowViewHolder<HeaderModel<ConUser, String>>(binding) {
        /**
         * Unlike member rows, admin rows set no extra binding variables and post 273 whatever the
         * member's type.
         */
        override fun bindData(position: Int, item: HeaderModel<ConUser, String>) {
            super.bindData(position, item)
            binding.root.apply {
                listOf(
                        findViewById<ImageView>(R.id.categorChange),
                        findViewById<TextView>(R.id.email),
                        findViewById<TextView>(R.id.number)
                ).forEach { view ->
                    view.setSafeClickListener {
                        getData()[adapterPosition].groupData?.let {
                            EventBus.postStickyTagged(273,it,eventTag)
                        }
                    }
                }
            }
        }

        override val bindingVariable: Int
            get() = 108

        override fun map(item: HeaderModel<ConUser, String>): ConUser? {
            return item.groupData
        }
    }
    /**
     * Returns the flag passed to the constructor. It is separate from each row's
     * groupData.isAdmin, which getItemViewType uses.
     */
    fun isAdmin():Boolean{
        return isAdmin
    }
    inner class AddMemberViewHolder(private val binding: ViewDataBinding):
            ContentViewHolder(binding.root){
        private fun onAddMemberClicked(view: View) {
            // The event carries no payload and no eventTag, so any listener for 276 receives it.
            EventBus.postSticky(276, null)
        }
        override fun bindData(position: Int, item: Any?) {
          // The listener is set again on every bind, and the bound item is ignored.
          binding.root.setOnClickListener(this::onAddMemberClicked)
        }
    }
    inner class InviteLinkViewHolder(private val binding: ViewDataBinding):
            ContentViewHolder(binding.root){
        private fun onInviteLinkClicked(view: View) {
            // Like the add-member row, this posts an untagged event with a null payload.
            EventBus.postSticky(275, null)
        }
        override fun bindData(position: Int, item: Any?) {
            binding.root.setOnClickListener(this::onInviteLinkClicked)
        }
    }
}

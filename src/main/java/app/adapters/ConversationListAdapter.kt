package app.adapters

import analytics.Screen
import analytics.event.JoinConversationClickedEvent
import analytics.event.JoinConversationCrossClickedEvent
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.getStringFromResource
import app.databinding3.HeaderDataBinding
import app.databinding3.ImageRowBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.flow.conversations.model.PacksLibraryActiveResponse
import com.miretra.android.lwbase.EmptyBaseItem
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.repository.ConversationRepo
import conversation.ui.ConversationHeaderHolder
import conversation.ui.SeeAllHolder
import io.reactivex.observers.DisposableObserver
import java.lang.ref.WeakReference

class ConversationListAdapter(
    val fTag: String = "",
    data: List<HeaderDataItem>?,
    private val activeConvoCallback: ConversationHeaderHolder.ConversationActionListener,
    private val showAll: Boolean = false
) : EmptyBaseItem(),
    ConversationHeaderHolder.ConversationActionListener {
    private lateinit var binding: ViewDataBinding

    val callbackRef =
        WeakReference<ConversationHeaderHolder.ConversationActionListener>(activeConvoCallback)

    init {
        if (data == null) {
            loadHeaderGallery()
        } else {
            this@ConversationListAdapter.setData(data)
            this@ConversationListAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        return when (viewType) {
            111 -> {
                binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.active_conversation_item,
                    parent,
                    false
                ).apply {
                    setVariable(41, fTag)
                }
                ConversationHeaderHolder(
                    fTag, binding as HeaderDataBinding, this, showAll
                )

            }
            else -> {
                SeeAllHolder(
                    fTag, DataBindingUtil.inflate<ImageRowBinding>(
                        inflater,
                        R.layout.see_all_conversation_item,
                        parent,
                        false
                    ).apply {
                        this?.setVariable(41, fTag)
                    })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 111
    }

    override fun bindItem(
        holder: BaseViewHolder<Any>?,
        position: Int,
        item: Any?
    ) {
        if(position == 2 && !showAll) holder?.bindData(position, this@ConversationListAdapter.getData())
        else holder?.bindData(position, item)
    }

    override fun getItemCount(): Int {
        return if (showAll) getData().size else if (getData() != null && getData().size > 2) 2 else getData().size
    }

    override fun onBindDataWithPosition(
        holder: BaseViewHolder<Any>?,
        position: Int
    ) {
        bindItem(holder, position, getData().get(position))
    }
    override fun onCancelled(item: HeaderDataItem?, position: Int) {

        JoinConversationCrossClickedEvent(
            item?.subSection?.title ?: "",
            item?.section?.title ?: "",
            item?.members?.size ?: 0,
            Screen.PACK_DETAIL,
            "",
            true
        ).track()


        val commonDialogModel = CommonDialogModel(
            null,
            getStringFromResource(R.string.are_you_sure),
            getStringFromResource(R.string.decline_group_request),
            getStringFromResource(R.string.yes_i_am_not_joining),
            getStringFromResource(R.string.cancel)
        )
        val activity = binding.root?.context
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager
            val dialog = CommonDialog.newInstance(commonDialogModel)
            dialog.show(fm, "dialog")
            dialog.setHandlerListener(){ view->
                onDeclineConfirmed(
                    this,
                    item,
                    dialog,
                    position,
                    view
                )
            }
            dialog.setCancelListener { view ->
                onDeclineCancelled(
                    dialog,
                    view
                )
            }
        }

    }

    private fun onDeclineConfirmed(
        adapter: ConversationListAdapter,
        item: HeaderDataItem?,
        dialog: CommonDialog,
        position: Int,
        view: View
    ) {
        if (adapter.data != null && adapter.itemCount != 0) {
            ConversationRepo().groupActionJoinOrDecline(
               groupId = item?.groupId!!,
                action = "decline"
            ).subscribe(object : DisposableObserver<Unit>() {
                override fun onNext(t: Unit) {
                    if (adapter.data != null && adapter.data?.size!! > position) {
                        adapter.data?.removeAt(position)
                        callbackRef.get()?.onCancelled(item, position)
                    }
                    this.dispose()
                }

                override fun onError(e: Throwable) {
                    this.dispose()
                }

                override fun onComplete() {
                }

            })
        }
        dialog.dismiss()
    }

    private fun onDeclineCancelled(
        dialog: CommonDialog,
        view: View
    ) {
        dialog.dismiss()
    }


    override fun onDismissed(item: HeaderDataItem?, position: Int) {
        JoinConversationCrossClickedEvent(
            item?.subSection?.title ?: "",
            item?.section?.title ?: "",
            item?.members?.size ?: 0,
            Screen.PACK_DETAIL,
            "",
            true
        ).track()

        val commonDialogModel = CommonDialogModel(
            null,
            getStringFromResource(R.string.are_you_sure),
            getStringFromResource(R.string.remove_conversation),
            getStringFromResource(R.string.yes_continue),
            getStringFromResource(R.string.cancel)
        )
        val activity = binding.root?.context
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager
            val dialog = CommonDialog.newInstance(commonDialogModel)
            dialog.show(fm, "dialog")
            dialog.setHandlerListener(){ view->
                onRemoveConfirmed(
                    this,
                    item,
                    dialog,
                    position,
                    view
                )
            }
            dialog.setCancelListener { view ->
                onRemoveCancelled(
                    dialog,
                    view
                )
            }
        }
    }

    private fun onRemoveConfirmed(
        adapter: ConversationListAdapter,
        item: HeaderDataItem?,
        dialog: CommonDialog,
        position: Int,
        view: View
    ) {
        if (adapter.data != null && adapter.itemCount != 0) {
            ConversationRepo().groupActionDismiss(item?.groupId!!).subscribe(object : DisposableObserver<Unit>() {
                override fun onNext(page: Unit) {
                    if(adapter.data != null && adapter.data?.size!! > position) {
                        adapter.data?.removeAt(position)
                        adapter.notifyDataSetChanged()
                    }
                    this.dispose()
                }

                override fun onError(e: Throwable) {
                    this.dispose()
                }

                override fun onComplete() {
                }
            })
        }
        dialog.dismiss()
    }

    private fun onRemoveCancelled(
        dialog: CommonDialog,
        view: View
    ) {
        dialog.dismiss()
    }

    override fun onJoinConversation(item: HeaderDataItem?, position: Int) {

        JoinConversationClickedEvent(
            item?.subSection?.title ?: "",
            item?.section?.title ?: "",
            item?.members?.size ?: 0,
            Screen.CONVERSATION,
            item?.organiserId ?: "",
            item?.subSection?.id ?: ""
        ).track()
        ConversationRepo().groupActionJoinOrDecline(
            groupId = item?.groupId!!,
            action = "join"
        ).subscribe(object : DisposableObserver<Unit>() {
            override fun onNext(t: Unit) {
                if (data != null && data?.size!! > position) {
                    item.joined = true
                    data?.set(position, item)
                    callbackRef.get()?.onJoinConversation(item, position)
                    EventBus.postStickyTagged(169, item, fTag)
                }
                this.dispose()
            }

            override fun onError(e: Throwable) {
                if (data != null && position < data?.size!!.toInt()) {
                    data?.removeAt(position)
                    this@ConversationListAdapter.notifyDataSetChanged()
                }
                this.dispose()
            }


            override fun onComplete() {

            }

        })

    }

    override fun removeCallBack() {
    }

    @SuppressLint("CheckResult")
    override fun loadHeaderGallery() {
        ConversationRepo().geConversationHeaderGallery().subscribe(
            object : DisposableObserver<PacksLibraryActiveResponse>() {
                override fun onNext(response: PacksLibraryActiveResponse) {
                    setData(response.data)
                    if (getData().size == 0)
                        callbackRef.get()?.removeCallBack()
                    else notifyDataSetChanged()
                    this.dispose()
                }

                override fun onError(e: Throwable) {
                    callbackRef.get()?.removeCallBack()
                    this.dispose()
                }

                override fun onComplete() {

                }
            }
        )
    }
}

/*
 * Binds a conversation post into a group feed row and fills in its header asynchronously. Each
 * bind resets the row to the before-join layout with no header, wires taps on the row and on the
 * reply list to sticky events, and starts a header request through ConversationRepo. When a
 * response arrives for the conversation still bound, header is stored and the row switches to the
 * after-join layout. Any earlier request is disposed first.
 */
package app.feed2

import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.setVisible
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.feedModel.ConversationGroupFeedModel
import com.miretra.android.lwcore.model.ConversationHeaderResponse
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.GroupRepo
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds

class ConversationFeedHolder(
    private val binding: ViewDataBinding,
    private val id: String,
    private val createdByUserId: String
) : BaseFeedHolder<ConversationGroupFeedModel>(binding, "conversation"),
    org.koin.core.component.KoinComponent {
    private val groupRepo: GroupRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GroupRepo>(GroupRepo::class, null, null)
    }
    /**
     * Resolved through Koin on first access, without locking.
     */
    private val conversationRepo: ConversationRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ConversationRepo>(ConversationRepo::class, null, null)
    }
    /**
     * Stays null until a header response arrives for the current bind; the tap handlers read it at
     * tap time, so a tap before loading sends null.
     */
    var header: ConversationHeaderResponse? = null
        private set
    private var replyTouchListener: RecyclerView.OnItemTouchListener? = null
    private var cancelHeaderRequest: (() -> Unit)? = null

    override fun bindData(position: Int, item: ConversationGroupFeedModel) {
        super.bindData(position, item)
        binding.setVariable(98, item)
        this.feedId = item.conversationGroupId
        val root = binding.root
        // Clearing header and the layout state here keeps a recycled row from showing the previous
        // conversation's header.
        this.header = null
        binding.setVariable(55, null)
        root.findViewById<LinearLayout>(ResourceIds.ll_before_join).setVisible()
        root.findViewById<ConstraintLayout>(ResourceIds.cl_after_join).hide()
        root.setSafeClickListener{
            EventBus.postStickyTagged(
                298,
                Triple(item, header,getAdapterPosition())
                , eventTag
            )
        }
        val replyRv = root.findViewById<RecyclerView>(ResourceIds.reply_rv)
        // Removes the listener added by the previous bind; without this, each rebind would stack
        // another listener on the same list.
        replyTouchListener?.let { replyRv.removeOnItemTouchListener(it) }
        val touchListener = object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                    EventBus.postStickyTagged(
                        298,
                        Pair(item, header)
                        , eventTag
                    )
                // Returning true claims every touch on the reply list, so its rows never receive
                // touches; each intercepted event posts 298 with the item and current header.
                return true
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        replyTouchListener = touchListener
        replyRv.addOnItemTouchListener(touchListener)
        this.loadHeader(item)
    }


    private fun loadHeader(model: ConversationGroupFeedModel) {
        // Disposing the earlier subscription, together with the feedId check in the success
        // callback, stops a response for a previously bound item from changing this row.
        cancelHeaderRequest?.invoke()
        cancelHeaderRequest = null
        val request = this.conversationRepo.getConversationGroupHeader(model.conversationGroupId,
            packReference = model.pack.id).subscribe(
            { response -> if (this.feedId == model.conversationGroupId) this.onHeaderLoaded(response) },
            { t -> this.onHeaderError(t) }
        )
        cancelHeaderRequest = { request.dispose() }
    }

    private fun onHeaderLoaded(response: ConversationHeaderResponse?) {
        response?.let {
            this.header = it
            bindHeader(it)
        }
    }

    /**
     * Errors are only logged, so the row stays in the before-join layout with a null header.
     */
    private fun onHeaderError(t: Throwable) {
        Log.e("tag", ": ", t)
    }

    private fun bindHeader(response: ConversationHeaderResponse) {
        binding.setVariable(55, response)
        val root = binding.root
        root.findViewById<TextView>(R.id.tv_proceed)?.text = response.data?.cta?.label
        root.findViewById<LinearLayout>(ResourceIds.ll_before_join).hide()
        root.findViewById<ConstraintLayout>(ResourceIds.cl_after_join).setVisible()
        binding.executePendingBindings()
    }

    override fun getCreatorId(): String {
        return createdByUserId
    }
}

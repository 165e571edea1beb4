/*
 * Binds one top-level comment row: it sets the data-binding variables, colours the author name,
 * turns tags into clickable spans, plays a one-time highlight fade, and wires the reply-count,
 * long-press menu and reaction controls. When the comment has a reactionId, a nested
 * GroupReplyAdapter built from the shared adapter DTO fills the reply list. The per-user ubuntuBy
 * map sets the reaction animation's state. toggleUbuntu is reached by a double tap or through
 * onClick; it edits that map in place on the bound model and reports the change to the listener.
 * bindData must run before any toggle, because commentData is lateinit.
 */
package app.comments.ui

import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.comments.GroupReplyDto
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.view.widgets.HapticTextView
import app.comments.CommentActionListener
import app.binding.AppUtils
import android.text.method.LinkMovementMethod
import app.binding.applyTagSpans as applyTagSpansWithDefaults
import app.group.comments.GroupReplyAdapter
import app.resources2.ResourceIds
import app.common.DoubleTapClickListener
import app.dispatch.EventBus as EventDispatcher

/**
 * countMo is compared with the adapter position to find the last row, which is the only row that
 * shows the bottom line.
 */
open class PostCommentViewHolder(binding: ViewDataBinding, private val adapterDto: GroupReactionAdapterDto, private val listener: CommentActionListener, private var countMo: Int) : BaseRowViewHolder<PostCommentModel>(binding),
    View.OnClickListener {
    private var internalBinding: ViewDataBinding = binding
    /**
     * Reassigned on every bind to data.ubuntuBy, or to a new empty map when that is null, so reads
     * in bindData never see null. When the model has a map, this field points at that same map.
     */
    lateinit var givenUbuntuMap: HashMap<String, UbuntuBy>
    /**
     * Model from the most recent bind; toggleUbuntu acts on it, so a recycled holder works on the
     * row it shows now.
     */
    lateinit var commentData: PostCommentModel


    override fun bindData(index: Int, data: PostCommentModel) {
        super.bindData(index, data)
        commentData = data
        // Looks up the colour by author id; null when the map or the author is missing, and then
        // the name keeps its layout colour. A stored value must be a string Color.parseColor
        // accepts, such as #RRGGBB, or it throws IllegalArgumentException.
        val userColorLocal = adapterDto.userColorHashMap?.get(data.from?.userId)
        // data binding variables: item, tag, listener, detail screen flag
        internalBinding.setVariable(98, data)
        internalBinding.setVariable(41, adapterDto.tag)
        internalBinding.setVariable(19, listener)
        internalBinding.setVariable(67, adapterDto.isDetailScreen)
        if (userColorLocal != null) {
            val commentText = internalBinding.root.findViewById<TextView>(R.id.tv_user)
            commentText?.setTextColor(Color.parseColor(userColorLocal))
        }

        val commentText = internalBinding.root.findViewById<TextView>(R.id.tv_comment_reply_text)
        if (commentText != null) {
            applyTagSpansWithDefaults(commentText, data.text, data.tags, adapterDto.tag)

            // Without LinkMovementMethod the tag spans would draw but not respond to taps.
            commentText.movementMethod = LinkMovementMethod.getInstance()
        }

        // A fresh highlight drawable is set on every bind, so a recycled view does not keep a
        // transition that has already played.
        itemView.findViewById<ConstraintLayout>(ResourceIds.cl_highlight).background =
            ContextCompat.getDrawable(
                internalBinding.root.context,
                R.drawable.comment_highlight,
            )
        // The fade runs over 1000 ms, and clearing highLight stops a rebind of the same model from
        // playing it again.
        if (data.highLight) {
            (itemView.findViewById<ConstraintLayout>(ResourceIds.cl_highlight)?.background as TransitionDrawable).startTransition(1000)
            data.highLight = false
        }

        // On the detail screen the reply count sits directly in the item; in other layouts it is
        // nested inside layout_actions.
        val replayCount = if (adapterDto.isDetailScreen) itemView.findViewById<HapticTextView>(ResourceIds.tv_reply_count)
        else itemView.findViewById<View>(ResourceIds.layout_actions).findViewById<HapticTextView>(ResourceIds.tv_reply_count)

        replayCount.setOnClickListener { listener.onReplyClicked(data) }

        val map = data.ubuntuBy
        if (map == null) {
            givenUbuntuMap = HashMap()
        } else {
            givenUbuntuMap = map
        }

        // The nested reply list is only given a new adapter when the comment has a reactionId;
        // otherwise rv_reply is left as it is.
        if (data.reactionId != null) {
            val groupReplyDto = GroupReplyDto(
                adapterDto.tag,
                data.reactionId,
                adapterDto.canComment,
                adapterDto.type,
                adapterDto.scroll,
                adapterDto.isConversation,
                adapterDto.isOrganiser,
                adapterDto.userColorHashMap,
                adapterDto.promptCategory,
            )
            val adapter: GroupReplyAdapter = GroupReplyAdapter(groupReplyDto, adapterDto.isDetailScreen)
            setupReplies(adapter)
        }
        // The avatar, name, time and comment body each open the menu on long press. Returning true
        // consumes the event, so no click follows it.
        if (adapterDto.canComment) {
            itemView.findViewById<View>(ResourceIds.layout_comment)?.let { initView ->
                initView.setOnLongClickListener {
                    showCommentMenu(data)
                    true
                }
            }

            itemView.findViewById<TextView>(ResourceIds.tv_name)?.let { initView ->
                initView.setOnLongClickListener {
                    showCommentMenu(data)
                    true
                }
            }

            itemView.findViewById<TextView>(ResourceIds.tv_comment_time)?.let { initView ->
                initView.setOnLongClickListener {
                    showCommentMenu(data)
                    true
                }
            }

            itemView.findViewById<ImageView>(ResourceIds.iv_user)?.let { initView ->
                initView.setOnLongClickListener {
                    showCommentMenu(data)
                    true
                }
            }
        } else {
            internalBinding.root.setOnLongClickListener(null)
        }


        // The animation view is found the same way as the reply count, depending on the screen.
        val clickAnimation =
            if (adapterDto.isDetailScreen) itemView.findViewById<LottieAnimationView>(ResourceIds.animation_view)
            else itemView.findViewById<View>(ResourceIds.layout_actions).findViewById<LottieAnimationView>(ResourceIds.animation_view)


        // Stores the row's model on the animation view.
        clickAnimation.tag = data
        // When the user may comment and the comment is not their own, the animation is shown and
        // clickable, at progress 1 if they already reacted and 0 if not. Otherwise it is shown at
        // full progress with no click handler only if they reacted, and hidden if not. For
        // example, an author viewing their own comment they have not reacted to sees no animation.
        if (adapterDto.canComment && !data.self) {
            if (givenUbuntuMap != null && givenUbuntuMap.containsKey(AppUtils.userId)) {
                clickAnimation.visibility = View.VISIBLE
                clickAnimation.setProgress(1f)
            } else {
                clickAnimation.visibility = View.VISIBLE
                clickAnimation.setProgress(0f)
            }
            clickAnimation.setOnClickListener(this)
        } else {
            if (givenUbuntuMap.containsKey(AppUtils.userId)) {
                clickAnimation.visibility = View.VISIBLE
                clickAnimation.setProgress(1f)
                clickAnimation.setOnClickListener(null)
            } else {
                clickAnimation.visibility = View.GONE
            }
        }

        // For example, with countMo 5 only the row at position 4 shows tv_bottomLine.
        if (adapterPosition == countMo - 1) {
            (itemView.findViewById<TextView>(ResourceIds.tv_bottomLine)).visibility = View.VISIBLE
        } else {
            (itemView.findViewById<TextView>(ResourceIds.tv_bottomLine)).visibility = View.GONE
        }

        // Double tap toggles the ubuntu reaction, single tap is passed to the listener
        val constraintLayout = itemView.findViewById<ConstraintLayout>(ResourceIds.container)
        val doubleTapListener = object : DoubleTapClickListener() {
            override fun onDoubleClick(v: View?) {
                toggleUbuntu()
            }

            override fun onSingleClick(v: View?) {
                listener.onCommentClicked(data)
            }
        }
        // The container's click listener is replaced on each bind, so it captures the current
        // model.
        constraintLayout.setOnClickListener(doubleTapListener)
    }

    protected fun showCommentMenu(data: PostCommentModel) {
        // Author id and signed-in id are compared ignoring case. The !! operators throw
        // NullPointerException for a comment without a sender or sender id.
        val isOwner = data.from!!.userId!!.equals(AppUtils.userId, ignoreCase = true)
        // owners and organisers get a different menu event than other users
        if (isOwner || adapterDto.isOrganiser) {
            // The event is posted sticky with the comment and the adapter tag.
            EventDispatcher.postStickyTagged(1037, data, adapterDto.tag)
        } else {
            EventDispatcher.postStickyTagged(20, data, adapterDto.tag)
        }
    }

    protected fun setupReplies(adapterReply: GroupReplyAdapter) {
        // Each call creates a new LinearLayoutManager, because a layout manager can serve only one
        // RecyclerView.
        val layoutManagerReply = LinearLayoutManager(internalBinding.root.context)
        val recyclerViewReply = itemView.findViewById<RecyclerView>(ResourceIds.rv_reply)
        recyclerViewReply.layoutManager = layoutManagerReply
        recyclerViewReply.setAdapter(adapterReply)
        // With nested scrolling disabled, the inner reply list does not scroll on its own inside
        // the outer list.
        recyclerViewReply.setNestedScrollingEnabled(false)
    }

    override fun onClick(v: View?) {
        // Reacts only when the view id is R.id.iv_ubantu. A null view or any other id does
        // nothing.
        when (v?.id) {
            R.id.iv_ubantu -> {
                toggleUbuntu()
            }
        }
    }

    /**
     * There are three cases. With no map, a new map holding the current user is created. If the
     * user is present, they are removed. If absent, they are added with their profile. For
     * example, {A} toggled by B becomes {A, B}, and toggling again gives {A}. The model is changed
     * in place before the listener is told.
     */
    protected fun toggleUbuntu() {
        val data = commentData
        val ubuntuBy = data.ubuntuBy

        if (ubuntuBy == null) {
            val map = HashMap<String, UbuntuBy>()
            map[AppUtils.userId] =
                UbuntuBy(
                    AppUtils.defaultSignInResult.profile,
                    AppUtils.userId,
                )
            data.ubuntuBy = map
        } else {
            if (ubuntuBy.containsKey(AppUtils.userId)) {
                ubuntuBy.remove(AppUtils.userId)
                data.ubuntuBy = ubuntuBy
            } else {
                ubuntuBy[AppUtils.userId] =
                    UbuntuBy(
                        AppUtils.defaultSignInResult.profile,
                        AppUtils.userId,
                    )
                data.ubuntuBy = ubuntuBy
            }
        }
        // Passes this holder's position at the time of the toggle, together with the updated
        // model.
        listener.onUbuntuToggled(position, data)
    }
}

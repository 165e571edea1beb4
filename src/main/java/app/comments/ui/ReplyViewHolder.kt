/*
 * Binds one reply row in a comment's nested list, configured by a GroupReplyDto rather than the
 * comment-level DTO. It sets the binding variables, author colour, tag spans and a one-time
 * highlight, then attaches long-press menu handlers. The reaction animation is shown only when the
 * user may comment on someone else's reply. onClick reads the model back from the clicked view's
 * tag, which bindData sets, so the holder keeps no model field of its own.
 */
package app.comments.ui

import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReplyDto
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.lwbase.BaseRowViewHolder
import app.comments.CommentActionListener
import app.binding.AppUtils
import android.text.method.LinkMovementMethod
import app.binding.applyTagSpans as applyTagSpansWithDefaults
import app.resources2.ResourceIds
import app.dispatch.EventBus as EventDispatcher

open class ReplyViewHolder(private val replyDto: GroupReplyDto, binding: ViewDataBinding, private val listener: CommentActionListener) : BaseRowViewHolder<PostCommentModel>(binding),
    View.OnClickListener {
    private var internalBinding: ViewDataBinding = binding

    private fun showCommentMenu(data: PostCommentModel) {
        // Author id and signed-in id are compared ignoring case. A reply without a sender or
        // sender id throws NullPointerException here.
        val isOwner = data.from!!.userId!!.equals(AppUtils.userId, ignoreCase = true)
        // owners and organisers get a different menu event than other users
        if (isOwner || replyDto.isOrganiser) {
            // Sticky events carry the reply and the reply DTO's fTag.
            EventDispatcher.postStickyTagged(1037, data, replyDto.fTag)
        } else {
            EventDispatcher.postStickyTagged(20, data, replyDto.fTag)
        }
    }

    override fun bindData(index: Int, data: PostCommentModel) {
        super.bindData(index, data)
        // Looks up the author colour; a null or empty value leaves the name colour unchanged. Any
        // other value must parse with Color.parseColor or it throws.
        val localColor = replyDto.userColorHashMap?.get(data.from?.userId)
        val ubuntuMapLocal = data.ubuntuBy
        val clickAnimation =
            itemView.findViewById<LottieAnimationView>(ResourceIds.animation_view)

        // data binding variables: item, listener, tag
        internalBinding.setVariable(98, data)
        internalBinding.setVariable(19, listener)
        internalBinding.setVariable(41, replyDto.fTag)

        if (localColor != null && localColor.isNotEmpty()) {
            val commentText =
                internalBinding.root.findViewById<TextView>(R.id.tv_user)
            commentText?.setTextColor(Color.parseColor(localColor))
        }
        val commentText =
            internalBinding.root.findViewById<TextView>(R.id.tv_comment_reply_text)
        if (commentText != null) {
            applyTagSpansWithDefaults(commentText, data.text, data.tags, replyDto.fTag)
            // Without LinkMovementMethod the tag spans would draw but not react to taps.
            commentText.movementMethod = LinkMovementMethod.getInstance()
        }
        // The highlight drawable is set only for flagged replies. The 1000 ms fade starts, and the
        // flag is cleared, only when the background really is a TransitionDrawable; otherwise the
        // flag stays set and the next bind tries again.
        if (data.highLight) {
            itemView.findViewById<ConstraintLayout>(ResourceIds.cl_highlight).background =
                ContextCompat.getDrawable(
                    internalBinding.root.context,
                    R.drawable.comment_highlight,
                )
            if (itemView.findViewById<ConstraintLayout>(ResourceIds.cl_highlight)?.background is TransitionDrawable) {
                (itemView.findViewById<ConstraintLayout>(ResourceIds.cl_highlight)?.background as TransitionDrawable).startTransition(1000)
                data.highLight = false
            }
        }
        // onClick casts this tag back to PostCommentModel, so the tag must be set here before any
        // tap.
        clickAnimation.tag = data
        // Shown and clickable only when the user may comment and the reply is not their own.
        // Progress is 1 if the current user is in the map, and 0 if they are absent or the map is
        // null; for example, someone else's reply with no map shows at 0.
        if (replyDto.canComment && !data.self) {
            if (ubuntuMapLocal != null) {
                if (ubuntuMapLocal.containsKey(AppUtils.userId)) {
                    clickAnimation.visibility = View.VISIBLE
                    clickAnimation.setProgress(1f)
                } else {
                    clickAnimation.visibility = View.VISIBLE
                    clickAnimation.setProgress(0f)
                }
            } else {
                clickAnimation.visibility = View.VISIBLE
                clickAnimation.setProgress(0f)
            }
            clickAnimation.setOnClickListener(this)
        } else {
            // Hidden in every other case, even when the user has already reacted.
            clickAnimation.visibility = View.GONE
        }
        // Forces pending binding expressions to run now, so the views show this model before the
        // listeners below are attached.
        internalBinding.executePendingBindings()
        // Long press on the row, avatar, time or name opens the menu, and returning true consumes
        // the event.
        if (replyDto.canComment) {
            internalBinding.root.setOnLongClickListener {
                showCommentMenu(data)
                true
            }
            val commentImage =
                itemView.findViewById<ShapeableImageView>(ResourceIds.iv_user)
            commentImage.setOnLongClickListener {
                showCommentMenu(data)
                true
            }
            val commentTime =
                itemView.findViewById<TextView>(ResourceIds.tv_comment_time)
            commentTime.setOnLongClickListener {
                showCommentMenu(data)
                true
            }
            val commentName =
                itemView.findViewById<TextView>(ResourceIds.tv_name)
            commentName.setOnLongClickListener {
                showCommentMenu(data)
                true
            }
        } else {
            // Only the root's long-press listener is cleared in this branch.
            internalBinding.root.setOnLongClickListener(null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_ubantu -> {
                // The cast throws ClassCastException if the view's tag is not a PostCommentModel.
                val data = v?.tag as PostCommentModel
                val ubuntuBy = data.ubuntuBy

                // The same three-way toggle applies: create a map for the user, remove the user,
                // or add the user with their profile.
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
                // The listener gets this holder's position and the model after it has been
                // changed.
                listener.onUbuntuToggled(position, data)
            }
        }
    }
}

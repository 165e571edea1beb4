/*
 * Binds one comment row from a PostCommentModel and handles the two ways a user acts on it.
 * bindData fills the data-binding variables, renders tagged text, plays a one-time highlight fade
 * and sets up the reaction animation and long-press handlers. Tapping the reaction animation
 * reaches onClick, which toggles the current user's entry in the comment's ubuntuBy map and
 * reports it to the listener. A long press opens showActionDialog, which posts a tagged sticky
 * EventBus event chosen by ownership and moderation rights; the holder itself removes nothing.
 */
package app.comments

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.data.model.comment.CommentTagHandlingDto
import com.miretra.android.lwbase.BaseRowViewHolder
import app.binding.AppUtils
import android.text.method.LinkMovementMethod
import app.binding.applyCommentTags
import app.databinding3.CommentItemBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds

/**
 * fTag is attached to every EventBus event this row posts, and showActions gates both the reaction
 * widget and the long-press dialog.
 */
class CommentItemHolder(
    private val fTag: String,
    private var binding: CommentItemBinding,
    private var showActions: Boolean,
    private val iOnCommentsClickedListener: CommentActionListener,
    private val canModerate: Boolean,
    private val replyToId: String?,
    private val tagsEnabled: Boolean,
    private val tagStyle: Int
) : BaseRowViewHolder<PostCommentModel>(binding), View.OnClickListener {

    override fun bindData(position: Int, item: PostCommentModel) {
        super.bindData(position, item)

        binding.commentModel = item
        binding.userHeader = iOnCommentsClickedListener
        // The text and its tags go through applyCommentTags; tagsEnabled and tagStyle are passed
        // as the trim flag and minimum line count.
        applyCommentTags(
            commentTagHandlingDto = CommentTagHandlingDto(
                textview = binding.tvCommentReplyText,
                text = item.text,
                tags = item.tags,
                fTag = fTag,
                isCommentContentTrimDisabled = tagsEnabled,
                minLineCountBeforeTrim = tagStyle,
            )
        )
        // LinkMovementMethod makes link spans in the tagged text respond to taps.
        binding.tvCommentReplyText.movementMethod = LinkMovementMethod.getInstance()

        val usersMap: HashMap<String, UbuntuBy>? = item.ubuntuBy
        // The item is stored on the animation view's tag so that onClick can read the comment back
        // from the clicked view.
        val ubantu = itemView.findViewById<LottieAnimationView>(ResourceIds.ubuntuAnimation)

        // A new highlight drawable is set on every bind, so a recycled row starts from the
        // drawable's initial state.
        binding.highlightView.background = ContextCompat.getDrawable(binding.root.context , R.drawable.comment_highlight)

        // highLight is cleared right after the 1000 ms fade starts, so binding the same item again
        // does not replay it.
        if (item.highLight) {
            val transTabDrawable = binding.highlightView.background as TransitionDrawable
            transTabDrawable.startTransition(1000)
            item.highLight = false
        }

        ubantu.tag = item
        // This amounts to showActions && !item.self. Progress is 1f only when the current user's
        // id is a key in ubuntuBy; a null map or a missing key gives 0f. For example, a map
        // holding only another user's id shows progress 0f.
        if (if (showActions) {
                !item.self
            } else false) {
            if (usersMap != null) {
                if (usersMap.containsKey(AppUtils.userId)) {
                    ubantu.visibility = View.VISIBLE
                    ubantu.progress = 1f
                } else {
                    ubantu.visibility = View.VISIBLE
                    ubantu.progress = 0f
                }
            } else {
                ubantu.visibility = View.VISIBLE
                ubantu.progress = 0f
            }
            ubantu.setOnClickListener(this)
        } else {
            ubantu.visibility = View.GONE
        }
        // Forces the pending commentModel and userHeader bindings to apply now rather than on the
        // next frame.
        binding.executePendingBindings()


        // The row, the secondary and tertiary views and the text all open the same dialog; each
        // handler returns true to consume the long press.
        if (showActions) {

            binding.root.setOnLongClickListener {
                showActionDialog(item)
                true
            }

            binding.secondaryView.setOnLongClickListener {
                showActionDialog(item)
                true
            }

            binding.tertiaryView.setOnLongClickListener {
                showActionDialog(item)
                true
            }

            binding.tvCommentReplyText.setOnLongClickListener {
                showActionDialog(item)
                true
            }


        } else {
            // When actions are off, the root view's long-press listener is set to null.
            binding.root.setOnLongClickListener(null)
        }
    }

    /**
     * Toggles the current user's reaction. A null map becomes a new map holding only that user, an
     * existing entry is removed and a missing one is added. The comment is changed in place before
     * it is passed on.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.iv_ubantu) {
                val comment: PostCommentModel = v.tag as PostCommentModel
                val usersMap: HashMap<String, UbuntuBy>? = comment.ubuntuBy
                if (usersMap == null) {
                    val newUserMap = HashMap<String, UbuntuBy>()
                    newUserMap[AppUtils.userId] = UbuntuBy(
                        AppUtils.defaultSignInResult.profile,
                        AppUtils.userId
                    )
                    comment.ubuntuBy = newUserMap
                } else {
                    if (usersMap.containsKey(AppUtils.userId)) {
                        usersMap.remove(AppUtils.userId)
                        comment.ubuntuBy = usersMap
                    } else {
                        usersMap[AppUtils.userId] = UbuntuBy(
                            AppUtils.defaultSignInResult.profile,
                            AppUtils.userId
                        )
                        comment.ubuntuBy = usersMap
                    }
                }
                // The listener receives the holder's position and the already updated comment.
                iOnCommentsClickedListener.onUbuntuClicked(position, comment)
            }
        }
    }

    /**
     * Chooses one of three outcomes. The author's own comment posts event 1037 with no dialog. A
     * moderator, or the user in answeredBy, gets a delete confirmation dialog. Anyone else posts
     * event 20.
     */
    private fun showActionDialog(item: PostCommentModel) {

        // Requires item.from and its userId to be non-null, or the !! operators throw. Ids are
        // compared ignoring case here, but exactly in the answeredBy check.
        if (item.from!!.userId!!.equals(AppUtils.userId, ignoreCase = true)) {

            EventBus.postStickyTagged(
                1037,
                item,
                fTag
            )
        } else {
            if (canModerate || item.answeredBy == AppUtils.userId) {
                // The item is marked deleted as soon as the dialog opens, before the user
                // confirms.
                item.isDeleted = true
                val builder = AlertDialog.Builder(binding.root.context)
                val inflater =
                    binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val alertCustomdialog = inflater.inflate(R.layout.delete_layout, null)
                builder.setView(alertCustomdialog)
                val alert = builder.create()
                alert.show()
                alertCustomdialog.findViewById<TextView>(ResourceIds.deleteConfirmText)
                    .setOnClickListener {

                        // On confirmation, event 290 is posted when a replyToId exists, otherwise
                        // event 21. Both carry the item and fTag, and the dialog is then
                        // dismissed.
                        if (replyToId != null) {
                            EventBus.postStickyTagged(
                                290,
                                item,
                                fTag
                            )
                        } else {
                            EventBus.postStickyTagged(
                                21,
                                item,
                                fTag
                            )
                        }

                        alert.dismiss()
                    }
            } else {
                EventBus.postStickyTagged(
                    20,
                    item,
                    fTag
                )
            }
        }
    }
}

/*
 * Binds one comment row under a post: the comment text with tag spans, an optional author color
 * for the date, the reaction animation and a trailing vertical line on the last row. Visibility
 * and clickability of the reaction view depend on canReact, whether the comment is the viewer's
 * own, and whether the viewer's id is a key in the comment's ubuntuBy map. Long presses on four
 * child views all go to showCommentMenu, which posts one of two sticky events under feedTag.
 * Tapping the animation adds or removes the viewer in that map and hands the changed model to the
 * listener.
 */
package app.comments.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.view.widgets.HapticTextView
import app.comments.CommentActionListener
import app.databinding3.PostCommentBinding
import app.dispatch.EventBus
import app.binding.AppUtils
import android.text.method.LinkMovementMethod
import app.binding.applyTagSpans

open class PostCommentViewHolder2(
    private var feedTag: String,
    private var binding: PostCommentBinding,
    private var canReact: Boolean,
    private val commentsListener: CommentActionListener,
    private var itemCount: Int,
    private val type: String,
    private val userCache: StringTriple?,
    private val showUbuntuOnly: Boolean,
    private val isReadOnly: Boolean,
    private val colorMap: Map<String, String>?,
) : BaseRowViewHolder<PostCommentModel>(binding), View.OnClickListener {

    override fun bindData(position: Int, item: PostCommentModel) {
        super.bindData(position, item)
        binding.comment = item
        binding.callback = commentsListener
        binding.postId = feedTag
        applyTagSpans(
            binding.tvCommentReplyText,
            item.text,
            item.tags,
            feedTag,
        )

        // Without LinkMovementMethod, the clickable spans added by applyTagSpans would not react
        // to touches.
        binding.tvCommentReplyText.movementMethod = LinkMovementMethod.getInstance()

        // A date color is used only when colorMap holds an entry for the comment's answeredBy.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        colorMap?.let {
            if (colorMap[item.answeredBy] != null) {
                binding.dateText.setTextColor(Color.parseColor(colorMap[item.answeredBy]))
            }
        }

        // The count text under comment_layout forwards to commentsListener.onUbuntuByClicked with
        // this item.
        itemView.findViewById<View>(R.id.comment_layout).findViewById<HapticTextView>(R.id.tv_ubantu_by)
            .setOnClickListener { notifyItemClicked(this, item, it) }

        val ubantuList = item.ubuntuBy
        val reactionLayout = itemView.findViewById<View>(R.id.comment_layout)
            .findViewById<LottieAnimationView>(R.id.iv_ubantu) as View
        // onClick reads the model back from this tag, so the tag must be set before the listener
        // can fire.
        reactionLayout.tag = item
        // Not allowed to react, or viewing your own comment: the animation shows filled with no
        // click listener if you are already in the map, and is hidden otherwise. In every other
        // case it is visible, filled or empty, and clickable.
        if (!canReact || item.self) {
            if (ubantuList != null && ubantuList.containsKey(AppUtils.getUserId())) {
                reactionLayout.visibility = View.VISIBLE
                (reactionLayout as LottieAnimationView).setProgress(1f)
                reactionLayout.setOnClickListener(null)
            } else {
                reactionLayout.visibility = View.GONE
            }
        } else {
            if (ubantuList != null && ubantuList.containsKey(AppUtils.getUserId())) {
                reactionLayout.visibility = View.VISIBLE
                (reactionLayout as LottieAnimationView).setProgress(1f)
            } else {
                reactionLayout.visibility = View.VISIBLE
                (reactionLayout as LottieAnimationView).setProgress(0f)
            }

            reactionLayout.setOnClickListener(this)
        }

        // itemCount is the value given at construction. With 5, only adapter position 4 shows the
        // line.
        if (adapterPosition == itemCount - 1) {
            itemView.findViewById<TextView>(R.id.display_vertical_line).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.display_vertical_line).visibility = View.GONE
        }
        binding.executePendingBindings()

        // When reactions are allowed, long presses on the divider, text, time and avatar all open
        // the same menu. Otherwise only the root's long-click listener is cleared.
        if (canReact) {
            binding.divider.setOnLongClickListener {
                onLongPressHeader(
                    this,
                    item,
                    it,
                )
            }
            binding.tvCommentReplyText.setOnLongClickListener { onLongPressText(this, item, it) }
            binding.timeText.setOnLongClickListener { onLongPressFooter(this, item, it) }
            binding.avatarImage.setOnLongClickListener { onLongPressUbuntu(this, item, it) }
        } else {
            binding.root.setOnLongClickListener(null)
        }
    }

    private fun onLongPressHeader(
        holder: PostCommentViewHolder2,
        item: PostCommentModel,
        it: View,
    ): Boolean {
        holder.showCommentMenu(item)
        return true
    }

    private fun onLongPressText(
        holder: PostCommentViewHolder2,
        item: PostCommentModel,
        it: View,
    ): Boolean {
        holder.showCommentMenu(item)
        return true
    }

    private fun onLongPressFooter(
        holder: PostCommentViewHolder2,
        item: PostCommentModel,
        it: View,
    ): Boolean {
        holder.showCommentMenu(item)
        return true
    }

    private fun onLongPressUbuntu(
        holder: PostCommentViewHolder2,
        item: PostCommentModel,
        it: View,
    ): Boolean {
        holder.showCommentMenu(item)
        return true
    }

    private fun notifyItemClicked(holder: PostCommentViewHolder2, item: PostCommentModel, it: View?) {
        holder.commentsListener.onUbuntuByClicked(item)
    }

    private fun showCommentMenu(model: PostCommentModel) {
        // Throws if from or its userId is null. The viewer's own comments, or any comment when
        // read-only, post event 1037. Others post event 20.
        if (model.from!!.userId!!.equals(AppUtils.getUserId(), ignoreCase = true) || isReadOnly) {
            EventBus.postStickyTagged(1037, model, feedTag)
        } else {
            EventBus.postStickyTagged(20, model, feedTag)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_ubantu -> {
                // The tag was set to the bound item in bindData, so this changes that item in
                // place.
                val pointData = view.tag as PostCommentModel
                val ubuntuBy = pointData.ubuntuBy
                if (ubuntuBy == null) {
                    // With no map yet, a new map is made holding only the viewer. Otherwise the
                    // viewer's entry is toggled: with {A}, viewer A gives an empty map and viewer
                    // B gives {A, B}.
                    val map = HashMap<String, UbuntuBy>()
                    map[AppUtils.getUserId()] = UbuntuBy(
                        AppUtils.getDefaultSignInResult().profile,
                        AppUtils.getUserId(),
                    )
                    pointData.ubuntuBy = map
                } else {
                    if (ubuntuBy.containsKey(AppUtils.getUserId())) {
                        ubuntuBy.remove(AppUtils.getUserId())
                        pointData.ubuntuBy = ubuntuBy
                    } else {
                        ubuntuBy[AppUtils.getUserId()] = UbuntuBy(
                            AppUtils.getDefaultSignInResult().profile,
                            AppUtils.getUserId(),
                        )
                        pointData.ubuntuBy = ubuntuBy
                    }
                }
                // Passes the holder's position and the changed model, and leaves the listener to
                // refresh the row.
                commentsListener.onUbuntuChanged(position, pointData)
            }
        }
    }
}

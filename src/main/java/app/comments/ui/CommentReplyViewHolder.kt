/*
 * Binds one comment reply row and handles its like control, the Lottie view with id lottie_ubuntu.
 * bindData fills the data binding and highlights tags. It colours the answer label, sets the like
 * animation to filled or empty and shows the footer on the last row. Long presses post a sticky
 * tagged event through EventBus. onClick toggles the current user in the model's ubuntuBy map and
 * then passes the row position to the listener. The model stored on the like view's tag in
 * bindData is what onClick reads back.
 */
package app.comments.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.binding.AppUtils
import android.text.method.LinkMovementMethod
import app.binding.applyTagSpans as applyTagSpansWithDefaults
import app.comments.CommentActionListener
import app.databinding3.PostCommentDetailBinding
import app.dispatch.EventBus
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.view.widgets.HapticTextView

/**
 * itemCount is fixed when the holder is built and is used only to decide whether this row shows
 * the footer.
 */
class CommentReplyViewHolder(fTag: String, private var binding: PostCommentDetailBinding,
                             private var showLikeButton: Boolean, private val commentsClickListener: CommentActionListener,
                             private var itemCount: Int, private val type: String
                                            ,  private val  prefs: StringTriple?, private val allowed:Boolean, private val isReadOnly:Boolean,
                                            private val answersByUser:Map<String,String>?
) : BaseRowViewHolder<PostCommentModel>(binding), View.OnClickListener {
    private var tag: String
    /**
     * The user ids are compared ignoring case. A null sender or sender id throws on the !! before
     * any event is posted.
     */
    private fun trackCommentAction(model: PostCommentModel) {
        // 20: action on another user's comment, 1037: on the user's own comment or in read-only mode
        if (!model.from!!.userId!!.equals(AppUtils.userId, true) && !isReadOnly)
            EventBus.postStickyTagged(20, model, tag)
        else {
            EventBus.postStickyTagged(1037, model, tag)
        }
    }

    public override fun bindData(pos: Int, item: PostCommentModel) {
        super.bindData(pos, item)
        binding.setPost(item)
        binding.setUser(commentsClickListener)
        binding.setText(tag)
        applyTagSpansWithDefaults(binding.tvCommentReplyText, item.text, item.tags, tag)
        // LinkMovementMethod lets the tag spans set just above respond to taps.
        binding.tvCommentReplyText.movementMethod = LinkMovementMethod.getInstance()
        // The colour is used only when answeredBy has an entry in answersByUser. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        item.answeredBy?.let{
            answersByUser?.get(it)?.let {
                binding.text6.setTextColor(Color.parseColor(it))
            }

        }
        val ibComment = itemView.findViewById<View>(R.id.layout_comment_actions)
        ibComment.findViewById<HapticTextView>(R.id.tv_comment_action).setOnClickListener {
            commentsClickListener.onCommentClicked(item)
        }
        val ubuntuBy = item.ubuntuBy
        val ivLeftArrowViewGone = itemView.findViewById<View>(R.id.layout_comment_actions)
        val imageView = ivLeftArrowViewGone.findViewById<LottieAnimationView>(R.id.lottie_ubuntu)
        // onClick reads the model back from this tag.
        imageView.setTag(item)
        // A clickable like control appears only when likes are enabled and the comment is not the
        // user's own. Progress is 1.0 if the user already liked it and 0.0 otherwise. In every
        // other case the filled, non-clickable state shows only when the user already liked it,
        // and the control is hidden otherwise.
        if (showLikeButton && !item.self) {
            if (ubuntuBy != null && ubuntuBy.containsKey(AppUtils.userId)) {
                imageView.visibility = View.VISIBLE
                imageView.progress = 1.0f
            } else {
                imageView.visibility = View.VISIBLE
                imageView.progress = 0.0f
            }
            imageView.setOnClickListener(this)
        } else {
            if (ubuntuBy != null && ubuntuBy.containsKey(AppUtils.userId)) {
                imageView.visibility = View.VISIBLE
                imageView.progress = 1.0f
                imageView.setOnClickListener(null)
            } else imageView.visibility = View.GONE
        }
        // Example: with itemCount 5, only the row at adapter position 4 shows the footer.
        if (adapterPosition == itemCount - 1) {
            itemView.findViewById<TextView>(R.id.tv_footer).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_footer).visibility = View.GONE
        }
        // Applies the new binding values now rather than on the next frame, before the listeners
        // are attached.
        binding.executePendingBindings()
        // When likes are enabled, long presses on the divider, the text, text3 and the comment
        // layout report the comment and consume the event. Otherwise only the root's long-press
        // listener is cleared.
        if (showLikeButton){
            binding.divider.setOnLongClickListener {
                trackCommentAction(item)
                true
            }
            binding.tvCommentReplyText.setOnLongClickListener {
                trackCommentAction(item)
                true
            }
            binding.text3.setOnLongClickListener {
                trackCommentAction(item)
                true
            }
            binding.commentLayout.setOnLongClickListener {
                trackCommentAction(item)
                true
            }
        }else{
            binding.root.setOnLongClickListener(null)
        }
    }

    /**
     * Example: ubuntuBy holds {A} and user B taps, giving {A, B}. A second tap removes B, leaving
     * {A}. A null map becomes a new map holding only the current user.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.lottie_ubuntu) {
                val model: PostCommentModel = view.tag as PostCommentModel
                var hashMap  = model.ubuntuBy
                if (hashMap == null){
                     hashMap = HashMap<String, UbuntuBy>()
                    hashMap.put(AppUtils.userId, UbuntuBy(AppUtils.defaultSignInResult.profile, AppUtils.userId))
                    model.ubuntuBy = hashMap
                }else {

                    if (hashMap.containsKey(AppUtils.userId)) {
                        hashMap.remove(AppUtils.userId)
                        model.ubuntuBy = hashMap
                    } else {
                        hashMap.put(AppUtils.userId, UbuntuBy(AppUtils.defaultSignInResult.profile, AppUtils.userId))
                        model.ubuntuBy = hashMap
                    }
                }

                // The model is changed in place before the listener is told, so the listener sees
                // the toggled state.
                commentsClickListener.onUbuntuClicked(position,
                    model )
            }
        }
    }

    /**
     * The tag passed to the constructor is what trackCommentAction and setText use for this row.
     */
    init {
        tag = fTag
    }

}

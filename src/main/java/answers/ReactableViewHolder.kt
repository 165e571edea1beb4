/*
 * Binds a filled answer into a content detail card with a reaction animation, an action text, an
 * inner comment list and an optional long press. Taps on the reaction animation flip it locally
 * and report the change through CommentsClickListener.onReactionToggled. A tap on the comment view
 * posts sticky event 114 with the item. The bound item travels to onClick in each view's tag, so
 * onClick reads the model from the tapped view and not from a field.
 */
package answers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AppUtils
import app.databinding3.ContentDetailBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import app.comments.CommentListAdapter
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class ReactableViewHolder(
    private val fTag: String,
    private var binding: ContentDetailBinding,
    private val iOnCommentsClickedListener: CommentsClickListener,
    private val commentConfig: StringTriple?,
    private val isCommentable : Boolean,
    private val showComments : Boolean,
    private val isLongClickable: Boolean
) : BaseViewHolder<Any>(binding.root), View.OnClickListener {

    override fun bindData(position: Int, response: Any?) {
        var item = response as FilledContentModel<BlankGeneralModel>
        binding.setContent(item)
        binding.setSection(iOnCommentsClickedListener)

        // The view is made visible in both branches; ubuntu only chooses the frame shown, which is
        // the last frame when true and the first when false.
        if (item.ubuntu) {
            binding.animation.visibility = View.VISIBLE
            binding.animation.progress = 1.0f //set to exact value
        }else {
            binding.animation.visibility = View.VISIBLE
            binding.animation.progress = 0.0f
        }
        binding.animation.setOnClickListener(this)
        // The tag carries the response so that onClick can cast it back to the model.
        binding.animation.tag = response

        binding.actionText.setOnClickListener(this)
        binding.actionText.tag = response

        // A new comment adapter is built on every bind; a null commentsCount falls back to 2.
        val commentsAdapter = CommentListAdapter(ReactionAdapterDto(fTag, item.id, isCommentable, "comment", showComments, StringTriple(), false, false, null, item.commentsCount ?: 2, filledContentModel = item))
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = commentsAdapter
        binding.list.isNestedScrollingEnabled = false
        if (isLongClickable) {
            // adapterPosition is read when the long press happens, so it reflects the row's
            // current position; returning true consumes the press.
            binding.root.setOnLongClickListener { v ->
            iOnCommentsClickedListener.onItemLongClicked(adapterPosition, item)
            true
        }
        }

        binding.executePendingBindings()
        // Set after the pending bindings are flushed, from answeredAt formatted as a string into a
        // short relative time.
        binding.subtitleText.text = AppUtils.getShortRelativeTimeFromString("${item.answeredAt}")
    }

    override fun onClick(view: View?) {
        // Views are matched by id; the reaction branch runs only while AppUtils.isUbuntuEnabled()
        // is true.
        if (view?.id == R.id.tv_add_reaction_comment) {
            EventBus.postStickyTagged(114, view.tag, fTag)
         }else if (view?.id == R.id.iv_ubantu && AppUtils.isUbuntuEnabled()) {
             // Reads the state before the listener toggles it. An item without a reaction sets
             // progress to 1.0 and plays. An item with one reloads R.raw.ubuntu at frame 0. The
             // listener is told in both cases.
             if (!(view.tag as FilledContentModel<BlankGeneralModel>).ubuntu) {
                binding.animation.progress = 1.0f //set to exact value
                binding.animation.playAnimation()
            } else {
                 binding.animation.setAnimation(R.raw.ubuntu)
                 binding.animation.progress = 0f
            }
            iOnCommentsClickedListener.onReactionToggled(view.tag as FilledContentModel<BlankGeneralModel>)
        }
    }

    /**
     * Callbacks the host implements for a long press, an item click and a reaction toggle on a
     * filled answer.
     */
    interface CommentsClickListener {
        fun onItemLongClicked(position: Int, item: FilledContentModel<BlankGeneralModel>)
        fun onItemClicked(item: FilledContentModel<BlankGeneralModel>)
        fun onReactionToggled(item: FilledContentModel<BlankGeneralModel>)
    }
}

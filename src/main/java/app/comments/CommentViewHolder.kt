/*
 * Binds one PostCommentModel to a comment row. It sets the binding variables, applies tag handling
 * to the text, and plays a one-time highlight. It sets up the like icon from canLike, model.self
 * and whether the current user's id is a key in model.ubuntuBy, and attaches a new
 * ReplyListAdapter for model.reactionId. A tap on the icon adds or removes the current user's
 * entry in ubuntuBy and reports it through commentsListener.onUbuntuToggled. When canLike is set,
 * long presses on four views lead to showOptionsDialog. That method posts a tagged EventBus event
 * or shows a delete dialog, depending on who wrote the comment.
 */
package app.comments

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.applyCommentTags
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.PostCommentBinding8
import app.dispatch.EventBus
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.data.model.comment.CommentTagHandlingDto
import com.miretra.android.interfaces.JournalCommentInteractionListener
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.view.widgets.HapticTextView
import java.util.HashMap

/**
 * Many constructor values are passed unchanged to the ReplyListAdapter built for nested replies.
 * canLike decides both how the like icon behaves and whether the long-press handlers are
 * installed.
 */
open class CommentViewHolder(
    private var tag: String = "",
    private val binding: PostCommentBinding8,
    private var canLike: Boolean,
    private val commentsListener: CommentActionListener,
    private var depthLevel: Int,
    private val sourceType: String,
    private val owner: StringTriple? = null,
    private val isGroupComment: Boolean,
    private val canModerate: Boolean = false,
    private val parentId: String? = "journal",
    private val showAvatar: Boolean = true,
    private val answeredBy: AnsweredBy?,
    private val replyActions: CommentActionListener2? = null,
    private val configuration: CommentConfigurationModel? = null,
    private val isFeedDetail: Boolean,
    private val maxLines: Int,
    val interactionListener: JournalCommentInteractionListener? = null
) : BaseRowViewHolder<PostCommentModel>(binding), View.OnClickListener {

    override fun bindData(position: Int, model: PostCommentModel) {

        // This variable is set before super.bindData and the named variables. It is true only when
        // a configuration exists and has fromFeedDetailScreen set, so a null configuration gives
        // false.
        binding.setVariable(77, configuration?.fromFeedDetailScreen == true)
        super.bindData(position, model)
        binding.comment = model
        // With no configuration, both this flag and the selected flag below fall back to false.
        binding.expanded = configuration?.showCommentTypeHeader ?: false
        binding.author = commentsListener
        binding.reactions = replyActions
        binding.selected = configuration?.showReplies ?: false
        // A fresh background drawable is loaded on every bind, so a recycled row never keeps the
        // state of an earlier transition. The highlight cast below requires this resource to be a
        // TransitionDrawable.
        binding.rootLayout.background =
            ContextCompat.getDrawable(binding.root.context, R.drawable.comment_highlight)
        applyCommentTags(CommentTagHandlingDto(binding.timeText, model.text, model.tags, tag, isFeedDetail, maxLines))
        // LinkMovementMethod is what lets clickable spans in these texts react to taps.
        binding.bodyText.movementMethod = LinkMovementMethod.getInstance()
        binding.timeText.movementMethod = LinkMovementMethod.getInstance()
        // The flag is cleared right after the 1000 ms transition starts. Binding the same model
        // again, for example after scrolling back, therefore does not replay the highlight.
        if (model.highLight) {
            (binding.rootLayout.background as TransitionDrawable).startTransition(1000)
            model.highLight = false
        }
        // Tapping the list icon asks the listener to show who is in the model's ubuntuBy map.
        val ubuntuListIcon = itemView.findViewById<HapticTextView>(R.id.iv_ubantu_list)
        ubuntuListIcon.setOnClickListener { onCommentClicked(model, it) }
        val imageView = itemView.findViewById<LottieAnimationView>(R.id.iv_ubantu)
        // The model is stored on the view so that onClick can recover it from the tag.
        imageView.tag = model
        // When liking is allowed and the comment is not the user's own, the icon is always visible
        // and tappable. Its progress is 1 if the user's id is a key in ubuntuBy, otherwise 0. In
        // every other case the icon shows only when the user has liked, at progress 1 and not
        // tappable, and is gone otherwise. Example: canLike true, self false, ubuntuBy holding
        // only another user's key gives a visible icon at 0.
        if (canLike && !model.self) {

            val drawable = model.ubuntuBy
            if (drawable != null) {
                if (drawable.containsKey(AppUtils.getUserId())) {

                    //user has liked
                    imageView.visibility = View.VISIBLE
                    imageView.progress = 1f


                } else {

                    imageView.visibility = View.VISIBLE
                    imageView.progress = 0f
                }

            } else {//no likes
                imageView.visibility = View.VISIBLE
                imageView.progress = 0f
            }
            imageView.setOnClickListener(this)
        } else {
            val drawable = model.ubuntuBy
            if (drawable != null) {
                if (drawable.containsKey(AppUtils.getUserId())) {
                    //user has liked
                    imageView.visibility = View.VISIBLE
                    imageView.progress = 1f
                    // This removes a toggle handler the view may still hold from an earlier bind
                    // where liking was allowed.
                    imageView.setOnClickListener(null)
                } else {
                    imageView.visibility = View.GONE
                }

            } else {
                imageView.visibility = View.GONE
            }
        }
        val tvComments = itemView.findViewById<TextView>(R.id.tv_add_reaction_comment)
        tvComments.hide()
        // A new ReplyListAdapter is created on every bind that has a reactionId. Its init starts
        // loading replies for that id straight away.
        model.reactionId?.let {
            setupReplies(
                ReplyListAdapter(
                    tag,
                    it,
                    canLike,
                    sourceType,
                    owner,
                    isGroupComment,
                    canModerate,
                    parentId,model.groupId,answeredBy,isFeedDetail,maxLines
                )
            )
        }

        // Forces the binding variables set above to be applied now, so the row shows this model's
        // data before it is drawn.
        binding.executePendingBindings()
        // Every long-press handler returns true, which consumes the event so no ordinary click
        // follows it.
        if (canLike) {

            binding.divider.setOnLongClickListener {
                onHeaderLongPress(model, it)
            }

            binding.timeText.setOnLongClickListener {
                onTextLongPress(model, it)
            }

            binding.bodyText.setOnLongClickListener {
                onBodyLongPress(model, it)
            }

            binding.avatarImage.setOnLongClickListener {
                onImageLongPress(model, it)
            }
        } else {
            binding.root.setOnLongClickListener(null)
        }
        // With no configuration, or when coming from the feed-detail screen, a tap on the avatar
        // starts a reply. Otherwise taps on the divider and the root layout go to
        // interactionListener. If that listener is null, those taps do nothing.
        if (configuration == null || configuration?.fromFeedDetailScreen == true) {
            val avatar = binding.avatarImage
            avatar.setSafeClickListener {
                commentsListener.onReplyClicked(model)
            }
        } else {
            listOf(binding.divider, binding.rootLayout).forEach {
                it.setSafeClickListener { interactionListener?.onCommentClick() }
            }
        }


    }

    /**
     * The four long-press handlers behave the same way. Each ignores the view it gets and opens
     * the options flow for the model.
     */
    private fun onBodyLongPress(model: PostCommentModel, v: View): Boolean {
        showOptionsDialog(model)
        return true
    }

    private fun onTextLongPress(model: PostCommentModel, v: View): Boolean {
        showOptionsDialog(model)
        return true
    }

    private fun onHeaderLongPress(model: PostCommentModel, v: View): Boolean {

        showOptionsDialog(model)
        return true
    }

    private fun onImageLongPress(model: PostCommentModel, v: View): Boolean {

        showOptionsDialog(model)
        return true
    }

    private fun onCommentClicked(model: PostCommentModel, v: View) {
        commentsListener.onUbuntuListRequested(model)

    }

    /**
     * Only the like icon's id is handled; a null view or any other id does nothing. With ubuntuBy
     * null, a new map with the current user's entry is created. If the user's key is present, it
     * is removed. Otherwise the user's entry is added to the existing map. The model is updated
     * before the listener is called, so the listener sees the new state.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_ubantu -> {
                // This cast depends on bindData having put the model in the icon's tag.
                val model = v?.tag as PostCommentModel

                val drawable = model.ubuntuBy
                if (drawable == null) {//not previously liked, so add the like
                    val map =HashMap<String, UbuntuBy>()
                    map[AppUtils.getUserId()] = UbuntuBy(
                        AppUtils.getDefaultSignInResult().profile,
                        AppUtils.getUserId()
                    )

                    model.ubuntuBy = map

                } else {
                    if (drawable.containsKey(AppUtils.getUserId())) {
                        //if it contains, then, user has liked, so remove like
                        drawable.remove(AppUtils.getUserId())
                        model.ubuntuBy = drawable
                    } else {
                        //user has not liked, so add like
                        drawable[AppUtils.getUserId()] = UbuntuBy(
                            AppUtils.getDefaultSignInResult().profile,
                            AppUtils.getUserId()
                        )
                        model.ubuntuBy = drawable
                    }
                }


                // The holder's position is passed along with the updated model, so the listener
                // can tell which row changed.
                commentsListener.onUbuntuToggled(position, model)
            }

        }
    }

    private fun setupReplies(adapter: ReplyListAdapter) {
        val replyListView = itemView.findViewById<RecyclerView>(R.id.rv_nested_replies)
        replyListView.layoutManager =
            LinearLayoutManager(binding.root.context)
        // Nested scrolling is turned off so the inner reply list does not scroll on its own inside
        // the outer list.
        itemView.findViewById<RecyclerView>(R.id.rv_nested_replies).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.rv_nested_replies).isNestedScrollingEnabled = false
    }

    private fun showOptionsDialog(model: PostCommentModel) {

        // Both from and userId must be non-null; otherwise the !! throws before any dialog or
        // event.
        val uid = model.from!!.userId!!

        // The author check ignores case, so the ids "ABC" and "abc" both count as the current
        // user. Moderators, and a user whose id equals the comment's answeredBy, get the delete
        // dialog. Anyone else gets the other event.
        if (uid.equals(AppUtils.getUserId(), true)) {
            EventBus.postStickyTagged(1037, model,tag)

        } else if (canModerate || model.answeredBy == AppUtils.getUserId()) {

            model.isDeleted = true
            val builder = AlertDialog.Builder(binding.root.context)
            val inflater =
                binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated with no parent, because the dialog supplies the container
            // through setView.
            val dialogView = inflater.inflate(R.layout.delete_layout, null)
            builder.setView(dialogView)


            val dialog = builder.create()
            dialog.show()

            val deleteButton = dialogView.findViewById<TextView>(R.id.tv_delete)
            deleteButton.setOnClickListener { onDeleteConfirmed(model, this, dialog, it) }
        } else {
            EventBus.postStickyTagged(20, model,tag)
        }

    }

    /**
     * A comment with a groupId posts one tagged event and a comment without one posts another. The
     * dialog is closed after either.
     */
    private fun onDeleteConfirmed(
        model: PostCommentModel,
        commentViewHolder: CommentViewHolder,
        dialog: AlertDialog,
        it: View
    ) {

        if (model.groupId!=null){
            EventBus.postStickyTagged(289, model,tag)
        }else{
            EventBus.postStickyTagged(21, model,tag)
        }
        dialog.dismiss()
    }


}

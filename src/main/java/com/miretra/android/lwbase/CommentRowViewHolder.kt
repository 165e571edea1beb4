/*
 * Binds one comment row: it sets the binding's comment and author variables, plays a one-off
 * highlight fade, and shows the "ubuntu" reaction toggle according to list ownership and whether
 * the current user already reacted. Clicking the toggle edits the model's ubuntuBy map, keyed by
 * user id, and reports the holder's position to the listener. A long press opens a delete dialog
 * for the current user's own comment and posts a sticky event for anyone else's. Events go to
 * EventBus under the tag given at construction.
 */
package com.miretra.android.lwbase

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
import com.miretra.android.view.widgets.HapticTextView
import app.databinding3.CommentItemBinding5 as CommentItemBinding
import app.binding.AppUtils as SessionManager
import app.dispatch.EventBus

class CommentRowViewHolder constructor(
    private var tag: String,
    private var binding: CommentItemBinding,
    private var isOwnerList: Boolean,
    private val listener: OnCommentsClickedListener,
    private var position: Int,
    private val type: String,
    private val extras: StringTriple?,
) :
    DBSimpleRowViewHolder<PostCommentModel>(binding), View.OnClickListener {

    override fun bindData(i: Int, item: PostCommentModel) {
        super.bindData(i, item)
        binding.comment = item
        binding.author = listener
        // A fresh highlight drawable is set on every bind, so a recycled row does not keep a
        // transition left over from an earlier item.
        binding.contentLayout.background = ContextCompat.getDrawable(
            binding.root.context, R.drawable.comment_highlight
        )
        // The flag is cleared after the 2000 ms transition starts, so rebinding the same model
        // does not replay the highlight.
        if (item.highLight) {
            val transition = binding.contentLayout.background as TransitionDrawable
            transition.startTransition(2000)
            item.highLight = false
        }
        itemView.findViewById<HapticTextView>(R.id.content_text).setOnClickListener {
            listener.onCommentClicked(item)
        }
        val ubuntu = item.ubuntuBy
        val ubuntuView = itemView.findViewById<LottieAnimationView>(R.id.action_ubuntu)
        // The model is stored on the view so that onClick can recover which comment was tapped.
        ubuntuView.tag = item
        // There are three cases. On an owner list, for another user's comment, the toggle is
        // visible and clickable: filled (progress 1) if the current user's id is in ubuntuBy,
        // empty (progress 0) otherwise. Elsewhere it is shown filled but not clickable when the
        // user has reacted. In every other case it is hidden.
        if (isOwnerList && !item.self) {
            if (ubuntu != null && ubuntu.containsKey(SessionManager.getUserId())) {
                ubuntuView.visibility = View.VISIBLE
                ubuntuView.progress = 1f
            } else {
                ubuntuView.visibility = View.VISIBLE
                ubuntuView.progress = 0f
            }
            ubuntuView.setOnClickListener(this)
        } else if (ubuntu != null && ubuntu.containsKey(SessionManager.getUserId())) {
            ubuntuView.visibility = View.VISIBLE
            ubuntuView.progress = 1f
            ubuntuView.setOnClickListener(null)
        } else {
            ubuntuView.visibility = View.GONE
        }
        binding.executePendingBindings()
        binding.root.setOnLongClickListener {
            // The ids are compared ignoring case. A null from or userId throws here because of the
            // !! operators.
            if (item.from!!.userId!!.equals(SessionManager.getUserId(), true)) {
                val alert =
                    AlertDialog.Builder(binding.root.context)
                val i = binding.root.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                val viewDer: View = i.inflate(R.layout.delete_layout, null)
                alert.setView(viewDer)
                val dialog = alert.create()
                dialog.show()

                viewDer.findViewById<TextView>(R.id.delete_btn).setOnClickListener {
                    // The model is marked deleted before it is posted, and the dialog closes only
                    // after the event is sent.
                    item.isDeleted = true
                    EventBus.postStickyTagged(21, item, tag)
                    dialog.dismiss()
                }
            } else {
                EventBus.postStickyTagged(20, item, tag)
            }
            // Returning true consumes the long press in both branches.
            true
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.action_ubuntu) {
            val model = v.tag as PostCommentModel
            val at = model.ubuntuBy
            // A null map becomes a new map holding only the current user. An existing map has the
            // user removed if present, and added if absent. Example: {A} clicked by user B becomes
            // {A, B}, and a second click by B returns it to {A}.
            if (at == null) {
                val map = HashMap<String, UbuntuBy>()
                map[SessionManager.getUserId()] =
                    UbuntuBy(SessionManager.getDefaultSignInResult().profile, SessionManager.getUserId())
                model.ubuntuBy = map
            } else {
                if (at.containsKey(SessionManager.getUserId())) {
                    at.remove(SessionManager.getUserId())
                    model.ubuntuBy = at
                } else {
                    at[SessionManager.getUserId()] =
                        UbuntuBy(SessionManager.getDefaultSignInResult().profile, SessionManager.getUserId())
                    model.ubuntuBy = at
                }
            }
            // the holder's current position in the list
            listener.onUbuntuToggled(getPosition(), model)
        }
    }


    /**
     * This class calls only onCommentClicked and onUbuntuToggled directly. The listener is also
     * passed to the layout as the author variable.
     */
    interface OnCommentsClickedListener {
        fun onCommentSelected(comment: PostCommentModel)
        fun onCommentClicked(comment: PostCommentModel)
        fun onCommentMenuOpened(comment: PostCommentModel)
        fun onUbuntuToggled(position: Int, comment: PostCommentModel)
    }
}

/*
 * Listens to single comment events under one Firebase reference and pushes each visible added or
 * changed comment into commentLiveData, wrapped in an IndexedPostComment whose first argument is 1
 * for an add and 2 for a change. Each event is checked for visibility using the constructor flags,
 * the post author and the comment's own privacy. A shown comment gets its self flag and its
 * createdAtValue filled in before it is posted. Removed, moved and cancelled events are only
 * logged. The LiveData value is set directly, so these callbacks must run on the main thread,
 * which is where Firebase delivers them by default.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.lwbase.IndexedPostComment
import app.comments2.isPublic
import app.binding.AppUtils

class ReactionChildEventListener(
    private val tag: String,
    private val isConversation: Boolean,
    private val templateCategory: String?,
    private val commentLiveData: MutableLiveData<IndexedPostComment>,
    private val postAuthorUserId: String
) : ChildEventListener {

    override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
        try {
            // If getValue returns null, the cast throws; the catch below logs the error and the
            // event is dropped.
            val model = dataSnapshot.getValue(PostCommentModel::class.java) as PostCommentModel
            // The comment must have a sender id, and then one of these must hold: this is a
            // conversation, both the post author and the sender pass isLongWalkFriend, the
            // commentPrivacy passes isPublic, or templateCategory equals the literal. For example,
            // a public comment on a non-conversation post passes through the third check.
            if (model.from?.userId != null &&
                (isConversation
                        || (AppUtils.isLongWalkFriend(postAuthorUserId)
                        && AppUtils.isLongWalkFriend(model.from?.userId ?: ""))
                        || (model.commentPrivacy != null
                        && isPublic(model.commentPrivacy!!))
                        || templateCategory == "jalnoRa")
            ) {
                // self is true only when the current user wrote the comment.
                model.self = AppUtils.getUserId() == model.from?.userId
                val formattedCreatedAtTime =
                    AppUtils.getShortRelativeTimeFromString(model.createdAt.toString())!!
                model.createdAtValue = formattedCreatedAtTime
                // A null isDeleted counts as not deleted. A null reportedBy makes the !! throw,
                // and the comment is dropped by the catch. Comments that the current user has
                // reported are never emitted.
                if (true != model.isDeleted && model.reportedBy!!.contains(AppUtils.getUserId()) == false) {
                    // Secret messages are only shown to the one who answered or the one who wrote them
                    if ("secretMessage" != model.privacy || "secretMessage" == model.privacy && (model.answeredBy == AppUtils.getUserId() || model.from?.userId == AppUtils.getUserId())) {
                        // 1 marks an added comment
                        commentLiveData.value = (IndexedPostComment(1, model))
                    }

                }
            }

            // This logs every add event, including comments that were filtered out.
            Log.i(tag, "onChildAdded ")
        } catch (e: Exception) {
            Log.e(tag, "onChildAdded: parsing error", e)
        }
    }

    /**
     * This check is looser than onChildAdded. The friend test looks only at the sender, a null
     * sender is allowed, and there is no deleted, reported or secret-message filtering. A null or
     * unparsable snapshot is not caught inside this method.
     */
    override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
        val model = dataSnapshot.getValue(PostCommentModel::class.java) as PostCommentModel
        if (isConversation
            || AppUtils.isLongWalkFriend(model.from?.userId ?: "")
            || (model.commentPrivacy != null
                    && isPublic(model.commentPrivacy!!))
            || templateCategory == "jalnoRa"
        ) {
            model.self = AppUtils.getUserId() == model.from?.userId
            val formattedCreatedAtTime =
                AppUtils.getShortRelativeTimeFromString(model.createdAt.toString())!!
            model.createdAtValue = formattedCreatedAtTime
            // 2 marks a changed comment
            commentLiveData.value = (IndexedPostComment(2, model))
        }
        Log.i(
            tag,
            "reaction onChildChanged userId:" + model.from?.userId + "  comment:" + model.commentTemplate?.text
        )
    }

    /**
     * Removals are not passed to commentLiveData, so observers are never told that a comment went
     * away.
     */
    override fun onChildRemoved(dataSnapshot: DataSnapshot) {
        try {
            val model = dataSnapshot.getValue(PostCommentModel::class.java) as PostCommentModel
            Log.i(tag, "onChildRemoved ")
        } catch (e: Exception) {
            Log.e(tag, "onChildRemoved: parsing error", e)
        }
    }

    override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
        Log.e(tag, "onChildMoved: ", null)
    }

    /**
     * Only logs; commentLiveData keeps its last value.
     */
    override fun onCancelled(error: DatabaseError) {
        Log.e(tag, "onCancelled: ", error.toException())
    }

}

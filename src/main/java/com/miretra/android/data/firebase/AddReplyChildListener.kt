/*
 * Turns real-time child events under one reaction's replies into IndexedPostComment updates on the
 * shared LiveData. Each added or changed child is parsed into a PostCommentModel and marked self
 * when from.userId equals AppUtils.getALuserId(). It is then given a short relative date and
 * posted with code 1 for an add or 2 for a change. Comments with privacy "secretMessage" are
 * posted only to the user named as answeredBy, from.userId or reactionBy. Parse and date errors
 * are logged and sent to CrashReporter with reactionId, and that event is dropped.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.CommentReplyAction
import app.binding.CrashReporter
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.lwbase.IndexedPostComment

class AddReplyChildListener(
    private val reactionId: String,
    private val commentLiveData: MutableLiveData<IndexedPostComment>
) : ChildEventListener {

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        try {
            val newComment = snapshot.getValue(PostCommentModel::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.appdata.dto.comments.PostCommentModel")
            // Replies the current user has reported are skipped silently and nothing is posted; a
            // null reportedBy list counts as not reported.
            if (newComment.reportedBy != null && newComment.reportedBy!!.contains(AppUtils.getALuserId())) {
            } else {

                newComment.self = newComment.from?.userId == AppUtils.getALuserId()
                // The !! makes a null relative date throw; the catch below logs it, and the reply
                // is not posted.
                val shortDate = AppUtils.getShortRelativeTimeFromString(newComment.createdAt.toString())!!
                newComment.createdAtValue = shortDate
                val from = newComment.from

                if ("secretMessage" != newComment.privacy) {
                    commentLiveData.postValue(IndexedPostComment(1, newComment))
                } else if ("secretMessage" == newComment.privacy && (newComment.answeredBy == AppUtils.getALuserId() || from?.userId == AppUtils.getALuserId() || newComment.reactionBy == AppUtils.getALuserId())) {
                    commentLiveData.postValue(IndexedPostComment(1, newComment))
                }
            }
        } catch (e: Exception) {
            Log.e("FirebaseCommentRepo", "real time reply error: ", e)
            CrashReporter.logReactionError(CommentReplyAction.ReplyRealTimeListener,reactionId,e)
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        try {
        val updatedComment = snapshot.getValue(PostCommentModel::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.appdata.dto.comments.PostCommentModel")
        updatedComment.self = updatedComment.from?.userId == AppUtils.getALuserId()
        val shortDate = AppUtils.getShortRelativeTimeFromString(updatedComment.createdAt.toString())!!
        updatedComment.createdAtValue = shortDate
        // Same visibility rule as onChildAdded, folded into one condition, but reportedBy is not
        // checked here, so changes to a reply the user reported are still posted.
        if ("secretMessage" != updatedComment.privacy ||
            updatedComment.answeredBy == AppUtils.getALuserId() ||
            updatedComment.from?.userId == AppUtils.getALuserId() ||
            updatedComment.reactionBy == AppUtils.getALuserId()) {
            commentLiveData.postValue(IndexedPostComment(2, updatedComment))
        }
        } catch (e: Exception) {
            Log.e("FirebaseCommentRepo", "real time reply error: ", e)
            CrashReporter.logReactionError(CommentReplyAction.ReplyRealTimeListener,reactionId,e)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
        CrashReporter.logReactionError(CommentReplyAction.ReplyRealTimeListener,reactionId,error.toException())
        Log.e("FirebaseCommentRepo", "real time reply error: ", error.toException())
    }

}

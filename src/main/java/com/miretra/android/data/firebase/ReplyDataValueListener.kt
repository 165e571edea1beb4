/*
 * Turns a snapshot of replies into a list and publishes it to replyDataList in one assignment.
 * Replies that are deleted, or that the current user has reported, are dropped. The remaining
 * replies get their self flag and createdAtValue filled in. A reply that fails to parse or
 * decorate is logged, reported through CrashReporter with the reactionId, and skipped, so one bad
 * child does not clear the list.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.miretra.android.appdata.dto.comments.PostCommentModel
import app.binding.AppUtils
import app.binding.CommentReplyAction
import app.binding.CrashReporter

class ReplyDataValueListener(
    private val reactionId: String,
    private val replyDataList: MutableLiveData<List<PostCommentModel>>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val list = snapshot.children.mapNotNull {
            try {
                val model = it.getValue(PostCommentModel::class.java)
                // A null model, a null isDeleted or a null reportedBy makes a !! throw, so that
                // reply goes to the catch and is skipped.
                if (model?.isDeleted!! || model.reportedBy?.contains(AppUtils.getUserId())!!) {
                    null
                } else {
                    model.run {
                        self = AppUtils.getUserId() == from?.userId
                        createdAtValue = AppUtils.getShortRelativeTimeFromString(model.createdAt.toString())!!
                    }
                    model
                }
            } catch (e: Exception) {
                Log.e("FirebaseCommentRepo", "error while getting reply data: ", e)
                CrashReporter.logReactionError(
                    CommentReplyAction.ReplyListener,
                    reactionId,
                    e
                )
                null
            }
        }
        // An empty snapshot, or one where every reply is filtered out, publishes an empty list.
        replyDataList.value = list
    }


    /**
     * Cancellation is reported and logged only; replyDataList is left unchanged.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        CrashReporter.logReactionError(
            CommentReplyAction.ReplyListener,
            reactionId,
            databaseError.toException()
        )
        Log.e("reactionError", "" + databaseError.message)

    }
}

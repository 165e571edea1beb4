/*
 * Mirrors a group's reactions into the shared LiveData as they arrive or change, posting
 * IndexedPostComment with code 1 for added and 2 for changed children. Both paths parse a
 * PostCommentModel, set self by comparing from.userId with AppUtils.getALuserId() and fill
 * createdAtValue from a short relative date. Secret messages are shown only to the answeredBy user
 * or the author; reactionBy is not consulted here. Every failure is only logged under the given
 * tag, with no crash report.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.lwbase.IndexedPostComment

class GroupReactionRealTimeChildListener(
    private val tag:String,
    private val commentLiveData:MutableLiveData<IndexedPostComment>
) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        try {
            val comment = snapshot.getValue(PostCommentModel::class.java)?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.appdata.dto.comments.PostCommentModel")
            // Added children with no author id are ignored, though the log after this block still
            // runs for them.
            if (comment.from?.userId != null) {
            comment.self = AppUtils.getALuserId() == comment.from?.userId

                val shortDate = AppUtils.getShortRelativeTimeFromString(comment.createdAt.toString())!!
                comment.createdAtValue = shortDate
            // Deleted reactions and ones the current user reported are dropped; reportedBy must be
            // present, since a null list throws and the catch drops the reaction.
            if (!comment.isDeleted && !comment.reportedBy!!.contains(
                    AppUtils.getALuserId())) {
                if("secretMessage" != comment.privacy ||
                    ("secretMessage" == comment.privacy &&
                            (comment.answeredBy == AppUtils.getALuserId() || comment.from?.userId == AppUtils.getALuserId())
                            )) {
                    commentLiveData.postValue(IndexedPostComment(1, comment))
                }
            }
            }
            Log.i(tag, "onChildAdded ")
        }catch (e:Exception){
            Log.e(tag, "onChildAdded: parsing error",e )
        }

    }

    override fun onChildChanged(
        snapshot: DataSnapshot,
        previousChildName: String?,
    ) {
        try {
        val comment = snapshot.getValue(PostCommentModel::class.java)?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.appdata.dto.comments.PostCommentModel")
        comment.self = AppUtils.getALuserId() == comment.from?.userId

        val shortDate = AppUtils.getShortRelativeTimeFromString(comment.createdAt.toString())!!
        comment.createdAtValue = shortDate
        // Changes skip the author, isDeleted and reportedBy checks used on add, so a change to a
        // deleted or reported reaction is still posted when it passes this privacy test.
        if ("secretMessage" != comment.privacy ||
            comment.answeredBy == AppUtils.getALuserId() ||
            comment.from?.userId == AppUtils.getALuserId()) {
            commentLiveData.postValue(IndexedPostComment(2, comment))
            Log.i(tag, "reaction onChildChanged userId:${comment.from?.userId}  comment:${comment.commentTemplate?.text}")
        }
        }catch (e:Exception){
            Log.e(tag, "onChildChanged: parsing error",e )
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        try {
            val comment = snapshot.getValue(PostCommentModel::class.java)?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.appdata.dto.comments.PostCommentModel")
            Log.i(tag, "onChildRemoved ")
        }catch (e:Exception){
            Log.e(tag, "onChildRemoved: parsing error",e )
        }

    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        Log.e(tag, "onChildMoved: ", null)

    }

    override fun onCancelled(error: DatabaseError) {
        Log.e(tag, "onCancelled: ", error.toException())

    }

}

/*
 * Streams a group's replies into the shared LiveData, posting IndexedPostComment with code 1 for
 * added and 2 for changed children. Each snapshot is parsed into a PostCommentModel and logged as
 * JSON under the tag. It is marked self when from.userId equals AppUtils.getALuserId() and given a
 * short relative date. Secret messages reach only the answeredBy, author or reactionBy user.
 * Errors are logged under the tag, and that event is dropped.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.toJsonString
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.lwbase.IndexedPostComment

class GroupReplyRealTimeChildListener(
    private val tag: String,
    private val commentLiveData:MutableLiveData<IndexedPostComment>
) : ChildEventListener {

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        try {
            val comment = snapshot.getValue(PostCommentModel::class.java)?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.appdata.dto.comments.PostCommentModel")

            Log.i(tag, "Group Reply: onChildAdded ${comment.let { toJsonString(it) }}")
            // Adds of a reply the current user reported post nothing; a null reportedBy means not
            // reported.
            if (comment.reportedBy != null && comment.reportedBy!!.contains(AppUtils.getALuserId())) {
            } else {
                comment.self = comment.from?.userId == AppUtils.getALuserId()
                // A null relative date throws here, and the catch drops the reply.
                val shortDate = AppUtils.getShortRelativeTimeFromString(comment.createdAt.toString())!!
                comment.createdAtValue = shortDate
                val from = comment.from

                if("secretMessage" != comment.privacy){
                    commentLiveData.postValue(IndexedPostComment(1, comment))
                }else if("secretMessage" == comment.privacy && (comment.answeredBy == AppUtils.getALuserId() || from?.userId == AppUtils.getALuserId() || comment.reactionBy == AppUtils.getALuserId()  )){
                    commentLiveData.postValue(IndexedPostComment(1, comment))
                }

            }
        }catch (e:Exception){
            Log.e(tag, "Group Reply onChildAdded error: ",e )
        }

    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        try {
        val comment = snapshot.getValue(PostCommentModel::class.java)?: throw NullPointerException("null cannot be cast to non-null type com.miretra.android.appdata.dto.comments.PostCommentModel")
        Log.i(tag, "Group Reply: onChildChanged ${comment.let { toJsonString(it) }}")
        comment.self = comment.from?.userId == AppUtils.getALuserId()
        val shortDate = AppUtils.getShortRelativeTimeFromString(comment.createdAt.toString())!!
        comment.createdAtValue = shortDate
        // Example: privacy "secretMessage" with reactionBy equal to the current user passes even
        // when that user is neither author nor answeredBy, and any other privacy value always
        // passes. reportedBy is not checked on change.
        if ("secretMessage" != comment.privacy ||
            comment.answeredBy == AppUtils.getALuserId() ||
            comment.from?.userId == AppUtils.getALuserId() ||
            comment.reactionBy == AppUtils.getALuserId()) {
            commentLiveData.postValue(IndexedPostComment(2, comment))
        }
        }catch (e:Exception){
            Log.e(tag, "Group Reply onChildChanged error: ",e )
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {

    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    /**
     * Only logged; nothing is posted, so observers keep the last comment.
     */
    override fun onCancelled(error: DatabaseError) {
        Log.e(tag, "real time reply error: ", error.toException())

    }

}

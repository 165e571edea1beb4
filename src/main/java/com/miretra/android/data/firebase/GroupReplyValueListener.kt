/*
 * Converts one full snapshot of a group's replies into a list in child order and posts it to
 * replyDataList, even when the list is empty because nothing was kept. A child is kept only if it
 * parses, is not deleted and has a reportedBy list without the current user's id. Kept replies get
 * self and a short relative date.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.miretra.android.appdata.dto.comments.PostCommentModel

class GroupReplyValueListener(private val replyDataList: MutableLiveData<List<PostCommentModel>>) : ValueEventListener {
    override fun onDataChange(data: DataSnapshot) {
            val list = ArrayList<PostCommentModel>()
            val snapShot = data.children
            var eachReplyModel: PostCommentModel?
            for (eachData in snapShot) {
                // A null value, a null reportedBy or a null date throws inside this try, so that
                // child is logged and skipped while the rest still load.
                try {
                    eachReplyModel = eachData.getValue(PostCommentModel::class.java)
                    if(!eachReplyModel!!.isDeleted
                        && !eachReplyModel.reportedBy!!.contains(AppUtils.getALuserId())){
                        eachReplyModel.self = (AppUtils.getALuserId() == eachReplyModel.from?.userId)
                        val shortDate = AppUtils.getShortRelativeTimeFromString(eachReplyModel.createdAt.toString())!!
                        eachReplyModel.createdAtValue = shortDate
                        list.add(eachReplyModel)
                    }
                } catch (e: Exception) {
                    Log.e("FirebaseCommentRepo","error while getting reply data: ",e)
                }
            }
        replyDataList.postValue(list)
    }

    override fun onCancelled(error: DatabaseError) {
        Log.e("reactionError", "" + error.message)
    }
}

/*
 * Rebuilds a group's whole reaction list from each full snapshot and posts it to reactionData.
 * Children are optionally reversed and filtered through
 * CommentRequestFactory.shouldIncludeComment. Each one kept is given self and a short date, then
 * bucketed by what it replies to in a linked map whose buckets keep first-seen order. The buckets
 * are flattened into one list, which is posted whole or, when showAll is false, cut to
 * commentsCountLimit and closed by a view-all marker. Any failure outside a single child posts an
 * empty list.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.comments2.CommentRequestFactory
import app.comments2.isPublic
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.miretra.android.appdata.dto.comments.PostCommentModel

class GroupReactionsValueListener(
    private val localTag: String,
    private val reverseCommentOrder: Boolean,
    private val showAll: Boolean,
    private val commentsCountLimit: Int,
    private val reactionData: MutableLiveData<List<PostCommentModel>>,
    private val answerId: String
) : ValueEventListener {
    override fun onDataChange(data: DataSnapshot) {
        try {
            var list = ArrayList<PostCommentModel>()
            // Groups keep the order in which their first comment was seen
            var sortedMap = linkedMapOf<String?, ArrayList<PostCommentModel>>()
            val snapShot = data.children
            val dataList =
                if (reverseCommentOrder) snapShot.reversed() else snapShot.toList()
            val sortDataChildren = dataList
            var eachReplyModel: PostCommentModel?
            for (eachData in sortDataChildren) {
                try {
                    eachReplyModel = eachData.getValue(PostCommentModel::class.java) ?: continue

                    // The third argument is true only when commentPrivacy is set and isPublic
                    // accepts it; a null commentPrivacy passes false.
                    if (CommentRequestFactory.shouldIncludeComment(
                            eachReplyModel,
                            true,
                            (eachReplyModel.commentPrivacy != null &&
                                    isPublic(
                                        eachReplyModel.commentPrivacy!!
                                    )), "", false
                        )
                    ) {
                        eachReplyModel.self = AppUtils.getALuserId() == eachReplyModel.from?.userId

                        val shortDate = AppUtils.getShortRelativeTimeFromString(eachReplyModel.createdAt.toString()) ?: ""
                        eachReplyModel.createdAtValue = shortDate

                        // The first comment of a tagged group carries the view tag
                        when {
                            eachReplyModel.replyTo?.answer?.type == "image" -> {
                                if (sortedMap["image"] == null) {
                                    eachReplyModel.viewTag = true
                                    val newList = ArrayList<PostCommentModel>().apply { add(eachReplyModel) }
                                    sortedMap["image"] = newList
                                } else {
                                    sortedMap["image"]?.add(eachReplyModel)
                                }
                            }
                            eachReplyModel.replyTo?.answer?.type == "text" -> {
                                val key = eachReplyModel.replyTo?.answerIndex
                                if (sortedMap[key] == null) {
                                    eachReplyModel.viewTag = true
                                    val newList = ArrayList<PostCommentModel>().apply { add(eachReplyModel) }
                                    // A null answerIndex reaches key!! and throws, which the
                                    // per-child catch handles.
                                    sortedMap[key!!] = newList
                                } else {
                                    sortedMap[key]?.add(eachReplyModel)
                                }
                            }
                            eachReplyModel.privacy == "secretMessage" && eachReplyModel.replyTo == null -> {
                                if (sortedMap["secretMessage"] == null) {
                                    eachReplyModel.viewTag = true
                                    val newList = ArrayList<PostCommentModel>().apply { add(eachReplyModel) }
                                    sortedMap["secretMessage"] = newList
                                } else {
                                    sortedMap["secretMessage"]?.add(eachReplyModel)
                                }
                            }
                            eachReplyModel.replyTo == null -> {
                                val emptyTag = " empty_type"
                                if (sortedMap[emptyTag] == null) {
                                    val newList = ArrayList<PostCommentModel>().apply { add(eachReplyModel) }
                                    sortedMap[emptyTag] = newList
                                } else {
                                    sortedMap[emptyTag]?.add(eachReplyModel)
                                }
                            }
                            else -> {
                                val noTag = "noTag"
                                if (sortedMap[noTag] == null) {
                                    val newList = ArrayList<PostCommentModel>().apply { add(eachReplyModel) }
                                    sortedMap[noTag] = newList
                                } else {
                                    sortedMap[noTag]?.add(eachReplyModel)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // One bad child posts an empty list, but the loop goes on; the list posted
                    // after the loop is the value observers end with.
                    reactionData.postValue(emptyList<PostCommentModel>())
                    Log.e(localTag, e.toString())
                }
            }
            for (data2 in sortedMap) {
                list.apply { addAll(data2.value) }
            }
            if (showAll) {
                reactionData.postValue(list)
            } else {
                // Example: a limit of 3 and 5 comments gives the first 3 plus a marker with
                // viewAll true and commentNo 5, four items in all; with exactly 3 comments the
                // list is posted unchanged.
                if (list.size > commentsCountLimit) {
                    val  mList = list.take(commentsCountLimit).toMutableList()
                    val model = PostCommentModel().apply {
                        answerId = this@GroupReactionsValueListener.answerId
                        viewAll = true
                        commentNo = list.size

                    }
                    mList.add(model)
                    reactionData.postValue(mList)
                } else {
                    reactionData.postValue(list)
                }
            }
        } catch (e: Exception) {
            // A negative commentsCountLimit makes take throw and also ends up here.
            reactionData.postValue(emptyList<PostCommentModel>())
            e.printStackTrace()
            Log.e("reactionError", "" + Unit)
        }
    }

    /**
     * Only logged; reactionData keeps its last value.
     */
    override fun onCancelled(error: DatabaseError) {
        Log.e(localTag, error.message)
    }
}

/*
 * Reads and writes comment threads in Firebase Realtime Database: reactions stored under an answer
 * id, and replies stored under a reaction id. Each kind lives in a regular tree whose root comes
 * from CommentRequestFactory and in a fixed group tree ("groupReactions/" and "groupReplies/").
 * Every function sits in the companion object and shares one database handle. Each call makes a
 * fresh LiveData, starts an asynchronous one-off read, a child listener or a write, and returns at
 * once; the LiveData is filled later by a value listener or by the write Task's success or failure
 * callback. The non-group writes convert the model with toFirebasePostCommentModel before writing
 * and convert it back for the response. The group writes instead change and return the caller's
 * own object.
 */
package com.miretra.android.data.firebase

import analytics.BaseEvent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.CommentReplyAction
import app.binding.CrashReporter
import app.comments2.CommentRequestFactory
import app.dispatch.DebugLog
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.appdata.dto.comments.toFirebasePostCommentModel
import com.miretra.android.appdata.dto.comments.toPostCommentModel
import com.miretra.android.appdata.dto.response.PostCommentResponse
import com.miretra.android.data.model.firebase.CommentRetrievalDataModel
import com.miretra.android.lwbase.IndexedPostComment
import org.koin.core.component.KoinComponent

/**
 * Has no instance members, so callers use the companion functions as FirebaseCommentRepo.name
 * without creating an instance.
 */
class FirebaseCommentRepo : KoinComponent {

    companion object {
        /**
         * This single database handle serves every function here. FirebaseDatabase.getInstance
         * throws if the default Firebase app has not been initialised, so the companion must not
         * be touched before that.
         */
        private val databaseHelper = FirebaseDatabase.getInstance()
        private const val TAG = "FirebaseCommentRepo"

        /**
         * Fetches the replies of one reaction a single time. The reply root is chosen by
         * templateCategory and isConversation.
         */
        fun getReplyData(
            reactionId: String,
            isConversation: Boolean = false,
            templateCategory: String? = null
        ): MutableLiveData<List<PostCommentModel>> {
            // Stays without a value until GroupReplyValueListener fills it. If building the
            // reference throws, observers receive nothing at all, not an empty list.
            val data: MutableLiveData<List<PostCommentModel>> = MutableLiveData()

            try {
                // For reactionId "r1" the node read is <reply root>/r1/reactions/.
                val dbRef: DatabaseReference =
                    databaseHelper.getReference(CommentRequestFactory.getReplyPath(templateCategory, isConversation))
                        .child(reactionId)
                        .child("reactions/")
                // A single-value listener fires once and is then removed by Firebase. Replies
                // added later do not reach this LiveData; addReplyListenerNew covers live updates.
                dbRef.addListenerForSingleValueEvent(GroupReplyValueListener(data))
            } catch (e: Exception) {
                Log.e(TAG, "error while getting reply data: ", e)
                // Besides the local log, the failure is reported with the ReplyListener action and
                // the reaction id.
                CrashReporter.logReactionError(CommentReplyAction.ReplyListener, reactionId, e)
            }


            return data
        }

        /**
         * Reads the reactions of one answer in the group tree once. There is no try/catch here, so
         * an exception while building the query reaches the caller.
         */
        fun getGroupReactionsData(
            answerId: String,
            isUbuntu: Boolean = true,
            limit: Int = 2,
            isAnswerOwner: Boolean = true
        ): MutableLiveData<List<PostCommentModel>> {
            val data: MutableLiveData<List<PostCommentModel>> = MutableLiveData()
            val dbRef: Query

            // Ordering by the updatedAt child makes the snapshot's children iterate in ascending
            // updatedAt order. Children without that field come first.
            dbRef =
                databaseHelper.getReference("groupReactions/").child(answerId).child("reactions/")
                    .orderByChild("updatedAt")


            // All the caller's options, plus the answer id and a fixed tag, go to
            // GroupReactionsValueListener. That listener alone decides what is put into data.
            dbRef.addListenerForSingleValueEvent(
                GroupReactionsValueListener(
                    "getReactionsData",
                    isAnswerOwner,
                    isUbuntu,
                    limit,
                    data,
                    answerId
                )
            )

            return data
        }

        /**
         * The group-tree counterpart of getReplyData. It reads
         * groupReplies/<reactionId>/reactions/ once, and failures are only logged, not sent to
         * CrashReporter.
         */
        fun getGroupReplyData(
            reactionId: String
        ): MutableLiveData<List<PostCommentModel>> {

            val data: MutableLiveData<List<PostCommentModel>> = MutableLiveData()

            try {
                val dbRef: DatabaseReference =
                    databaseHelper.getReference("groupReplies/").child(reactionId).child("reactions/")
                dbRef.addListenerForSingleValueEvent(GroupReplyValueListener(data))
            } catch (e: Exception) {
                Log.e(TAG, "error while getting reply data: ", e)
            }

            return data
        }

        /**
         * Creates a new reaction under an answer. The result is a LiveData that receives exactly
         * one PostCommentResponse: true after the write succeeds, false on write failure or on any
         * exception while preparing it.
         */
        fun postComment(
            _commentModel: PostCommentModel, event: BaseEvent? =null
        ): LiveData<PostCommentResponse> {
            // Works on a converted copy, so the caller's model is not changed. The response
            // carries the copy converted back with toPostCommentModel.
            val postCommentModel = _commentModel.toFirebasePostCommentModel()
            val postCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                // The root comes from the feed type, which may be null. answerId!! throws
                // NullPointerException when it is missing, and that lands in the catch below as a
                // false response.
                val dbRef = databaseHelper.getReference(
                    CommentRequestFactory.getReactionPathByFeedType(postCommentModel.feed?.type)
                )
                    .child(postCommentModel.answerId!!).child("reactions")

                postCommentModel.apply {
                    // Both timestamps get the same value. If currentTimeMillis returns 1000,
                    // updatedAt and createdAt are each 1000.
                    updatedAt = System.currentTimeMillis()
                    createdAt = updatedAt
                    // push().key makes a unique, time-ordered key on the client without writing
                    // anything. That key becomes the reaction's id and its node name in the next
                    // step.
                    reactionId = dbRef.child(answerId!!).push().key!!
                }

                // setValue replaces whatever exists at reactions/<reactionId> with the whole
                // model. Because the key is freshly pushed, this normally creates a new node.
                dbRef.child(postCommentModel.reactionId!!).setValue(postCommentModel)
                    .addOnSuccessListener {
                        // Task listeners added without an executor run on the main thread, which
                        // is the thread LiveData.setValue requires.
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                true, postCommentModel.toPostCommentModel()
                            )
                        )
                        // The analytics event is tracked only after a confirmed write. It is not
                        // tracked on failure or exception.
                        event?.let {
                            it.track()
                        }
                    }.addOnFailureListener {
                        Log.e("FirebaseSourcesNew", "addOnFailureListener : ", it)
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                false, postCommentModel.toPostCommentModel()
                            )
                        )
                    }

            } catch (e: Exception) {
                Log.e(TAG, "error while posting comment : ", e)
                CrashReporter.logFirebaseCommentError(CommentReplyAction.CommentPosting, postCommentModel, e)

                // This setValue runs on the calling thread before the function returns, so callers
                // must be on the main thread. The LiveData keeps the value, so an observer
                // attached after return still receives the false response.
                postCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, postCommentModel.toPostCommentModel()
                    )
                )
            }

            return postCommentResponseLiveData
        }

        /**
         * Same flow as postComment, but for groupReactions/<answerId>/reactions. No conversion is
         * done, and errors are only logged, not sent to CrashReporter.
         */
        fun postGroupComment(
            commentModel: PostCommentModel, event: BaseEvent? =null
        ): LiveData<PostCommentResponse> {
            val postCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val dbRef = databaseHelper.getReference("groupReactions/")
                    .child(commentModel.answerId!!).child("reactions")

                // These assignments change the caller's own object. After the call, the passed
                // model carries the new timestamps and reaction id whether or not the write
                // succeeds.
                commentModel.apply {
                    updatedAt = System.currentTimeMillis()
                    createdAt = updatedAt
                    reactionId = dbRef.child(answerId!!).push().key!!
                }

                // The response wraps the same instance that was written, not a copy.
                dbRef.child(commentModel.reactionId!!).setValue(commentModel)
                    .addOnSuccessListener {
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                true, commentModel
                            )
                        )
                        event?.let {
                            it.track()
                        }
                    }.addOnFailureListener {
                        Log.e("FirebaseSourcesNew", "addOnFailureListener : ", it)
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                false, commentModel
                            )
                        )
                    }

            } catch (e: Exception) {
                Log.e(TAG, "error while posting comment : ", e)

                // A missing answerId or reactionId ends here with a false response, set
                // synchronously on the calling thread.
                postCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, commentModel
                    )
                )
            }

            return postCommentResponseLiveData
        }

        /**
         * Adds a reply under an existing reaction. The reaction id must already be set; it names
         * the parent node, and the new reply gets its own pushed replyId.
         */
        fun postReactionReply(
            _reactionData: PostCommentModel, event: BaseEvent? =null
        ): LiveData<PostCommentResponse> {
            val replyData = _reactionData.toFirebasePostCommentModel()
            val replyResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                // For reactionId "r1" the reply is written under <reply root for the feed
                // type>/r1/reactions/<replyId>.
                val dbRef = databaseHelper.getReference(
                    CommentRequestFactory.getReplyPathByFeedType(replyData.feed?.type)
                ).child(replyData.reactionId!!)
                    .child("reactions")

                replyData.apply {
                    updatedAt = System.currentTimeMillis()
                    createdAt = updatedAt
                    reactionId = reactionId
                    // The pushed key becomes replyId, while reactionId keeps pointing at the
                    // parent reaction. Both ids stay on the stored reply.
                    replyId = dbRef.child(reactionId!!).push().key!!
                }

                // The whole converted model is written as the reply node. The response returns it
                // converted back to PostCommentModel.
                dbRef.child(replyData.replyId!!).setValue(replyData)
                    .addOnSuccessListener {
                        replyResponseLiveData.setValue(
                            PostCommentResponse(
                                true, replyData.toPostCommentModel()
                            )
                        )
                        event?.let {
                            it.track()
                        }
                    }.addOnFailureListener {
                        replyResponseLiveData.setValue(
                            PostCommentResponse(
                                false, replyData.toPostCommentModel()
                            )
                        )
                    }

            } catch (e: Exception) {
                Log.e(TAG, "error while posting reply : ", e)
                CrashReporter.logFirebaseCommentError(CommentReplyAction.ReplyPosting, replyData, e)

                replyResponseLiveData.setValue(
                    PostCommentResponse(
                        false, replyData.toPostCommentModel()
                    )
                )
            }

            return replyResponseLiveData
        }


        /**
         * The group-tree reply post. It changes the caller's model in place and writes it under
         * groupReplies/<reactionId>/reactions/<replyId>.
         */
        fun postGroupReactionReply(
            reactionData: PostCommentModel, event: BaseEvent? =null
        ): LiveData<PostCommentResponse> {
            val replyResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val dbRef = databaseHelper.getReference("groupReplies/").child(reactionData.reactionId!!)
                    .child("reactions")

                reactionData.apply {
                    updatedAt = System.currentTimeMillis()
                    createdAt = updatedAt
                    reactionId = reactionId
                    // replyId is assigned on the caller's object. The caller can read it after
                    // return even if the write later fails.
                    replyId = dbRef.child(reactionId!!).push().key!!
                }

                Log.i("Group Reply", "Group Reply post path  : " +  dbRef)
                // Success and failure both answer with the same, already changed instance. Only
                // the boolean tells them apart.
                dbRef.child(reactionData.replyId!!).setValue(reactionData)
                    .addOnSuccessListener {
                        replyResponseLiveData.setValue(PostCommentResponse(true, reactionData))
                        event?.let {
                            it.track()
                        }
                        Log.i("Group Reply", "Group Reply posted success : ")
                    }.addOnFailureListener {
                        Log.e("Group Reply", "Group Reply error addOnFailureListener : ", it)
                        replyResponseLiveData.setValue(PostCommentResponse(false, reactionData))
                    }

            } catch (e: Exception) {
                Log.e("Group Reply", "Group Reply error while posting reply : ", e)

                replyResponseLiveData.setValue(PostCommentResponse(false, reactionData))
            }

            return replyResponseLiveData
        }

        // Deleting only flags the comment; the node itself stays in the database.
        fun deleteComment(_comment: PostCommentModel): LiveData<PostCommentResponse> {
            // The copy is what gets the flag and timestamp below. The caller's model is left as it
            // was.
            val postCommentModel = _comment.toFirebasePostCommentModel()
            val postCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                // The reference points at the isDeleted child of one reaction:
                // <root>/<answerId>/reactions/<reactionId>/isDeleted. Both ids are required.
                val dbRef = databaseHelper.getReference(
                    CommentRequestFactory.getReactionPathByFeedType(postCommentModel.feed?.type)
                )
                    .child(postCommentModel.answerId!!).child("reactions/")
                    .child(postCommentModel.reactionId!!).child("isDeleted")

                // Only the isDeleted child is written. The timestamp and flag set on the model
                // here shape the returned object, not the stored node.
                postCommentModel.updatedAt = System.currentTimeMillis()
                postCommentModel.isDeleted = true

                // Writing true to that single child leaves every other field of the reaction
                // untouched.
                dbRef.setValue(true).addOnSuccessListener {
                    postCommentResponseLiveData.setValue(
                        PostCommentResponse(
                            true, postCommentModel.toPostCommentModel()
                        )
                    )

                }.addOnFailureListener {
                    postCommentResponseLiveData.setValue(
                        PostCommentResponse(
                            false, postCommentModel.toPostCommentModel()
                        )
                    )
                }

            } catch (e: Exception) {
                Log.e(TAG, "error while deleting comment: ", e)
                CrashReporter.logFirebaseCommentError(CommentReplyAction.DeleteComment, postCommentModel, e)

                postCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, postCommentModel.toPostCommentModel()
                    )
                )
            }

            return postCommentResponseLiveData
        }

        /**
         * The group version of deleteComment. It sets isDeleted on
         * groupReactions/<answerId>/reactions/<reactionId> and changes the passed model directly.
         */
        fun deleteGroupComment(comment: PostCommentModel): LiveData<PostCommentResponse> {
            val postCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val dbRef = databaseHelper.getReference("groupReactions/")
                    .child(comment.answerId!!).child("reactions/")
                    .child(comment.reactionId!!).child("isDeleted")

                // The caller's object is flagged and re-stamped before the write result is known.
                // On failure it still shows isDeleted as true, while the response boolean is
                // false.
                comment.updatedAt = System.currentTimeMillis()
                comment.isDeleted = true

                dbRef.setValue(true).addOnSuccessListener {
                    postCommentResponseLiveData.setValue(
                        PostCommentResponse(
                            true, comment
                        )
                    )

                }.addOnFailureListener {
                    postCommentResponseLiveData.setValue(
                        PostCommentResponse(
                            false, comment
                        )
                    )
                }

            } catch (e: Exception) {
                Log.e(TAG, "error while deleting comment: ", e)

                postCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, comment
                    )
                )
            }

            return postCommentResponseLiveData
        }

        /**
         * Soft-deletes one group reply at groupReplies/<reactionId>/reactions/<replyId>/isDeleted.
         * It needs both the parent reaction id and the reply id.
         */
        fun deleteGroupReactionReply(replyData: PostCommentModel): LiveData<PostCommentResponse> {
            val replyResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val dbRef = databaseHelper.getReference("groupReplies/")
                    .child(replyData.reactionId!!).child("reactions/")
                    .child(replyData.replyId!!).child("isDeleted")

                replyData.updatedAt = System.currentTimeMillis()
                replyData.isDeleted = true

                dbRef.setValue(true).addOnSuccessListener {
                    replyResponseLiveData.setValue(PostCommentResponse(true, replyData))

                }.addOnFailureListener {
                    replyResponseLiveData.setValue(PostCommentResponse(false, replyData))
                }

            } catch (e: Exception) {
                Log.e(TAG, "error while deleting reply: ", e)

                replyResponseLiveData.setValue(PostCommentResponse(false, replyData))
            }

            return replyResponseLiveData
        }

        /**
         * Soft-deletes a regular reply. It uses the reply root for the feed type and a converted
         * copy, and reports exceptions with the DeleteReply action.
         */
        fun deleteReactionReply(_replyData: PostCommentModel): LiveData<PostCommentResponse> {
            val replyData = _replyData.toFirebasePostCommentModel()

            val replyResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val dbRef = databaseHelper.getReference(
                    CommentRequestFactory.getReplyPathByFeedType(replyData.feed?.type)
                )
                    .child(replyData.reactionId!!)
                    .child("reactions/")
                    .child(replyData.replyId!!).child("isDeleted")

                // As in deleteComment, only the isDeleted child reaches the database. These
                // assignments only affect the model in the response.
                replyData.updatedAt = System.currentTimeMillis()
                replyData.isDeleted = true

                dbRef.setValue(true).addOnSuccessListener {
                    replyResponseLiveData.setValue(
                        PostCommentResponse(
                            true, replyData.toPostCommentModel()
                        )
                    )

                }.addOnFailureListener {
                    replyResponseLiveData.setValue(
                        PostCommentResponse(
                            false, replyData.toPostCommentModel()
                        )
                    )
                }

            } catch (e: Exception) {
                Log.e(TAG, "error while deleting reply: ", e)
                CrashReporter.logFirebaseCommentError(CommentReplyAction.DeleteReply, replyData, e)

                replyResponseLiveData.setValue(
                    PostCommentResponse(
                        false, replyData.toPostCommentModel()
                    )
                )
            }

            return replyResponseLiveData
        }

        // Listeners registered per reaction id.
        private var mapOfReplyListeners = HashMap<String, ChildEventListener>()
        private var mapOfReactionListeners = HashMap<String, ChildEventListener>()


        @JvmStatic
        fun getGroupReactionRealTimeNew(answerId: String): MutableLiveData<IndexedPostComment> {

            val reactionResponseMutableLiveData: MutableLiveData<
                    IndexedPostComment
                    > = MutableLiveData()

            // For answerId "a1" the listened node is groupReactions/a1/reactions.
            val databaseReference = databaseHelper.getReference("groupReactions/" + answerId + "/reactions")


            // A child listener gets one call for each child already present, then for each later
            // change. It stays attached until it is removed. This listener reference is not stored
            // anywhere in this class.
            databaseReference.addChildEventListener(
                GroupReactionRealTimeChildListener(
                    "RealTimeComment",
                    reactionResponseMutableLiveData
                )
            )

            return reactionResponseMutableLiveData

        }

        /**
         * Starts live updates for the replies of one group reaction.
         * GroupReplyRealTimeChildListener delivers each reply event as an IndexedPostComment.
         */
        fun getGroupReplyRealTime(reactionId: String): MutableLiveData<IndexedPostComment> {

            Log.i("Group Reply", "Group Reply: ${reactionId}")
            val replyResponseMutableLiveData: MutableLiveData<
                    IndexedPostComment
                    > = MutableLiveData()

            val databaseReference =
                databaseHelper.getReference("groupReplies/${reactionId}/reactions")
            val replyChildListener = GroupReplyRealTimeChildListener("Group Reply", replyResponseMutableLiveData)
            databaseReference.addChildEventListener(replyChildListener)

            // The listener is recorded under its reaction id. A later registration for the same
            // id, from here or from addReplyListenerNew, replaces the stored entry.
            mapOfReplyListeners[reactionId] = replyChildListener

            return replyResponseMutableLiveData

        }

        /**
         * Starts live updates for the reactions of one answer in the regular tree. The root is
         * chosen from analysis and isConversation; the post author id and the same two flags go to
         * the listener.
         */
        @JvmStatic
        fun getReactionRealTimeLiveDataNew(
            answerId: String,
            type: String = "comment",
            isConversation: Boolean = false,
            analysis: String? = null,
            postAuthorUserId: String = ""
        ): MutableLiveData<
                IndexedPostComment
                > {
            val reactionResponseMutableLiveData: MutableLiveData<
                    IndexedPostComment
                    > = MutableLiveData()

            val reactionPath = CommentRequestFactory.getReactionPath(analysis, isConversation)

            // The path is joined as a string. For answerId "a1" it becomes <reaction
            // root>/a1/reactions, and getReference splits that on the slashes.
            val databaseReference = databaseHelper.getReference(reactionPath + "/" + answerId + "/reactions")

            databaseReference.addChildEventListener(
                ReactionChildEventListener(
                    "RealTimeComment", isConversation, analysis, reactionResponseMutableLiveData, postAuthorUserId
                )
            )

            return reactionResponseMutableLiveData

        }

        /**
         * Reads the reactions of one answer once. The answer id, template category and
         * conversation flag all come from the request model, and the same model is passed on to
         * ReactionsDataValueListener.
         */
        fun getReactionsDataNew(
            requestModel: CommentRetrievalDataModel
        ): MutableLiveData<List<PostCommentModel>> {
            val data: MutableLiveData<List<PostCommentModel>> = MutableLiveData()
            val dbRef: Query

            val reactionPath = CommentRequestFactory.getReactionPath(
                requestModel.templateCategory, requestModel.isConversation
            )
            // As in getGroupReactionsData, the query is ordered by updatedAt, so the listener sees
            // children in ascending updatedAt order.
            dbRef =
                databaseHelper.getReference(reactionPath).child(requestModel.answerId).child("reactions/")
                    .orderByChild("updatedAt")

            dbRef.addListenerForSingleValueEvent(
                ReactionsDataValueListener(
                    "getReactionsData", requestModel, 2, data
                )
            )

            return data
        }

        /**
         * The live counterpart of getReplyData. It attaches a child listener to <reply
         * root>/<reactionId>/reactions and keeps it in the shared reply-listener map.
         */
        fun addReplyListenerNew(
            reactionId: String,
            isConversation: Boolean = false,
            templateCategory: String? = null,
            postAuthorUserId: String = ""
        ): MutableLiveData<IndexedPostComment> {

            val replyResponseMutableLiveData: MutableLiveData<
                    IndexedPostComment
                    > = MutableLiveData()

            val databaseReference =
                databaseHelper.getReference(
                    CommentRequestFactory.getReplyPath(templateCategory, isConversation) + "/" + reactionId + "/reactions"
                )
            val replyChildListener = AddReplyChildListener(reactionId, replyResponseMutableLiveData)
            databaseReference.addChildEventListener(replyChildListener)
            // This map is shared with getGroupReplyRealTime, so a regular and a group listener for
            // the same reaction id overwrite each other's entry.
            mapOfReplyListeners[reactionId] = replyChildListener

            return replyResponseMutableLiveData

        }

        /**
         * Stores who reported a reaction by writing the model's reportedBy value into that
         * reaction's reportedBy child.
         */
        fun reportComment(_comment: PostCommentModel): LiveData<PostCommentResponse> {
            val postCommentModel = _comment.toFirebasePostCommentModel()
            val postCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val reactionPath = CommentRequestFactory.getReactionPathByFeedType(postCommentModel.feed?.type)
                // The new timestamp goes only on the converted copy returned in the response. Only
                // reportedBy is written to the database.
                postCommentModel.updatedAt = System.currentTimeMillis()

                val dbRef = databaseHelper.getReference(reactionPath)
                    .child(postCommentModel.answerId!!).child("reactions/")
                    .child(postCommentModel.reactionId!!).child("reportedBy")


                // setValue replaces the stored reportedBy entirely. The model must therefore carry
                // the full reporter data, not just the newest reporter.
                dbRef.setValue(postCommentModel.reportedBy)
                    .addOnSuccessListener {
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                true, postCommentModel.toPostCommentModel()
                            )
                        )

                    }.addOnFailureListener {
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                false, postCommentModel.toPostCommentModel()
                            )
                        )
                    }

            } catch (e: Exception) {
                Log.e(TAG, "error while reporting: ", e)
                CrashReporter.logFirebaseCommentError(CommentReplyAction.ReportComment, postCommentModel, e)

                postCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, postCommentModel.toPostCommentModel()
                    )
                )
            }

            return postCommentResponseLiveData
        }

        /**
         * The group version of reportComment. It writes reportedBy under
         * groupReactions/<answerId>/reactions/<reactionId> and updates the caller's object in
         * place.
         */
        fun reportGroupComment(comment: PostCommentModel): LiveData<PostCommentResponse> {
            val postCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                comment.updatedAt = System.currentTimeMillis()

                val dbRef = databaseHelper.getReference("groupReactions/")
                    .child(comment.answerId!!).child("reactions/")
                    .child(comment.reactionId!!).child("reportedBy")

                // As in reportComment, whatever reportedBy holds on the passed model overwrites
                // the stored value as a whole.
                dbRef.setValue(comment.reportedBy)
                    .addOnSuccessListener {
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                true, comment
                            )
                        )

                    }.addOnFailureListener {
                        postCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                false, comment
                            )
                        )
                    }

            } catch (e: Exception) {
                Log.e(TAG, "error while reporting: ", e)

                postCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, comment
                    )
                )
            }

            return postCommentResponseLiveData
        }

        /**
         * Stores the reporters of a regular reply. It needs both reactionId and replyId and logs
         * exceptions with the ReportReply action.
         */
        fun reportReactionReply(_replyComment: PostCommentModel): LiveData<PostCommentResponse> {
            val replyComment = _replyComment.toFirebasePostCommentModel()
            val replyCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val dbRef =
                    databaseHelper.getReference(CommentRequestFactory.getReplyPathByFeedType(replyComment.feed?.type))
                        .child(replyComment.reactionId!!).child("reactions/")
                        .child(replyComment.replyId!!).child("reportedBy")

                // Here the timestamp is set after the reference is built. If either id is missing,
                // the copy's updatedAt stays unchanged in the false response.
                replyComment.updatedAt = System.currentTimeMillis()

                dbRef.setValue(replyComment.reportedBy)
                    .addOnSuccessListener {
                        replyCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                true, replyComment.toPostCommentModel()
                            )
                        )

                    }.addOnFailureListener {
                        replyCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                false, replyComment.toPostCommentModel()
                            )
                        )
                    }

            } catch (e: Exception) {
                CrashReporter.logFirebaseCommentError(CommentReplyAction.ReportReply, replyComment, e)
                Log.e(TAG, "error while reporting reply: ", e)

                replyCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, replyComment.toPostCommentModel()
                    )
                )
            }

            return replyCommentResponseLiveData
        }

        /**
         * The group-reply version of reportReactionReply. Its path is
         * groupReplies/<reactionId>/reactions/<replyId>/reportedBy.
         */
        fun reportGroupReactionReply(replyComment: PostCommentModel): LiveData<PostCommentResponse> {
            val replyCommentResponseLiveData = MutableLiveData<PostCommentResponse>()

            try {
                val dbRef =
                    databaseHelper.getReference("groupReplies/")
                        .child(replyComment.reactionId!!).child("reactions/")
                        .child(replyComment.replyId!!).child("reportedBy")

                replyComment.updatedAt = System.currentTimeMillis()

                // The passed object's reportedBy replaces the stored one. The response wraps that
                // same object.
                dbRef.setValue(replyComment.reportedBy)
                    .addOnSuccessListener {
                        replyCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                true, replyComment
                            )
                        )

                    }.addOnFailureListener {
                        replyCommentResponseLiveData.setValue(
                            PostCommentResponse(
                                false, replyComment
                            )
                        )
                    }

            } catch (e: Exception) {
                Log.e(TAG, "error while reporting reply: ", e)

                replyCommentResponseLiveData.setValue(
                    PostCommentResponse(
                        false, replyComment
                    )
                )
            }

            return replyCommentResponseLiveData
        }

        /**
         * Writes the model's ubuntuBy value onto a group reaction. The result is the model on
         * success and null on failure.
         */
        fun updateGroupUbuntuByData(ubantudata: PostCommentModel): LiveData<PostCommentModel?> {
            // The LiveData starts as null, so an observer first sees null while the write is
            // pending. A failure posts null again, which looks the same as that starting value.
            val postCommentResponseLiveData = MutableLiveData<PostCommentModel?>(null)

            // The path is joined as a string. For answerId "a1" and reactionId "r1" it is
            // groupReactions/a1/reactions/r1/ubuntuBy.
            val path =
                "groupReactions/" + ubantudata.answerId + "/reactions/" + ubantudata.reactionId + "/ubuntuBy"
            val userUbuntu = UbuntuBy(
                AppUtils.defaultSignInResult.profile, AppUtils.userId
            )
            val dbRef =
                databaseHelper.getReference(path)

            // There is no try/catch in this function, so an exception from getReference or
            // setValue reaches the caller.
            dbRef.setValue(ubantudata.ubuntuBy)
                .addOnSuccessListener {
                    // postValue hands the value to the main thread, so this works whatever thread
                    // the callback runs on. Several quick posts may merge into the last one.
                    postCommentResponseLiveData.postValue(
                        ubantudata
                    )

                }.addOnFailureListener {
                    postCommentResponseLiveData.postValue(null)

                }

            return postCommentResponseLiveData
        }


        /**
         * The reply counterpart of updateGroupUbuntuByData. It writes ubuntuBy at
         * groupReplies/<reactionId>/reactions/<replyId>/ubuntuBy and has the same null-start,
         * null-on-failure result.
         */
        fun updateGroupUbuntuReplyByData(ubantudata: PostCommentModel): LiveData<PostCommentModel?> {
            val postCommentResponseLiveData = MutableLiveData<PostCommentModel?>(null)

            val path =
                "groupReplies/" + ubantudata.reactionId + "/reactions/" + ubantudata.replyId + "/ubuntuBy"
            val userUbuntu = UbuntuBy(
                AppUtils.defaultSignInResult.profile, AppUtils.userId
            )
            val dbRef =
                databaseHelper.getReference(path)

            // The stored ubuntuBy value is replaced by the model's value in full, so the model
            // must already hold the complete collection to keep.
            dbRef.setValue(ubantudata.ubuntuBy)
                .addOnSuccessListener {
                    DebugLog.logCaller("Successfull")
                    postCommentResponseLiveData.postValue(
                        ubantudata
                    )

                }.addOnFailureListener {
                    postCommentResponseLiveData.postValue(null)
                    DebugLog.logCaller("Failure")
                }

            return postCommentResponseLiveData
        }
    }
}

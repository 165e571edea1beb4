/*
 * Reads and writes comment, reply and super-ambassador nodes in the Firebase Realtime Database.
 * Writes call setValue and report the outcome through a new LiveData per call. One-shot reads wrap
 * addListenerForSingleValueEvent in suspendCancellableCoroutine and remove the listener if the
 * caller is cancelled. Live reads wrap addChildEventListener in callbackFlow and emit
 * IndexedPostComment with 1 for an added child and 2 for a changed one, removing the listener when
 * collection ends. Comment reads filter through CommentRequestFactory visibility checks, mark the
 * current user's own comments, fill a relative time and group public comments before private ones.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.miretra.android.appdata.dto.SuperAmbassadorRLDBModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.PostCommentModelFirebase
import com.miretra.android.appdata.dto.comments.toPostCommentModel
import com.miretra.android.data.model.firebase.CommentRetrievalDataModel
import com.miretra.android.lwbase.IndexedPostComment
import app.binding.AppUtils
import app.binding.CommentReplyAction
import app.binding.CrashReporter
import app.comments2.CommentRequestFactory
import app.comments2.isPrivateFirebasePost
import app.comments2.isPrivatePost
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent

/**
 * Keeps no state of its own beyond the lazily resolved database, so one instance can serve any
 * number of concurrent calls. Each method builds its own reference, listener and result holder.
 */
@Suppress("UNCHECKED_CAST")
class FirebaseCommentRepoNew : KoinComponent {
    companion object {
        private const val TAG = "FirebaseCommentRepoNew"
    }
    /**
     * Resolved on first access with the default app's instance; every method below shares this one
     * object.
     */
    val database: FirebaseDatabase by lazy {
        FirebaseDatabase.getInstance()
    }

    /**
     * Writes the whole comment under getCommentPath(feed type) + answerId + "/reactions/" +
     * reactionId, so if the path prefix is P, answerId "a1" and reactionId "r9" give
     * "Pa1/reactions/r9". A null answerId or reactionId is concatenated as the text "null".
     */
    fun updateComment(commentModel: PostCommentModel): LiveData<Boolean> {
        // Has no value until the write task completes, so callers must observe it rather than read
        // it right away.
        val status = MutableLiveData<Boolean>()
        val ref = database.getReference(
            CommentRequestFactory.getCommentPath(commentModel.feed?.type) + commentModel.answerId +
                    "/reactions/" + commentModel.reactionId
        )
        // setValue replaces the node, so fields the model does not serialize are removed from the
        // stored comment.
        ref.setValue(commentModel)
            .addOnSuccessListener {
                // Task listeners added without an executor run on the main thread, which is what
                // lets this use value = rather than postValue.
                status.value = true
            }
            .addOnFailureListener { e ->
                CrashReporter.logCommentError(
                    CommentReplyAction.UpdateComment,
                    commentModel,
                    e
                )
                // The error is sent to CrashReporter with the UpdateComment action before false is
                // published.
                status.value = false
            }
        return status
    }

    /**
     * Live listener for the reactions of a post
     */
    fun getReactionRealTimeLiveDataNew(
        model: CommentRetrievalDataModel
    ): Flow<IndexedPostComment> = callbackFlow {
        val TAG = "RealTimeComment"
        // Listens on getNodePath(templateCategory, isConversation)/answerId/reactions, one child
        // per comment.
        val pathref = database.getReference(
            "${
                CommentRequestFactory.getNodePath(
                    model.templateCategory,
                    isConversation = model.isConversation
                )
            }/${model.answerId}/reactions"
        )

        // On attach, Firebase calls onChildAdded once for each existing child and then once for
        // each new one, so collectors receive the current list followed by live additions.
        val commentListener1 = object : ChildEventListener {
            override fun onChildAdded(
                dataSnapshot: DataSnapshot,
                previousChildName: String?
            ) {
                try {
                    // A null snapshot value makes this cast throw; the catch below logs it and the
                    // comment is skipped.
                    val re = dataSnapshot.getValue(PostCommentModel::class.java) as PostCommentModel
                    if (re.isPrivatePost()
                        || model.templateCategory == "jalnoRa"
                        || model.templateCategory == "clubMoments"
                    ) {
                    }

                    // Only comments that pass isVisible for the post's commentPrivacy are emitted.
                    // self is true when the signed-in user id equals the author id.
                    if (CommentRequestFactory.isVisible(re, model.commentPrivacy)) {
                        re.self = AppUtils.getUserId() == re.from?.userId
                        // The !! throws when no relative time can be produced, which drops this
                        // comment through the catch.
                        re.createdAtValue =
                            AppUtils.getShortRelativeTimeFromString(re.createdAt.toString())!!
                        // trySend does not suspend inside the Firebase callback; its result is
                        // ignored, so an item that cannot be queued is dropped.
                        trySend(
                            IndexedPostComment(
                                1,
                                re
                            )
                        )
                    }
                    Log.i(TAG, "onChildAdded ")
                } catch (e: Exception) {
                    // The empty string fills the comment-id slot; only the answerId identifies the
                    // post in the report.
                    CrashReporter.logCommentIdError(CommentReplyAction.CommentRealTimeListener, "", model.answerId, e)
                    Log.e(TAG, "onChildAdded: parsing error", e)
                }
            }

            // Edits use isVisibleOnChange instead of isVisible and are tagged 2, so collectors can
            // update an existing row rather than add one.
            override fun onChildChanged(
                dataSnapshot: DataSnapshot,
                previousChildName: String?
            ) {
                try {
                    val re = dataSnapshot.getValue(PostCommentModel::class.java) as PostCommentModel

                    if (CommentRequestFactory.isVisibleOnChange(re, model.commentPrivacy)) {
                        re.self = AppUtils.getUserId() == re.from?.userId
                        re.createdAtValue = AppUtils.getShortRelativeTimeFromString(re.createdAt.toString())!!
                        trySend(
                            IndexedPostComment(
                                2,
                                re
                            )
                        )
                    }
                    // Logged whether or not the change passed the visibility check.
                    Log.i(TAG, "reaction onChildChanged userId:${re.from?.userId}  comment:${re.commentTemplate?.text}")
                } catch (e: Exception) {
                    CrashReporter.logCommentIdError(CommentReplyAction.CommentRealTimeListener, "", model.answerId, e)
                    Log.e(TAG, "onChildChanged: parsing error", e)
                }
            }

            // The removed comment is parsed only to be logged; nothing is emitted, so collectors
            // learn of no removals.
            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                try {
                    dataSnapshot.getValue(PostCommentModel::class.java) as PostCommentModel
                    Log.i(TAG, "onChildRemoved ")
                } catch (e: Exception) {
                    Log.e(TAG, "onChildRemoved: parsing error", e)
                }
            }

            // Moves are only logged; ordering changes are not forwarded.
            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Log.e(TAG, "onChildMoved: ", null)
            }

            // Firebase calls this when the listen fails or is denied; the error is logged locally
            // and reported with the post's answerId.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.e(TAG, "onCancelled: ", databaseError.toException())
                CrashReporter.logCommentIdError(CommentReplyAction.CommentRealTimeListener, "", model.answerId, databaseError.toException())
            }
        }

        // Attaching inside the producer ties the listener's lifetime to this flow collection.
        pathref.addChildEventListener(commentListener1)

        // awaitClose suspends the producer until the collector cancels or the channel closes, then
        // detaches the listener. flowOn(Dispatchers.IO) sets the producer's context, while the
        // callbacks still arrive on Firebase's callback thread.
        awaitClose { pathref.removeEventListener(commentListener1) }
    }.flowOn(Dispatchers.IO)

    /**
     * Gets Comment data from POST id and category name
     * and retrieve comments from the "reactions" branch
     * reactions branch is the child of category with the same post Id
     * so we have to give post id as input
     */
    suspend fun getReactionsDataNew(
        model: CommentRetrievalDataModel
    ): List<PostCommentModel> =
        suspendCancellableCoroutine { continuation ->
            val ref = database.getReference(
                CommentRequestFactory.getNodePath(
                    model.templateCategory,
                    model.isConversation
                )
            )

            // answerId!! throws before any listener is attached, and the exception leaves the
            // suspend call. orderByChild("updatedAt") makes the children iterate in ascending
            // updatedAt order.
            val pathref = ref.child(model.answerId!!).child("reactions/")
                .orderByChild("updatedAt")
            val LOCAL_TAG = "getReactionsData"
            // Size of the preview returned when showAll is false.
            val commentsCountLimit = 2
            val commentListener = object : ValueEventListener {
                // A failed read resumes with an empty list, so callers see an error the same as a
                // post with no comments.
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e(LOCAL_TAG, databaseError.message) //Don't ignore errors
                    CrashReporter.logCommentIdError(CommentReplyAction.CommentListener, "", model.answerId, databaseError.toException())
                    continuation.resume(emptyList())
                }

                // Runs once with the full reactions snapshot; each child goes through filter,
                // mark, then group.
                override fun onDataChange(data: DataSnapshot) {
                    try {
                        val result = ArrayList<PostCommentModel>()
                        val resultPrivate = ArrayList<PostCommentModel>()
                        val resultPublic = ArrayList<PostCommentModel>()
                        val source = data.children.toList()
                        val size = source.size

                        for (postSnapShot in source) {
                            try {
                                // A child whose value is null is skipped.
                                val commentModelLocal =
                                    postSnapShot.getValue(PostCommentModel::class.java)
                                        ?: continue
                                if (CommentRequestFactory.isVisible(
                                        commentModelLocal,
                                        commentPrivacy = model.commentPrivacy
                                    )
                                ) {
                                    commentModelLocal.self =
                                        AppUtils.getUserId() == commentModelLocal.from?.userId
                                    // Unlike the live flow, a missing relative time falls back to
                                    // "" instead of dropping the comment.
                                    commentModelLocal.createdAtValue =
                                        AppUtils.getShortRelativeTimeFromString(commentModelLocal.createdAt.toString())
                                            ?: ""

                                    // Comments are split into private and public by isPrivatePost,
                                    // each group keeping updatedAt order.
                                    val localResult = if(commentModelLocal.isPrivatePost()) resultPrivate else resultPublic
                                    // Only the first comment of each group gets
                                    // viewPublicPrivateTag = true. For visible comments in order
                                    // public A, private B, public C, private D, only A and B are
                                    // tagged.
                                    if(localResult.isEmpty()){
                                        commentModelLocal.viewPublicPrivateTag = true
                                    }
                                    localResult.add(commentModelLocal)
                                }
                            } catch (e: Exception) {
                                // A comment that fails to parse or mark is skipped; the report is
                                // sent only while the caller is still waiting.
                                if (continuation.isActive) {
                                    CrashReporter.logCommentIdError(CommentReplyAction.CommentListener, "", model.answerId, e)
                                }
                            }
                        }

                        // The result lists all public comments first, then all private ones.
                        if(model.showPublicCommentFirst) {
                            result.addAll(resultPublic)
                            result.addAll(resultPrivate)
                        } else{
                            result.addAll(resultPublic)
                            result.addAll(resultPrivate)
                        }

                        // With showAll, every visible comment is returned with no summary entry.
                        if (model.showAll) {
                            continuation.resume(result)
                        } else {
                            // With 5 visible comments the result is the first 2 plus one synthetic
                            // PostCommentModel with viewAll = true, commentNo = 5, the post's
                            // answerId and the reactionIds of all 5, so 3 items in total. With 2
                            // or fewer, the list is returned unchanged.
                            if (result.size > commentsCountLimit) {
                                val newList = result.take(commentsCountLimit)
                                val localMutable = newList.toMutableList()
                                val commentModelLocal = PostCommentModel()
                                commentModelLocal.viewAllReactionId =
                                    result.mapNotNull { it.reactionId }.toMutableList()
                                commentModelLocal.answerId = model.answerId
                                commentModelLocal.viewAll = true
                                commentModelLocal.commentNo = result.size
                                localMutable.add(commentModelLocal)
                                continuation.resume(localMutable)
                            } else {
                                continuation.resume(
                                    result
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Catches failures in grouping, capping or resuming; the error is reported
                        // with the post's answerId.
                        CrashReporter.logCommentIdError(CommentReplyAction.CommentListener, "", model.answerId, e)
                        Log.w("reactionError", "" + model.answerId)
                        e.printStackTrace()
                        Log.e("reactionError", "" + Unit)

                        if (continuation.isActive) {
                        }
                    }
                }
            }

            // The single-value listener fires once with the current data and then detaches itself.
            pathref.addListenerForSingleValueEvent(commentListener)

            // Handle coroutine cancellation
            continuation.invokeOnCancellation {
                // Detaches the listener if the caller is cancelled before the data arrives.
                pathref.removeEventListener(commentListener)
            }
        }

    /**
     * Writes the whole reply under getReplyPath(feed type) + reactionId + "/reactions/" + replyId,
     * so a reply is keyed beneath the reactionId of the comment it answers. As with updateComment,
     * a null id becomes the text "null".
     */
    fun updateReply(commentModel: PostCommentModel): LiveData<Boolean> {
        val status = MutableLiveData<Boolean>()
        val ref = database.getReference(
            CommentRequestFactory.getReplyPath(commentModel.feed?.type) + commentModel.reactionId +
                    "/reactions/" + commentModel.replyId
        )
        // setValue replaces the reply node with the serialized model.
        ref.setValue(commentModel)
            .addOnSuccessListener {
                status.value = true
            }
            .addOnFailureListener { e ->
                CrashReporter.logCommentError(
                    CommentReplyAction.UpdateReply,
                    commentModel,
                    e
                )
                // The failure is reported with the UpdateReply action before false is published.
                status.value = false
            }
        return status
    }

    fun getRealTimeCommentObserver(
        model: CommentRetrievalDataModel
    ): Flow<IndexedPostComment> = callbackFlow {
        val TAG = "RealTimeComment"
        // Same reactions node as getReactionRealTimeLiveDataNew: getNodePath(templateCategory,
        // isConversation)/answerId/reactions.
        val databaseRef = database.getReference("${CommentRequestFactory.getNodePath(model.templateCategory, model.isConversation)}/${model.answerId}/reactions")

        // Parses PostCommentModelFirebase and converts each emitted item with toPostCommentModel.
        // Failures are only logged locally and are not sent to CrashReporter.
        val commentListener1 = object : ChildEventListener {
            override fun onChildAdded(
                dataSnapshot: DataSnapshot,
                previousChildName: String?
            ) {
                try {
                    // A null value makes the cast throw, and the catch drops that comment.
                    val re =
                        dataSnapshot.getValue(PostCommentModelFirebase::class.java) as PostCommentModelFirebase
                    // isVisibleFirebase is the Firebase-model counterpart of isVisible.
                    if (CommentRequestFactory.isVisibleFirebase(re, model.commentPrivacy)) {
                        re.self = AppUtils.getUserId() == re.from?.userId
                        re.createdAtValue =
                            AppUtils.getShortRelativeTimeFromString(re.createdAt.toString())!!
                        // self and createdAtValue are set on the Firebase model before
                        // toPostCommentModel converts it.
                        trySend(
                            IndexedPostComment(
                                1,
                                re.toPostCommentModel()
                            )
                        )
                    }
                    Log.i(TAG, "onChildAdded ")
                } catch (e: Exception) {
                    Log.e(TAG, "onChildAdded: parsing error", e)
                }
            }

            override fun onChildChanged(
                dataSnapshot: DataSnapshot,
                previousChildName: String?
            ) {
                try {
                    val re =
                        dataSnapshot.getValue(PostCommentModelFirebase::class.java) as PostCommentModelFirebase

                    // Edits use isVisibleFirebaseOnChange and are emitted with tag 2.
                    if (CommentRequestFactory.isVisibleFirebaseOnChange(
                            re,
                            model.commentPrivacy
                        )
                    ) {
                        re.self = AppUtils.getUserId() == re.from?.userId
                        re.createdAtValue =
                            AppUtils.getShortRelativeTimeFromString(re.createdAt.toString())!!
                        trySend(
                            IndexedPostComment(
                                2,
                                re.toPostCommentModel()
                            )
                        )
                    }
                    Log.i(
                        TAG,
                        "reaction onChildChanged userId:${re.from?.userId}  comment:${re.commentTemplate?.text}"
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "onChildChanged: parsing error", e)
                }
            }

            // Parsed only for logging; removals are not emitted.
            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                try {
                    dataSnapshot.getValue(PostCommentModelFirebase::class.java) as PostCommentModelFirebase
                    Log.i(TAG, "onChildRemoved ")
                } catch (e: Exception) {
                    Log.e(TAG, "onChildRemoved: parsing error", e)
                }
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Log.e(TAG, "onChildMoved: ", null)
            }

            // Errors are only logged here; nothing is sent downstream.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.e(TAG, "onCancelled: ", databaseError.toException())
            }
        }

        databaseRef.addChildEventListener(commentListener1)

        // Detaches the listener when the collector stops, as in the other live flow.
        awaitClose { databaseRef.removeEventListener(commentListener1) }
    }.flowOn(Dispatchers.IO)

    /**
     * Same filter, group and cap steps as getReactionsDataNew, but the base path comes from
     * getCategoryPath(templateCategory) alone, so isConversation is not used. The Firebase model
     * is checked with isVisibleFirebase and isPrivateFirebasePost and converted as it is added.
     */
    suspend fun getPostCommentsList(model: CommentRetrievalDataModel): List<PostCommentModel> =
        suspendCancellableCoroutine { continuation ->
            val ref = database.getReference(
                CommentRequestFactory.getCategoryPath(model.templateCategory)
            )
            // answerId!! throws before the listener is attached; reactions are read in ascending
            // updatedAt order.
            val databaseRef = ref.child(model.answerId!!).child("reactions/")
                .orderByChild("updatedAt")
            val LOCAL_TAG = "CommentsList"
            val commentsCountLimit = 2
            val commentListener = object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e(LOCAL_TAG, databaseError.message) //Don't ignore errors
                    // Resumes with an empty list only if the caller is still waiting.
                    if (continuation.isActive) {
                        continuation.resume(emptyList())
                    }
                }

                override fun onDataChange(data: DataSnapshot) {
                    try {
                        val result = ArrayList<PostCommentModel>()
                        val resultPrivate = ArrayList<PostCommentModel>()
                        val resultPublic = ArrayList<PostCommentModel>()
                        val source = data.children.toList()
                        val size = source.size

                        for (postSnapShot in source) {
                            try {
                                val commentModelLocal =
                                    postSnapShot.getValue(PostCommentModelFirebase::class.java)
                                        ?: continue
                                if (CommentRequestFactory.isVisibleFirebase(
                                        commentModelLocal,
                                        model.commentPrivacy
                                    )
                                ) {
                                    commentModelLocal.self =
                                        AppUtils.getUserId() == commentModelLocal.from?.userId

                                    // A missing relative time becomes "" rather than dropping the
                                    // comment.
                                    commentModelLocal.createdAtValue =
                                        AppUtils.getShortRelativeTimeFromString(commentModelLocal.createdAt.toString())
                                            ?: ""

                                    // The first comment placed in each group gets
                                    // viewPublicPrivateTag before conversion.
                                    val localResult = if(commentModelLocal.isPrivateFirebasePost()) resultPrivate else resultPublic
                                    if(localResult.isEmpty()){
                                        commentModelLocal.viewPublicPrivateTag = true
                                    }
                                    // Conversion happens here, so result holds PostCommentModel
                                    // objects only.
                                    localResult.add(
                                        commentModelLocal.toPostCommentModel())
                                }
                            } catch (e: Exception) {
                                if (continuation.isActive) {
                                }
                            }
                        }

                        // Public comments are placed first, then private ones.
                        if(model.showPublicCommentFirst) {
                            result.addAll(resultPublic)
                            result.addAll(resultPrivate)
                        } else{
                            result.addAll(resultPublic)
                            result.addAll(resultPrivate)
                        }

                        if (model.showAll) {
                            continuation.resume(result)
                        } else {
                            // Same cap as above: more than 2 comments yield the first 2 plus a
                            // viewAll summary carrying the full count and all non-null
                            // reactionIds.
                            if (result.size > commentsCountLimit) {
                                val newList = result.take(commentsCountLimit)
                                val localMutable = newList.toMutableList()
                                val commentModelLocal = PostCommentModel()
                                commentModelLocal.viewAllReactionId =
                                    result.mapNotNull { it.reactionId }.toMutableList()
                                commentModelLocal.answerId = model.answerId
                                commentModelLocal.viewAll = true
                                commentModelLocal.commentNo = result.size
                                localMutable.add(commentModelLocal)
                                continuation.resume(localMutable)
                            } else {
                                continuation.resume(
                                    result
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Log.w("reactionError", "" + model.answerId)
                        e.printStackTrace()
                        Log.e("reactionError", "" + Unit)

                        if (continuation.isActive) {
                        }
                    }
                }
            }

            // Fires once with the current data and then detaches itself.
            databaseRef.addListenerForSingleValueEvent(commentListener)

            // Handle coroutine cancellation
            continuation.invokeOnCancellation {
                // Detaches the listener if the caller is cancelled first.
                databaseRef.removeEventListener(commentListener)
            }
        }

    /**
     * Reads super_ambassador/userId once and maps it into SuperAmbassadorRLDBModel, or null when
     * the node is absent or unreadable.
     */
    suspend fun checkIfUserIsSuperAmbassador(userId: String): SuperAmbassadorRLDBModel? =
        suspendCancellableCoroutine { continuation ->
            val databaseReference = database.getReference("super_ambassador/$userId/")
            val commentListener = object : ValueEventListener {
                // A read error and a missing node both end in null, so callers cannot tell them
                // apart.
                override fun onCancelled(databaseError: DatabaseError) {
                    // Return null in case of error
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The guard skips resuming when the caller was already cancelled.
                    if (continuation.isActive) {
                        try {
                            // GenericTypeIndicator is needed because a generic Map type cannot be
                            // passed as a Class; the result is null when the node does not exist.
                            val map = dataSnapshot.getValue(object : GenericTypeIndicator<Map<String, Any>>() {})
                            if (map != null) {
                                // Missing fields default to false, 0 and true. A node holding only
                                // isSuperAmbassador = true gives (true, 0, true). A field stored
                                // with another type makes its cast throw and the call return null;
                                // Firebase returns whole numbers as Long, so a fractional
                                // timestamp fails the same way.
                                val superAmbassadorModel = SuperAmbassadorRLDBModel(
                                    isSuperAmbassador = map["isSuperAmbassador"] as Boolean? ?: false,
                                    timestamp = map["timestamp"] as Long? ?: 0L,
                                    isSuccessPopupShown = map["isSuccessPopupShown"] as Boolean? ?: true
                                )
                                continuation.resume(superAmbassadorModel)
                            } else {
                                continuation.resume(null)
                            }
                        } catch (e: Exception) {
                            // Any conversion failure resolves to null rather than throwing to the
                            // caller.
                            continuation.resume(null)
                        }
                    }
                }
            }

            databaseReference.addListenerForSingleValueEvent(commentListener)

            // Handle coroutine cancellation
            continuation.invokeOnCancellation {
                databaseReference.removeEventListener(commentListener)
            }
        }

    /**
     * Despite being suspend, this returns its LiveData at once; the write finishes later and
     * publishes true or false.
     */
    suspend fun updateUserIsSuperAmbassadorPopUpShown(
        userId: String
    ): LiveData<Boolean> {
        val status = MutableLiveData<Boolean>()
        // Writes only the isSuccessPopupShown child, leaving the other fields of the user's node
        // untouched.
        val reference = database.getReference("super_ambassador/$userId/isSuccessPopupShown")
        reference.setValue(true)
            .addOnSuccessListener {
                status.value = true
            }
            .addOnFailureListener {
                status.value = false
            }
        return status
    }

    /**
     * Writes only the isSuperAmbassador child; Firebase creates the user's node if it does not
     * exist, and timestamp and isSuccessPopupShown stay as they are.
     */
    suspend fun updateUserIsSuperAmbassadorStatus(
        userId: String,
        isSuperAmbassador: Boolean
    ): LiveData<Boolean> {
        // Stays empty until the write completes; failures publish false without reporting an
        // error.
        val status = MutableLiveData<Boolean>()
        val reference = database.getReference("super_ambassador/$userId/isSuperAmbassador")
        reference.setValue(isSuperAmbassador)
            .addOnSuccessListener {
                status.value = true
            }
            .addOnFailureListener {
                status.value = false
            }
        return status
    }

    /**
     * Downloads the whole super_ambassador node once and returns the keys of the children whose
     * isSuperAmbassador is true; it stores nothing, so keeping the set is up to the caller.
     */
    suspend fun updateLocalPrefForSuperAmbassadorUsers(
    ): HashSet<String> = suspendCancellableCoroutine { continuation ->
        val databaseReference = database.getReference("super_ambassador")
        val commentListener = object : ValueEventListener {
            // A failed read resumes with an empty set, the same as having no such users.
            override fun onCancelled(databaseError: DatabaseError) {
                // Return an empty set in case of error
                if (continuation.isActive) {
                    continuation.resume(HashSet())
                }
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Built outside the try so the catch can return whatever was collected before a
                // failure.
                val localSet = HashSet<String>()
                try {
                    dataSnapshot.children.forEach {
                        // For children u1 = {isSuperAmbassador: true}, u2 = {isSuperAmbassador:
                        // false} and u3 = {}, only u1 is added. A child that is not a map or has a
                        // non-Boolean flag throws, which ends the loop, and the catch resumes with
                        // the keys gathered so far.
                        val map = it.getValue(object : GenericTypeIndicator<Map<String, Any>>() {})
                        if(map != null){
                            if(map["isSuperAmbassador"] as Boolean? ?: false){
                                it.key?.let { key ->
                                    localSet.add(key)
                                }
                            }
                        }
                    }
                    // The guard skips resuming after the caller has been cancelled.
                    if (continuation.isActive) {
                        continuation.resume(localSet)
                    }
                } catch (e: Exception) {
                    if (continuation.isActive) {
                        continuation.resume(localSet)
                    }
                }
            }
        }

        // A single read of the current data; the listener detaches itself after the first
        // callback.
        databaseReference.addListenerForSingleValueEvent(commentListener)

        // Handle coroutine cancellation
        continuation.invokeOnCancellation {
            // Detaches the listener if the caller is cancelled before the data arrives.
            databaseReference.removeEventListener(commentListener)
        }
    }
}

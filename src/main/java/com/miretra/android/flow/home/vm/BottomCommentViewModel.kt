/*
 * Backs a comment composer: it uploads an attached image, posts a comment or reply, and loads the
 * reaction templates shown with it. Posting picks a repository call from which ids are set on the
 * model and watches the returned LiveData with replyObserver or reactionObserver; on success the
 * observer uploads the full image, clears the saved draft in AppPrefs and emits a club or group
 * socket event. postObserver holds the current request, and detachPostObserver must run before
 * each new post and on clear. imageFileToUpload and imageUrlToUpload are read both for the
 * thumbnail and again after a post succeeds, so they must stay set until then. Template categories
 * are sorted by priority and get a "Recent" category built from stored picks.
 */
package com.miretra.android.flow.home.vm

import analytics.BaseEvent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.binding.AppUtils
import app.image.observeOnce
import app.binding.toArrayList
import app.binding.toJsonString
import app.dispatch.DebugLog
import app.socket.SocketManager.SocketConnection as SocketManager
import com.google.firebase.database.DatabaseError
import com.miretra.android.appdata.db.entity.RecentTemplate
import com.miretra.android.appdata.dto.comments.CommentUserData
import com.miretra.android.appdata.dto.comments.ImageData
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.response.PostCommentResponse
import com.miretra.android.appdata.socket.model.ClubPromptCommentSocketEventModel
import com.miretra.android.appdata.socket.model.ClubPromptReplySocketEventModel
import com.miretra.android.appdata.socket.model.GroupCommentAddedSocketEventModel
import com.miretra.android.appdata.socket.model.GroupReplyAddedSocketEventModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.data.model.comment.TemplateCategory
import com.miretra.android.repository.CommentRepo
import com.miretra.android.repository.HomeRepo
import com.miretra.android.repository.RecentTemplateRepo
import org.koin.core.component.inject
import java.io.File
import java.util.Collections

class BottomCommentViewModel : LWBaseViewModel() {
    val repo: HomeRepo by inject()
    val commentRepo: CommentRepo by inject()
    val recentTemplateRepo: RecentTemplateRepo by inject()
    /**
     * The LiveData of the most recent post request; each post call replaces it after detaching the
     * old observers.
     */
    var postObserver: LiveData<PostCommentResponse>? = null
    var reactionTemplate = MediatorLiveData<ArrayList<ReactionData>>()
    var templateCategory = MediatorLiveData<ArrayList<TemplateCategory>>()
    /**
     * When set, this file wins over imageUrlToUpload for both the thumbnail and the full-image
     * upload.
     */
    var imageFileToUpload: File? = null
    var imageUrlToUpload: ImageData? = null
    var templateSelected = false
    var imageSelected = false
    var isImageUploading = false
    private val firebaseSources: FirebaseSources by inject()
    var textInput = false
    var commentData = PostCommentModel()
    /**
     * Replaced by every commentImageUpload call, so anything observing an earlier instance will
     * not see later results.
     */
    var imageUrlUploaded: MutableLiveData<ImageData> = MutableLiveData()
    /**
     * Carries the picked template, its category title and the adapter position plus one.
     */
    private val _templateClicked = MutableLiveData<Triple<ReactionData?, String, Int>>()
    val templateClicked: LiveData<Triple<ReactionData?, String, Int>>
        get() = _templateClicked

    /**
     * Returns a new LiveData per call and points imageUrlUploaded at it. The thumbnail comes from
     * the file path or else imageUrlToUpload.thumbnailUrl; if both are absent or empty, no upload
     * starts and the returned LiveData never gets a value.
     */
    fun commentImageUpload(): LiveData<ImageData> {
        val uploadedImage = MutableLiveData<ImageData>()
        imageUrlUploaded = uploadedImage
        isImageUploading = true
        val localFilePath: String? =
            imageFileToUpload?.absolutePath ?: imageUrlToUpload?.thumbnailUrl
        if (!localFilePath.isNullOrEmpty()) {
            firebaseSources.submitCommentImage(
                localFilePath,
                object : FirebaseSources.ResultCallBack<String?> {
                    override fun handleResult(result: String?) {
                        uploadedImage.value = ImageData(
                            thumbnailUrl = result,
                            imageUrl = null
                        )
                    }

                    // On failure both urls are null, so an observer can tell a failed upload from
                    // a finished one instead of waiting forever.
                    override fun handleError(error: DatabaseError) {
                        DebugLog.logCaller(error)
                        uploadedImage.value = ImageData(
                            thumbnailUrl = null,
                            imageUrl = null
                        )
                    }

                    override fun handleProgress(progressValue: Int) {
                    }


                }, true
            )
        }
        return uploadedImage
    }

    // Puts a "Recent" category built from the stored templates at the head of the list.
    fun getRecentTemplates(templateCategoryList: ArrayList<TemplateCategory>) {
        val recentTemplates = recentTemplateRepo.getRecentTemplates()
        // Removing itself on the first emission turns observeForever into a one-shot read of the
        // stored templates.
        recentTemplates.observeForever(
            object : Observer<List<RecentTemplate>> {
                override fun onChanged(t: List<RecentTemplate>) {
                    recentTemplates.removeObserver(this)
                    t?.let { result ->
                        val response = result.map { recentTemplate ->
                            ReactionData(
                                recentTemplate.priority,
                                recentTemplate.templateId,
                                recentTemplate.text
                            )
                        }
                        // Only a non-empty category list gains a Recent entry, and only when there
                        // are stored templates; otherwise the list is published as it came.
                        if (templateCategoryList.count() > 0 && response.isNotEmpty()) {
                            val recentCategory =
                                TemplateCategory("Recent", response.toList().toArrayList())
                            val firstCategory = templateCategoryList[0]
                            // Replacing an existing leading "Recent" keeps repeated calls from
                            // stacking it: [Happy, Sad] becomes [Recent, Happy, Sad], and a second
                            // call overwrites index 0.
                            if (firstCategory?.title == "Recent") {
                                templateCategoryList[0] = recentCategory
                            } else {
                                templateCategoryList.add(0, recentCategory)
                            }

                        }
                    }
                    // Published in every case, so the categories appear even when there are no
                    // recent templates.
                    templateCategory.value = templateCategoryList
                }

            }
        )
    }

    /**
     * A set reactionId means a reply and goes to postReactionReply; otherwise a set answerId means
     * a new comment. With neither, nothing is sent and postObserver keeps its old, already
     * detached, value.
     */
    fun postComment(commentData: PostCommentModel, event: BaseEvent, type: String = "comment") {
        detachPostObserver()
        val signInResult = AppUtils.defaultSignInResult
        commentData.from = CommentUserData(signInResult.userId, signInResult.profile)
        if (commentData.reactionId != null) {
            postObserver = commentRepo.postReactionReply(commentData, event).also {
                it?.observeForever(replyObserver)
            }
        } else if (commentData.answerId != null) {
            postObserver = commentRepo.postReaction(commentData, event).also {
                it?.observeForever(reactionObserver)
            }
        }
    }

    /**
     * Handles a posted reply. A successful response must carry reactionId and replyId, which are
     * read with !!. A failed response leaves the observer attached, so a later emission on the
     * same LiveData is still handled.
     */
    private val replyObserver = object : Observer<PostCommentResponse> {
        override fun onChanged(response: PostCommentResponse) {
            if (response.isSuccessful) {
                val commentModel = response.commentModel
                isCommentSuccessfullyPosted = true
                // The full image is stored under the comment (reactionId) as its child reply
                // (replyId), marked as not a comment.
                uploadFullImage(
                    parentId = commentModel.reactionId!!,
                    childId = commentModel.replyId!!,
                    isComment = false
                )
                postObserver?.removeObserver(this)
                // Clears the draft text and auto-saved tag kept for this answer.
                commentModel.answerId?.let { answerId ->
                    AppPrefs.removeComment(answerId)
                    AppPrefs.removeAutoSavedTag(answerId)
                }
                // The club event needs clubId, answerId, id and reactionId; replyId is not checked
                // and may go out as an empty string.
                if (!commentModel.clubId.isNullOrEmpty() && !commentModel.answerId.isNullOrEmpty() &&
                    !commentModel.id.isNullOrEmpty() && !commentModel.reactionId.isNullOrEmpty()
                ) {
                    SocketManager.emit(
                        "clubs_prompt_reply",
                        ClubPromptReplySocketEventModel(
                            clubId = commentModel.clubId ?: "",
                            commentModel.answerId ?: "",
                            comment = ClubPromptReplySocketEventModel.Comment(
                                id = commentModel.reactionId ?: "",
                                commentModel.reactionBy ?: ""
                            ),
                            reply = ClubPromptReplySocketEventModel.Reply(
                                id = commentModel.replyId ?: "",
                                commentModel.from?.userId ?: ""
                            )
                        )
                    )
                }
                // The group event needs groupId, answerId and reactionId; a response with both
                // clubId and groupId emits both events.
                if (!commentModel.groupId.isNullOrEmpty() && !commentModel.answerId.isNullOrEmpty() &&
                    !commentModel.reactionId.isNullOrEmpty()
                ) {
                    SocketManager.emit(
                        "add_reply",
                        GroupReplyAddedSocketEventModel(
                            groupId = commentModel.groupId ?: "",
                            commentModel.answerId ?: "",
                            commentModel.reactionId ?: "",
                            replyId = commentModel.replyId ?: ""

                        )
                    )
                }
            }
        }
    }
    /**
     * Set to true by either observer on success; nothing in this class sets it back to false.
     */
    var isCommentSuccessfullyPosted = false
    /**
     * Handles a posted comment, acting only when the response has both reactionId and answerId;
     * otherwise the observer stays attached.
     */
    private val reactionObserver = object : Observer<PostCommentResponse> {
        override fun onChanged(response: PostCommentResponse) {
            if (response.isSuccessful) {
                val commentModel = response.commentModel
                if (commentModel.reactionId != null && commentModel.answerId != null) {
                    isCommentSuccessfullyPosted = true
                    // The full image goes under the answer, with the comment as child, using the
                    // default isComment of true.
                    uploadFullImage(
                        parentId = commentModel.answerId!!,
                        childId = commentModel.reactionId!!
                    )
                    postObserver?.removeObserver(this)
                    AppPrefs.removeComment(commentModel.answerId!!)
                    AppPrefs.removeAutoSavedTag(commentModel.answerId!!)
                    if (!commentModel.clubId.isNullOrEmpty() && !commentModel.answerId.isNullOrEmpty() &&
                        !commentModel.id.isNullOrEmpty()
                    ) {
                        SocketManager.emit(
                            "clubs_prompt_comment",
                            ClubPromptCommentSocketEventModel(
                                clubId = commentModel.clubId ?: "",
                                commentModel.answerId ?: "",
                                comment = ClubPromptCommentSocketEventModel.Comment(
                                    id = commentModel.id ?: "",
                                    commentModel.from?.userId ?: ""
                                )
                            )
                        )
                    }
                    // The group event passes reactionId as the comment id, while the club event
                    // above uses id.
                    if (!commentModel.groupId.isNullOrEmpty() && !commentModel.answerId.isNullOrEmpty() &&
                        !commentModel.id.isNullOrEmpty()
                    ) {
                        SocketManager.emit(
                            "add_comment",
                            GroupCommentAddedSocketEventModel(
                                groupId = commentModel.groupId ?: "",
                                commentModel.answerId ?: "",
                                commentModel.reactionId ?: ""

                            )
                        )
                    }
                }
            }
        }
    }


    protected val firebaseCommentRepoNew: FirebaseCommentRepoNew by inject()
    /**
     * Sorts ascending by priority: templates with priorities 3, 1, 2 end up as 1, 2, 3.
     */
    val sortByPriority =
        java.util.Comparator<ReactionData> { t, t2 -> t.priority.compareTo(t2.priority) }

    /**
     * Same branching as postComment, but the author comes from getCommentUserForCurrentUser, the
     * model is logged as JSON, and the group repository calls are used; postGroupReaction takes no
     * event.
     */
    fun postGroupComment(commentData: PostCommentModel, event: BaseEvent, type: String = "comment") {
        detachPostObserver()
        commentData.from = CommentUserData.getCommentUserForCurrentUser()
        commentData.toJsonString()?.let {
            Log.i("GroupComment", it)
        }
        if (commentData.reactionId != null) {
            postObserver = commentRepo.postGroupReactionReply(commentData, event).also {
                it?.observeForever(replyObserver)
            }
        } else if (commentData.answerId != null) {
            postObserver = commentRepo.postGroupReaction(commentData).also {
                it?.observeForever(reactionObserver)
            }
        }

    }

    /**
     * A null template still publishes the click but records nothing as recent.
     */
    fun setTemplateClicked(
        selectedTemplate: ReactionData?,
        templateTitle: String,
        adapterPosition: Int
    ) {
        // An adapter position of 0 is published as 1.
        _templateClicked.value =
            Triple(selectedTemplate, templateTitle, adapterPosition+1)
        selectedTemplate?.let { reactionData ->
            if (templateTitle == "Recent") {
                // Picks from the Recent category are updated by text, which must be non-null here.
                recentTemplateRepo.updateRecentTemplate(reactionData.text!!)
            } else {
                // The id joins templateId and category title, so "t5" in "Happy" becomes "t5Happy"
                // and the same template picked from two categories is stored twice; templateId
                // must be non-null.
                recentTemplateRepo.insertRecentTemplate(
                    RecentTemplate(
                        id = "${reactionData.templateId}$templateTitle",
                        templateId = reactionData.templateId!!,
                        text = reactionData.text,
                        priority = reactionData.priority,
                        System.currentTimeMillis()
                    )
                )
            }
        }
    }

    /**
     * replyId takes precedence over reactionId; with neither, nothing is sent. Results are only
     * logged, and postObserver and the post observers are left untouched.
     */
    fun updateComment(commentData: PostCommentModel, event: BaseEvent, type: String = "comment") {
        if (commentData.replyId != null) {
            val liveData = firebaseCommentRepoNew.updateReply(commentData)
            liveData.observeOnce {
                Log.i(TAG, "reply updated")
            }
        } else if (commentData.reactionId != null) {
            val liveData = firebaseCommentRepoNew.updateComment(commentData)
            liveData.observeOnce {
                Log.i(TAG, "comment updated")
            }
        }
    }

    /**
     * Makes the same repository calls as postGroupComment, so a group edit goes through the group
     * post methods with the same observers.
     */
    fun updateGroupComment(commentData: PostCommentModel, event: BaseEvent, type: String = "comment") {
        detachPostObserver()
        commentData.from = CommentUserData.getCommentUserForCurrentUser()
        commentData.toJsonString()?.let {
            Log.i("GroupComment", it)
        }
        if (commentData.reactionId != null) {
            postObserver = commentRepo.postGroupReactionReply(commentData, event).also {
                it?.observeForever(replyObserver)
            }
        } else if (commentData.answerId != null) {
            postObserver = commentRepo.postGroupReaction(commentData).also {
                it?.observeForever(reactionObserver)
            }
        }
    }

    /**
     * Removes both observers because either one may be attached to the current request.
     */
    private fun detachPostObserver() {
        postObserver?.removeObserver(replyObserver)
        postObserver?.removeObserver(reactionObserver)
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle; detaching them here stops
     * the repository LiveData from holding this ViewModel after it is cleared.
     */
    override fun onCleared() {

        Log.e("BottomFrag", "cleared")
        detachPostObserver()
        super.onCleared()
    }

    /**
     * Empty emissions are skipped, so the last non-empty template list stays published.
     */
    fun fetchReactionTemplate() {
        Log.e("Template", "getTemplateData")
        reactionTemplate.addSource(
            repo.reactionTemplate
        ) {
            if (it.size != 0)
                reactionTemplate.value = it
        }
    }

    /**
     * Uses imageUrlToUpload.imageUrl, not thumbnailUrl, when no file is set. Upload errors are
     * ignored, and a null success result throws at the !!.
     */
    private fun uploadFullImage(
        parentId: String,
        childId: String,
        isComment: Boolean = true
    ) {
        val localFilePath: String? = imageFileToUpload?.absolutePath ?: imageUrlToUpload?.imageUrl
        if (!localFilePath.isNullOrEmpty()) {
            firebaseSources.submitCommentImage(
                localFilePath,
                object : FirebaseSources.ResultCallBack<String?> {
                    override fun handleResult(result: String?) {
                        Log.e("BottomFrag", "fullImageUploaded")
                        updateFullImagePathInFirebase(result!!, parentId, childId, isComment)
                    }

                    override fun handleError(error: DatabaseError) {
                    }

                    override fun handleProgress(progressValue: Int) {
                    }


                }, false
            )
        }
    }

    private fun updateFullImagePathInFirebase(
        imageUrl: String,
        parentId: String,
        childId: String,
        isComment: Boolean = true
    ) {
        repo.updateImagePath(imageUrl, parentId, childId, isComment)
    }

    /**
     * Each non-empty emission sorts every category's templates in place by priority, caches the
     * time and the list in AppPrefs, then hands the list to getRecentTemplates, which publishes
     * it. map is used only for its sorting side effect.
     */
    fun getCategories() {
        templateCategory.addSource(
            repo.templateCategories
        ) {
            if (it.size != 0) {
                it.map { category ->
                    if (!category?.templates.isNullOrEmpty())
                        Collections.sort(category?.templates, sortByPriority)
                }
                AppPrefs.saveTimeInCache(System.currentTimeMillis())
                AppPrefs.saveStickerComment(it)
                getRecentTemplates(it)
            }
        }
    }
    /**
     * Clears only the LiveData from the latest commentImageUpload, so a returning observer does
     * not get the old image again.
     */
    fun removeImageUrlUploadedData(){
        imageUrlUploaded.value=null
    }
}

/*
 * Holds draft posts in torvoTorModelMap keyed by prompt or post id, lets callers fill them through
 * setter calls, and sends them to journal, group, media-group or club endpoints, with per-id
 * progress and results in responseMap. A caller first creates the draft with createPostModel, or
 * passes a ready model to postAnswer or postClub, then sets text, media, groups and flags, and
 * finally calls an uploadAnd method or a post method. The uploadAnd methods install a fresh
 * MediatorLiveData for the id and upload a local media file through ImageUploader while pushing
 * LOADING progress. They then swap in the returned url and continue to postAnswer or postClub. On
 * success the id's entries leave both maps, and on failure the answer text is saved to app
 * preferences under a PATH_ key so that getAnswerMap can restore it.
 */
package torvotor.viewmodel

import app.image.addDisposableIfNotNull
import app.image.ignore
import analytics.Screen
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dispatch.DebugLog
import app.dispatch.EventBus
import app.journal.PostJournalRepo
import app.remoteconfig.RemoteConfigReader
import app.setup.AppInitializer
import app.upload.ImageUploader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.Media
import com.miretra.android.lwcore.model.MediaObject
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import com.miretra.android.lwcore.model.PostGroupPromptModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ShareJalnoRaRequest
import com.miretra.android.lwcore.model.UpdateJalnoRaRequest
import java.io.File
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.miretra.android.base.LWBaseViewModel as BaseViewModel

/**
 * Builds journal answers and club posts keyed by prompt or post id, uploads
 * attached media when needed and sends the post.
 */
class TorvoTorViewModel : BaseViewModel() {

    private val repository = PostJournalRepo()
    /**
     * Only onPostSuccess writes this stream, so it carries results of club paths alone.
     */
    private val responseLiveData = MutableLiveData<PostJournalResponse>()
    val jalnoRaResponse: LiveData<PostJournalResponse> = responseLiveData
    /**
     * Per-id result channels: each uploadAnd method replaces any existing entry, so observers of
     * an older LiveData for that id get no more updates. Calling postAnswer or postClub directly
     * without an entry makes every value write for that id a no-op.
     */
    val responseMap = HashMap<String, MutableLiveData<PostJournalResponse>>()

    /** Posts still being shared (an entry leaves responseMap once its post succeeds). */
    val pendingResponses: Map<String, MutableLiveData<PostJournalResponse>> get() = responseMap
    private val imageUploader = ImageUploader()
    /**
     * Most methods read this map with ?., so an unknown id is ignored. setUpdatedFlags, the media
     * branch of postAnswer and its ppHolderTag branch use !! and throw when the id has no draft.
     */
    val torvoTorModelMap = HashMap<String, TorvoTorModel?>()
    /**
     * Read only by the journal path of postAnswer, where ONBOARDING_CHECKLIST_DETAIL_PAGE adds the
     * onboarding popup flag.
     */
    var pageSource: Screen? = null
    /** The in-flight posts and their models under the names the conversation feed reads. */
    val pendingPosts: Map<String, MutableLiveData<PostJournalResponse>> get() = responseMap
    val pendingPostModels: Map<String, TorvoTorModel?> get() = torvoTorModelMap
    /**
     * Used as the error event tag only by the club requests in postClub and postAnswer. The
     * journal and group paths pass their own holderTag, and the media path passes none.
     */
    private var eventTag: String? = null

    fun setEventTag(eventTag: String) {
        this.eventTag = eventTag
    }

    /**
     * Starts a journal or group post for postId. A url that is empty or already contains the
     * storage host is sent as is. Any other url is treated as a local file, uploaded, deleted
     * locally and replaced by the returned url before postAnswer runs. Both branches post a tagged
     * sticky event with the model and the uploaded url, or null, before sending. mediaSelected
     * becomes isMediaPost, which makes postAnswer use postGroupPrompt2 ahead of every other path.
     */
    fun uploadAndPostAnswer(
        postId: String,
        groupId: String?,
        groupIdWasEmpty: Boolean?,
        holderTag: String?,
        mediaSelected: Boolean
    ) {
        // Installed before setUploadProgress so the 0% LOADING update has a LiveData to land on.
        responseMap[postId] = MediatorLiveData()
        var mediaPath: String? =
            torvoTorModelMap[postId]?.answers?.media?.answer_0?.url


        setUploadProgress(postId, 0)
        // Example: a device path is uploaded, while a url containing
        // firebasestorage.googleapis.com skips the upload and goes straight to the else branch.
        if (!mediaPath.isNullOrEmpty() && !mediaPath!!.contains("firebasestorage.googleapis.com")) {
            imageUploader.uploadImage(
                postId,
                torvoTorModelMap[postId]!!,
                mediaPath!!,
                object : ImageUploader.UploadCallback2<String> {
                    override fun handleProgress(progress: Int) {
                        setUploadProgress(postId, progress)
                    }

                    override fun handleResult(result: String) {
                        // The local file is removed only once the upload has returned a result
                        // url.
                        deleteLocalFile(mediaPath!!)
                        EventBus.postStickyTagged(
                            105,
                            Pair(torvoTorModelMap[postId], result),
                            postId
                        )


                        // Overwritten so the request sends the remote url instead of the device
                        // path.
                        torvoTorModelMap[postId]?.answers?.media?.answer_0?.url =
                            result
                        postAnswer(
                            postId,
                            groupId = groupId,
                            groupIdWasEmpty = groupIdWasEmpty,
                            holderTag = holderTag,
                            isMediaPost = mediaSelected
                        )
                    }
                })
        } else {
            EventBus.postStickyTagged(
                105,
                Pair(torvoTorModelMap[postId], null),
                postId
            )
            postAnswer(
                postId,
                groupId = groupId,
                groupIdWasEmpty = groupIdWasEmpty,
                holderTag = holderTag,
                isMediaPost = mediaSelected
            )
        }
    }

    /**
     * Has no effect until setImageMedia has created the media object for this id.
     */
    fun setMediaCaption(id: String, caption: String) {
        torvoTorModelMap[id]?.answers?.media?.answer_0?.caption = caption;
    }

    fun setImageMedia(id: String, imagPath: String) {
        // Replaces the whole media object, so a caption or progress set earlier is lost; call
        // setMediaCaption after this.
        torvoTorModelMap[id]?.answers?.media =
            Media(MediaObject(type = "image", url = imagPath))
    }


    /**
     * The club paths use this method. Unlike onPostSuccessSilently, it also pushes the response to
     * jalnoRaResponse.
     */
    private fun onPostSuccess(response: PostJournalResponse, promptSameAnswerId: String) {
        Log.i(
            "TorvoTorViewModel",
            "${response.torvoTorModel?.template?.id}: ${System.currentTimeMillis()}"
        )
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        // The draft held here replaces the server's model, so observers see what was sent; the log
        // above still read the server's model.
        response.torvoTorModel = torvoTorModelMap[promptSameAnswerId]
        response.loaderStatus = LoadState.SUCCESS
        // Delivered at once (this runs on the main thread), so the observers' 113 lets the activity
        // observe the entry before both entries for the id are dropped. Posting the same id again
        // needs createPostModel or a taggedUsers model first.
        responseMap[promptSameAnswerId]?.value = response
        responseMap.remove(promptSameAnswerId)
        torvoTorModelMap.remove(promptSameAnswerId)
        // Set after both maps are cleared, so a jalnoRaResponse observer already finds the id gone
        // from pendingPosts.
        responseLiveData.value = response
    }

    /**
     * Same bookkeeping as onPostSuccess without touching jalnoRaResponse. In the media path it
     * receives an empty PostJournalResponse, so observers get only the draft and the SUCCESS
     * status.
     */
    private fun onPostSuccessSilently(response: PostJournalResponse, promptSameAnswerId: String) {
        Log.i(
            "TorvoTorViewModel",
            "${response.torvoTorModel?.template?.id}: ${System.currentTimeMillis()}"
        )
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        response.torvoTorModel = torvoTorModelMap[promptSameAnswerId]
        response.loaderStatus = LoadState.SUCCESS
        responseMap[promptSameAnswerId]?.value = response
        responseMap.remove(promptSameAnswerId)
        torvoTorModelMap.remove(promptSameAnswerId)
    }

    /**
     * Replaces any draft under the template id with one that has empty Answers. The remote config
     * journal_count is taken now, not at send time.
     */
    fun createPostModel(blankGeneralModel: BlankGeneralModel, comment: String?, groupId: String? = null) {
        val answers = Answers()
        torvoTorModelMap[blankGeneralModel.id] = TorvoTorModel(
            id = blankGeneralModel.id,
            type = blankGeneralModel.type,
            content = blankGeneralModel.content,
            answers = answers,
            template = blankGeneralModel,
            comment = comment,
            groupId = groupId,
            deleteAnswerId = blankGeneralModel.deleteAnswerId,
            profile_invite_journal_count = RemoteConfigReader.getProfileInviteCardDetails()?.journal_count
        )
    }

    /**
     * Null entries are dropped, so ["a", null] stores ["a"]; an empty list stores an empty array,
     * not null.
     */
    fun setSharedGroups(id: String, list: List<String?>) {
        if (list.isNotEmpty()) {
            torvoTorModelMap[id]?.sharedWithCustomGroups = list.filterNotNull().toTypedArray()
        } else {
            torvoTorModelMap[id]?.sharedWithCustomGroups = arrayOf()
        }
    }

    /**
     * Stores the caller's map itself, so later changes to that map show up in the draft.
     */
    fun setTaggedUsers(id: String, taggedUserMap: HashMap<String, String>) {
        torvoTorModelMap[id]?.answers?.taggedUser = taggedUserMap
    }

    fun setAnswerText(id: String, answerMap: HashMap<String, String>) {
        torvoTorModelMap[id]?.answers?.text = answerMap
    }

    /**
     * Unlike the other setters, this throws NullPointerException when no draft exists for id.
     */
    fun setUpdatedFlags(id: String, listUpdated: Boolean, answerUpdated: Boolean) {
        torvoTorModelMap[id]!!.isAnswerUpdated = answerUpdated
        torvoTorModelMap[id]!!.isListUpdated = listUpdated
    }

    /**
     * Same filtering as setSharedGroups. The journal path of postAnswer later sets hideFrom to
     * null when groupIdWasEmpty is true.
     */
    fun setHideFrom(id: String, list: List<String?>) {
        if (list.isNotEmpty()) {
            torvoTorModelMap[id]?.hideFrom = list.filterNotNull().toTypedArray()
        } else {
            torvoTorModelMap[id]?.hideFrom = arrayOf()
        }
    }

    /**
     * The key is "PATH_" + id, plus holderTag when given, so id 42 with tag x reads PATH_42x. A
     * missing or empty string gives null, not an empty map.
     */
    fun getAnswerMap(id: String, holderTag: String?): HashMap<String, String>? {
        val answerString: String? = if (holderTag == null) {
            AppInitializer.ServiceLocator.appPreferences.getString("PATH_" + id, "")
        } else {
            AppInitializer.ServiceLocator.appPreferences.getString("PATH_" + id + holderTag, "")
        }

        var answerMap: HashMap<String, String>? = null
        if (!answerString.isNullOrEmpty())
            // Malformed JSON is not caught here, so Gson's exception reaches the caller.
            answerMap = Gson().fromJson(answerString, object : TypeToken<HashMap<String, String>>() {}.type)
        return answerMap
    }

    /**
     * Must get the same id and holderTag as the save for the key to match.
     */
    fun removeAnswerMap(id: String, holderTag: String? = null) {
        if (holderTag == null) {
            AppInitializer.ServiceLocator.appPreferences.remove("PATH_" + id)
        } else {
            AppInitializer.ServiceLocator.appPreferences.remove("PATH_" + id + holderTag)
        }
    }

    fun saveAnswerMap(id: String, answers: HashMap<String, String>, holderTag: String?) {
        val gson = Gson().toJson(answers)
        if (holderTag == null) {
            AppInitializer.ServiceLocator.appPreferences.putString("PATH_" + id, gson)
        } else {
            AppInitializer.ServiceLocator.appPreferences.putString("PATH_" + id + holderTag, gson)
        }
    }

    /**
     * Sends the draft to a club. A non-empty updateThreadId updates that answer through
     * updateJalnoRa; otherwise shareJalnoRa creates one. ppHolderTag is the club id, and null
     * becomes an empty string. A non-null taggedUsers first replaces the stored draft.
     */
    fun postClub(tag: String,
                 taggedUsers: TorvoTorModel?=null,
                 ppHolderTag: String?=null,
                 updateThreadId: String?="") {
        if (taggedUsers!=null){
            torvoTorModelMap[tag] = taggedUsers
        }
        // The default is an empty string, so callers that leave it out take the share path.
        if (!updateThreadId.isNullOrEmpty()){
            // With no draft for tag, the update path does nothing at all, while the share path
            // below passes a message to ignore.
            torvoTorModelMap[tag]?.let {
                val model = UpdateJalnoRaRequest(
                    answerId = updateThreadId,
                    contentId = it.id,
                    clubId = ppHolderTag ?: "",
                    answers =it.answers
                )
                viewModelScope.launch {
                    // Failures go to the lambda. postId there is the club id, so a failed club
                    // post keeps its draft and LiveData for a retry. onPostSuccess runs only when
                    // a non-null response comes back.
                    val mResponse = repository.updateJalnoRa(model) { throwable ->
                        dispatchOnErrorPostJournal(
                            throwable,
                            tag,
                            holderTag = eventTag,
                            postId = ppHolderTag
                        )
                    }
                    mResponse?.let { onPostSuccess(it,tag) }
                }
            }
        }else{
            torvoTorModelMap[tag]?.let {
                val model = ShareJalnoRaRequest(
                    contentId = it.id,
                    clubId = ppHolderTag ?: "",
                    answers =it.answers
                )

                viewModelScope.launch {
                    val mResponse = repository.shareJalnoRa(model) { throwable ->
                        dispatchOnErrorPostJournal(
                            throwable,
                            tag,
                            holderTag = eventTag,
                            postId = ppHolderTag
                        )
                    }
                    mResponse?.let { onPostSuccess(it,tag) }
                }
            } ?:("club prompt id is null, report this error").ignore(context = AppInitializer.appContext)
        }

    }

    /**
     * Chooses one endpoint by precedence: isMediaPost first, then a non-empty ppHolderTag (update
     * when entityId is given, else share), then a blank groupId with a draft (daily journal), then
     * any non-null groupId with a draft (group answer). Example: with isMediaPost false and
     * ppHolderTag null, groupId "" goes to the journal and "g1" to the group. With no draft and
     * neither of the first two branches taken, nothing is sent.
     */
    fun postAnswer(
        tag: String,
        taggedUsers: TorvoTorModel? = null,
        groupId: String? = null,
        ppHolderTag: String? = null,
        entityId: String? = null,
        groupIdWasEmpty: Boolean? = false,
        holderTag: String? = null,
        isMediaPost: Boolean
    ) {
        if (taggedUsers != null) {
            torvoTorModelMap[tag] = taggedUsers
        }
        if (isMediaPost) {
            // Requires a draft for tag. The returned model goes out as a sticky event, and the
            // success handler gets an empty response.
            compositeDisposable.addDisposableIfNotNull(repository.postGroupPrompt2(torvoTorModelMap[tag]!!)
                    .subscribe({ commonGroupFeedPostResponse: PostGroupPromptModel ->
                        EventBus.postSticky(281, commonGroupFeedPostResponse)
                        onPostSuccessSilently(PostJournalResponse(), tag)
                    }, {
                        // No holderTag or postId is passed, so the error event is tagged with an
                        // empty string and the draft is dropped.
                        dispatchOnErrorPostJournal(it, tag)

                    }))
        } else if (!ppHolderTag.isNullOrEmpty()) {
            if (!entityId.isNullOrEmpty()) {
                // entityId picks the update request, which edits that existing answer instead of
                // creating a new one.
                torvoTorModelMap[tag]!!.let {
                    val model = UpdateJalnoRaRequest(
                        answerId = entityId,
                        contentId = it.id,
                        clubId = ppHolderTag,
                        answers =it.answers
                    )
                    viewModelScope.launch {
                        val mResponse = repository.updateJalnoRa(model) { throwable ->
                            dispatchOnErrorPostJournal(
                                throwable,
                                tag,
                                holderTag = eventTag,
                                postId = ppHolderTag
                            )
                        }
                        mResponse?.let { onPostSuccess(it,tag) }
                    }
                }
            }else{
                torvoTorModelMap[tag]!!.let {
                    val model = ShareJalnoRaRequest(
                        contentId = it.id,
                        clubId = ppHolderTag,
                        answers =it.answers
                    )

                    viewModelScope.launch {
                        val mResponse = repository.shareJalnoRa(model) { throwable ->
                            dispatchOnErrorPostJournal(
                                throwable,
                                tag,
                                holderTag = eventTag,
                                postId = ppHolderTag
                            )
                        }
                        mResponse?.let { onPostSuccess(it,tag) }
                    }
                }
            }
        } else if (groupId.isNullOrBlank() && torvoTorModelMap[tag] != null) {
            torvoTorModelMap[tag]!!.let {
                // When groupIdWasEmpty is true, hideFrom is cleared and the list is marked as
                // updated before sending.
                if (groupIdWasEmpty == true) {
                    it.hideFrom = null
                    it.isListUpdated = true
                }
                // These remote config values are read at send time and copied onto the draft, so
                // the request carries the current ones.
                it.intervention_js_fill_count =
                    RemoteConfigReader.getJsInvitationIntervention()?.journalPopup
                it.intervention_type =
                    RemoteConfigReader.getJsInvitationIntervention()?.interventionType
                it.nps_drawer_js_fill_count = RemoteConfigReader.getNpsJsCount()
                val sharePostJsFlow = RemoteConfigReader.getSharePostJsFlow()
                it.js_external_exposure = sharePostJsFlow?.exposure
                it.js_signed_up_post = sharePostJsFlow?.signed_up_post
                it.automatedReactionJsCount = RemoteConfigReader.getAutomatedReactionsJsCounts()
                it.automatedCommentJsCount = RemoteConfigReader.getAutomatedCommentJsCounts()
                it.locationJsCount = RemoteConfigReader.getLocationPopupJsCount()
                if (pageSource == Screen.ONBOARDING_CHECKLIST_DETAIL_PAGE) {
                    it.onboardingPopup = "fillJournal"
                }

                viewModelScope.launch {
                    val mResponse = repository.postDailyJournal(it) { throwable ->
                        dispatchOnErrorPostJournal(
                            throwable,
                            tag,
                            holderTag = holderTag
                        )
                    }
                    // The journal and group paths do not update jalnoRaResponse.
                    mResponse?.let { onPostSuccessSilently(it,tag) }
                }

            }

        } else if (torvoTorModelMap[tag] != null && groupId != null) {
            // groupIdWasEmpty is forwarded unchanged, null included.
            val groupPostModel = torvoTorModelMap[tag]!!.let { model ->
                PostGroupAnswerModel(
                    groupId,
                    model.id,
                    model.answers,
                    model.template,
                    groupIdWasEmpty
                )
            }
            compositeDisposable.addDisposableIfNotNull(repository.postGroupAnswer(groupPostModel)
                    .subscribe({
                        onPostSuccessSilently(it, tag)

                    }, {
                        // The error handler gets holderTag but no postId, so a failed group post
                        // drops its draft and LiveData.
                        dispatchOnErrorPostJournal(it, tag, holderTag)

                    }))
        }
    }

    /**
     * Works on the path part of the parsed uri; if that names no existing file, only an error log
     * is written. The DebugLog call runs in both cases.
     */
    private fun deleteLocalFile(filePath: String) {
        val fdelete = File(Uri.parse(filePath).path)
        if (fdelete.exists()) {
            fdelete.delete()
        } else {
            Log.e(TAG, "file does not exist: " + filePath)
        }
        DebugLog.logCaller("file does not exist: " + filePath)
    }

    /**
     * Writes progress into the draft's media object when one exists and posts LOADING for the id.
     * Without a responseMap entry, the call changes only the draft.
     */
    fun setUploadProgress(postId: String, progress: Int) {
        // A fresh LOADING response is built on each call, and progress is read from
        // response.torvoTorModel. postValue may merge rapid updates, so observers can miss
        // intermediate percentages.
        val response = PostJournalResponse()
        torvoTorModelMap[postId]?.answers?.media?.answer_0?.progress = progress

        torvoTorModelMap[postId]?.run {
            response.torvoTorModel = this
        }

        response.loaderStatus = LoadState.LOADING
        responseMap[postId]?.postValue(response)
    }

    /**
     * Club counterpart of uploadAndPostAnswer: the same upload and url swap, but the local file is
     * not deleted and no sticky event is posted. postClub then shares the draft to clubId.
     */
    fun uploadAndPostClub(postId: String, clubId: String) {
        responseMap[postId] = MediatorLiveData()
        var mediaPath: String? =
            torvoTorModelMap[postId]?.answers?.media?.answer_0?.url
        setUploadProgress(postId, 0)
        if (!mediaPath.isNullOrEmpty() && !mediaPath!!.contains("firebasestorage.googleapis.com")) {
            imageUploader.uploadImage(
                postId,
                torvoTorModelMap[postId]!!,
                mediaPath!!,
                object : ImageUploader.UploadCallback2<String> {
                    override fun handleProgress(progress: Int) {
                        setUploadProgress(postId, progress)
                    }

                    override fun handleResult(result: String) {
                        torvoTorModelMap[postId]?.answers?.media?.answer_0?.url =
                            result
                        postClub(
                            postId,
                            null,
                            clubId
                        )
                    }
                })
        } else {
            postClub(
                postId,
                null,
                clubId
            )
        }
    }

    /**
     * Same as uploadAndPostClub but passes updateAnswerId, so postClub updates that answer. An
     * empty id falls back to sharing.
     */
    fun uploadAndUpdateClub(postId: String, clubId: String, updateAnswerId: String) {
        responseMap[postId] = MediatorLiveData()
        var mediaPath: String? =
            torvoTorModelMap[postId]?.answers?.media?.answer_0?.url
        setUploadProgress(postId, 0)
        if (!mediaPath.isNullOrEmpty() && !mediaPath!!.contains("firebasestorage.googleapis.com")) {
            imageUploader.uploadImage(
                postId,
                torvoTorModelMap[postId]!!,
                mediaPath!!,
                object : ImageUploader.UploadCallback2<String> {
                    override fun handleProgress(progress: Int) {
                        setUploadProgress(postId, progress)
                    }

                    override fun handleResult(result: String) {
                        torvoTorModelMap[postId]?.answers?.media?.answer_0?.url =
                            result
                        postClub(
                            postId,
                            null,
                            clubId,
                            updateAnswerId
                        )
                    }
                })
        } else {
            postClub(
                postId,
                null,
                clubId,
                updateAnswerId
            )
        }
    }

    /**
     * Pairs the id's current LiveData value with the parsed error body and posts that pair as a
     * tagged sticky event. The value is the last LOADING response from setUploadProgress, or null
     * if none was posted. Only an HttpException yields a pair that holds the response; any other
     * throwable leaves both halves null.
     */
    private fun dispatchOnErrorPostJournal(
        it: Throwable,
        promptSameAnswerId: String,
        holderTag: String? = null,
        postId: String? = null
    ) {
        var response: PostJournalResponse? = null
        var oldNewResponsePair: Pair<PostJournalResponse?, OldErrorResponseModel?> =
            Pair(null, null)
        try {

            response = responseMap.get(promptSameAnswerId)?.value

            if (it is HttpException) {
                try {
                    // errorBody().string() consumes the body. A body that fails to parse keeps the
                    // response and a null error model.
                    val body = it.response()?.errorBody()?.string()
                    val gson = Gson()
                    val errorResponse: OldErrorResponseModel =
                        gson.fromJson(body, object : TypeToken<OldErrorResponseModel>() {}.type)
                    val pair = Pair(response, errorResponse)
                    oldNewResponsePair = pair

                } catch (e: Exception) {
                    oldNewResponsePair = Pair(response, null)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, ": ", ex)
        }

        // Text is saved with a null holderTag, so only getAnswerMap(id, null) finds it. It needs
        // the response to carry the draft, which setUploadProgress provides.
        response?.torvoTorModel?.answers?.text?.let {
            val answerMap = HashMap(it)
            saveAnswerMap(promptSameAnswerId, answerMap, null)
        }
        EventBus.postStickyTagged(
            261,
            oldNewResponsePair,
            holderTag ?: ""
        )
        // Changes the object the LiveData already holds without posting a new value.
        response?.loaderStatus = LoadState.FAILURE

        // Club requests pass their club id as postId and keep their entries. Journal, group and
        // media failures remove both the draft and its LiveData.
        if (postId.isNullOrEmpty()) {
            responseMap.remove(promptSameAnswerId)
            torvoTorModelMap.remove(promptSameAnswerId)
        }
    }

}

/*
 * Keeps per-user badge counters and other nodes in Firebase Realtime Database, and uploads images
 * to Firebase Storage. The companion functions write zero to a badge node or attach persistent
 * listeners whose snapshots are pushed into a new LiveData on each call. The instance methods read
 * template and guide lists once, and run image uploads. Each upload picks a storage path, turns a
 * local file or remote URL into bytes or a file upload, then hands the UploadTask to a listener
 * helper. That helper chains progress reporting, the download-URL lookup and the final
 * ResultCallBack call.
 */
package com.miretra.android.data.firebase

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.dispatch.DebugLog
import app.dispatch.EventBus
import app.image.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storageMetadata
import com.miretra.android.MireTraApplication
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.lwcore.model.FillPathGuideModel
import com.miretra.android.lwcore.model.TorvoTorModel
import java.io.ByteArrayOutputStream
import java.io.File
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Instance methods reach the companion's private databaseHelper directly, so every database read
 * and write here goes through the same FirebaseDatabase instance.
 */
class FirebaseSources {
    companion object {
        /**
         * The default FirebaseDatabase instance, created once when the companion is first used and
         * shared by all database calls in the class.
         */
        private val databaseHelper: FirebaseDatabase = FirebaseDatabase.getInstance()

        /**
         * Writes 0 to users/<current user id>/notificationBadge/<tabName>, so tabName "activity"
         * clears the exact node that registerActivityBadgeObserver watches. A failed write is only
         * logged, so the caller gets no signal either way.
         */
        fun resetBadgeCount(tabName: String) {
            databaseHelper.getReference("users/" + AppUtils.getUserId() + "/notificationBadge/" + tabName)
                    .setValue(0)
                    .addOnFailureListener { e -> Log.e("FireBaseSources", "Failed to set value") }
        }

        /**
         * Clears the activity counter for one group under conversation_badges/<current user
         * id>/<groupId>; the user id is read at call time, so calling before a user is known
         * builds a path from whatever AppUtils.getUserId() returns then.
         */
        fun resetGroupActivityCount(groupId: String) {
            databaseHelper.getReference("conversation_badges/" + AppUtils.getUserId() + "/" + groupId + "/activity")
                    .setValue(0)
                    .addOnFailureListener { e -> Log.e("FireBaseSources", "Failed to set value") }

        }

        /**
         * Writes 0 to the same profileTab_badge node that registerProfileTabBadgeObserver listens
         * to, so an active observer receives 0 after the write.
         */
        fun resetProfileBadgeCount() {
            databaseHelper.getReference("profileTab_badge/" + AppUtils.getUserId() + "/activity")
                    .setValue(0)
                    .addOnFailureListener { e -> Log.e("FireBaseSources", "Failed to set value") }
        }

        /**
         * Each call creates a new LiveData and attaches a new persistent listener to
         * users/<current user id>/notificationBadge. Every change to any tab's counter replaces
         * the whole map held in the LiveData; the listener is not removed here.
         */
        fun registerNotificationBadgeListener(): LiveData<HashMap<String, Int>> {
            val badgesLiveData= MutableLiveData<HashMap<String, Int>>()
            val notificationBadgeValueListener = object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("tag" ,databaseError.message)
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        // GenericTypeIndicator is needed because a generic HashMap type cannot be
                        // passed as a class literal. A missing node sets null. A child that cannot
                        // convert to Int throws, is caught and logged, and leaves the previous map
                        // in place.
                        badgesLiveData.setValue(dataSnapshot.getValue(object : GenericTypeIndicator<HashMap<String, Int>>() {})
                        )
                    } catch (e: Exception) {
                        DebugLog.logException(e)
                    }

                }
            }
            val reference = databaseHelper.getReference("users/" + AppUtils.getUserId() + "/notificationBadge")
            reference.addValueEventListener(notificationBadgeValueListener)

            return badgesLiveData
        }

        /**
         * Listens only to the activity entry inside the same notificationBadge map watched by
         * registerNotificationBadgeListener, so both observers fire when that counter changes.
         */
        fun registerActivityBadgeObserver(): LiveData<Int> {
            val activityCountLiveData = MutableLiveData<Int>()
            val notificationBadgeValueListener = object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("tag" ,databaseError.message)
                }
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        // An absent node yields null rather than 0, so observers must handle a
                        // null count.
                        activityCountLiveData.setValue(dataSnapshot.getValue(object : GenericTypeIndicator<Int>() {}))
                    } catch (e: Exception) {
                        DebugLog.logException(e)
                    }
                }
            }
            val reference = databaseHelper.getReference("users/" + AppUtils.getUserId() + "/notificationBadge/activity")
            reference.addValueEventListener(notificationBadgeValueListener)

            return activityCountLiveData
        }

        /**
         * Same pattern as the activity observer but on profileTab_badge/<current user
         * id>/activity, the node cleared by resetProfileBadgeCount.
         */
        fun registerProfileTabBadgeObserver(): LiveData<Int> {
            val profileTabCountLiveData = MutableLiveData<Int>()
            val notificationBadgeValueListener = object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("tag" ,databaseError.message)
                }
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        profileTabCountLiveData.setValue(dataSnapshot.getValue(object : GenericTypeIndicator<Int>() {}))
                    } catch (e: Exception) {
                        DebugLog.logException(e)
                    }

                }
            }
            val reference = databaseHelper.getReference("profileTab_badge/" + AppUtils.getUserId() + "/activity")
            reference.addValueEventListener(notificationBadgeValueListener)

            return profileTabCountLiveData
        }

        /**
         * Listens persistently to user_dm_requests/<current user id>. Each child there is read as
         * a map, and the map's keys are posted as a HashSet of strings.
         */
        fun fetchDmPendingRequests(): LiveData<HashSet<String>> {
            val pendingRequestsLiveData = MutableLiveData<HashSet<String>>()
            val reference =  databaseHelper.getReference("user_dm_requests/" + AppUtils.getUserId() + "/")
            reference.addValueEventListener(
                    object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            // With no children an empty set is posted, so observers get a value
                            // instead of waiting; the loop below then runs zero times.
                            if (! dataSnapshot.hasChildren()) {
                                pendingRequestsLiveData.setValue(HashSet())
                            }
                            try {
                                for (data in dataSnapshot.children) {
                                    // A child whose value is not a map makes getValue throw, which
                                    // is caught below and stops processing the remaining children
                                    // of that snapshot.
                                    val parentSnapshot = data.getValue(object : GenericTypeIndicator<Map<String, Any>>() {})
                                    val keys =
                                        parentSnapshot?.keys?.toHashSet()
                                    // setValue is called once per child, each time replacing the
                                    // LiveData's value with that child's key set; a null map posts
                                    // null.
                                    pendingRequestsLiveData.setValue(keys)
                                }
                            } catch (e: Exception) {
                                DebugLog.logException(e)
                            }
                        }
                        override fun onCancelled(databaseError: DatabaseError) {
                            Log.e("tag", databaseError.message)
                        }
                    }
            )
            return pendingRequestsLiveData
        }
    }

    /**
     * Reads new_reaction_templates once, ordered by each child's priority value, so the list keeps
     * that order. keepSynced(true) keeps this location cached and updated locally after the read.
     * On cancellation the LiveData never receives a value.
     */
    fun getCommentTemplate(): MutableLiveData<ArrayList<ReactionData>> {
        val query = databaseHelper.getReference("new_reaction_templates/").orderByChild("priority")
        query.keepSynced(true)
        val listLiveData: MutableLiveData<ArrayList<ReactionData>> = MutableLiveData()
        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(p0: DataSnapshot) {
                val list = ArrayList<ReactionData>()
                p0.children.forEach {
                    list.add(it.getValue(ReactionData::class.java))
                }
                listLiveData.setValue(list)
            }

            override fun onCancelled(p0: DatabaseError) {}

        })
        return listLiveData
    }

    /**
     * One-time read of fill_path_guides. Each child is converted separately: null results and
     * children that throw during conversion are skipped, and the remaining models are posted.
     * postValue is used, so the update is delivered on the main thread. Cancellation only logs and
     * posts nothing.
     */
    fun getFillPathGuides(): LiveData<List<FillPathGuideModel>> {
        val liveData = MutableLiveData<List<FillPathGuideModel>>()
        MutableLiveData<List<FillPathGuideModel>>()
        databaseHelper.getReference("fill_path_guides/").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
                DebugLog.logCaller("===")
            }

            override fun onDataChange(p0: DataSnapshot) {
                val list= arrayListOf<FillPathGuideModel>()
                p0.children.forEach {
                    try {
                        val model=it.getValue(FillPathGuideModel::class.java)
                        model?.let {
                            list.add(it)
                        }
                    }catch (e:Exception){
                        DebugLog.logCaller("=====exception=====")
                    }
                }
                liveData.postValue(list)
            }
        });
        return liveData
    }

    var mapOfListeners: HashMap<String, ChildEventListener> = HashMap()
    /**
     * Uploads a comment image to Storage under commentImage/thumbnail or commentImage/fullImages,
     * each time into a new <pushKey>/answer_0 object. Every branch ends by re-encoding to JPEG
     * bytes and passing the task to commentImageUploadListeners, which reports to callBack.
     */
    fun submitCommentImage(url: String, callBack: ResultCallBack<String>, isThumbNail: Boolean = false) {
        val refImagePath = if (isThumbNail) "commentImage/thumbnail" else "commentImage/fullImages"
        val ref = databaseHelper.getReference(refImagePath)
        // push() generates a unique key on the client without writing anything to the database;
        // the key is used only to make the storage object name unique.
        val pushRef = ref.child("").push().key
        val reference = FirebaseStorage.getInstance().getReference(refImagePath).child(pushRef
                ?: "").child("answer_0")
        var uploadTask: UploadTask
        if (!(url.contains("http") || url.contains("https"))) {
            val filePath = url.toUri()
            val file = File(filePath.path)
            if (isThumbNail) {
                // The local thumbnail is decoded on the calling thread with
                // ImageUtils.decodeSampledBitmap using 100 by 100. It is compressed at JPEG
                // quality 60, the only branch not at 100, and the upload starts before this method
                // returns.
                val photo = ImageUtils.decodeSampledBitmap(file, 100, 100)
                val baos = ByteArrayOutputStream()
                photo.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                val data = baos.toByteArray()
                uploadTask = reference.putBytes(data)
                commentImageUploadListeners(uploadTask, callBack, reference)
            } else {
                // Glide loads asynchronously, so for full images the upload starts only when
                // onResourceReady fires, after this method has returned; the 500 by 500 target
                // sets the requested bitmap size.
                Glide.with(MireTraApplication.appContext()).asBitmap().load(filePath.path).into(object : SimpleTarget<Bitmap>(500, 500) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val baos = ByteArrayOutputStream()
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        val data = baos.toByteArray()
                        uploadTask = reference.putBytes(data)
                        commentImageUploadListeners(uploadTask, callBack, reference)
                    }

                })
            }
        } else {
            if (isThumbNail) {
                // thumbnail for which we dont have local file
                val requestOptions = RequestOptions().override(250, 200)
                Glide.with(MireTraApplication.appContext()).asBitmap().load(url)
                        .apply(requestOptions).into(object : SimpleTarget<Bitmap>(250, 200) {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val baos = ByteArrayOutputStream()
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                                val data = baos.toByteArray()
                                uploadTask = reference.putBytes(data)
                                commentImageUploadListeners(uploadTask, callBack, reference)
                            }
                        })
            } else {
                Glide.with(MireTraApplication.appContext()).asBitmap().load(url)
                        .into(object : SimpleTarget<Bitmap>(500, 500) {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val baos = ByteArrayOutputStream()
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                                val data = baos.toByteArray()
                                uploadTask = reference.putBytes(data)
                                commentImageUploadListeners(uploadTask, callBack, reference)
                            }
                        })
            }
        }
    }

    /**
     * Uploads into the explicitly named bucket under publicAnswerImage/<pushKey>/answer_0. A local
     * file is sent unchanged with putFile. A remote URL is reloaded through Glide at 400 by 400
     * and re-encoded as JPEG at quality 100. Progress and failure are also posted on EventBus
     * under fTag.
     */
    fun submitPublicSparkImage(fTag: String, publicAnswerModel: TorvoTorModel? = null, url: String, callBack: ResultCallBack<String>) {
        val ref = databaseHelper.getReference("publicAnswerImage/")
        val pushRef = ref.child("").push().key
        val reference = FirebaseStorage.getInstance("gs://storage-bucket.example").getReference("publicAnswerImage/").child(pushRef
                ?: "").child("answer_0")
        var uploadTask: UploadTask
        if (!(url.contains("http") || url.contains("https"))) {
            var filePath = url.toUri()
            val file = File(filePath.path)
            uploadTask = reference.putFile(Uri.fromFile(file))
            addUploadListeners(uploadTask, callBack, fTag, reference)
        } else {
            Glide.with(MireTraApplication.appContext()).asBitmap().load(url)
                    .into(object : SimpleTarget<Bitmap>(400, 400) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val baos = ByteArrayOutputStream()
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            val data = baos.toByteArray()
                            uploadTask = reference.putBytes(data)
                            addUploadListeners(uploadTask, callBack, fTag, reference)
                        }
                    })
        }
    }

    /**
     * Performs the same steps as submitPublicSparkImage and writes to the same
     * publicAnswerImage/<pushKey>/answer_0 layout in the same bucket; only the absence of a model
     * parameter differs.
     */
    fun submitGroupImage(fTag: String, url: String, callBack: ResultCallBack<String>) {
        val ref = databaseHelper.getReference("publicAnswerImage/")
        val pushRef = ref.child("").push().key
        val reference = FirebaseStorage.getInstance("gs://storage-bucket.example").getReference("publicAnswerImage/").child(pushRef
                ?: "").child("answer_0")
        var uploadTask: UploadTask
        if (!(url.contains("http") || url.contains("https"))) {
            var filePath = url.toUri()
            val file = File(filePath.path)
            uploadTask = reference.putFile(Uri.fromFile(file))
            addUploadListeners(uploadTask, callBack, fTag, reference)
        } else {
            Glide.with(MireTraApplication.appContext()).asBitmap().load(url)
                    .into(object : SimpleTarget<Bitmap>(400, 400) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val baos = ByteArrayOutputStream()
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            val data = baos.toByteArray()
                            uploadTask = reference.putBytes(data)
                            addUploadListeners(uploadTask, callBack, fTag, reference)
                        }
                    })
        }
    }

    /**
     * Deletes the banner object named userId followed by bgIndex, for example "u1" and 2 give
     * profile_banners/u12, the same name submitProfileBgImage writes.
     */
    fun removeProfileBgImage(bgIndex: Int, userId: String, callback: ResultCallBack<Void>) {
        FirebaseStorage.getInstance().getReference("profile_banners/").child(userId + bgIndex)
                .delete().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        callback.handleResult(task.result)
                    } else {
                        // The underlying cause, or an empty Throwable when there is none, is
                        // wrapped in a DatabaseError so storage failures reach callers through the
                        // same handleError type as the other methods.
                        val error = DatabaseError.fromException((task.exception?.cause
                                ?: Throwable()))
                        callback.handleError(error)
                    }
                }
    }

    /**
     * Writes to profile_banners/<userId><bgIndex> with content type image/jpg, so uploading again
     * for the same index replaces the earlier banner. No progress is reported; the callback gets
     * the download URL or an error.
     */
    fun submitProfileBgImage(bgIndex: Int, userId: String, file: Uri, callBack: ResultCallBack<String>) {
        val ref = FirebaseStorage.getInstance().getReference("profile_banners/")
        val reference = ref.child(userId + bgIndex)
        val uploadTask = reference.putFile(file, storageMetadata { contentType = "image/jpg" })
        // Only a successful upload followed by a successful URL lookup reaches handleResult.
        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                // Rethrowing makes the continuation task fail with the upload's own exception, so
                // the URL lookup is skipped and the completion handler sees that exception.
                task.exception?.let { throw it }
            }
            reference.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callBack.handleResult(task.result.toString())
            } else {
                callBack.handleError(DatabaseError.fromException(task.exception ?: Throwable()))
            }
        }
    }

    fun submitUserImage(time: Long, file: Uri, callBack: ResultCallBack<String>) {
        val ref = FirebaseStorage.getInstance().getReference("birthday_card_images/")
        // The object name joins the caller's time with the current clock, so time 42 at millis
        // 1000 gives birthday_card_images/42-1000, and repeated uploads for the same time get
        // distinct names.
        val reference = ref.child(time.toString() + "-" + System.currentTimeMillis());
        var uploadTask = reference.putFile(file);
        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let { throw it }
            }
            reference.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callBack.handleResult(task.result.toString())
            } else {
                callBack.handleError(DatabaseError.fromException(task.exception ?: Throwable()))
            }
        }
    }

    //public answer image submission for journal
    fun submitPublicJournalImage(pathId: String?, file: Uri, callBack: ResultCallBack<String>) {
        // Stores the file under a fixed folder inside journalAnswerImages/ using pathId as the
        // name. A null pathId throws at the !! before any upload starts, and an existing object
        // with that name is replaced. No progress is reported.
        val ref = FirebaseStorage.getInstance().getReference("journalAnswerImages/")
        val reference = ref.child("-LRfen3qDQ_BxIRBQwva/" + pathId!!)
        var uploadTask = reference.putFile(file);
        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let { throw it }
            }
            reference.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callBack.handleResult(task.result.toString())
            } else {
                callBack.handleError(DatabaseError.fromException(task.exception ?: Throwable()))
            }
        }
    }

    /**
     * The progress listener is attached first, then continueWithTask swaps the upload result for
     * the download-URL lookup. The completion handler delivers the URL. In this path failures are
     * reported only as the tagged 108 event; callBack.handleError is not called here.
     */
    private fun addUploadListeners(uploadTask: UploadTask, callBack: ResultCallBack<String>, fTag: String, reference: StorageReference) {
        uploadTask.addOnProgressListener { taskSnapshot ->
            Log.e("firebaseImageUpload", "bytes transferred:" + taskSnapshot.bytesTransferred + "    Total: " + taskSnapshot.totalByteCount)
            // Snapshots with zero bytes sent are skipped, so the first progress value reported is
            // above 0.
            if (taskSnapshot.bytesTransferred > 0) {
                // Dividing as doubles keeps the fraction, so 512 of 2048 bytes gives 25.0 and then
                // 25; integer division would give 0 until the upload finished.
                val progress: Double = 100 * ((taskSnapshot.bytesTransferred).toDouble() / (taskSnapshot.totalByteCount).toDouble())
                callBack.handleProgress(progress.toInt())
                // 107: upload progress event for the tagged task
                EventBus.postStickyTagged(107, progress.toInt(), fTag)
            }
        }.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    // 108: upload failed event for the tagged task
                    EventBus.postStickyTagged(108, -1, fTag)
                    throw it
                }
            }
            // Returning the downloadUrl task makes the chain complete only after the URL is
            // fetched, so a URL lookup failure also reaches the completion handler as
            // unsuccessful.
            reference.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callBack.handleResult((task.result as Uri).toString())
            } else {
                EventBus.postStickyTagged(108, -1, fTag)
            }
        }
    }

    /**
     * Same chain as addUploadListeners without EventBus posts, and here any failure, from the
     * upload or from the URL lookup, reaches callBack.handleError wrapped in a DatabaseError.
     */
    private fun commentImageUploadListeners(uploadTask: UploadTask, callBack: ResultCallBack<String>, reference: StorageReference) {
        uploadTask.addOnProgressListener { taskSnapshot ->
            Log.e("firebaseImageUpload", "bytes transferred:" + taskSnapshot.bytesTransferred + "    Total: " + taskSnapshot.totalByteCount)
            if (taskSnapshot.bytesTransferred > 0) {
                val progress: Double = 100 * ((taskSnapshot.bytesTransferred).toDouble() / (taskSnapshot.totalByteCount).toDouble())
                callBack.handleProgress(progress.toInt())
            }
        }.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    throw it
                }
            }
            reference.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callBack.handleResult((task.result as Uri).toString())
            } else {
                callBack.handleError(DatabaseError.fromException(task.exception ?: Throwable()))
            }
        }
    }

    /**
     * Within this file, handleProgress is called only by the two upload listener helpers. The
     * other upload and delete methods call only handleResult or handleError. The in variance lets
     * a callback for a supertype be passed where a narrower result type is delivered.
     */
    interface ResultCallBack<in T> {
        fun handleResult(result: T)
        fun handleError(error: DatabaseError)
        fun handleProgress(progress: Int)
    }
}

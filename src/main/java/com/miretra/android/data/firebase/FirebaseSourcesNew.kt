/*
 * Reads and writes per-user badge counters, reaction "ubuntuBy" values, comment image URLs,
 * notification badges, reminder titles and keyboard templates in the Firebase Realtime Database,
 * and signs the Firebase Auth session in and out. Everything lives in the companion object, so
 * callers use static-style calls and all methods share one FirebaseDatabase handle. Most paths are
 * built under the id from AppUtils.getUserId(), so a user must already be resolved before any
 * call. Results come back as LiveData, an RxJava Observable or a Kotlin Flow. Some listeners stay
 * attached and keep emitting, while the badge-clearing ones detach after their first effective
 * update.
 */
package com.miretra.android.data.firebase

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.toJsonString
import app.comments2.CommentRequestFactory
import app.dispatch.DebugLog
import app.image.DateUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.MutableData
import com.google.firebase.database.Query
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.miretra.android.appdata.WeekActivityDto
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.data.model.comment.TemplateCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import io.reactivex.Observable

/**
 * Holds no instance state; every member is reached through the companion object.
 */
class FirebaseSourcesNew : KoinComponent {
    companion object : KoinComponent {
        private const val COMMENT_TAG = "commentTag"

        /**
         * The single database handle used to build every reference below; the shown code only
         * reads it.
         */
        private var databaseHelper: FirebaseDatabase = FirebaseDatabase.getInstance()

        /**
         * Only a token with at least one non-whitespace character starts a sign-in; null, empty or
         * blank tokens are ignored. The outcome is only logged, so the caller gets no signal of
         * success or failure.
         */
        fun pushTokenToFirebase(customToken: String?) {

            // Initialize Firebase Auth
            if (customToken?.trim()?.isNotEmpty() == true) {
                val firebaseAuth = FirebaseAuth.getInstance()
                firebaseAuth.signInWithCustomToken(customToken)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.d("tag", "signInWithCustomToken:success")

                        } else {
                            Log.w("tag", "signInWithCustomToken:failure", task.exception)
                        }
                    }
            }
        }

        //#=========================== For Comment Badges Update ========================================

        fun setConversationUpdateRead(groupId: String, conversationId: String) {
            // An empty conversation id returns before any reference or listener is created.
            if (conversationId.isEmpty()) return
            val databaseReference =
                databaseHelper.getReference("conversation_badges/").child(AppUtils.getUserId())
                    .child(groupId).child(conversationId)
            databaseReference.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    databaseReference.removeEventListener(this)
                    Log.w("tag", "loadPost:onCancelled", databaseError.toException())
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        if (dataSnapshot.value != null) {
                            // The `!!` holds because the null check comes first; a value that
                            // cannot be read as Int throws and is caught below.
                            val newCommentCount = dataSnapshot.getValue(Int::class.java)!!
                            if (newCommentCount > 0) {
                                // The same count is read again and captured by the inner listener
                                // as the amount to subtract.
                                val deltaCount = dataSnapshot.getValue(Int::class.java)
                                val exploreRef =
                                    databaseHelper.getReference("conversation_badges/")
                                        .child(AppUtils.getUserId()).child(groupId)
                                        .child("activity")
                                exploreRef.addValueEventListener(object : ValueEventListener {
                                    override fun onCancelled(databaseError: DatabaseError) {
                                        exploreRef.removeEventListener(this)
                                        Log.w(
                                            "tag",
                                            "loadPost:onCancelled",
                                            databaseError.toException()
                                        )
                                    }

                                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                                        if (dataSnapshot.value != null) {
                                            val newCount =
                                                dataSnapshot.getValue(Int::class.java)!!
                                            // Subtracting only when the group total is at least
                                            // the delta keeps that total from going negative.
                                            // Otherwise the listener stays attached and checks
                                            // again on the next change.
                                            if (newCount >= deltaCount!!) {
                                                databaseHelper.getReference("conversation_badges/")
                                                    .child(AppUtils.getUserId()).child(groupId)
                                                    .child("activity")
                                                    .setValue(dataSnapshot.getValue(Int::class.java)!! - deltaCount)
                                                // Detaching after the single subtraction stops the
                                                // write above, which changes this same node, from
                                                // triggering a second subtraction.
                                                exploreRef.removeEventListener(this)
                                            }
                                        }
                                    }
                                })
                                // The conversation counter is zeroed right after the inner
                                // listener is attached, not after the subtraction. Any later event
                                // carrying this zero fails the `> 0` check and does nothing.
                                databaseHelper.getReference("conversation_badges/")
                                    .child(AppUtils.getUserId()).child(groupId)
                                    .child(conversationId).setValue(0)
                                // The outer listener stays attached while the count is missing or
                                // zero and detaches only once a positive count has been handled.
                                databaseReference.removeEventListener(this)
                            }
                        }
                    } catch (e: Exception) {
                        // Only the outer callback is wrapped; a parsing failure inside the inner
                        // listener is not caught here.
                        Log.e("tag", "Exception while parsing Conversation comment: ", e)
                    }
                }
            })

        }

        /**
         * Emits the group's "activity" total on every change for as long as the listener lives; it
         * is removed only when the read is cancelled. A missing value emits nothing, so observers
         * keep the last number.
         */
        fun setActiveConversationActivityObserver(groupId: String): LiveData<Int> {
            val liveData = MutableLiveData<Int>()
            val exploreRef =
                databaseHelper.getReference("conversation_badges/").child(AppUtils.getUserId())
                    .child(groupId).child("activity")
            val listener = object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    exploreRef.removeEventListener(this)
                    Log.w("tag", "loadPost:onCancelled", databaseError.toException())
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.value != null) {
                        val exploreCount = dataSnapshot.getValue(Int::class.java)!!
                        // setValue requires the main thread; the Firebase Android client delivers
                        // these callbacks there by default.
                        liveData.setValue(exploreCount)
                    }
                }
            }
            exploreRef.addValueEventListener(listener)

            return liveData
        }


        /**
         * Emits true whenever the conversation counter is positive and never emits false. Once
         * set, the LiveData stays true even after the counter is zeroed.
         */
        fun getConversationUpdates(groupId: String, conversationId: String): MutableLiveData<Boolean> {
            val liveData = MutableLiveData<Boolean>()
            // With an empty conversation id the returned LiveData never receives a value.
            if (conversationId.isEmpty()) return liveData
            val databaseReference =
                databaseHelper.getReference("conversation_badges/").child(AppUtils.getUserId())
                    .child(groupId).child(conversationId)
            databaseReference.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.w("tag", "loadPost:onCancelled", databaseError.toException())
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.value != null) {
                        if (dataSnapshot.getValue(Int::class.java)!! > 0)
                            liveData.setValue(true)
                    }
                }
            })
            return liveData
        }

        /**
         * Watches the user-level "activity" node, one level above the per-group totals, and emits
         * on every change. A missing or zero value emits false and a positive value emits true.
         */
        fun getExploreTabUpdates(): MutableLiveData<Boolean> {
            val liveData = MutableLiveData<Boolean>()
            val exploreRef =
                databaseHelper.getReference("conversation_badges/").child(AppUtils.getUserId())
                    .child("activity")

            exploreRef.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.w("tag", "loadPost:onCancelled", databaseError.toException())
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    var isConversationActivity = false
                    if (dataSnapshot.value != null) {
                        isConversationActivity = dataSnapshot.getValue(Int::class.java)!! > 0
                    }
                    liveData.setValue(isConversationActivity)
                }
            })
            return liveData
        }

        /**
         * Writing 0 to the same node watched by getExploreTabUpdates makes those observers receive
         * false. A failure is only logged.
         */
        fun resetExploreTabUpdates() {
            val exploreRef =
                databaseHelper.getReference("conversation_badges/").child(AppUtils.getUserId())
                    .child("activity")
            exploreRef.setValue(0)
                .addOnFailureListener { Log.e("FireBaseSources", "Failed to set value") }
        }

        /**
         * Runs a transaction over journal_badge/<user>/<day1>, whose children are per-day entries
         * plus a week-level "activity" total. Example: activity=7, mon {activity 2}, tue {activity
         * 3} with day "tue" gives dayVal 3 and weekVal 5. The week total becomes 5-3=2 and the tue
         * entry becomes WeekActivityDto(0). The new week total is recomputed from the day entries,
         * not from the stored total.
         */
        fun setDaysData(day1: String?, day: String?) {
            // Both the week key and the day key must be non-blank; otherwise nothing is written.
            if (day1.isNullOrBlank() || day.isNullOrBlank()) return
            val finalDay = day
            val daysRef =
                databaseHelper.getReference("journal_badge/").child(AppUtils.getUserId())
                    .child(day1)
            val dayActivityRef = daysRef.child(finalDay).child("activity")
            val weekActivityRef = daysRef.child("activity")
            daysRef.runTransaction(object : Transaction.Handler {
                override fun doTransaction(mutableData: MutableData): Transaction.Result {
                    // Firebase may first run a transaction against a null local value. Returning
                    // it unchanged lets the commit fail against the server data, and the handler
                    // runs again with the real value.
                    mutableData.value?.let {
                        try {
                            val iterData = mutableData.children
                            var dayVal = 0
                            var weekVal = 0
                            var dayData: MutableData? = null
                            var weekData: MutableData? = null
                            val iter = iterData.iterator()
                            while (iter.hasNext()) {
                                val item = iter.next()
                                when (item.key) {
                                    "activity" -> {
                                        item.getValue(Long::class.java)
                                        weekData = item
                                    }
                                    finalDay -> {
                                        // A day entry without an activity field counts as 0.
                                        dayVal = item.getValue(WeekActivityDto::class.java)?.activity?.toInt() ?: 0
                                        item.apply {
                                            dayData = this
                                        }
                                        weekVal += item.getValue(WeekActivityDto::class.java)?.activity?.toInt() ?: 0
                                    }
                                    else -> {
                                        weekVal += item.getValue(WeekActivityDto::class.java)?.activity?.toInt() ?: 0
                                    }
                                }
                            }
                            // When the chosen day has no positive activity, nothing is modified
                            // and the transaction commits the data unchanged.
                            if (dayVal > 0) {
                                if (weekVal > 0) {
                                    // If the node has no "activity" child, weekData stays null and
                                    // only the day entry is reset.
                                    weekData?.value = weekVal - dayVal
                                } else {
                                    weekData?.value = 0
                                }
                                dayData?.value = WeekActivityDto(0L)
                            }
                        } catch (ex: Exception) {
                            // A failure part-way through is logged, and whatever changes were
                            // already made are still committed below.
                            Log.e("tag", ": ", ex)
                        }
                    }

                    return Transaction.success(mutableData)
                }

                // Only the error is logged; the committed flag and the final snapshot are not
                // used.
                override fun onComplete(p0: DatabaseError?, p1: Boolean, p2: DataSnapshot?) {
                    Log.i("tag", "$p0: ")
                }
            })
        }

        /**
         * Same transaction as setDaysData under journal_badge_club/<user>/<clubId>/<day1>, so club
         * week totals are kept apart from the personal ones.
         */
        fun setClubDaysData(day1: String?, day: String?, clubId: String) {
            if (day1.isNullOrBlank() || day.isNullOrBlank()) return
            val finalDay = day
            val daysRef =
                databaseHelper.getReference("journal_badge_club/")
                    .child(AppUtils.getUserId())
                    .child(clubId)
                    .child(day1)
            daysRef.runTransaction(object : Transaction.Handler {
                override fun doTransaction(mutableData: MutableData): Transaction.Result {
                    mutableData.value?.let {
                        try {
                            val iterData = mutableData.children
                            var dayVal = 0
                            var weekVal = 0
                            var dayData: MutableData? = null
                            var weekData: MutableData? = null
                            val iter = iterData.iterator()
                            while (iter.hasNext()) {
                                val item = iter.next()
                                when (item.key) {
                                    "activity" -> {
                                        item.getValue(Long::class.java)
                                        weekData = item
                                    }
                                    finalDay -> {
                                        dayVal = item.getValue(WeekActivityDto::class.java)?.activity?.toInt() ?: 0
                                        item.apply {
                                            dayData = this
                                        }
                                        weekVal += item.getValue(WeekActivityDto::class.java)?.activity?.toInt() ?: 0
                                    }
                                    else -> {
                                        weekVal += item.getValue(WeekActivityDto::class.java)?.activity?.toInt() ?: 0
                                    }
                                }
                            }
                            // As above, nothing changes unless the chosen day has positive
                            // activity. The week total becomes the sum of all day entries minus
                            // that day's value.
                            if (dayVal > 0) {
                                if (weekVal > 0) {
                                    weekData?.value = weekVal - dayVal
                                } else {
                                    weekData?.value = 0
                                }
                                dayData?.value = WeekActivityDto(0L)
                            }
                        } catch (ex: Exception) {
                            Log.e("tag", ": ", ex)
                        }
                    }

                    return Transaction.success(mutableData)
                }

                override fun onComplete(p0: DatabaseError?, p1: Boolean, p2: DataSnapshot?) {
                    Log.i("tag", "$p0: ")
                }
            })
        }

        /**
         * Writes the model's own ubuntuBy value to one reaction and reports the outcome through
         * LiveData. The LiveData starts at null and failure also posts null, so observers cannot
         * tell a pending write from a failed one. Success posts the same model back.
         */
        fun updateUbuntuByData(
            ubantudata: PostCommentModel,
            isInstantFeed: Boolean = false,
            isJournalCard: Boolean = false
        ): LiveData<PostCommentModel?> {
            val liveData = MutableLiveData<PostCommentModel?>(null)


            // Journal cards use public_answer_reactions/<answerId>/<reactionId>/ubuntuBy. Every
            // other case uses the base path CommentRequestFactory gives for the feed type,
            // followed by <answerId>/reactions/<reactionId>/ubuntuBy.
            val path: String = when {
                isJournalCard -> {
                    "public_answer_reactions/" + ubantudata.answerId + "/" + ubantudata.reactionId + "/ubuntuBy"
                }
                else -> {
                    (CommentRequestFactory.getReactionBasePath(ubantudata.feed?.type)) + ubantudata.answerId + "/reactions/" + ubantudata.reactionId + "/ubuntuBy"
                }
            }
            val ubuntuBy = UbuntuBy(
                AppUtils.getDefaultSignInResult().profile,
                AppUtils.getUserId()
            )

            val giveUbuntuDatabaseReference = databaseHelper.getReference(path)
            giveUbuntuDatabaseReference.setValue(ubantudata.ubuntuBy).addOnSuccessListener {
                // postValue lets the result be delivered from whatever thread runs the task
                // callback.
                liveData.postValue(ubantudata)
            }.addOnFailureListener {
                liveData.postValue(null)
            }
            return liveData
        }

        /**
         * Reply counterpart of updateUbuntuByData: the path is the reply base path for the feed
         * type plus <reactionId>/reactions/<replyId>/ubuntuBy. Null again means either pending or
         * failed.
         */
        fun updateUbuntuReplyByDataJournal(
            ubantudata: PostCommentModel,
            isJournalCard: Boolean = false
        ): LiveData<PostCommentModel?> {
            val liveData = MutableLiveData<PostCommentModel?>(null)
            val path: String = (CommentRequestFactory.getReplyBasePath(ubantudata.feed?.type)) + ubantudata.reactionId + "/reactions/" + ubantudata.replyId + "/ubuntuBy"
            val ubuntuBy = UbuntuBy(
                AppUtils.getDefaultSignInResult().profile,
                AppUtils.getUserId()
            )
            val giveUbuntuDatabaseReference = databaseHelper.getReference(path)
            giveUbuntuDatabaseReference.setValue(ubantudata.ubuntuBy).addOnSuccessListener {
                DebugLog.logCaller("Successfull")
                liveData.postValue(ubantudata)
            }.addOnFailureListener {
                liveData.postValue(null)
                DebugLog.logCaller("Failure")

            }
            return liveData
        }

        /**
         * Writes an image URL to <root>/<node>/reactions/<childNode>/commentImage/imageUrl, with
         * root "reactions/" by default and "replies/" otherwise. These are the nodes read by
         * addReactionFullImageListener and addReplyFullImageListener. Emits true on success and
         * false on failure.
         */
        fun updateImagePath(
            url: String,
            node: String,
            childNode: String,
            isContemFeed: Boolean = true
        ): LiveData<Boolean> {
            val liveData = MutableLiveData<Boolean>()

            val path: String = if (isContemFeed) {
                "reactions/"
            } else {
                "replies/"
            }
            val giveUbuntuDatabaseReference =
                databaseHelper.getReference(path).child(node).child("reactions").child(
                    childNode
                ).child("commentImage").child("imageUrl")
            giveUbuntuDatabaseReference.setValue(url).addOnSuccessListener {
                liveData.setValue(true)
            }.addOnFailureListener {
                liveData.setValue(false)
            }
            return liveData
        }

        /**
         * Delivers a reaction image URL once and then detaches. onChildAdded fires for each
         * existing child when attached, so an already stored imageUrl is delivered at once;
         * otherwise the first added or changed child delivers it. A move, removal or cancellation
         * detaches without any value.
         */
        fun addReactionFullImageListener(
            feedId: String,
            reactionId: String
        ): MutableLiveData<String> {

            val liveData = MutableLiveData<String>()
            val path: String = "reactions/" + feedId + "/reactions/" + reactionId + "/commentImage"
            val databaseReference = databaseHelper.getReference(path)
            val childEventListener = object : ChildEventListener {
                override fun onCancelled(error: DatabaseError) {
                    databaseReference.removeEventListener(this)
                }

                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    // The key test is a substring match, so any child whose key contains
                    // "imageUrl" is accepted.
                    if (snapshot.key?.isEmpty() == false && snapshot.key?.contains("imageUrl") == true) {
                        val link = snapshot.getValue(String::class.java) as String
                        liveData.setValue(link)
                        databaseReference.removeEventListener(this)
                    }
                }

                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                    // A changed child is accepted without checking its key. The cast requires the
                    // value to be a non-null String and throws otherwise.
                    val link = snapshot.getValue(String::class.java) as String
                    liveData.setValue(link)
                    databaseReference.removeEventListener(this)
                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
                    databaseReference.removeEventListener(this)
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    databaseReference.removeEventListener(this)
                }
            }
            databaseReference.addChildEventListener(childEventListener)
            return liveData
        }

        /**
         * Same one-shot image URL listener as addReactionFullImageListener, under
         * replies/<reactionId>/reactions/<replyId>/commentImage.
         */
        fun addReplyFullImageListener(
            reactionId: String,
            replyId: String
        ): MutableLiveData<String> {

            val liveData = MutableLiveData<String>()
            val path: String = "replies/" + reactionId + "/reactions/" + replyId + "/commentImage"
            val databaseReference = databaseHelper.getReference(path)
            val childEventListener = object : ChildEventListener {
                override fun onCancelled(error: DatabaseError) {
                    databaseReference.removeEventListener(this)
                }

                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    if (snapshot.key?.isEmpty() == false && snapshot.key?.contains("imageUrl") == true) {
                        val link = snapshot.getValue(String::class.java) as String
                        liveData.setValue(link)
                        databaseReference.removeEventListener(this)
                    }
                }

                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                    val link = snapshot.getValue(String::class.java) as String
                    liveData.setValue(link)
                    databaseReference.removeEventListener(this)
                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
                    databaseReference.removeEventListener(this)
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    databaseReference.removeEventListener(this)
                }
            }
            databaseReference.addChildEventListener(childEventListener)
            return liveData
        }

        /**
         * Reads one time all reminder entries whose keys fall between today and seven days ahead,
         * inclusive. Key ranges compare strings, so the range matches dates only when the stored
         * keys and both bounds share the yyyy-MM-dd form. The result is stored as JSON in AppPrefs
         * under "reminderNotificationList".
         */
        fun updateReminderNotification() {
            val dayString = DateUtils.formatNow("yyyy-MM-dd")
            val nextWeek = DateUtils.dateOffsetFromToday(7)
            val daysRef =
                databaseHelper.getReference("app_controlled_notification").orderByKey()
                    .startAt(dayString).endAt(nextWeek)

            daysRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Each entry is mapped to a TitleModel keyed by its date key.
                    val titleList = dataSnapshot.getValue(object : GenericTypeIndicator<HashMap<String, TitleModel>>() {})
                    AppPrefs.put("reminderNotificationList", titleList.toJsonString())

                }

                // On cancellation nothing is written, so the previously stored list stays in
                // AppPrefs.
                override fun onCancelled(databaseError: DatabaseError) {

                }
            })

        }

        fun signOutFromFirebase() {
            val firebaseAuth = FirebaseAuth.getInstance()
            firebaseAuth.signOut()
        }

        /**
         * Publishes the user's notificationBadge map, badge name to count, on every change. A
         * BehaviorSubject hands late subscribers the latest map. A missing node emits nothing and
         * a parse failure is logged and skipped. The listener is never removed and the subject is
         * never completed or errored.
         */
        fun getNotificationObserver(): Observable<HashMap<String, Int>> {

            val rxDiary: BehaviorSubject<HashMap<String, Int>> = BehaviorSubject.create()

            val notificationListener = object : ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        val typeInd = object : GenericTypeIndicator<HashMap<String, Int>>() {}
                        val notificationHashMap = dataSnapshot.getValue(typeInd)
                        notificationHashMap?.let {
                            rxDiary.onNext(it)
                        }
                    } catch (e: Exception) {
                        DebugLog.logException(e)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    // Cancellation is only logged; subscribers get no onError.
                    Log.e("tag", error.message)
                }
            }
            val databaseReference =
                databaseHelper.getReference("users/" + AppUtils.getUserId() + "/notificationBadge")
            databaseReference.addValueEventListener(notificationListener)
            return rxDiary
        }

        /**
         * Zeroes a single badge under users/<user>/notificationBadge, so getNotificationObserver
         * then emits the map with that key at 0. A failure is only logged.
         */
        fun resetBadgeCount(keyName: String) {

            val fullPath = "users/" + AppUtils.getUserId() + "/notificationBadge/" + keyName
            val daysRef = databaseHelper.getReference(fullPath)

            daysRef.setValue(0).addOnFailureListener { Log.e("FireBaseSources", "Failed to set value") }
        }

        /**
         * Loads all keyboard template categories once and builds them field by field from each
         * category's children. Keys other than title, templates, id, priority and type are
         * ignored. On cancellation the LiveData never receives a value.
         */
        fun getCategoryAndTemplates(): MutableLiveData<ArrayList<TemplateCategory>> {
            val categoryReference: Query =
                databaseHelper.getReference("keyboard_templates/").apply { keepSynced(true) }
            val categoryLiveData = MutableLiveData<ArrayList<TemplateCategory>>()
            categoryReference.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {}

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val list = arrayListOf<TemplateCategory>()
                    for (item in dataSnapshot.children) {
                        val category = TemplateCategory()
                        item.children.forEach { data ->
                            when {
                                data.key == "title" -> {
                                    category.title =
                                        data.getValue(object : GenericTypeIndicator<String>() {})
                                }
                                data.key == "templates" -> {
                                    data.getValue(object : GenericTypeIndicator<HashMap<String, Any>>() {})
                                        ?.let {
                                            // Templates are stored as a map and only its values
                                            // are used. Their order follows the HashMap and is not
                                            // sorted here.
                                            val list1 = ArrayList(it.values)
                                            val templateList: ArrayList<ReactionData> = arrayListOf()
                                            list1.forEach { reactionS ->
                                                Log.e("value", "" + reactionS)
                                                // Each template must be a map whose priority is
                                                // present and numeric, because toString().toInt()
                                                // throws otherwise and nothing here catches it. A
                                                // missing templateId or text becomes the string
                                                // "null".
                                                val reactionMap = reactionS as HashMap<String, Any>
                                                templateList.add(
                                                    ReactionData(
                                                        reactionMap["priority"].toString().toInt(),
                                                        reactionMap["templateId"].toString(),
                                                        reactionMap["text"].toString()
                                                    )
                                                )
                                            }
                                            category.templates = templateList

                                        }
                                }
                                data.key == "id" -> {
                                    category.id =
                                        data.getValue(object : GenericTypeIndicator<String>() {})
                                }
                                data.key == "priority" -> {
                                    category.priority =
                                        data.getValue(object : GenericTypeIndicator<Int>() {})
                                }
                                data.key == "type" -> {
                                    category.type =
                                        data.getValue(object : GenericTypeIndicator<String>() {})
                                }
                            }
                        }

                        list.add(category)
                    }
                    if (list.size > 1) {
                        // Sorts ascending by priority, with a missing priority counted as 0. The
                        // sort is stable: priorities [2, null, 1] become [null, 1, 2].
                        list.sortBy { it.priority ?: 0 }
                    }
                    categoryLiveData.setValue(list)
                }
            })
            return categoryLiveData
        }

        /**
         * Emits whether one day in the personal journal badge has positive activity, true for
         * values above 0. A missing, zero or unreadable value and a cancelled read all emit false.
         * This is the day entry that setDaysData resets, so a reset brings a false emission.
         */
        fun getDays(weekId: String, date: String): Flow<Boolean> {
            return callbackFlow {
                val daysRef =
                    databaseHelper.getReference("journal_badge/").child(AppUtils.getUserId())
                        .child(weekId).child(date).child("activity")
                // Created inside the callbackFlow block so each collector gets its own listener.
                val postListener = object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError) {
                        // Getting Post failed, log a message
                        Log.w(COMMENT_TAG, "loadPost:onCancelled", databaseError.toException())
                        trySend(false)
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        Log.w(COMMENT_TAG, "onDataChange", null)
                        try {
                            val activityCount = dataSnapshot.getValue(Int::class.java)

                            if (activityCount != null && activityCount > 0) {
                                trySend(true)
                            } else {
                                trySend(false)
                            }
                        } catch (ex: Exception) {
                            Log.w(COMMENT_TAG, "error while parsing day's activity data: ", ex)
                            trySend(false)
                        }
                    }
                }
                daysRef.addValueEventListener(postListener)
                // Keeps the flow open until the collector cancels, then removes this collector's
                // listener.
                awaitClose { daysRef.removeEventListener(postListener) }
            }.flowOn(Dispatchers.IO)
        }

        /**
         * Club counterpart of getDays, reading
         * journal_badge_club/<user>/<clubId>/<weekId>/<date>/activity. The same true/false rules
         * apply.
         */
        fun getClubDays(weekId: String, date: String, clubId: String): Flow<Boolean> {
            return callbackFlow {
                val daysRef =
                    databaseHelper
                        .getReference("journal_badge_club/")
                        .child(AppUtils.getUserId())
                        .child(clubId)
                        .child(weekId)
                        .child(date)
                        .child("activity")
                val postListener = object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError) {
                        // Getting Post failed, log a message
                        Log.w(COMMENT_TAG, "loadPost:onCancelled", databaseError.toException())
                        trySend(false)
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        Log.w(COMMENT_TAG, "onDataChange", null)
                        try {
                            val activityCount = dataSnapshot.getValue(Int::class.java)

                            if (activityCount != null && activityCount > 0) {
                                trySend(true)
                            } else {
                                trySend(false)
                            }
                        } catch (ex: Exception) {
                            Log.w(COMMENT_TAG, "error while parsing day's activity data: ", ex)
                            trySend(false)
                        }
                    }
                }
                daysRef.addValueEventListener(postListener)
                awaitClose { daysRef.removeEventListener(postListener) }
            }.flowOn(Dispatchers.IO)
        }

        /**
         * Emits whether the personal week total (the value setDaysData recomputes) is positive, on
         * every change. A missing value emits nothing and a cancelled read emits false.
         */
        fun getWeeksUpdate(weekId: String): MutableLiveData<Boolean> {
            val liveData = MutableLiveData<Boolean>()
            val daysRef = databaseHelper.getReference("journal_badge/").child(AppUtils.getUserId())
                .child(weekId).child("activity")

            daysRef.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    liveData.setValue(false)
                    Log.w("tag", "loadPost:onCancelled", databaseError.toException())
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    if (dataSnapshot.getValue(Int::class.java) != null) {
                        // The value is read twice. The first read only checks for presence, so the
                        // `!!` on the second read holds.
                        liveData.setValue(dataSnapshot.getValue(Int::class.java)!! > 0)
                    }


                }
            })
            return liveData
        }
    }
}

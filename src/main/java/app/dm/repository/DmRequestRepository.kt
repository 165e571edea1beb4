/*
 * Keeps direct-message requests in the Firebase Realtime Database under user_dm_requests. Sending
 * writes the sender's id into the recipient's unseen_pending_requestIds node, and observing
 * listens on a user's node and publishes its child keys as a set. Both return a LiveData that the
 * Firebase callbacks fill later, so callers get results only by observing it.
 */
package app.dm.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.DebugLog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import org.koin.core.component.KoinComponent

class DmRequestRepository : KoinComponent {
    companion object {
    }

    /**
     * The database instance is fetched on first access, not when the repository is built.
     */
    private val databaseLazy by lazy {
        FirebaseDatabase.getInstance()
    }

    val database
        get() = databaseLazy


    /**
     * Each call attaches a new listener and returns its own LiveData, which holds no value until
     * the first snapshot arrives.
     */
    fun observeRequestIds(userId: String): LiveData<HashSet<String>> {
        val liveData = MutableLiveData<HashSet<String>>()
        val historyRef: Query = database.getReference("user_dm_requests/" + userId + "/")
        historyRef.addValueEventListener(
            DmRequestsListener(
                liveData
            )
        )
        return liveData
    }

    fun sendDmRequest(
        userId: String,
        otherUserId: String
    ): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        val dbRef =
            database.getReference("user_dm_requests/$otherUserId").child("unseen_pending_requestIds")
        // The request is stored as otherUserId/unseen_pending_requestIds/userId = true, so sending
        // the same request twice rewrites the same key; the LiveData gets true on success and
        // false on failure.
        dbRef.child(userId).setValue(true).addOnSuccessListener {
            liveData.postValue(true)
        }.addOnFailureListener {
            liveData.postValue(false)
        }

        return liveData
    }

    class DmRequestsListener(
        private val liveData: MutableLiveData<HashSet<String>>
    ) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            error.message.let { Log.e("FirebaseDmRepo", it) }
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // An empty node publishes an empty set, and the loop below then does nothing.
            if (!dataSnapshot.hasChildren()) liveData.setValue(HashSet())

            try {
                val snapshotIterator = dataSnapshot.children
                val iterator: Iterator<DataSnapshot> = snapshotIterator.iterator()
                while (iterator.hasNext()) {
                    val snapshot = iterator.next()
                    val mapType: GenericTypeIndicator<Map<String, Any>> =
                        object : GenericTypeIndicator<Map<String, Any>>() {}
                    val map: Map<String, *>? = snapshot.getValue(mapType)
                    // Each child's map keys replace the published value, so with several children
                    // only the last child's keys remain; e.g. {unseen_pending_requestIds: {a:
                    // true, b: true}} yields {a, b}. A child that is not a map fails conversion
                    // and is logged by the catch.
                    val chatSet = map?.keys?.toHashSet()
                    liveData.setValue(chatSet)
                }
            } catch (e: Exception) {
                DebugLog.logException(e)
            }
        }
    }

}

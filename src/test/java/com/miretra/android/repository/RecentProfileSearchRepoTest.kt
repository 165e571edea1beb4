/*
 * Tests two repositories against an in-memory MireTraDB built for each test. The first test checks
 * the cap and order of RecentProfileSearchRepo's recent searches, and the second checks how
 * RecentTemplateRepo updates a template's timestamp by its text. Both repositories write through
 * AsyncTask, so the tests either drain its serial executor or run its tasks on the calling thread
 * before asserting.
 */
package com.miretra.android.repository

import android.os.AsyncTask
import androidx.room.Room
import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.db.entity.RecentProfileSearch
import com.miretra.android.appdata.db.entity.RecentTemplate
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecentProfileSearchRepoTest {

    @Test
    fun keepsTheTenLatestSearchesAndASearchAgainMovesItFirst() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MireTraDB::class.java)
            .allowMainThreadQueries().build()
        val repo = RecentProfileSearchRepo(db)
        // Twelve searches are stored, u1 through u12, with timestamps 1 through 12.
        for (i in 1..12) repo.insertRecentProfileSearched(RecentProfileSearch("u$i", "User $i", searchTimeStamp = i.toLong()))
        // Searching u5 again with timestamp 100 must update its single row, not add a second one.
        repo.insertRecentProfileSearched(RecentProfileSearch("u5", "User 5", searchTimeStamp = 100))
        // The repository writes on AsyncTask's serial executor: wait until its queue has run.
        val done = CountDownLatch(1)
        // The serial executor runs tasks in order, so this latch opens only after every earlier
        // write.
        AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
        assertTrue(done.await(60, TimeUnit.SECONDS))

        var shown: List<RecentProfileSearch> = emptyList()
        repo.getRecentProfile().observeForever { shown = it }
        // Room runs the LiveData's query on its own executor and posts the rows to the main thread.
        waitFor({ "the recent searches" }) { shown.isNotEmpty() }
        // u5 comes first at 100, then u12 down to u6, then u4 and u3. That makes ten rows, with u1
        // and u2 dropped.
        assertEquals(listOf("u5", "u12", "u11", "u10", "u9", "u8", "u7", "u6", "u4", "u3"), shown.map { it.userId })
    }

    @Test
    fun pickingARecentTemplateNoRowHoldsAnyMoreChangesNothing() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MireTraDB::class.java)
            .allowMainThreadQueries().build()
        db.recentTemplateDao().insert(RecentTemplate("t1Fun", "t1", "Well done", 1, 5))
        // The repository's background task runs here, so a failure in it fails the test.
        fun setExecutor(e: Executor) = ReflectionHelpers.callStaticMethod<Unit>(AsyncTask::class.java, "setDefaultExecutor", ClassParameter(Executor::class.java, e))
        // AsyncTask work now runs immediately on the calling thread.
        setExecutor(Executor { it.run() })
        try {
            // This text has no row, so the call must neither throw nor change anything.
            RecentTemplateRepo(db).updateRecentTemplate("Trimmed away")
            RecentTemplateRepo(db).updateRecentTemplate("Well done")
        } finally { setExecutor(AsyncTask.SERIAL_EXECUTOR) }
        // The existing row's timestamp started at 5, so a larger value shows it was updated.
        assertTrue(db.recentTemplateDao().getRecentTemplateByText("Well done")!!.timeStamp > 5)
    }
}

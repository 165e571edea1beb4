package com.miretra.android.flow.recommendation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.TestBackend
import com.miretra.android.flow.common.ContainerToolbarActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecommendationJobsTest {

    @Test
    fun todaysRecommendationsOpenFromTheBackend() {
        TestBackend.logIn("9000510201", "Vesperine")
        TestBackend.logIn("9000510202")
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerToolbarActivity::class.java)
            .putExtra("tag", "RecommendationFragment")
        val screen = Robolectric.buildActivity(ContainerToolbarActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 2500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.contains("Today's recommendations"))
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

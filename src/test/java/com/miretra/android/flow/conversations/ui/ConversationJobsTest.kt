package com.miretra.android.flow.conversations.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.TestBackend
import backend.settle
import com.miretra.android.flow.common.ContainerToolbarActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConversationJobsTest {

    @Before
    fun backend() { TestBackend.server }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The screen a FragmentFactory tag names, in the container activity openContainer starts. */
    private fun openContainer(tag: String, args: Bundle?): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerToolbarActivity::class.java)
            .putExtra("tag", tag).putExtra("args", args)
        val screen = Robolectric.buildActivity(ContainerToolbarActivity::class.java, intent).setup().get()
        settle(3000)
        return screen
    }

    @Test
    fun packsLibraryShowsBackendPacks() {
        TestBackend.logIn("9000740001")
        val a = openContainer("packs_library", null)
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), shown.contains("Getting to know you"))
    }

    @Test
    fun packDetailShowsPackPrompts() {
        TestBackend.logIn("9000740002")
        val a = openContainer(" conversation", Bundle().apply { putString("subsection_id", "CVSS-1") })
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), shown.contains("Where did you grow up?"))
    }
}

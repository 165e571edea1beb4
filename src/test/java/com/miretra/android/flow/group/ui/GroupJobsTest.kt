package com.miretra.android.flow.group.ui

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
class GroupJobsTest {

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
    fun groupFeedShowsMembersQuestion() {
        TestBackend.logIn("9000740101")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Book club"}""").getString("groupId")
        TestBackend.call("POST", "api/v1/group/question", """{"groupId":"$groupId","question":{"questionId":"GQ-1"}}""")
        val shown = texts(openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId)).window.decorView)
        assertTrue(shown.toString(), shown.contains("What made you laugh this week?"))
    }
}

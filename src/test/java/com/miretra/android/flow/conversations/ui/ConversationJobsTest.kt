package com.miretra.android.flow.conversations.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.TestBackend
import backend.openContainer
import backend.texts
import backend.settle
import com.miretra.android.R
import android.util.Base64
import android.webkit.WebView
import com.miretra.android.flow.common.ContainerToolbarActivity
import com.miretra.android.flow.conversationsummary.ConversationSummaryActivity
import org.robolectric.Shadows.shadowOf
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


    @Test
    fun packsLibraryShowsBackendPacks() {
        TestBackend.logIn("9000740001")
        val a = openContainer("packs_library", null)
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), shown.contains("Getting to know you"))
    }

    @Test
    fun packDetailShowsPromptsAndTakesInterestInUpcomingPack() {
        TestBackend.logIn("9000740002")
        val screen = openContainer(" conversation", Bundle().apply { putString("subsection_id", "CVSS-2") })
        assertTrue(texts(screen.window.decorView).contains("Which trip do you remember best?"))
        screen.findViewById<View>(R.id.tv_interested)!!.performClick()
        settle()
        val upcoming = TestBackend.call("GET", "api/v1/conversation/subsection/detail?id=CVSS-2").getJSONObject("upcoming")
        assertTrue(upcoming.getBoolean("done"))
    }

    @Test
    fun packsLibraryListsMyActiveConversations() {
        TestBackend.logIn("9000740003")
        TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1"}""")
        val shown = texts(openContainer("packs_library", null).window.decorView)
        assertTrue(shown.toString(), shown.contains("Started: just now") && shown.contains("0/3"))
    }

    @Test
    fun conversationSummaryShowsThePacksQuestions() {
        TestBackend.logIn("9000740004")
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1"}""").getString("groupId")
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationSummaryActivity::class.java)
            .putExtra("groupID", groupId).putExtra("title", "Getting to know you")
        val summary = Robolectric.buildActivity(ConversationSummaryActivity::class.java, intent).setup().get()
        settle()
        val page = String(Base64.decode(shadowOf(summary.findViewById<WebView>(R.id.web_view_stories)!!).lastLoadData.data, Base64.DEFAULT))
        assertTrue(page, page.contains("Where did you grow up?"))
    }
}

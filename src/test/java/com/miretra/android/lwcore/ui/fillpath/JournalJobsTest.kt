/*
 * Drives the journal fill path end to end under Robolectric against TestBackend. Each test logs a
 * user in, opens today's prompt from the home feed card through fillPathFromTheHomeCard, and types
 * into the editor's fields. It then taps close to post the answer and checks either the posts the
 * backend holds or the screen that follows. The helpers chain for the photo tests:
 * photoSourceChosen opens the add-photo dialog and picks a source, searchedPhotos drives the
 * search screen, and postedPhoto sends the preview and returns the posted media object.
 * WorkerThreadFilter stands in for android.widget.Filter in the tagging test, so suggestions are
 * filtered off the main thread and published on it.
 */
package com.miretra.android.lwcore.ui.fillpath

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.database.FirebaseDatabase
import backend.TestBackend
import backend.waitFor
import backend.editTexts
import backend.followStarted
import backend.freshEventBus
import backend.settle
import backend.texts
import com.miretra.android.R
import com.miretra.android.flow.daily.resources.ResourcesDetailFragment
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.lwcore.photo.ui.EditPostPhotoFragment
import com.miretra.android.lwcore.photo.ui.PhotoPreviewFragment
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import unnamed.RatingBottomDialog
import java.time.Duration

/**
 * Every test runs with one fixed screen size and density, so the views looked up by id are laid
 * out the same way on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JournalJobsTest {

    @Test
    fun todaysPromptIsFilledAndPostedFromTheHomeCard() {
        // Each test logs in its own user, so posts made by one test do not show up in another
        // test's checks.
        TestBackend.logIn("9000300201")
        val fill = fillPathFromTheHomeCard().requireView()
        // editTexts collects every EditText under the editor, and every blank gets the same
        // answer.
        val blanks = editTexts(fill.findViewById<View>(R.id.journalEditor)!!)
        blanks.forEach { it.setText("the walk home") }
        settle(1000)
        // Closing the fill path is what posts the answer. The next check reads it back from the
        // backend.
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        // The first lambda describes what is awaited, for the failure message. The post reaches
        // the backend asynchronously, so the test polls for it.
        waitFor({ "the post on the backend" }) { TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds").length() > 0 }
        val mine = TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds")
        assertEquals(1, mine.length())
        // The first blank's text is stored under data.answers.text.answer_0 of the user's first
        // feed item.
        assertEquals("the walk home", mine.getJSONObject(0).getJSONObject("data").getJSONObject("answers")
            .getJSONObject("text").getString("answer_0"))
    }

    /**
     * The third journal brings the invite sheet, with its heading, message and both labels; Later
     * closes it (and so clears its showing flag, on which a later test's sheet in the same JVM would otherwise wait).
     */
    @Test
    fun theThirdJournalOffersToInviteFriends() {
        // Two journals are posted directly for two earlier days, so the one filled through the UI
        // is this user's third.
        TestBackend.logIn("9003100021")
        for (day in listOf("2026-01-05", "2026-01-06")) {
            // The template is fetched again on each pass. put stores the day in it before it is
            // written into the request body.
            val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
            TestBackend.call("POST", "api/v1/journal", """{"template":${template.put("date", day)},"answers":{"text":{"answer_0":"an earlier day"}}}""")
        }
        // The home activity is kept because the invite sheet is looked up in its fragment manager.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get().also { settle(3000) }
        val fill = fillPathFromTheHomeCard(home).requireView()
        editTexts(fill.findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("a third day") }
        settle(1000)
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        settle(3000)
        // The sheet is found by the dialog's own TAG. The !! fails the test if the sheet never
        // appeared.
        val sheet = home.supportFragmentManager.findFragmentByTag(unnamed.JsInterventionBottomDialog.TAG)!!.requireView()
        val shown = texts(sheet)
        // On failure, the message is the full list of texts shown.
        assertTrue(shown.toString(), shown.containsAll(listOf("Your friends would love this", "Invite them to write with you", "Invite friends", "Later")))
        // secondary_text is the Later label, and tapping it must remove the sheet.
        sheet.findViewById<View>(R.id.secondary_text)!!.performClick()
        waitFor({ "the sheet closed by Later" }) { home.supportFragmentManager.findFragmentByTag(unnamed.JsInterventionBottomDialog.TAG) == null }
    }

    /** The full-screen invite shows its paragraphs under the heading; its close closes it. */
    @Test
    fun theFullScreenInviteShowsItsParagraphs() {
        // remoteConfig returns the value it replaces, and the finally block restores it so later
        // tests see the earlier config. With journal_popup 1 and the full screen type, the invite
        // follows the first journal.
        val invite = TestBackend.remoteConfig("js_invitation_intervention", """{"journal_popup":1,"intervention_type":"full screen"}""")
        try {
            TestBackend.logIn("9003700041")
            val fill = fillPathFromTheHomeCard().requireView()
            editTexts(fill.findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("a quiet morning") }
            settle(1000)
            // Activities started before this point are cleared, so followStarted returns the one
            // started by closing the fill path.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            fill.findViewById<View>(R.id.closeImage)!!.performClick()
            val popup = followStarted()
            // The message lambda prints every text on screen, showing what was there instead if
            // the paragraph never appears.
            waitFor({ texts(popup.window.decorView).toString() }) { texts(popup.window.decorView).any { it.startsWith("You have written 1 journal so far.") } }
            popup.findViewById<View>(R.id.img_close)!!.performClick()
            // img_close must finish the invite activity.
            waitFor({ "the invite to close" }) { popup.isFinishing }
        } finally {
            TestBackend.remoteConfig("js_invitation_intervention", invite)
        }
    }

    @Test
    fun theRatingDrawerOpensAfterThePostTheRemoteConfigCounts() {
        // With js_count 1, the rating drawer is due after a single post. The previous config is
        // restored in finally.
        val nps = TestBackend.remoteConfig("nps_drawer_v2", """{"js_count":1,"nps_type":"miretra"}""")
        try {
            freshEventBus()
            TestBackend.logIn("9001331001")
            val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get().also { settle(3000) }
            val fill = fillPathFromTheHomeCard(home)
            editTexts(fill.requireView().findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("a quiet morning") }
            settle(1000)
            fill.requireView().findViewById<View>(R.id.closeImage)!!.performClick()
            // The rating sheet is matched by type among the home activity's fragments.
            waitFor({ "the rating sheet" }) { home.supportFragmentManager.fragments.any { it is RatingBottomDialog } }
        } finally {
            TestBackend.remoteConfig("nps_drawer_v2", nps)
        }
    }

    @Test
    fun sampleAnswersAreShownFromTheFillPath() {
        // One user posts an answer to today's template. A second user then opens the fill path, so
        // the sample shown is another person's line.
        TestBackend.logIn("9000720101")
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"a stranger's sample line"}}}""")
        TestBackend.logIn("9000720102")
        val fill = fillPathFromTheHomeCard()
        // The sample link is the first TextView whose Spanned text carries at least one
        // ClickableSpan.
        val link = textViews(fill.requireView()).first { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).first().onClick(link)
        waitFor({ "the sample answers" }) {
            // The sample screen is added to the fill path's parent fragment manager. The check
            // passes once its view shows the first user's line.
            fill.parentFragmentManager.fragments.firstOrNull { it is SamplePathFragment }?.view?.let { v -> texts(v).any { it.contains("a stranger's sample line") } } == true
        }
    }

    @Test
    fun aDraftIsKeptWhenTheUserLeavesTheFillPath() {
        TestBackend.logIn("9000910101")
        // One home activity is used for both openings, so the second opening has to find the draft
        // kept from the first.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get().also { settle(3000) }
        val fill = fillPathFromTheHomeCard(home)
        editTexts(fill.requireView().findViewById<View>(R.id.journalEditor)!!).first().setText("half a thought")
        settle(1000)
        // app_toolbar_1 is tapped to leave the fill path with a half-written answer, which brings
        // up a question tagged "dialog" in the fill path's child fragment manager.
        fill.requireView().findViewById<View>(R.id.app_toolbar_1)!!.performClick()
        waitFor({ "the leave question" }) { fill.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        fill.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<View>(R.id.cancel_button)!!.performClick()
        settle(1000)
        // fillPathFromTheHomeCard counts the fill paths already open, so here it waits for a new
        // instance rather than returning the old one.
        val again = fillPathFromTheHomeCard(home)
        // blank reads the field again on each call, so the failure message shows the text found at
        // that moment.
        val blank = { editTexts(again.requireView().findViewById<View>(R.id.journalEditor)!!).first().text.toString() }
        waitFor({ "the draft in the blank, not \"${blank()}\"" }) { blank() == "half a thought" }
    }

    @Test
    fun aGuideIsShownWhenTheUserPausesWhileFilling() {
        TestBackend.logIn("9000910102")
        // A paused-type guide is written to the realtime database before the home screen loads.
        FirebaseDatabase.getInstance().getReference("fill_path_guides/0")
            .setValue(mapOf("guideType" to "paused", "guides" to listOf("One honest word is enough")))
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get().also { settle(3000) }
        // The fill path is opened here without the helper. Checking then starts as soon as its
        // view exists, not after the helper's closing settle.
        home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }.childFragmentManager.fragments
            .first { it is HomeFeedFragment }.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        waitFor({ "the fill path" }) { home.supportFragmentManager.fragments.lastOrNull { it is FillPathFragmentNew }?.view != null }
        // The hint shows 10 s after the fill path opens, for 5 s: the clock moves a second at a time from its opening.
        assertTrue((1..30).any {
            // Each pass moves the main looper's clock by one second. any stops at the first pass
            // where the guide text is shown, within 30 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Real time passes between steps, for work that runs off the main looper.
            Thread.sleep(100)
            home.supportFragmentManager.fragments.lastOrNull { it is FillPathFragmentNew }?.view
                ?.let { texts(it).contains("One honest word is enough") } == true
        })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPhotoIsCroppedAndUploadedWithThePost() {
        // Native graphics mode makes Bitmap encoding and decoding real, so the uploaded file can
        // be decoded afterwards.
        TestBackend.logIn("9000980101")
        val fill = fillPathFromTheHomeCard()
        editTexts(fill.requireView().findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("the sea at dawn") }
        fill.requireView().findViewById<View>(R.id.btn_add_photo)!!.performClick()
        waitFor({ "the photo options" }) { fill.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        // The option tagged "2" starts a picker for a result.
        fill.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewWithTag<View>("2").performClick()
        val photo = File(fill.requireContext().cacheDir, "gallery.png")
        // A 300 by 200 PNG is written to the cache directory to act as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val gallery = shadowOf(fill.requireActivity())
        // The pending picker request is answered with RESULT_OK and the file's Uri, as a gallery
        // would reply.
        gallery.receiveResult(gallery.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor({ "the photo's preview" }) { fill.childFragmentManager.fragments.any { it is PhotoPreviewFragment && it.view != null } }
        settle()
        val preview = fill.childFragmentManager.fragments.first { it is PhotoPreviewFragment }
        // tv_edit opens the photo editor inside the preview's child fragment manager.
        preview.requireView().findViewById<View>(R.id.tv_edit)!!.performClick()
        waitFor({ "the photo editor" }) { preview.childFragmentManager.fragments.any { it is EditPostPhotoFragment && it.view != null } }
        preview.childFragmentManager.fragments.first { it is EditPostPhotoFragment }.requireView()
            .findViewById<View>(R.id.secondaryImage)!!.performClick()
        // The test returns to the preview before the caption is typed and the photo sent.
        settle()
        preview.requireView().findViewById<EditText>(R.id.et_add_caption)!!.setText("first light")
        preview.requireView().findViewById<View>(R.id.tv_send)!!.performClick()
        settle()
        fill.requireView().findViewById<View>(R.id.closeImage)!!.performClick()
        // The test polls until the posts contain an uploaded answer image.
        waitFor({ "the post's photo on the backend" }) { TestBackend.call("GET", "api/v3/user/posts").toString().contains("publicAnswerImage") }
        val media = TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds").getJSONObject(0)
            .getJSONObject("data").getJSONObject("answers").getJSONObject("media").getJSONObject("answer_0")
        assertEquals("first light", media.getString("caption"))
        assertTrue(media.getString("url"), media.getString("url").contains("publicAnswerImage"))
        // The url's path must decode as an image, so the file behind it holds real image data.
        assertNotNull(BitmapFactory.decodeFile(Uri.parse(media.getString("url")).path))
    }

    @Test
    fun aPushForADayOpensThatDaysJournalReadyToShare() {
        // Today's journal is posted first, so the push has an entry to open.
        TestBackend.logIn("9000980104")
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"the long road"}}}""")
        // The day is today's ISO date, the same value passed as the push's id extra.
        val day = java.time.LocalDate.now().toString()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // screen set to sharePreview and id set to the day mimic the extras of a push tap that
        // opens the home activity.
        val push = Intent(RuntimeEnvironment.getApplication(), HomeNewActivity::class.java)
            .putExtra("screen", "sharePreview").putExtra("id", day)
        Robolectric.buildActivity(HomeNewActivity::class.java, push).setup()
        // The home activity forwards the push by starting another activity, which must be the
        // shareable card.
        val card = followStarted()
        assertTrue(card is ShareableContainer)
        // The card must show the posted answer.
        waitFor({ texts(card.window.decorView).toString() }) { texts(card.window.decorView).any { it.contains("the long road") } }
    }

    @Test
    fun aResourceIsReadInAWebViewAndLeadsToTodaysPrompt() {
        TestBackend.logIn("9000980105")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get().also { settle(3000) }
        val list = (home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }.childFragmentManager.fragments
            .first { it is HomeFeedFragment } as HomeFeedFragment).applicableRecyclerView()
        waitFor({ "the resources at the feed's end" }) { // the feed's sections arrive one by one
            list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            textViews(list).any { it.text.toString() == "Why writing a little each day helps" }
        }
        // The title is a TextView inside the row. The loop climbs parents until it reaches a view
        // with a click listener and taps that view.
        var row: View? = textViews(list).first { it.text.toString() == "Why writing a little each day helps" }
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        waitFor({ "the resource's page" }) { home.supportFragmentManager.fragments.any { it is ResourcesDetailFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is ResourcesDetailFragment }
        // The page loads its address into the WebView asynchronously, so the test waits until the
        // shadow has recorded a loaded url.
        waitFor({ "the resource's address in the web view" }) { shadowOf(webView(page.requireView())!!).lastLoadedUrl != null }
        assertEquals("https://miretra.example/resources/why-write", shadowOf(webView(page.requireView())!!).lastLoadedUrl)
        // The resource page's own start button must open today's fill path in the home activity.
        page.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        waitFor({ "today's fill path" }) { home.supportFragmentManager.fragments.any { it is FillPathFragmentNew } }
    }

    /**
     * A depth-first search over the view tree. It returns the first WebView found or null.
     */
    private fun webView(v: View): WebView? =
        if (v is WebView) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** A minute after the fill path opens, the sample coach mark shows on the main thread. */
    @Test
    fun theSampleCoachMarkShowsAMinuteAfterTheFillPathOpens() {
        TestBackend.logIn("9000910103")
        // The clock starts when the fill path opens.
        fillPathFromTheHomeCard()
        // The clock moves a second at a time from the tap.
        assertTrue((1..70).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true
        })
        val coachMark = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup's text must equal the coach mark string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.coach_mark_sample),
            coachMark.contentView.findViewById<TextView>(R.id.tv_coach_mark_text)!!.text.toString())
    }

    /** Today's prompt card on the home feed, its start button tapped: the fill path it opens. */
    private fun fillPathFromTheHomeCard(
        home: HomeNewActivity = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get().also { settle(3000) }
    ): Fragment {
        // Today's prompt card lives in the HomeFeedFragment nested in the home container.
        val feed = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
        waitFor({ "today's prompt card" }) { feed.requireView().findViewById<View>(R.id.btn_start) != null }
        // Counting fill paths before the tap lets the wait below require a new instance.
        val open = home.supportFragmentManager.fragments.count { it is FillPathFragmentNew }
        feed.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        waitFor({ "the fill path's blanks" }) {
            // The wait ends once there are more fill paths than before and the newest has an
            // editor holding at least one EditText.
            home.supportFragmentManager.fragments.filter { it is FillPathFragmentNew }.let { f -> f.size > open && f.last().view?.findViewById<View>(R.id.journalEditor)?.let { editTexts(it).isNotEmpty() } == true }
        }
        settle(3000)
        // The newest fill path is returned, which is the one just opened.
        return home.supportFragmentManager.fragments.last { it is FillPathFragmentNew }
    }

    /**
     * A depth-first walk that includes the root and appends every TextView to the shared out list.
     */
    private fun textViews(v: View, out: MutableList<TextView> = mutableListOf()): List<TextView> {
        if (v is TextView) out += v
        // EditText and Button are TextViews too, so they are collected as well.
        if (v is ViewGroup) for (i in 0 until v.childCount) textViews(v.getChildAt(i), out)
        return out
    }

    @Test
    @Config(shadows = [WorkerThreadFilter::class])
    fun aFriendIsTaggedInTodaysPostFromTheSuggestions() {
        // logIn returns the user's id. The friend's id later keys the taggedUser map.
        val me = TestBackend.logIn("9001060101")
        val friend = TestBackend.logIn("9001060102", "Farida")
        // Logged in as the friend, the test follows the first user, which makes the friend appear
        // among that user's suggestions.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        TestBackend.logIn("9001060101")
        val fill = fillPathFromTheHomeCard()
        // Robolectric leaves the dialog's window hidden and unfocused, and a field's drop-down shows only in a visible,
        // focused window: the window gets a shown dialog's state (made visible the Robolectric way, it redraws without end).
        val window = fill.requireView().rootView.parent as android.view.ViewRootImpl
        org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(window, "mAttachInfo"), "mWindowVisibility", View.VISIBLE)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowViewRootImpl>(window).callWindowFocusChanged(true)
        // The first blank is a MultiAutoCompleteTextView, whose tokenizer starts the suggestions
        // after "@".
        val blank = editTexts(fill.requireView().findViewById<View>(R.id.journalEditor)!!).first() as android.widget.MultiAutoCompleteTextView
        blank.requestFocus()
        blank.text.clear()
        // The text is committed through an input connection, as a keyboard would send it, so the
        // view's filtering runs.
        blank.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.commitText("@Far", 1)
        // The suggestions popup is a private field, so it is read by reflection.
        val popup = org.robolectric.util.ReflectionHelpers.getField<android.widget.ListPopupWindow>(blank, "mPopup")
        waitFor({ "the tag suggestions" }) { (popup.listView?.childCount ?: 0) > 0 }
        val list = popup.listView!!
        // The first suggestion is picked as if tapped in the list.
        list.performItemClick(list.getChildAt(0), 0, 0)
        settle(500)
        fill.requireView().findViewById<View>(R.id.closeImage)!!.performClick()
        waitFor({ "the tagged post on the backend" }) { TestBackend.call("GET", "api/v3/user/posts").toString().contains("taggedUser") }
        val answers = TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds").getJSONObject(0).getJSONObject("data")
            .getJSONObject("answers")
        // taggedUser maps the friend's id to the display name, whose parts are joined with a
        // no-break space.
        assertEquals("Farida\u00A0Test", answers.getJSONObject("taggedUser").getString(friend))
        // The answer text holds "@" and that name. trim removes whitespace left after the tag.
        assertEquals("@Farida\u00A0Test", answers.getJSONObject("text").getString("answer_0").trim())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCameraPhotoIsAttachedAndUploadedWithThePost() {
        TestBackend.logIn("9001061001")
        // The camera permission is granted up front, so choosing the camera goes straight to the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // The source tagged "1" is the camera, as the capture intent checked below shows.
        val fill = photoSourceChosen("1")
        val camera = shadowOf(fill.requireActivity())
        val shot = camera.nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        // A JPEG is written to the Uri named in EXTRA_OUTPUT, where the capture activity would
        // store its shot.
        fill.requireContext().contentResolver.openOutputStream(shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data Intent, because the photo is already at the output Uri.
        camera.receiveResult(shot, Activity.RESULT_OK, null)
        val media = postedPhoto(fill)
        assertTrue(media.getString("url"), media.getString("url").contains("publicAnswerImage"))
        assertNotNull(BitmapFactory.decodeFile(Uri.parse(media.getString("url")).path))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSearchedPhotoIsAttachedAndUploadedWithThePost() {
        backend.freshEventBus()
        TestBackend.logIn("9001061002")
        // The source tagged "3" opens the photo search screen.
        val fill = photoSourceChosen("3")
        val grid = searchedPhotos(fill, "sea dawn").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        waitFor({ "the found photos" }) { grid.childCount > 0 }
        // "sea dawn" must match exactly one photo.
        assertEquals(1, grid.childCount)
        grid.getChildAt(0).performClick()
        val media = postedPhoto(fill)
        assertTrue(media.getString("url"), media.getString("url").contains("publicAnswerImage"))
        // the library's "Sunrise over a calm sea" (#F4A261), re-encoded as JPEG for the upload
        val pixel = BitmapFactory.decodeFile(Uri.parse(media.getString("url")).path).getPixel(10, 10)
        val rgb = listOf(android.graphics.Color.red(pixel), android.graphics.Color.green(pixel), android.graphics.Color.blue(pixel))
        // Each channel must be within 5 of the seed value. The margin allows for the lossy JPEG
        // encoding.
        assertTrue(rgb.toString(), rgb.zip(listOf(0xF4, 0xA2, 0x61)).all { (got, seed) -> kotlin.math.abs(got - seed) < 6 })
    }

    @Test
    fun aPhotoSearchWithNoMatchSaysSo() {
        TestBackend.logIn("9001061003")
        val fill = photoSourceChosen("3")
        // "zebra" must match no photo, so the screen shows the no-photos string.
        val search = searchedPhotos(fill, "zebra")
        waitFor({ texts(search).toString() }) { texts(search).contains(fill.getString(R.string.journal_no_photos)) }
    }

    @Test
    fun aRefusedCameraPermissionIsExplained() {
        TestBackend.logIn("9001061004")
        // No permission is granted here, so choosing the camera makes the activity request it.
        val fill = photoSourceChosen("1")
        // The shadow records the latest permission request, including its request code.
        val asked = shadowOf(fill.requireActivity()).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // With a rationale due, a denial must lead to an explanation rather than silence.
        shadowOf(fill.requireActivity().packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true)
        // The denial is delivered with the recorded request code, as the system would report it.
        fill.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // The explanation is the latest dialog, and its message view holds the text.
        waitFor({ "the explanation dialog" }) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        assertEquals(fill.getString(R.string.photo_permission_text), org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** The fill path from the home card, its blanks filled, the photo source at [tag] chosen in the add-photo dialog. */
    private fun photoSourceChosen(tag: String): Fragment {
        // Each call opens a fill path in a new home activity and fills every blank before adding a
        // photo.
        val fill = fillPathFromTheHomeCard()
        editTexts(fill.requireView().findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("the kettle at six") }
        fill.requireView().findViewById<View>(R.id.btn_add_photo)!!.performClick()
        waitFor({ "the photo options" }) { fill.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        // The option is found by its view tag inside the dialog tagged "dialog".
        fill.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewWithTag<View>(tag).performClick()
        settle(500)
        return fill
    }

    /** The fill path's photo search screen, [query] submitted. */
    private fun searchedPhotos(fill: Fragment, query: String): View {
        // The search screen is a SearchPhotoFragmentNew in the fill path's child fragment manager.
        waitFor({ "the photo search" }) { fill.childFragmentManager.fragments.any { it is com.miretra.android.lwcore.photo.ui.SearchPhotoFragmentNew && it.view != null } }
        val search = fill.childFragmentManager.fragments.first { it is com.miretra.android.lwcore.photo.ui.SearchPhotoFragmentNew }.requireView()
        // Passing true submits the query as well as setting it.
        search.findViewById<android.widget.SearchView>(R.id.searchView)!!.setQuery(query, true)
        settle()
        return search
    }

    /** The previewed photo sent and the answer posted: the photo the backend got with the post. */
    private fun postedPhoto(fill: Fragment): org.json.JSONObject {
        // The preview appears once the chosen source has delivered its photo.
        waitFor({ "the photo's preview" }) { fill.childFragmentManager.fragments.any { it is PhotoPreviewFragment && it.view != null } }
        settle()
        fill.childFragmentManager.fragments.first { it is PhotoPreviewFragment }.requireView()
            .findViewById<View>(R.id.tv_send)!!.performClick()
        settle()
        fill.requireView().findViewById<View>(R.id.closeImage)!!.performClick()
        waitFor({ "the post's photo on the backend" }) { TestBackend.call("GET", "api/v3/user/posts").toString().contains("publicAnswerImage") }
        // The first feed item's data.answers.media.answer_0 holds the photo's url and caption.
        return TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds").getJSONObject(0)
            .getJSONObject("data").getJSONObject("answers").getJSONObject("media").getJSONObject("answer_0")
    }
}

/** android.widget.Filter as the platform runs it: performFiltering on a worker thread, the results published on the main thread. */
@org.robolectric.annotation.Implements(android.widget.Filter::class)
class WorkerThreadFilter {
    /**
     * The Filter instance this shadow stands in for. The calls below are made on it.
     */
    @org.robolectric.annotation.RealObject
    private lateinit var realObject: android.widget.Filter

    @org.robolectric.annotation.Implementation
    protected fun filter(constraint: CharSequence?, listener: android.widget.Filter.FilterListener?) {
        // The handler is created before the thread starts, so results are posted to the main
        // looper.
        val main = android.os.Handler(Looper.getMainLooper())
        Thread {
            // performFiltering is protected, so it is called reflectively on the worker thread.
            val results = call<Any>("performFiltering", from(CharSequence::class.java, constraint))
            main.post {
                // publishResults runs on the main looper, as the platform runs it.
                call<Any>("publishResults", from(CharSequence::class.java, constraint), from(results.javaClass, results))
                // The count field of the results object is passed to the listener, if there is
                // one.
                listener?.onFilterComplete(org.robolectric.util.ReflectionHelpers.getField(results, "count"))
            }
        }.start()
    }

    private fun <T> call(name: String, vararg args: org.robolectric.util.ReflectionHelpers.ClassParameter<*>): T =
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(realObject, name, *args)

    /**
     * The explicit type lets a null constraint be passed with its parameter class known.
     */
    private fun <T> from(type: Class<T>, value: Any?) = org.robolectric.util.ReflectionHelpers.ClassParameter.from(type, value)
}

/*
 * Shows a conversation summary as a series of HTML pages with a story-style progress bar on top.
 * onCreate reads the title and group id from the intent, and getHtmlHeader loads the first page,
 * stores the list of screen ids and starts the bar. When the bar moves forward or back, onNext and
 * onPrev move `count` through those ids, loading a new page fragment or popping the current one.
 * Presses and edge taps reported by SummaryWebViewFragment are turned into pause, resume, skip and
 * reverse calls on the bar, which then drive onNext and onPrev.
 */
package com.miretra.android.flow.conversationsummary

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.os.Bundle
import android.widget.RelativeLayout
import app.binding.addDisposable
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.ConversationRepo
import com.teresaholfeld.stories.StoriesProgressView
import org.koin.android.ext.android.inject

class ConversationSummaryActivity : LWBaseActivity(), StoriesProgressView.StoriesListener,
    SummaryWebViewFragment.OnWebviewPressedListener {

    private val conversationRepo: ConversationRepo by inject()
    /**
     * Index into arrayOfNext of the page on screen; it starts at 0 because the first page comes
     * from getHtmlHeader rather than from a screen id.
     */
    private var count = 0
    private var previousScreen:String = ""
    private var nextScreen:String = ""
    /**
     * Screen ids of every page, assigned in the first response's success handler; onNext and
     * onPrev index into it with count.
     */
    private lateinit var arrayOfNext:List<String>
    var packTitle = ""

    private lateinit var mainLayout:RelativeLayout
    private lateinit var storiesProgressView: StoriesProgressView

    private fun getHtmlHeader(){
        // The loader is set to SUCCESS only in the success branch; failures go to dispatchOnError
        // instead.
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        // The request is built only when the intent carries a groupID extra.
        this.compositeDisposable.addDisposable(intent.getStringExtra("groupID")?.let { it ->
            conversationRepo.getConversationSummary(it)
                .subscribe({
                    val fragment = SummaryWebViewFragment()
                    val args = Bundle()
                    nextScreen = it.next ?: ""
                    args.putString("htmlData",it.html)
                    arrayOfNext = it.screenIds!!
                    fragment.arguments = args
                    fragment.setWebviewListener(this)
                    replaceFragment(this, R.id.homeViewPager, fragment)
                    val map = HashMap<String, Any>()
                    // The analytics page number is the back stack entry count at the moment the
                    // page is shown.
                    map["page"] = this.supportFragmentManager.backStackEntryCount
                    map["convoName"] = packTitle

                    AnalyticsTracker.trackEvent(AnalyticsEvent.SUMMARY_PAGE_VIEWED.title,map)
                    // One progress segment per page, as given by total, each lasting 20000 ms (20
                    // s); the listener is attached before startStories so the bar's callbacks
                    // reach this activity.
                    storiesProgressView.setStoriesCount(it.total)
                    storiesProgressView.setStoryDuration(20000L)
                    storiesProgressView.setStoriesListener(this)

                    storiesProgressView.startStories()
                    setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
                }, ::dispatchOnError)
        })
    }

    /**
     * Loads a later page by its screen id without the loader and without touching the progress
     * bar, which keeps running.
     */
    private fun getHtmlHeaderWithNext(next: String?){
        this.compositeDisposable.addDisposable(intent.getStringExtra("groupID")?.let { it ->
            conversationRepo.getConversationSummary(it,next)
                .subscribe({
                    val fragment = SummaryWebViewFragment()
                    val args = Bundle()
                    args.putString("htmlData",it.html)
                    fragment.arguments = args
                    fragment.setWebviewListener(this)
                    replaceFragment(this, R.id.homeViewPager, fragment)
                    val map = HashMap<String, Any>()
                    map["page"] = this.supportFragmentManager.backStackEntryCount
                    map["convoName"] = packTitle

                    AnalyticsTracker.trackEvent(AnalyticsEvent.SUMMARY_PAGE_VIEWED.title,map)
                }, ::dispatchOnError)
        })
    }

    /**
     * Back leaves the whole summary after logging the current page, rather than stepping back one
     * page.
     */
    override fun onBackPressed() {
        val map = HashMap<String, Any>()
        map["page"] = this.supportFragmentManager.backStackEntryCount
        map["convoName"] = packTitle
        AnalyticsTracker.trackEvent(AnalyticsEvent.SUMMARY_BACK_CLICKED.title,map)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversationsummary)
        packTitle = intent.getStringExtra("title") ?: ""
        storiesProgressView = findViewById(R.id.stories)
        mainLayout = findViewById(R.id.main_summary_layout)
        getHtmlHeader()
        setLoader(mainLayout)
    }

    override fun onDestroy() {
        // Resets the page index along with releasing the progress bar.
        count = 0
        storiesProgressView.destroy()
        super.onDestroy()
    }

    override fun onComplete() {
    }

    /**
     * Pre-increments count before the bounds check: with three ids, successive calls load ids[1]
     * and then ids[2], and a third call leaves count at 3 and loads nothing.
     */
    override fun onNext() {
        if(++count < arrayOfNext.size) {
            if(count >= 0){
                nextScreen = arrayOfNext[count]
                getHtmlHeaderWithNext(nextScreen)
            }
        }
    }

    /**
     * Steps count back and pops a page only while more than one back stack entry exists, so the
     * first page stays; from count 0 it goes to -1 and is clamped back to 0.
     */
    override fun onPrev() {
        if (--count >= 0) {
            nextScreen = arrayOfNext[count]
            if(this.supportFragmentManager.backStackEntryCount > 1){
                this.supportFragmentManager.popBackStack()
            }
        }

        if (count < 0) {
            count = 0
        }
    }

    /**
     * Left-edge taps (isPrevious) log and reverse the bar, right-edge taps log and skip it; the
     * page itself changes through the bar's onPrev/onNext callbacks.
     */
    override fun onWebviewMoved(isPrevious: Boolean) {
        var map = HashMap<String, Any>()
        map["page"] = this.supportFragmentManager.backStackEntryCount
        map["convoName"] = packTitle
        if(isPrevious){
            AnalyticsTracker.trackEvent(AnalyticsEvent.SUMMARY_PAGE_PREVIOUS_CLICKED.title,map)
            storiesProgressView.reverse()
        }
        else{
            AnalyticsTracker.trackEvent(AnalyticsEvent.SUMMARY_PAGE_NEXT_CLICKED.title,map)
            storiesProgressView.skip()
        }
    }

    /**
     * A press pauses the bar and is logged; a release or cancel resumes it without logging.
     */
    override fun onWebviewPressed(isPressed: Boolean) {
        if(isPressed){
            var map = HashMap<String, Any>()
            map["page"] = this.supportFragmentManager.backStackEntryCount
            map["convoName"] = packTitle
            AnalyticsTracker.trackEvent(AnalyticsEvent.SUMMARY_PAGE_PAUSED.title,map)
            storiesProgressView.pause()
        }else{
            storiesProgressView.resume()
        }
    }
}

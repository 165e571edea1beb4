/*
 * A follow-style button that shows either a text label or a progress spinner. bind supplies the
 * user id, the current call-to-action model and analytics data. A click picks a branch by the
 * model's action, shows the spinner and asks the injected FollowViewManager to change the
 * relation, or opens a confirmation list for unfollow. While attached, the view observes the
 * manager's shared map of models keyed by user id: every emission hides the spinner, and an entry
 * for this userId replaces the label, colours and stored model.
 */
package com.miretra.android.view.widgets.follow

import analytics.AnalyticsEvent
import analytics.Screen
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.events3.FollowEventData
import app.analytics.events3.ScreenNamedEvent
import app.binding.FollowAction
import app.binding.FollowState
import app.binding.getStringFromResource
import app.binding.setInvisible
import app.binding.setTouchPadding
import app.binding.showListDialog
import app.follow.FollowViewManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcore.model.PostJournalResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FollowButtonViewProgress(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), KoinComponent {

    private lateinit var textViewFollow: TextView

    private lateinit var progressLoader: ProgressBar

    private var clickCallback: ((Boolean) -> Unit)? = null

    private var relationshipCtaModel: RelationshipCtaModel? = null

    /**
     * Empty until bind. Observer lookups and manager calls use the last bound id, so a reused view
     * follows its newest binding.
     */
    private var userId: String = ""

    private lateinit var eventData: FollowEventData

    /**
     * Resolved from Koin on first use, and NONE mode leaves that lazy initialisation
     * unsynchronized across threads.
     */
    private val viewManager: FollowViewManager by inject(mode = LazyThreadSafetyMode.NONE)

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.follow_button_text_progress_layout, this)
        textViewFollow = findViewById(R.id.btn_follow_action)
        progressLoader = findViewById(R.id.pb_loader)
        setTouchPadding(textViewFollow, 10, 15, 15, 10)
        // Nothing happens unless the context is an LWBaseActivity, which supplies lifecycleScope
        // and supportFragmentManager. bind must run before a click, because eventData is lateinit
        // and read here, and the tracked event uses the label currently shown.
        textViewFollow.setOnClickListener {
            (context as? LWBaseActivity)?.let { mActivity ->
                viewManager.trackFollowEvent(eventData, textViewFollow.text.toString(), userId)
                // Actions match ignoring case. A null model, or an action outside these four,
                // leaves only the tracked event.
                relationshipCtaModel?.let {
                    if (it.action.equals(FollowAction.FOLLOW.action, true)) {
                        // clickCallback receives true only on this branch, and no other branch
                        // calls it.
                        clickCallback?.invoke(true)
                        performFollow(mActivity)
                    } else if (it.action.equals(FollowAction.FOLLOW_REQUEST_CANCEL.action, true)) {
                        showLoader()
                        viewManager.changeRelation(mActivity.lifecycleScope, userId, FollowAction.FOLLOW_REQUEST_CANCEL, warmupCallback)
                    } else if (it.action.equals(FollowAction.UN_FOLLOW.action, true)) {
                        // Unfollow is not sent at once. An intent event is tracked, and a two-item
                        // list (unfollow, cancel) is handed to unfollowListener.
                        ScreenNamedEvent(
                            mEventName = AnalyticsEvent.UNFOLLOW_INTENT_SHOWN,
                            of = userId,
                            screen = eventData.screen
                        ).track()
                        showListDialog(
                            arrayOf(
                                getStringFromResource(R.string.unfollow),
                                getStringFromResource(R.string.cancel)
                            ),
                            mActivity.supportFragmentManager,
                            unfollowListener
                        )
                    } else if (it.action.equals(FollowAction.UNBLOCK.action, ignoreCase = true)) {
                        showLoader()
                        viewManager.changeRelation(mActivity.lifecycleScope, userId, FollowAction.UNBLOCK, warmupCallback)
                    }
                }
            }
        }
    }

    private fun performFollow(mActivity: LWBaseActivity) {
        showLoader()
        // The isInitialized check lets this run without eventData. Discover-people passes the
        // action string and list position to changeRelationWithUser, and every other case uses
        // changeRelation.
        if (::eventData.isInitialized && eventData.screen == Screen.DISCOVER_PEOPLE) {
            viewManager.changeRelationWithUser(mActivity.lifecycleScope, userId, FollowAction.FOLLOW.action, warmupCallback, position = eventData.position)
        } else {
            viewManager.changeRelation(mActivity.lifecycleScope, userId, FollowAction.FOLLOW, warmupCallback)
        }
    }

    private fun showTextAndHideLoader() {
        textViewFollow.visibility = View.VISIBLE
        progressLoader.visibility = View.GONE
    }

    /**
     * Runs before each manager request. The spinner stays until bind or a model emission calls
     * showTextAndHideLoader.
     */
    private fun showLoader() {
        textViewFollow.visibility = View.GONE
        progressLoader.visibility = View.VISIBLE
    }

    private fun setActionTextColor(text: CharSequence?) {
        text?.let {
            val stateStr = it.toString()
            // A label equal, ignoring case, to the FOLLOW or FOLLOW_BACK state string gets white
            // text on button_enabled. Any other label gets orange text on the bordered drawable,
            // and null text changes nothing.
            if (stateStr.equals(FollowState.FOLLOW.state, true) || stateStr.equals(
                    FollowState.FOLLOW_BACK.state,
                    true
                )
            ) {
                textViewFollow.setTextColor(ContextCompat.getColor(context, R.color.white))
                textViewFollow.background =
                    ContextCompat.getDrawable(context, R.drawable.button_enabled)
            } else {
                textViewFollow.setTextColor(ContextCompat.getColor(context, R.color.primary_orange))
                textViewFollow.background =
                    ContextCompat.getDrawable(context, R.drawable.round_orange_border_filled)
            }
        }
    }

    /**
     * bind never sets the listener again, so clicks stay ignored after a later bind.
     */
    fun hideButton() {
        textViewFollow.setInvisible()
        textViewFollow.setOnClickListener(null)
    }

    fun bind(userId: String, relationshipCtaModel: RelationshipCtaModel, followEventData: FollowEventData) {
        this@FollowButtonViewProgress.userId = userId
        this@FollowButtonViewProgress.relationshipCtaModel = relationshipCtaModel
        this@FollowButtonViewProgress.eventData = followEventData
        textViewFollow.text = this@FollowButtonViewProgress.relationshipCtaModel?.label
        // The colour follows the label text, not the action, so the label must match a FollowState
        // string for the filled style.
        setActionTextColor(textViewFollow.text)
        showTextAndHideLoader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle, so only the removal on detach stops updates. Both calls
        // need this same ctaObserver instance.
        viewManager.getCtaData().observeForever(ctaObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewManager.getCtaData().removeObserver(ctaObserver)
    }

    /**
     * Created once per view around this view. It is passed to every relation request and exposed
     * through getFollowCallback.
     */
    private val warmupCallback: () -> Unit = FollowButtonViewManagerWarmup(this)

    private val ctaObserver = Observer<HashMap<String, RelationshipCtaModel>> { result ->
        showTextAndHideLoader()
        // Example: with map {"u1": model} and userId "u1", the label and model update. With userId
        // "u2", only the spinner hides. A key mapped to null keeps the label but clears
        // relationshipCtaModel, so later clicks only track.
        if (result.containsKey(userId)) {
            val ctaModel: RelationshipCtaModel? = result[userId]
            textViewFollow.text = ctaModel?.label ?: textViewFollow.text
            setActionTextColor(textViewFollow.text)
            relationshipCtaModel = ctaModel
        }
    }

    private val popupObserver = Observer<PostJournalResponse.PopupData> {
        (context as? LWBaseActivity)?.showDialogIfNeeded(PostJournalResponse(popupData = it))
    }

    fun setClickCallback(clickCallback: (Boolean) -> Unit) {
        this.clickCallback = clickCallback
    }

    /**
     * Built with this view, so the chosen dialog item is handled through the internal accessors
     * below.
     */
    private val unfollowListener = FollowButtonUnfollowListener(this)

    // What the unfollow listener and the follow callback (FollowButtonUnfollowListener, FollowButtonViewManagerWarmup) reach.
    internal fun showLoaderFor() = showLoader()
    internal fun showFollowText() = showTextAndHideLoader()
    internal fun getUserId() = userId
    /**
     * Throws before the first bind, since eventData is lateinit.
     */
    internal fun getEventData() = eventData
    internal fun getFollowCallback() = warmupCallback
    internal val peekViewManager: FollowViewManager get() = viewManager

}

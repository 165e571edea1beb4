/*
 * Shows a follow call-to-action label that swaps with a spinner while a relationship change is in
 * flight. bind supplies the user id, the current action model and analytics data. A click then
 * picks follow, cancel request, unfollow or unblock by comparing the model's action, and unfollow
 * first asks for confirmation in a bottom list dialog. Changes go through the injected
 * FollowViewManager, whose completion callback restores the label. While attached, the view
 * observes the manager's shared map of relationship models and refreshes its label, colour and
 * stored action whenever an entry for its user appears.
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
import app.binding.FollowAction
import app.binding.FollowState
import app.binding.getStringFromResource
import app.binding.setTouchPadding
import app.binding.showListDialog
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.lwcore.model.PostJournalResponse
import app.analytics.events3.FollowEventData
import app.analytics.events3.ScreenNamedEvent
import app.follow.FollowViewManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Follow/unfollow button with a progress indicator.
 * Uses FollowViewManager for relationship changes.
 */

class FollowViewProgress(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), KoinComponent {

    // Views
    private lateinit var textViewFollow: TextView
    private lateinit var progressLoader: ProgressBar

    // Data state
    private var relationshipCta: RelationshipCtaModel? = null
    private var userId: String = ""
    /**
     * Must be set by bind before any click, because the click path reads it without an
     * initialization check.
     */
    private lateinit var eventData: FollowEventData // Reused across follow/unfollow clicks

    // Optional click callback, invoked with true when follow is clicked
    private var clickCallback: ((Boolean) -> kotlin.Unit)? = null

    // View manager injected lazily from Koin
    private val viewManager: FollowViewManager by inject()

    /**
     * Runs before the later property initializers. This works because unfollowListener and
     * followCallback are only read when a click happens, after construction has finished.
     */
    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.follow_text_progress_layout, this)

        textViewFollow = findViewById(R.id.tv_follow_cta)
        progressLoader = findViewById(R.id.pb_loader)

        // Setup touch area and click listener
        setTouchPadding(textViewFollow, 10, 15, 15, 10)
        textViewFollow.setOnClickListener { onFollowClicked(it) }
    }

    /** Handle follow button click directly */
    private fun onFollowClicked(v: View) {
        // Relationship changes need the activity's lifecycleScope and fragment manager. Clicks
        // from any other context therefore do nothing, not even tracking.
        if (context == null || context !is LWBaseActivity) {
            return
        }
        val baseActivity = context as LWBaseActivity
        // Tracks the tap with the label as it is currently shown, before the action is decided. It
        // fires even when relationshipCta is null or matches no branch.
        viewManager.trackFollowEvent(eventData, textViewFollow.text.toString(), userId)

        // Each branch compares the stored action to a FollowAction ignoring case. The first match
        // wins, and an unmatched action does nothing further.
        relationshipCta?.let { cta ->
            when {
                cta.action.equals(FollowAction.FOLLOW.action, true) -> {
                    // The external callback only hears about follow taps, and it hears before the
                    // request starts.
                    clickCallback?.invoke(true)
                    follow(baseActivity)
                }
                cta.action.equals(FollowAction.FOLLOW_REQUEST_CANCEL.action, true) -> {
                    showLoader()
                    viewManager.changeRelation(
                        baseActivity.lifecycleScope,
                        userId,
                        FollowAction.FOLLOW_REQUEST_CANCEL,
                        followCallback
                    )
                }
                // Unfollow is not sent right away. The intent is logged first, then Unfollow and
                // Cancel are offered, and unfollowListener acts only on the Unfollow item.
                cta.action.equals(FollowAction.UN_FOLLOW.action, true) -> {
                    ScreenNamedEvent(
                        AnalyticsEvent.UNFOLLOW_INTENT_SHOWN,
                        userId,
                        eventData.screen
                    ).track()
                    val unFollowStr = getStringFromResource(R.string.unfollow)
                    val cancelStr = getStringFromResource(R.string.cancel)
                    showListDialog(
                        arrayOf(unFollowStr, cancelStr),
                        baseActivity.supportFragmentManager,
                        unfollowListener
                    )
                }
                cta.action.equals(FollowAction.UNBLOCK.action, true) -> {
                    showLoader()
                    viewManager.changeRelation(
                        baseActivity.lifecycleScope,
                        userId,
                        FollowAction.UNBLOCK,
                        followCallback
                    )
                }
            }
        }
    }

    private val unfollowListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(position: Int, item: String?) {
            // Matching on the item's text means Cancel or any other item leaves the relationship
            // unchanged.
            if (item == getStringFromResource(R.string.unfollow) && context != null && context is LWBaseActivity) {
                val baseActivity = context
                showLoader()
                ScreenNamedEvent(AnalyticsEvent.UNFOLLOW_CLICKED, userId, eventData.screen).track()
                viewManager.changeRelation(
                    baseActivity.lifecycleScope,
                    userId,
                    FollowAction.UN_FOLLOW,
                    followCallback
                )
            }
        }
    }

    /**
     * Passed to the changeRelation calls in this class; it swaps the spinner back for the label.
     */
    private val followCallback: () -> kotlin.Unit = {
        showFollowText()
    }

    // Observes the shared relationships map for updates to this user
    private val relationshipFlowCollector = Observer<HashMap<String, RelationshipCtaModel>> { map ->
        showFollowText()
        // Every update hides the spinner, even one without this user. Only an entry keyed by this
        // user changes state. Example: map {u1 → label "Following"} with userId u1 sets the text
        // to Following in grey and stores that model. If the label is missing, the old text is
        // kept.
        if (userId in map) {
            val ctaModel = map[userId]
            textViewFollow.text = ctaModel?.label ?: textViewFollow.text
            setActionTextColor(textViewFollow.text)
            // A key mapped to null clears relationshipCta, so later clicks do nothing beyond
            // tracking.
            relationshipCta = ctaModel
        }
    }

    private val popupFlowCollector = Observer<PostJournalResponse.PopupData> { popupData ->
        if (context is LWBaseActivity) {
            val response = PostJournalResponse(popupData = popupData)
            context.showDialogIfNeeded(response)
        }
    }

    /**
     * Replaces all bound state and recolours the label. It also hides any spinner left over from
     * an earlier request.
     */
    fun bind(userId: String, relationshipCtaModel: RelationshipCtaModel, followEventData: FollowEventData) {
        this.userId = userId
        relationshipCta = relationshipCtaModel
        eventData = followEventData

        textViewFollow.text = relationshipCta?.label
        setActionTextColor(textViewFollow.text)
        showFollowText()
    }

    private fun follow(activity: LWBaseActivity) {
      showLoader()
      // The list position is forwarded only when the tap came from the discover-people screen.
      if (this::eventData.isInitialized && eventData.screen == Screen.DISCOVER_PEOPLE) {
        viewManager.changeRelation(activity.lifecycleScope, userId, FollowAction.FOLLOW, followCallback, eventData.position)
      } else {
        viewManager.changeRelation(activity.lifecycleScope, userId, FollowAction.FOLLOW, followCallback)
      }
    }

    private fun showFollowText() {
        textViewFollow.visibility = View.VISIBLE
        progressLoader.visibility = View.GONE
    }

    private fun showLoader() {
        textViewFollow.visibility = View.GONE
        progressLoader.visibility = View.VISIBLE
    }

    private fun setActionTextColor(charSequence: CharSequence?) {
        charSequence?.let {
            // Labels equal to the FOLLOW or FOLLOW_BACK state text, ignoring case, turn orange.
            // Any other label turns grey, and a null label leaves the colour as it is.
            if (it.toString().equals(FollowState.FOLLOW.state, true)
                || it.toString().equals(FollowState.FOLLOW_BACK.state, true)) {
                textViewFollow.setTextColor(ContextCompat.getColor(context, R.color.primary_orange))
            } else {
                textViewFollow.setTextColor(ContextCompat.getColor(context, R.color.secondary_grey_new))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle. The attach and detach pair is what stops the
        // shared data from holding this view after it leaves the window.
        viewManager.getCtaData().observeForever(relationshipFlowCollector)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewManager.getCtaData().removeObserver(relationshipFlowCollector)
    }

    /**
     * Replaces any earlier callback. Only the follow branch invokes it, and always with true.
     */
    fun setClickCallback(callback: (Boolean) -> kotlin.Unit) {
        clickCallback = callback
    }
}

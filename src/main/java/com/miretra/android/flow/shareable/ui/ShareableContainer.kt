/*
 * Hosts the share flows in an activity. launch packs a generic item (as JSON) and its display
 * options into Intent extras and starts the activity. onCreate picks a dialog fragment from the
 * shareable provider id and copies the extras into that fragment's arguments. It then places the
 * fragment in R.id.homeViewPager, either at once with the default transition or after a delay with
 * a given slide direction. When no fragment matches the id, the activity finishes, and a missing
 * provider id throws on first access.
 */
package com.miretra.android.flow.shareable.ui

import app.image.lazyNone
import analytics.Screen
import analytics.WeekDay
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.binding.ShareTarget as ShareVia
import app.binding.toJsonString
import app.welroto.WelroToCardEventData
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.shareable.shareableProvider.ExternalShareShareableProvider
import com.miretra.android.data.model.shareable.shareableProvider.QuestionShareableProvider
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProvider
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.data.model.shareable.shareableProvider.WeeklySummaryShareableProvider
import com.miretra.android.lwcommonui.SlideDirection
import unnamed.QuestionPublicShareableFragment

class ShareableContainer : LWBaseActivity() {
    /**
     * Falls back to 0 when the intent is null.
     */
    private val weekPosition: Int by lazy {
        intent?.getIntExtra("week_position", 0)
            ?: 0
    }

    companion object {
        /**
         * The item goes through toJsonString, so the fragment receives a string, not the object.
         * shareVia is always OTHER. startDelay matters only when slideDirection is given; with the
         * default of 1, the fragment appears 1 ms after onCreate. The transition is suppressed
         * only for the caller-supplied activity, so a null activity leaves the default activity
         * animation.
         */
        fun <M> launch(
            context: Context,
            item: M,
            shareableProviderId: String,
            dateRange: String = "",
            imageUrl: String = "",
            date: String = "",
            screen: Screen? = null,
            weekPosition: Int? = 0,
            weekDay: WeekDay? = null,
            clubName: String = "",
            activity: FragmentActivity? = null,
            startDelay: Long = 1,
            slideDirection: SlideDirection? = null,//provide this when you don't want default animation
            welroToEventData: WelroToCardEventData? = null
        ) {
            val intent = Intent(context, ShareableContainer::class.java).apply {
                putExtra("week_position", weekPosition)
                putExtra("miretraItem", item.toJsonString())
                putExtra("shareableProvider", shareableProviderId)
                putExtra(
                    "shareVia",
                    ShareVia.OTHER.name
                )
                putExtra("dateRange", dateRange)
                putExtra("week_date", date)
                putExtra(
                    "",
                    imageUrl
                )
                putExtra(
                    "arg_from_screen",
                    screen
                )
                putExtra("arg_day", weekDay)
                putExtra("arg_club_name", clubName)
                putExtra(
                    "share_flow_start_delay", startDelay
                )
                putExtra(
                    "fragment_animation",
                    slideDirection
                )
                putExtra("journal_share_event_data", welroToEventData)

            }
            context.startActivity(intent)
            activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * Read first in onCreate, so a launch without a provider id fails there with a
     * RuntimeException.
     */
    private val shareableProviderId by lazyNone {
        intent.extras?.getString("shareableProvider") ?: throw RuntimeException(
            "You need to pass the shareable provider"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested on every API level except exactly 26 (O), where the orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_shareable_container)
        // Branches are checked in order and the first match wins. The first three compare the
        // provider object that getShareable returns. The last compares the raw id string against
        // three journal ids. Any other id yields null.
        val dialogFragment: LWBaseDialogFragment<*, *>? = when {
            ShareableProvider.getShareable(shareableProviderId) == WeeklySummaryShareableProvider -> {
                WeeklyShareableFragment()
            }
            ShareableProvider.getShareable(shareableProviderId) == ExternalShareShareableProvider -> {
                ExternalShareShareableFragment()
            }
            ShareableProvider.getShareable(shareableProviderId) == QuestionShareableProvider -> {
                QuestionPublicShareableFragment()
            }
            shareableProviderId == ShareableProviderId.JOURNAL_SHAREABLE_ID.id
                    || shareableProviderId == ShareableProviderId.AUTO_JOURNAL_SHAREABLE_ID.id
                    || shareableProviderId == ShareableProviderId.OTHER_USER_JOURNAL_SHAREABLE_ID.id -> {
                ShareableFragment()
            }
            else -> null
        }
        if (dialogFragment != null) {
            // The keys mirror the Intent extras one to one. The exceptions are week_position,
            // which comes from the lazy property, and navigated_from, which is the screenName of
            // arg_from_screen, or null when no screen was passed.
            dialogFragment.arguments = Bundle().apply {
                putInt("week_position", weekPosition)
                putString("miretraItem", intent.extras?.getString("miretraItem"))
                putString("shareableProvider", shareableProviderId)
                putString("shareVia", intent.extras?.getString("shareVia"))
                putString("dateRange", intent.extras?.getString("dateRange"))
                putString("", intent.extras?.getString(""))
                putString("week_date", intent?.extras?.getString("week_date"))
                putSerializable(
                    "arg_from_screen",
                    intent?.extras?.getSerializable("arg_from_screen")
                )
                // The weekly card reads the screen it came from by name.
                putString("navigated_from", (intent?.extras?.getSerializable("arg_from_screen") as Screen?)?.screenName)
                putSerializable(
                    "arg_day",
                    intent?.extras?.getSerializable("arg_day")
                )
                putString(
                    "arg_club_name",
                    intent?.extras?.getString("arg_club_name")
                )
                putParcelable(
                    "journal_share_event_data",
                    intent?.extras?.getParcelable<Parcelable>("journal_share_event_data")
                )
            }
            // A non-null animation means launch received a slideDirection. This selects the
            // delayed path, whose delay comes from share_flow_start_delay. A missing key reads as
            // 0, and only missing extras hit the 0L fallback.
            val fragmentAnimation = intent.extras?.getSerializable("fragment_animation")
            if (fragmentAnimation != null) {
                val handler = Handler()
                handler.postDelayed({
                    dialogFragment.let {
                        replaceFragment(
                            this, R.id.homeViewPager, it,
                            slideDirection = fragmentAnimation as SlideDirection
                        )
                    }
                }, intent.extras?.getLong("share_flow_start_delay") ?: 0L)
                // Returning here keeps the fragment from also being placed immediately by the
                // default path below.
                return
            }
            // Without a slide direction, the fragment is placed right away with replaceFragment's
            // default animation.
            dialogFragment.let { replaceFragment(this, R.id.homeViewPager, it) }
        } else {
            // No fragment matched the provider id, so the empty container closes.
            finish()
        }
    }
}

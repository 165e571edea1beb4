/*
 * Hosts the direct-message flow in one fragment container and picks the first screen from the
 * launch intent. With no other user id, or when the source is "notification", it shows
 * DMFlowEntryScreen. Otherwise it fetches that user from CometChat and shows
 * UserChatHistoryFragment; if the fetch fails it shows a toast, logs to Crashlytics and finishes.
 * Back presses go through onPopBackStack, which lets the current LWMasterFragment or
 * LWMasterDialogFragment handle them first, and the activity finishes only when nothing handled
 * it. A sticky EventBus subscriber reconnects the chat socket when a disconnect event arrives.
 */
package com.miretra.android.longwalksdm.view

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.ChatType
import app.chat3.ChatSocketConnection
import app.databinding2.FrameBinding
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.resourceids.LayoutIds
import app.resourceids.StringRes
import app.resourceids.ViewIds
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.longwalksdm.data.dto.ChatOpenedEventData
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.LWMasterFragment
import directmessage.DmCommonViewModel
import lordenia.DmRemoteConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DmFlowStartActivity : LWBaseActivity() {

    companion object {

    }

    private lateinit var binding: FrameBinding
    /**
     * Used as the log tag and as the fallback screen name in crash reports.
     */
    private val tag = DmFlowStartActivity::class.java.simpleName
    private lateinit var viewModel: DmCommonViewModel

    /**
     * If all the screens are children of LWMasterDialogFragment or LWMasterFragment then the below
     * method will be sufficient to perform back navigation.
     */
    private fun onPopBackStack(): Boolean {
        var isPopBackStackHandled = false
        val fragmentManager: FragmentManager = supportFragmentManager

        // After state is saved, committing a fragment transaction would throw, so back is consumed
        // here and the stack is left alone.
        if (fragmentManager.isStateSaved) {
            return true
        }

        val currentFragment = fragmentManager.findFragmentById(ViewIds.fragmentContainer)
        // A missing fragment is grouped with dialogs; for null the let is skipped and the result
        // is false.
        val isDialog = currentFragment == null || currentFragment is LWMasterDialogFragment
        isPopBackStackHandled = if (isDialog) {
            currentFragment?.let {
                it.popBackStack()
            } ?: false
        } else if (currentFragment is LWMasterFragment) {
            currentFragment.popBackStack()
        } else {
            // Any other fragment type counts as handled, so the activity neither pops nor
            // finishes.
            true
        }

        // The current screen did not handle back navigation, so pop and remove it here
        if (fragmentManager.backStackEntryCount > 1 && !isPopBackStackHandled) {
            // popBackStack is only queued, so the current fragment is also removed from the
            // container explicitly.
            fragmentManager.popBackStack()
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(currentFragment!!).commit()
            return true
        }
        // Example: with two entries and a fragment returning false, the block above pops and
        // returns true. With one entry, the false result reaches onBackPressed, which finishes the
        // activity.
        return isPopBackStackHandled
    }

    private fun logCrash(
        exception: Throwable,
        otherUserId: String,
        screenName: String
    ) {
        // The two breadcrumb lines are logged before recordException so they are attached to that
        // non-fatal report.
        FirebaseCrashlytics.getInstance().log("other user id : $otherUserId")
        FirebaseCrashlytics.getInstance().log("Screen name : $screenName")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun onBackPressed() {
        if (!onPopBackStack()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour comes from remote config and is applied before the layout is
        // inflated.
        window.statusBarColor = DmRemoteConfig.headerColor
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_dm_start_flow)
        viewModel = ViewModelProvider(this).get(DmCommonViewModel::class.java)

        val intent = intent
        val otherUId = intent.getStringExtra("otherUserId")
        val source = intent.getStringExtra("arg_source")
        // On recreation the fragment manager restores the previous screen itself; returning here
        // stops a fresh screen from replacing it.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) != null) return

        // A notification launch always goes to the entry screen, even when a user id is present.
        if (otherUId.isNullOrEmpty() || source == "notification") {
            val fragment = DMFlowEntryScreen()
            val args = Bundle()
            // The extras are forwarded unchanged, and any missing one becomes a null argument.
            args.putString("arg_navigated_from", intent.getStringExtra("arg_navigated_from"))
            args.putString("otherUserId", intent.getStringExtra("otherUserId"))
            args.putString("profile", intent.getStringExtra("profile"))
            fragment.arguments = args
            replaceFragment(fragment)

        } else makeMetaCallToObtainUser(otherUId)
    }

    fun replaceFragment(
        newFragment: Fragment,
        tagName: String = "",
        addToBackStack: Boolean = true
    ) {
        supportFragmentManager.beginTransaction().apply {
            if (addToBackStack) {
                // The back stack entry is named after the new fragment's simple class name.
                replace(ViewIds.fragmentContainer, newFragment)
                    .addToBackStack(newFragment.javaClass.simpleName).commit()
            } else {
                replace(ViewIds.fragmentContainer, newFragment).commit()
            }
        }
    }

    /**
     * Because the subscription is sticky, the last posted sticky EventMessage is also delivered
     * when the subscriber registers, always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        // Code 4001 only logs, code 4002 logs and reconnects the socket, and any other code is
        // ignored.
        when (eventMessage.code) {
            4001 -> {
                DebugLog.logDebug(tag, "<<<<<<<< comet chat socket connected")
            }
            4002 -> {
                DebugLog.logDebug(tag, "<<<<<<<< comet chat socket dis-connected")
                ChatSocketConnection.connect()
            }
        }
    }

    private fun makeMetaCallToObtainUser(otherUId: String) {
        CometChat.getUser(otherUId, object : CometChat.CallbackListener<User>() {
            override fun onSuccess(user: User) {
                // The callback can arrive after the activity has started closing, and in that case
                // the fragment commit is skipped.
                if (!isFinishing && !isDestroyed) {
                    val navigatedFrom = intent.getStringExtra("arg_navigated_from")
                    val requestState = intent.getStringExtra("arg_conversation_request_state")
                    // A missing navigation source becomes an empty string in the analytics data.
                    val eventData = ChatOpenedEventData(ChatType.INDIVIDUAL, navigatedFrom ?: "")
                    val chatFragment = UserChatHistoryFragment.newInstance(user, eventData, requestState)
                    LWMasterDialogFragment.replaceFragment(this@DmFlowStartActivity, ViewIds.fragmentContainer, chatFragment)
                }
            }

            override fun onError(e: CometChatException) {
                DebugLog.logException(e)
                handleLoadError(e, otherUId)
            }
        })
    }

    fun handleLoadError(exception: Throwable, otherUId: String) {
        Toast.makeText(this, getString(StringRes.errorMessage), Toast.LENGTH_SHORT).show()
        // Falls back to the activity's class name when no navigation source was passed.
        val screenName = intent.getStringExtra("arg_navigated_from") ?: tag
        logCrash(exception, otherUId, screenName)
        finish()
    }

}

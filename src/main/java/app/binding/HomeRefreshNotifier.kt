/*
 * Sends refresh signals to screens over two channels: local broadcasts through
 * LocalBroadcastManager on the application context, keyed by action strings, and posts on the
 * default EventBus using the marker and payload classes nested here. Nothing is stored between
 * calls. Each companion function builds a fresh Intent or event, so receivers only see signals
 * sent while they are registered. sendPostRefresh goes through sendDaysRefresh, which posts a
 * StreakRefreshEvent before its broadcast.
 */
package app.binding

import android.content.Intent
import com.miretra.android.MireTraApplication
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.greenrobot.eventbus.EventBus

class HomeRefreshNotifier {
    class DayHolder(val day: String? = null)
    class LabelHolder(private val label: String?)
    /**
     * changeTab defaults to false, and sendHomeRefresh posts it with that default.
     */
    data class DaysRefreshEvent(val changeTab: Boolean? = false)
    class HomeRefreshEvent
    class WeekRefreshEvent
    class ProfileRefreshEvent
    class TabRefreshEvent
    class StreakRefreshEvent
    class ProfileUpdateEvent
    class CometChatSdkInitializedEvent
    class NavigationArgs(navigatedFrom: String)

    companion object broadcaster {

        fun sendFriendshipRefresh() {
            val broadcastIntent = Intent()
            broadcastIntent.action = "FRIENDSHIP_FRAGMENT_REFRESH"
            LocalBroadcastManager.getInstance(MireTraApplication.getAppContext())
                .sendBroadcast(broadcastIntent)
        }

        fun sendProfileRefresh() {
            EventBus.getDefault().post(ProfileUpdateEvent())
        }

        /**
         * Emits the plain "homeRefresh" broadcast with no extras, then posts DaysRefreshEvent and
         * HomeRefreshEvent on EventBus, in that order.
         */
        fun sendHomeRefresh() {
            val broadcastIntent = Intent()
            broadcastIntent.action = "homeRefresh"
            LocalBroadcastManager.getInstance(MireTraApplication.getAppContext())
                .sendBroadcast(broadcastIntent)
            EventBus.getDefault().post(DaysRefreshEvent())
            EventBus.getDefault().post(HomeRefreshEvent())
        }

        fun sendDaysRefresh(day: String? = null, scrollTabs: Boolean = false, showSelfPostOnTop: Boolean? = false) {
            isNewStreakUiEnabled()
            EventBus.getDefault().post(StreakRefreshEvent())
            val broadcastIntent = Intent()
            broadcastIntent.action = "homeRefresh"
            // The extras are added even when null or false; for example sendPostRefresh("p1",
            // fromExplore = true) sends arg_day "p1", arg_show_self_post_on_top false and
            // arg_refresh_tab false.
            broadcastIntent.putExtra("arg_day", day)
            broadcastIntent.putExtra("arg_show_self_post_on_top", showSelfPostOnTop)
            broadcastIntent.putExtra("arg_refresh_tab", scrollTabs)

            LocalBroadcastManager.getInstance(MireTraApplication.getAppContext())
                .sendBroadcast(broadcastIntent)
        }

        /**
         * After a post is shared: the day page whose week status id is that post's prompt id
         * refetches (a post's id is its prompt's day id).
         */
        fun sendPostRefresh(postId: String? = null, fromExplore: Boolean = false) {
            sendDaysRefresh(postId, showSelfPostOnTop = !fromExplore)
        }

        fun sendHomeHeaderRefresh() {
            val broadcastIntent = Intent()
            broadcastIntent.action = "homeHeaderRefreshBroadcast"
            LocalBroadcastManager.getInstance(MireTraApplication.getAppContext())
                .sendBroadcast(broadcastIntent)
        }
    }
}

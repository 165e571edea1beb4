/*
 * Turns incoming Firebase Cloud Messaging data messages into Android notifications on the
 * "miretra-prod" channel, and forwards refreshed push tokens to CleverTap. Each message first
 * passes a permission gate, then goes through up to four handlers in a fixed order: the app's own
 * notificationType router, a router keyed on the CleverTap "wzrk_dl" deep link, CleverTap's own
 * renderer, and finally the direct-message builder. Every app-built notification opens
 * HomeNewActivity through an immutable PendingIntent that carries the payload entries plus values
 * pulled from the nested JSON blocks. Each notification and each PendingIntent request code is
 * drawn from IdGenerator.nextId(). When one of the app's handlers posts a notification, the
 * handler reports true and the service then sends CleverTap a viewed event instead of letting
 * CleverTap render the message.
 */
package com.miretra.android.services

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.IdGenerator
import app.binding.areNotificationsEnabled
import app.binding.toJsonString
import app.chat3.CometChatUtils
import app.dispatch.DebugLog
import app.notifications.events.LocalNotificationDeliveredEvent

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.notification.GroupFeedItemSendModel
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwcore.model.UserProfileModel

import org.json.JSONObject

/**
 * Handles FCM delivery and token rotation, turning app and CleverTap payloads into notifications
 * on the "miretra-prod" channel.
 */
class MyFcmMessageListenerService : FirebaseMessagingService() {

    /**
     * Fully qualified class name of the direct-message screen. It is compared with the top
     * activity of the foreground task, so a DM notification is not posted while that screen is
     * open; the string must match the class name exactly, package included.
     */
    private val ACTIVITY_DM_FLOW = "com.miretra.android.longwalksdm.view.DmFlowStartActivity"

    /**
     * Registers the "miretra-prod" channel before any app-built notification is posted. It runs on
     * every received message; on Android O and later, registering an id that already exists only
     * updates the channel's name and description, so the importance, vibration and sound from the
     * first registration stay in force.
     */
    private fun createChannel() {
        // Notification channels exist only from API 26 (O). On older devices the per-notification
        // priority, vibration and sound set by the builders decide the behaviour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channelNormal =
                NotificationChannel("miretra-prod", "prod", importance).apply {
                    description = "miretra-prod"
                    setShowBadge(true)
                }
            // The channel vibrates but has no sound. Passing null for both the sound URI and the
            // audio attributes gives a silent channel.
            channelNormal.enableVibration(true)
            channelNormal.setSound(null, null)
            // The pattern alternates off and on durations in milliseconds, starting with a delay:
            // wait 100, vibrate 200, wait 300, vibrate 400, and so on, for 2800 ms in total. The
            // same array is repeated in both notification builders for devices below O.
            channelNormal.setVibrationPattern(
                longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The system takes its copy of the channel settings at this call. Only the first
            // registration of this id fixes its importance and vibration.
            notificationManager.createNotificationChannel(channelNormal)
            channelNormal.setSound(null, null)
        }
    }



    /**
     * Called from onNewToken with the new FCM registration token. It makes sure the default
     * CleverTap instance exists, hands the token to CleverTap, and registers CleverTap's channel
     * group and its own "miretra-prod" channel.
     */
    private fun initCleverTap(token: String) {
        // This first lookup exists only to log a failure to create the default instance. The code
        // goes on to the second lookup below either way.
        try {
            CleverTapAPI.getDefaultInstance(applicationContext)
        } catch (e: Exception) {
            DebugLog.logCaller(e.message)
        }
        // Turns on verbose CleverTap logging for every build that runs this path, not just debug
        // builds.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG)
        val clevertapConfig = CleverTapAPI.getDefaultInstance(applicationContext)
        // The safe call skips the token push when no default instance could be made. The true
        // argument tells CleverTap the token is registered with it.
        clevertapConfig?.pushFcmRegistrationId(token, true)
        // The group id and name are passed as literals. CleverTap's channel below is placed in
        // this group through the same "com.miretra.android" id.
        CleverTapAPI.createNotificationChannelGroup(applicationContext, "com.miretra.android", "miretra")
        // This channel has IMPORTANCE_DEFAULT, while createChannel uses HIGH for the same id.
        // Once the channel exists, a later registration cannot raise its importance or change its
        // sound or vibration.
        CleverTapAPI.createNotificationChannel(
            applicationContext, "miretra-prod", "prod",
            "miretra-prod", NotificationManager.IMPORTANCE_DEFAULT, "com.miretra.android", true
        )
    }

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // After the base call, the message is handled in order: permission gate, app router,
        // deep-link router, then either a CleverTap viewed event, CleverTap rendering, or a DM
        // notification. Exceptions from any handler are caught at the bottom and logged, so a bad
        // payload drops that one message and does not crash the service.
        super.onMessageReceived(message)
        // Both the stored in-app opt-in flag and the system-level notification setting must be
        // true. If either is false, the message is dropped without any handler or CleverTap
        // running, so nothing is rendered and no viewed event is sent.
        if(AppPrefs.getBoolean("is_notification_permission_on", false) && areNotificationsEnabled())
        {
        // The channel must exist before any app-built notification is posted below, because on O
        // and later a notification on an unregistered channel is not shown.
        createChannel()
        // Logging the payload is wrapped on its own so that a failure while turning the data into
        // JSON only loses the log line and never stops delivery.
        try {
            DebugLog.logCaller("Notification data = ${message.data} and string version = ${message.data.toJsonString()}")
        }
        catch (c: Exception){
            DebugLog.logCaller("Notification failed to make string version")

        }
        // A Bundle copy of the payload is used only for the CleverTap APIs, which take a Bundle.
        // The app's handlers work on the HashMap copy.
        val extras: Bundle =Bundle()
        try {
            var notificationHandled = false

            // Every data entry is copied as a String extra, so CleverTap sees the same keys the
            // app's routers see.
            for (key: String in message.data.keys)
                extras.putString(key, message.data[key])
            // The HashMap copy is passed to both routers. It keeps the original payload keys, for
            // example "notificationType", "data", "user", "title", "subTitle" and "wzrk_dl".
            val remoteData = HashMap<String, String>(message.data)
            // The app's router has the first say. It returns true only when it matched a known
            // notificationType and posted a notification.
            notificationHandled = handleNotification(remoteData)

            // The deep-link router is tried only when the type router did not handle the message
            // and the payload has CleverTap's "wzrk_dl" key. Its true result also counts as
            // handled for the viewed event below.
            if (!notificationHandled && remoteData.containsKey("wzrk_dl"))
            {
                notificationHandled = handleCustomDeepLinkNotification(remoteData)
            }

            // CleverTap gets the viewed event when the notification came from the app's handlers
            // above. Its own handler does not get the message, so the app's notification is not
            // rendered a second time.
            if(notificationHandled)
            {
                // Here the app rendered the notification itself, so CleverTap only records it as
                // viewed from the payload bundle. CleverTap.createNotification is not called on
                // this path.
                val cleverTapAPI: CleverTapAPI? = CleverTapAPI.getDefaultInstance(this);
                cleverTapAPI?.pushNotificationViewedEvent(extras)


            }
            else if(message.data.isNotEmpty() && CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                CleverTapAPI.createNotification(applicationContext, extras)
            }
            else if(remoteData.containsKey("message") && AppPrefs.isDmEnabled)
            {
                // Show DM notification
                if(MireTraApplication.isAppInForeground())
                {
                    // In the foreground, the DM notification is suppressed when the direct-message
                    // screen is already the top activity of the app's first task. For example,
                    // with the DM flow open, a new message only updates that screen and posts
                    // nothing.
                    val activityManager =
                        applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Reads the top activity of the first entry in appTasks. A null top activity
                    // makes the let block below skip, so no notification is posted in that case.
                    val componentName: ComponentName? =
                        activityManager
                            .appTasks[0]
                            .taskInfo
                            .topActivity
                    componentName?.let {

                        // Any other top activity, such as the home screen, still gets the DM
                        // notification.
                        if(it.className != ACTIVITY_DM_FLOW)
                        {
                            createDMNotification(remoteData)
                        }
                    }
                }
                else
                {
                    // In the background there is no screen to check, so every DM message that
                    // reaches here is posted.
                    createDMNotification(remoteData)
                }

            }

        }catch (e:Exception){
            // Catches failures from every handler above, such as JSON parse errors in the nested
            // payload blocks. Only the stack trace is logged, and the message ends up with no
            // notification.
            Log.e("tag", ": ", e)
        }
        }
    }

    /**
     * Builds the notification for a direct message. The "message" entry holds a JSON string, which
     * CometChatUtils turns into a DTO with the other user's chat id and app user id, and those ids
     * go into the intent that opens HomeNewActivity.
     */
    private fun createDMNotification(remoteData: HashMap<String, String>)
    {
        // HomeNewActivity tells this launch apart by notificationType "dmNotificationType". That
        // value is set here and not taken from the payload.
        val intent = Intent(this@MyFcmMessageListenerService, HomeNewActivity::class.java)
        intent.putExtra("notificationType", "dmNotificationType")
        // NEW_TASK is needed because a service has no activity task of its own. CLEAR_TASK
        // replaces any existing task, so tapping the notification always starts from a fresh
        // HomeNewActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // A "message" value that is not valid JSON throws here. The exception reaches
        // onMessageReceived's catch, so neither the notification nor the analytics event happens.
        val messageObj = JSONObject(remoteData["message"])
        // A null result from the parser skips the let block, so the message produces no
        // notification and no delivered event.
        val parsedNotificationDTO = CometChatUtils.parseNotificationPayload(messageObj)


        parsedNotificationDTO?.let {notificationDTO->
            intent.putExtra("otherUserUID", notificationDTO.cometChatUserId)
            intent.putExtra("lwUserId", notificationDTO.lwUserId)

            // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code and an equal intent, which is why each one takes its request code from
            // IdGenerator.nextId().
            val pendingIntent: PendingIntent = PendingIntent.getActivity(this@MyFcmMessageListenerService,
                    IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                            or PendingIntent.FLAG_UPDATE_CURRENT)

            val id: String = "miretra-prod"
            // Sender and text are joined into one line, because the builder used below sets no
            // separate title. For example, title "A" and alert "hi" give "A : hi".
            val title: String = "${remoteData["title"]} : ${remoteData["alert"]}"

            // The notification id and the request code are drawn separately. After it is posted,
            // the delivered event records the other user's app id next to the current user's id
            // from AppUtils.
            createNotificationWithoutTitle(pendingIntent, id, title, IdGenerator.nextId())

            // Send analytics
            LocalNotificationDeliveredEvent(
                    notificationDTO.lwUserId,
                    AppUtils.getUserId()
            ).track()

        }
    }

    /**
     * Posts a notification that has a title, and uses message both as the one-line collapsed text
     * and as the expanded BigTextStyle text. The count parameter is the notification id: posting
     * again with an id that is already showing replaces that notification rather than adding a new
     * one.
     */
    private fun createNotification(
        pendingintent: PendingIntent,
        id: String,
        title: String?,
        message: String?,
        count: Int
    ) {
        // id is the channel id, and every caller here passes "miretra-prod". PRIORITY_HIGH, the
        // vibration pattern and the null sound apply only below Android O; from O on, the
        // channel's settings decide these.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                this@MyFcmMessageListenerService,
                id
            )
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(this, R.color.notification_icon_color))
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingintent)
                .setStyle(NotificationCompat
                    .BigTextStyle().bigText(message))
                .setVibrate(
                    longArrayOf(
                        100,
                        200,
                        300,
                        400,
                        500,
                        400,
                        300,
                        200,
                        400
                    )
                )
                .setSound(null)
        // NotificationManagerCompat is used so that posting works the same way on every API level
        // the builder supports.
        val mNotificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
        mNotificationManager.notify(count, notificationBuilder.build())
    }

    /**
     * Same as createNotification except that no content title is set, so the single message string
     * is the whole visible text. Callers use it when the payload's nested data block carries a
     * ready-made "title" line, and for DM notifications.
     */
    private fun createNotificationWithoutTitle(
            pendingintent: PendingIntent,
            id: String,
            message: String?,
            count: Int
    ) {
        // The builder chain matches createNotification's line for line apart from the missing
        // setContentTitle, so a change to icon, colour, vibration or visibility has to be made in
        // both.
        val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(
                        this@MyFcmMessageListenerService,
                        id
                )
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentText(message)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setColor(ContextCompat.getColor(this, R.color.notification_icon_color))
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pendingintent)
                        .setStyle(NotificationCompat
                                .BigTextStyle().bigText(message))
                        .setVibrate(
                                longArrayOf(
                                        100,
                                        200,
                                        300,
                                        400,
                                        500,
                                        400,
                                        300,
                                        200,
                                        400
                                )
                        )
                        .setSound(null)
        // The count parameter is the notification id. The callers pass a fresh
        // IdGenerator.nextId() value, so posts with different ids appear as separate entries.
        val mNotificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
        mNotificationManager.notify(count, notificationBuilder.build())
    }

    private fun handleCustomDeepLinkNotification(bundle : Map<String, String>):Boolean
    {
        val handled = false
        // The non-null assertion holds because onMessageReceived calls this method only when the
        // payload contains "wzrk_dl", and the map's values are non-null Strings.
        val queryParams    = AppUtils.parseQueryParams(bundle["wzrk_dl"]!!)
        var deepLinkScreenName: String? = null

        // Uri.parse accepts any string. A link without a "screen" parameter gives null below and
        // leads to an early false.
        val deepLinkUri = Uri.parse(bundle["wzrk_dl"])


        val title = bundle["nt"]
        val message = bundle["nm"]

        deepLinkScreenName = deepLinkUri.getQueryParameter("screen")
        // An empty or missing screen name means the link targets no in-app screen, so the message
        // stays unhandled here.
        if (deepLinkScreenName.isNullOrEmpty()){
            return handled
        }
        // HomeNewActivity reads the "screen" extra to decide where to go after launch.
        val intent = Intent(this, HomeNewActivity::class.java)
        intent.putExtra("screen", deepLinkScreenName)
        // NEW_TASK lets the service start the activity, and CLEAR_TASK drops any existing task, so
        // the deep-linked screen opens on a fresh stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Copy every payload entry except the raw "data" block into the intent
        for ((key, value) in bundle) {
            // The raw "data" block is left out here. The payload's other keys, including
            // "wzrk_dl", "nt" and "nm", travel as String extras, and a later putExtra with the
            // same key overwrites one of them.
            if(key != "data"){
                intent.putExtra(key, value)
            }
        }
        // Each supported branch below assigns the pending intent just before posting. An unknown
        // screen returns before any assignment.
        var pendingIntent: PendingIntent

        try {

            // The branches differ only in the extras they add: "user" adds the link's "id" and
            // "conversationPackDetail" adds its "packId" as "fb_pack_id". The rest post the same
            // notification with only the copied extras.
            when (deepLinkScreenName) {

                "updates" -> {
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = title,message = message, id = "miretra-prod",
                        count =IdGenerator.nextId() )

                }
                "home" -> {
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent,
                        PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = title,message = message, id = "miretra-prod",
                        count =IdGenerator.nextId() )

                }
                "user" -> {
                    // The link's "id" parameter is passed on so the user screen knows whose
                    // profile to open. When the parameter is absent the extra is null.
                    intent.putExtra("id", deepLinkUri.getQueryParameter("id"))
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = title,message = message, id = "miretra-prod",
                        count =IdGenerator.nextId() )

                }
                "conversation" -> {
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent,
                        PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = title,message = message, id = "miretra-prod",
                        count =IdGenerator.nextId() )

                }
                "discover_people" -> {
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = title,message = message, id = "miretra-prod",
                        count =IdGenerator.nextId() )

                }
                "inviteFriends" -> {
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = title,message = message, id = "miretra-prod",
                        count =IdGenerator.nextId() )

                }

                "conversationPackDetail" -> {
                    // The pack id is renamed from the link's "packId" to the extra key
                    // "fb_pack_id".
                    intent.putExtra("fb_pack_id", deepLinkUri.getQueryParameter("packId"))

                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent,
                        PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    createNotification(pendingIntent,title = title,message = message, id = "miretra-prod",
                        count =IdGenerator.nextId() )
                }
                else->{
                    // An unknown screen name posts nothing and reports unhandled, so
                    // onMessageReceived may still let CleverTap render the message.
                    return handled
                }
            }
            // Reached only after one of the known screens has posted its notification.
            return true
        }
        catch (ex:NumberFormatException){
            // Only NumberFormatException is caught here. Other exceptions propagate to
            // onMessageReceived's catch and end the handling of the message there.
            Log.e("tag", ": ", ex)
        }
        // Reached only after the catch above, and reports the message as unhandled.
        return false
    }

    /**
     * Routes the app's own payloads by their top-level "notificationType". Each known type reads
     * ids from the nested "data" JSON string (and sometimes from "user"), adds them as intent
     * extras for HomeNewActivity and posts one notification. It returns true for a match and false
     * for a missing or unknown type. JSON parse errors are not caught here and reach
     * onMessageReceived's catch.
     */
    private fun handleNotification(bundle : Map<String, String>):Boolean {
        val handled = false

        // All branches share this one intent. The copied payload extras are added first and then
        // the branch-specific extras, so a branch value replaces a copied top-level value that has
        // the same key.
        val intent = Intent(this@MyFcmMessageListenerService, HomeNewActivity::class.java)
        // toString on a missing value yields the string "null". That string matches no branch
        // below, so the else branch returns false.
        intent.putExtra(
            "notificationType", bundle["notificationType"].toString())
        // NEW_TASK is required when starting an activity from a service. CLEAR_TASK makes the tap
        // start HomeNewActivity on an empty back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Copy every payload entry except the raw "data" block into the intent
        for ((key, value) in bundle) {
            // Every top-level entry except the raw "data" string goes in as a String extra. The
            // branches that need "data" pass chosen fields from it, or the raw string under
            // another key.
            if(key != "data"){
                intent.putExtra(key, value)
            }
        }

            // Assigned inside each matching branch just before its notification is built. The else
            // branch never reaches a use of it.
            var pendingIntent: PendingIntent
        try {


            // The "data" and "user" entries are JSON strings. A branch that parses a block missing
            // from the payload throws from the JSONObject constructor, and the message is then
            // dropped by the caller's catch.
            when (bundle["notificationType"].toString()) {
                //Follow Requests
                "followRequestSent",
                "followRequestAccepted",
                "requestAccept",
                 "referralJoined",
                "contactJoined",
                    "followNote"->
                {
                // The follow and join types only need the other user's id from the data block,
                // passed as the "userId" extra.
                val data_JSOBJECT = JSONObject(bundle["data"])

                intent.putExtra("userId",data_JSOBJECT.optString("userId"))
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // When the data block has a "title", that single line becomes the whole
                    // notification. Otherwise the top-level "title" and "subTitle" give the title
                    // and body. The same rule is used by several branches below.
                    if(data_JSOBJECT.has("title")) {
                        val message =
                            data_JSOBJECT.optString("title")
                        createNotificationWithoutTitle(
                            pendingIntent, "miretra-prod",
                            message, IdGenerator.nextId()
                        )
                    }
                    else
                    {
                        createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                            count =IdGenerator.nextId() )
                    }

                    // Of all the branches, only the follow and join group signals the home screen
                    // to refresh, and it does so after the notification is posted.
                    HomeRefreshNotifier.sendHomeRefresh()

                    return true
                }
                "conversationGroupInvite",
                "conversationGroupRemind",
                "conversationPromptRemind",
                "conversationGroupJoin"->
                {
                    // Group conversation types carry the target screen and content ids in the data
                    // block and the sender in the "user" block.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    val screenName = data_JSOBJECT.optString("screenName")
                    val screenSubName = data_JSOBJECT.optString("screenSubName")
                    val sectionId = data_JSOBJECT.optString("sectionId")
                    val groupId = data_JSOBJECT.optString("groupId")
                    val subSectionId = data_JSOBJECT.optString("subSectionId")
                    val contentId = data_JSOBJECT.optString("contentId")
                    // The sender's "profile" is itself a JSON string inside the user JSON, so it
                    // is read with optString and parsed again. A missing profile gives an empty
                    // string, which the JSONObject constructor rejects with an exception.
                    val userJSONObject = JSONObject(bundle["user"])
                    val profile = userJSONObject.optString("profile")
                    val profileJSONObject = JSONObject(profile)
                    // optDouble returns NaN when "dateOfBirth" is missing, and optString returns
                    // an empty string for each missing text field. The built model travels whole
                    // as the "userProfile" extra.
                    val userProfile = UserProfileModel(dateOfBirth = profileJSONObject.optDouble("dateOfBirth"),
                        firstName = profileJSONObject.optString("firstName"),
                        gender = profileJSONObject.optString("gender"),
                        lastName = profileJSONObject.optString("lastName"),
                        profileImageURL = profileJSONObject.optString("profileImageURL"),
                        timezone = profileJSONObject.optString("timezone"))

                    // These extras go in after the copied payload entries, so the data-block
                    // "screenName" replaces any top-level "screenName" in the intent.
                    intent.putExtra("screenName",screenName)
                    intent.putExtra("screenSubName",screenSubName)
                    intent.putExtra("sectionId",sectionId)
                    intent.putExtra("groupId",groupId)
                    intent.putExtra("subSectionId",subSectionId)
                    intent.putExtra("userProfile",userProfile)
                    intent.putExtra("contentId",contentId)
                    intent.putExtra("group_join_message",bundle["subTitle"])
                    // This puts the top-level "screenSubName" again, replacing the data-block
                    // value set a few lines earlier. It is also the last value written under that
                    // key.
                    intent.putExtra("screenSubName",bundle["screenSubName"])

                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                        count =IdGenerator.nextId() )
                    return true
                }
                "dmRequestSent","dmRequestAccepted" ->
                {

                    // DM request types pass the other user's id and their profile. The profile is
                    // read as a nested JSON object and then sent on as a string.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    val userId = data_JSOBJECT.optString("userId")
                    // optJSONObject returns null when "profile" is missing or is not an object,
                    // and that null value is what gets passed on here.
                    val profileJSONObject = data_JSOBJECT.optJSONObject("profile")

                    intent.putExtra("userId",userId)
                    // The profile goes as a JSON string extra, so the receiving screen has to
                    // parse it again.
                    intent.putExtra("profile",profileJSONObject.toJsonString())
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    if(data_JSOBJECT.has("title")) {
                        val message =
                            data_JSOBJECT.optString("title")
                        createNotificationWithoutTitle(
                            pendingIntent, "miretra-prod",
                            message, IdGenerator.nextId()
                        )
                    }
                    else
                    {
                        createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                            count =IdGenerator.nextId() )
                    }
                    return true

                }
                //Reactions
                "dailyPostReaction",
                "answerReaction",
            "jalnoRaReaction"->
                {


                // Reaction types pass the ids the receiving screen needs to find the reacted item
                // and the reaction, all read from the data block.
                val data_JSOBJECT = JSONObject(bundle["data"])

                val answerId = data_JSOBJECT.optString("answerId")
                val contentType = data_JSOBJECT.optString("contentType")
                val reactionId = data_JSOBJECT.optString("reactionId")
                val complimentId = data_JSOBJECT.optString("complimentId")
                val type = data_JSOBJECT.optString("type")

                intent.putExtra("contentType",contentType)
                intent.putExtra("answerId",answerId)
                    // The data field "complimentId" is renamed to the extra key "compliment_Id",
                    // and the answerReply branch uses the same key. Both sides must keep this
                    // spelling.
                    intent.putExtra("compliment_Id",complimentId)
                intent.putExtra("reactionId",reactionId)
                    intent.putExtra("type",type)

                pendingIntent = PendingIntent.getActivity(
                    this@MyFcmMessageListenerService,
                    IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                            or PendingIntent.FLAG_UPDATE_CURRENT
                )

                if(data_JSOBJECT.has("title")) {
                    val message =
                        data_JSOBJECT.optString("title")
                    createNotificationWithoutTitle(
                        pendingIntent, "miretra-prod",
                        message, IdGenerator.nextId()
                    )
                }
                else
                {
                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                        count =IdGenerator.nextId() )
                }
                return true

            }
                "journalShared",
                "sendBirthdayCard"->
                {


                    // Journal-share and birthday-card types need only the answer id from the data
                    // block. The screen name and sub-name come from the top level of the payload.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    val answerId = data_JSOBJECT.optString("answerId")

                    intent.putExtra("answerId",answerId)
                    // This rewrites the value that the copy loop already put under this key, with
                    // the same top-level value.
                    intent.putExtra("screenName",bundle["screenName"])

                    /* VIEWED EVENT */
                    intent.putExtra("screenSubName",bundle["screenSubName"])

                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    if(data_JSOBJECT.has("title")) {
                        val message =
                            data_JSOBJECT.optString("title")
                        createNotificationWithoutTitle(
                            pendingIntent, "miretra-prod",
                            message, IdGenerator.nextId()
                        )
                    }
                    else
                    {
                        createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                        count =IdGenerator.nextId() )
                    }
                    return true

                }
                "journalSharedGroup",
                "sendQuestion",
                "sendReaction",
                "sendAnswer",
                "sendPrompt",
                "sendCompliment",
                "sendTag",->
                {


                    // Parsing here only checks that the data block is a JSON object; a parse
                    // failure stops the branch before any notification is built.
                    val data_JSOBJECT = JSONObject(bundle["data"])

                    /* VIEWED EVENT */
                    intent.putExtra("screenName",bundle["screenName"])
                    intent.putExtra("screenSubName",bundle["screenSubName"])


                    val json = bundle["data"]
                    // The data string is also turned into a GroupFeedItemSendModel with Gson. A
                    // malformed block throws at this point, so no notification is posted.
                    val model = Gson().fromJson<GroupFeedItemSendModel>(
                        json.toString(),
                        object : TypeToken<GroupFeedItemSendModel?>() {}.type
                    )

                    // The raw data JSON string is passed on as is, so the receiving screen does
                    // its own parsing of the group feed item.
                    intent.putExtra("notiGroupFeedItemDetail",bundle["data"])

                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                    count =IdGenerator.nextId() )
                    return true

                }

                "answerReply"->
                {


                    // Reply notifications carry the reply id as well as the answer, reaction and
                    // compliment ids, so the screen can open the exact reply.
                    val data_JSOBJECT = JSONObject(bundle["data"])

                    val answerId = data_JSOBJECT.optString("answerId")

                    val contentType = data_JSOBJECT.optString("contentType")
                    val complimentType = data_JSOBJECT.optString("complimentType")
                    val reactionId = data_JSOBJECT.optString("reactionId")
                    val complimentId = data_JSOBJECT.optString("complimentId")
                    val replyId = data_JSOBJECT.optString("replyId")

                    intent.putExtra("contentType",contentType)
                    intent.putExtra("answerId",answerId)
                    // "complimentType" is passed only by this branch. The reaction branches read
                    // "type" instead.
                    intent.putExtra("complimentType",complimentType)
                    intent.putExtra("replyId",replyId)
                    intent.putExtra("reactionId",reactionId)
                    intent.putExtra("compliment_Id",complimentId)

                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    if(data_JSOBJECT.has("title")) {
                        val message =
                            data_JSOBJECT.optString("title")
                        createNotificationWithoutTitle(
                            pendingIntent, "miretra-prod",
                            message, IdGenerator.nextId()
                        )
                    }
                    else
                    {
                        createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                        count =IdGenerator.nextId() )
                    }
                    return true

                }
                "complimentV2Received"->
                {


                    // Compliment notifications read the destination from the data block and the
                    // sender from the nested "user" to "profile" JSON string, in the same two-step
                    // parse as the group branch.
                    val data_JSOBJECT = JSONObject(bundle["data"])

                    val screenName = data_JSOBJECT.optString("screenName")
                    val contentId = data_JSOBJECT.optString("contentId")
                    val answerId = data_JSOBJECT.optString("answerId")
                    // The data field "date" is passed as the "date" extra.
                    val publishingDate = data_JSOBJECT.optString("date")
                    val userJSONObject = JSONObject(bundle["user"])
                    val profile = userJSONObject.optString("profile")
                    val profileJSONObject = JSONObject(profile)
                    // Only four profile fields are filled here. The other UserProfileModel fields
                    // keep their defaults, unlike the group branch, which also sets gender and
                    // date of birth.
                    var userProfile = UserProfileModel(firstName = profileJSONObject.optString("firstName"),
                        lastName = profileJSONObject.optString("lastName"), timezone = profileJSONObject.optString(
                            "timezone"), profileImageURL = profileJSONObject.optString("profileImageURL"))
                    intent.putExtra("screenName",screenName)
                    intent.putExtra("date",publishingDate)
                    intent.putExtra("answerId",answerId)
                    intent.putExtra("userProfile",userProfile)

                    intent.putExtra("contentId",contentId)
                    intent.putExtra("group_join_message",bundle["subTitle"])

                    /* VIEWED EVENT */
                    intent.putExtra("screenSubName",bundle["screenSubName"])

                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                        count =IdGenerator.nextId() )
                    return true

                }
                "addedMember"->
                {


                    // Added-member notifications follow the same pattern as the group-feed types:
                    // screen names from the top level and the raw data JSON as
                    // "notiGroupFeedItemDetail".
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    intent.putExtra("screenName",bundle["screenName"])
                    intent.putExtra("screenSubName",bundle["screenSubName"])


                    val json = bundle["data"]
                    val model = Gson().fromJson<GroupFeedItemSendModel>(
                        json.toString(),
                        object : TypeToken<GroupFeedItemSendModel?>() {}.type
                    )

                    intent.putExtra("notiGroupFeedItemDetail",bundle["data"])

                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                        count =IdGenerator.nextId() )
                    return true

                }
                "remindPath"->
                {


                    // Reminder notifications pass a single content id.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    val contentId = data_JSOBJECT.optString("contentId")
                    // The id is renamed to "notificationContentId" here, while other branches use
                    // "contentId". HomeNewActivity must read this key for this type.
                    intent.putExtra("notificationContentId",contentId)


                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                        count =IdGenerator.nextId() )
                    return true

                }

                "happyBirthday",
                "upcomingBirthday"->
                {
                    // Birthday types read the screen names from the data block, not from the top
                    // level.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    val screenName = data_JSOBJECT.optString("screenName")
                    val screenSubName = data_JSOBJECT.optString("screenSubName")

                    // Because these puts come after the copy loop, the data-block values replace
                    // any top-level "screenName" or "screenSubName".
                    intent.putExtra("screenName",screenName)
                    intent.putExtra("screenSubName",screenSubName)
                    pendingIntent = PendingIntent.getActivity(
                        this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                    count =IdGenerator.nextId() )
                    return true
                }

                "letterDetail"->
                {


                    // Letter notifications open a conversation. The ids come from the data block
                    // and the other user's id from the nested "user" JSON.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    val groupId = data_JSOBJECT.optString("groupId")
                    val contentId = data_JSOBJECT.optString("contentId")
                    // The conversation type is fixed to "letters" here, while the prompt-shared
                    // branch takes it from the payload's "contentType".
                    val conversationType = "letters"
                    // Note the mapping: the data field "sectionId" becomes the extra
                    // "subsection_id", and "subSectionId" becomes "sub_section_id".
                    val subsectionId = data_JSOBJECT.optString("sectionId")
                    val subSubSectionId = data_JSOBJECT.optString("subSectionId")
                    val userJSONObject = JSONObject(bundle["user"])
                    // Unlike the profile-based branches, this reads only "userId" from the user
                    // block, so no second nested parse is needed.
                    val otherUserId = userJSONObject.optString("userId")

                    intent.putExtra("group_id",groupId)
                    intent.putExtra("contentId",contentId)
                    intent.putExtra("conversation_type",conversationType)
                    intent.putExtra("subsection_id",subsectionId)
                    intent.putExtra("sub_section_id",subSubSectionId)

                    intent.putExtra("screenSubName",bundle["screenSubName"])
                    intent.putExtra("otherUserId",otherUserId)

                    pendingIntent = PendingIntent.getActivity(this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT)
                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                    count =IdGenerator.nextId() )
                    return true

                }

                "clubNotification"->
                {
                    // The club description is a JSON string nested inside the data JSON, so it is
                    // parsed twice, and a missing "club" entry makes the inner parse throw.
                    val jsonObjectClub = JSONObject(bundle["data"])
                    val clubInfo = JSONObject(jsonObjectClub.optString("club"))

                    // The model's _id is set to the current user's id from AppUtils, not to a
                    // value from the payload. optInt and optBoolean fall back to 0 and false for
                    // fields that are missing.
                    val clubInfoModel = ClubInfoModel(
                        _id = AppUtils.getUserId(),
                        clubId = clubInfo.optString("clubId"),
                        title = clubInfo.optString("title"),
                        subTitle = clubInfo.optString("subTitle"),
                        description = clubInfo.optString("description"),
                        imageUrl = clubInfo.optString("imageUrl"),
                        weekTheme = clubInfo.optString("weekTheme"),
                        membersCount = clubInfo.optInt("membersCount"),
                        isJoined = clubInfo.optBoolean("isJoined")
                    )

                    val answerId = jsonObjectClub.optString("answerId")
                    val reactionId = jsonObjectClub.optString("reactionId")
                    val replyId = jsonObjectClub.optString("replyId")

                    // The club model is passed as a JSON string. The answer, reply and reaction
                    // ids let the screen open a specific item inside the club.
                    intent.putExtra("notificationClubInfo",clubInfoModel.toJsonString())
                    intent.putExtra("answerId",answerId)
                    intent.putExtra("replyId",replyId)
                    intent.putExtra("reactionId",reactionId)

                    pendingIntent = PendingIntent.getActivity(this@MyFcmMessageListenerService,
                            IdGenerator.nextId(),
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // This branch follows the same title rule as the others: a "title" in the data
                    // block becomes the only text line, and otherwise the top-level title and
                    // subTitle are used.
                    if (jsonObjectClub.has("title")){
                        createNotificationWithoutTitle(pendingIntent, "miretra-prod", jsonObjectClub.optString("title"), IdGenerator.nextId())
                    }
                    else
                    {
                        createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                            count = IdGenerator.nextId())
                    }
                    return true
                }

                "midWeekSparkRelease"->
                {

                    // No branch-specific extras are added for this type. The screen receives only
                    // the copied top-level payload entries and the notificationType.
                    pendingIntent = PendingIntent.getActivity(this@MyFcmMessageListenerService,
                            IdGenerator.nextId(),
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                            count = IdGenerator.nextId())
                    return true
                }

                "recommendation"->
                {

                    // As with midWeekSparkRelease, only the copied payload entries go into the
                    // intent.
                    pendingIntent = PendingIntent.getActivity(this@MyFcmMessageListenerService,
                            IdGenerator.nextId(),
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                            count = IdGenerator.nextId())
                    return true
                }

                "requestSent"->
                {
                    // A sent request passes the sender's user id under the key "friend_request",
                    // while the follow branch uses "userId" for the same field.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    // optString returns an empty string when "userId" is missing, so the extra is
                    // then empty rather than null.
                    intent.putExtra("friend_request",data_JSOBJECT.optString("userId"))

                    pendingIntent = PendingIntent.getActivity(this@MyFcmMessageListenerService,
                            IdGenerator.nextId(),
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    if(data_JSOBJECT.has("title")) {
                        val message =
                            data_JSOBJECT.optString("title")
                        createNotificationWithoutTitle(
                            pendingIntent, "miretra-prod",
                            message, IdGenerator.nextId()
                        )
                    }
                    else
                    {
                        createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                            count =IdGenerator.nextId() )
                    }
                    return true
                }

                "conversationPromptShared"->
                {
                    // Prompt-shared notifications carry the same ids and extra keys as
                    // letterDetail, but take the conversation type from the data block.
                    val data_JSOBJECT = JSONObject(bundle["data"])
                    val groupId = data_JSOBJECT.optString("groupId")
                    val contentId = data_JSOBJECT.optString("contentId")
                    // The data field "contentType" is read as the conversation type and passed
                    // under "conversation_type".
                    val conversationType = data_JSOBJECT.optString("contentType")
                    val subSectionId = data_JSOBJECT.optString("sectionId")
                    val subSubSectionId = data_JSOBJECT.optString("subSectionId")

                    intent.putExtra("group_id",groupId)
                    intent.putExtra("contentId",contentId)
                    intent.putExtra("conversation_type",conversationType)
                    intent.putExtra("subsection_id",subSectionId)
                    intent.putExtra("sub_section_id",subSubSectionId)

                    intent.putExtra("screenSubName",bundle["screenSubName"])

                    pendingIntent = PendingIntent.getActivity(this@MyFcmMessageListenerService,
                        IdGenerator.nextId(), intent, PendingIntent.FLAG_IMMUTABLE
                                or PendingIntent.FLAG_UPDATE_CURRENT)

                    createNotification(pendingIntent,title = bundle["title"],message = bundle["subTitle"], id = "miretra-prod",
                    count =IdGenerator.nextId() )
                    return true
                }

                else->{
                    // An unknown type returns false, so onMessageReceived goes on to check the
                    // deep link, then CleverTap, then the DM path.
                    return handled

                }
            }
        }
        catch (ex:NumberFormatException){
            // Only NumberFormatException is caught here. JSON and Gson errors propagate to
            // onMessageReceived.
            ex.printStackTrace()
            return false
        }
        // Not reached: the try block and the catch both return on every path.
        return false
    }


    /**
     * FCM calls this whenever the registration token changes. The token is forwarded only to
     * CleverTap, which needs it to target pushes at this device.
     */
    override fun onNewToken(token : String){
        super.onNewToken(token)
        // This also re-registers CleverTap's channel group and its "miretra-prod" channel each
        // time the token changes.
        initCleverTap(token)
    }

}

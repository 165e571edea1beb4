package backend

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.socket.SocketManager
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.greenrobot.eventbus.EventBus
import app.config.AppConfig
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.data.configs.AppPrefs
import miretra.stubserver.StubServer
import network.NetworkManager
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * Starts the replacement backend (stubs/server) in this JVM once and points the app's settings at it
 * (the app's own start, MireTraApplication, sets up its config and network module); signs users in
 * through the app's own OkHttp client, with the OTP read from the server's log.
 */
object TestBackend {
    private val log = ByteArrayOutputStream()

    /**
     * This test's backend. Test classes with other shadows run in another Robolectric sandbox, with its own TestBackend
     * and server; the settings the app and the chat stand-in read (system properties, one per JVM) point at this one.
     */
    val server: StubServer get() = started.also {
        System.setProperty("miretra.api.url", it.baseUrl())
        System.setProperty("miretra.socket.url", it.socketUrl())
        System.setProperty("miretra.lwsocket.url", it.socketUrl())
    }

    private val started: StubServer by lazy {
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) {
                out.write(b)
                synchronized(log) { log.write(b) }
            }
        }, true))
        StubServer.startForApp()
    }

    /** The session cookie the app stored from the last sign-in. */
    val session: String get() = AppConfig.appPreferences.getString("SSO_TOKEN", "")

    /** Phone + OTP sign-in, then sign-up for a new number; returns the user id. */
    fun signUp(phone: String, firstName: String): String {
        server
        verify(phone)
        return call("POST", "v1/no-auth/signUp", """{"appVersion":"4.3.0","bundleNumber":"1","dmToggleState":1,
            "phone":{"countryCode":91,"nationalNumber":$phone,"numberString":"+91 $phone"},
            "profile":{"firstName":"$firstName","lastName":"Test","gender":"Woman"}}""").getString("userId")
    }

    /**
     * A logged-in user, as the login screen leaves one: [phone] gets an account if it has none, signs in
     * by phone and OTP, and the sign-in result is kept with AppPrefs.saveUserData; returns the user id.
     */
    fun logIn(phone: String, firstName: String = "Test"): String {
        server
        if (verify(phone).optBoolean("registrationRequired")) signUp(phone, firstName)
        val result = verify(phone)
        AppPrefs.saveUserData(Gson().fromJson(result.toString(), SignInResultModel::class.java))
        return result.getString("userId")
    }

    private fun verify(phone: String): JSONObject {
        val messageId = call("POST", "api/v1/signin/mobile",
            """{"phone":{"countryCode":"91","nationalNumber":"$phone"},"type":"phone"}""").getString("messageId")
        val otp = Regex("OTP for \\+91 $phone: (\\d+) \\(messageId $messageId\\)").find(serverLog())!!.groupValues[1]
        return call("PUT", "api/v1/user/signin/mobile/verify-otp", """{"messageId":"$messageId","otp":"$otp"}""")
    }

    /** What the backend has printed since it started (its requests, its one-time codes). */
    fun serverLog(): String {
        server
        return synchronized(log) { log.toString() }
    }

    /** The last one-time code the backend sent to [phone] after its log had [from] characters (waits for one). */
    fun otp(phone: String, from: Int = 0): String {
        var code: String? = null
        waitFor({ "a code for $phone" }) {
            code = Regex("OTP for \\+91 $phone: (\\d+)").findAll(serverLog().substring(from)).lastOrNull()?.groupValues?.get(1)
            code != null
        }
        return code!!
    }

    /** Sets [key] in the Remote Config replacement's values (what the app reads), or removes it for null; returns the value it had. */
    fun remoteConfig(key: String, value: String?): String? {
        @Suppress("UNCHECKED_CAST")
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        return if (value == null) values.remove(key) else values.put(key, value)
    }

    /** One request through the app's own client (its interceptors add the session), set up as the app's first request does. */
    fun call(method: String, path: String, json: String? = null): JSONObject {
        NewNetworkManager.getRetrofit()
        val body = json?.let { RequestBody.create(MediaType.get("application/json"), it) }
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body).build()
        NetworkManager.okHttpClient.newCall(request).execute().use {
            val text = it.body()!!.string()
            check(it.isSuccessful) { "$method $path -> ${it.code()} $text" }
            return JSONObject(text.ifEmpty { "{}" })
        }
    }
}

/**
 * Lets the app run for [millis] of real time, idling the main looper as it goes: the app's network and timer
 * threads work in real time, their results land on the main looper. The app's clock moves on at least as far,
 * however few steps a busy machine allowed.
 */
fun settle(millis: Long = 2000) {
    val clock = SystemClock.uptimeMillis() + millis
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    if (SystemClock.uptimeMillis() < clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clock - SystemClock.uptimeMillis()))
}

/**
 * Idles the main looper (clock and real time) until [done] holds: what the app does on its network, socket, database
 * and timer threads takes as long as the machine needs, so a test waits for its result, never for a fixed time. Fails
 * after [millis] of real time, a bound no working job comes near, saying what it waited for.
 */
fun waitFor(what: () -> String = { "the app" }, millis: Long = 60_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for " + what())
        Thread.sleep(50)
    }
}

/** Waits until the backend has answered [request] ("POST /api/v1/journal", the start of its log line) since its log had [from] characters. */
fun awaitRequest(from: Int, request: String) = waitFor({ request }) { TestBackend.serverLog().substring(from).contains("[stub-server] $request") }

/**
 * A new default EventBus, as a new process has: Robolectric drops the main looper's messages when a test ends, and a
 * bus whose main-thread delivery was pending then never delivers again in this JVM.
 */
fun freshEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").run {
    isAccessible = true
    set(null, null)
}

/** The texts shown under [v], in layout order. */
fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
    if (v is TextView && v.isShown) out.add(v.text.toString())
    if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    return out
}

/** The first view under [v] (or [v] itself), in layout order, that matches [p]. */
fun find(v: View, p: (View) -> Boolean): View? =
    if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

/** The first view under [feed] that matches [p], its list scrolled a row at a time until one shows it. */
fun scrolledTo(feed: Fragment, p: (View) -> Boolean): View {
    val list = find(feed.requireView()) { it is RecyclerView } as RecyclerView
    for (i in 0 until list.adapter!!.itemCount) {
        find(feed.requireView(), p)?.let { return it }
        list.scrollToPosition(i)
        settle(300)
    }
    return find(feed.requireView(), p)!!
}

/** Waits for the screen [shown] gives, checks that its close or back control [id] is drawn and shown, taps it and waits until the screen is gone; returns the control. */
fun closedByIts(id: Int, shown: () -> Fragment?): View {
    waitFor({ "the screen" }) { shown()?.view != null }
    settle()
    val screen = shown()!!
    val close = screen.requireView().findViewById<View>(id)!!
    org.junit.Assert.assertTrue((close as android.widget.ImageView).drawable != null && close.isShown)
    close.performClick()
    waitFor({ "the screen closed" }) { !screen.isAdded }
    return close
}

/** Closes the process's one app socket, which an earlier test's screens may have left open, and waits until it is closed (close() runs on the socket's own thread). */
fun closeAppSocket() {
    SocketManager.SocketConnection.closeSocket()
    waitFor({ "the earlier connection closed" }) { !SocketManager.SocketConnection.socket.connected() }
}

/** Taps the clickable view around the first shown text [text] under [v] (once the app shows it), and lets the app settle. */
fun clickText(v: View, text: String) {
    waitFor({ "\"$text\" among ${texts(v)}" }) { find(v) { it is TextView && it.isShown && it.text.toString() == text } != null }
    var target = find(v) { it is TextView && it.isShown && it.text.toString() == text }
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    target!!.performClick()
    settle()
}

/** The text fields under [v], in layout order. */
fun editTexts(v: View, out: MutableList<EditText> = mutableListOf()): List<EditText> {
    if (v is EditText) out += v
    if (v is ViewGroup) for (i in 0 until v.childCount) editTexts(v.getChildAt(i), out)
    return out
}

/** The intent of the next activity the app starts (waits for it). */
fun startedActivity(): Intent {
    var started: Intent? = null
    waitFor({ "an activity to start" }) { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
    return started!!
}

/** The activity the app last started, created and settled as the system would. */
fun followStarted(): Activity {
    val next = startedActivity()
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(next.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, next).setup().get().also { settle(3000) }
}

/** The screen a FragmentFactory tag names, in the container activity openContainer starts. */
fun openContainer(tag: String, args: Bundle?): ContainerActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
        .putExtra("tag", tag).putExtra("args", args)
    val screen = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    settle(3000)
    return screen
}

/** Location allowed, and the device's fix in Pune (18.52, 73.85), as a user who lets the app locate them. */
fun deviceInPune() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85; time = System.currentTimeMillis() }
    shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(fix)
}

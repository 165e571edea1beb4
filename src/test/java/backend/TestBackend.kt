package backend

import app.config.AppConfig
import app.config.AppConfigBuilder
import app.dispatch.AppPreferences
import miretra.stubserver.StubServer
import network.NetworkManager
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Starts the replacement backend (stubs/server) in this JVM once, points the app's settings at it and
 * sets up the app's network module; signs users in through the app's own OkHttp client, with the OTP
 * read from the server's log.
 */
object TestBackend {
    private val log = ByteArrayOutputStream()
    private val prefs = mutableMapOf<String, Any>()

    val server: StubServer by lazy {
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) {
                out.write(b)
                synchronized(log) { log.write(b) }
            }
        }, true))
        StubServer.startForApp().also {
            AppConfigBuilder().setContext(RuntimeEnvironment.getApplication()).setAppPreferences(MapPreferences)
                .setVersionName("4.3.0").setHeaders(emptyMap()).build()
        }
    }

    /** The session cookie the app stored from the last sign-in. */
    val session: String get() = AppConfig.appPreferences.getString("SSO_TOKEN", "")

    /** Phone + OTP sign-in, then sign-up for a new number; returns the user id. */
    fun signUp(phone: String, firstName: String): String {
        server
        val messageId = call("POST", "api/v1/signin/mobile",
            """{"phone":{"countryCode":"91","nationalNumber":"$phone"},"type":"phone"}""").getString("messageId")
        val otp = Regex("OTP for \\+91 $phone: (\\d+) \\(messageId $messageId\\)")
            .find(synchronized(log) { log.toString() })!!.groupValues[1]
        call("PUT", "api/v1/user/signin/mobile/verify-otp", """{"messageId":"$messageId","otp":"$otp"}""")
        return call("POST", "v1/no-auth/signUp", """{"appVersion":"4.3.0","bundleNumber":"1","dmToggleState":1,
            "phone":{"countryCode":91,"nationalNumber":$phone,"numberString":"+91 $phone"},
            "profile":{"firstName":"$firstName","lastName":"Test","gender":"Woman"}}""").getString("userId")
    }

    /** One request through the app's own client (its interceptors add the session). */
    fun call(method: String, path: String, json: String? = null): JSONObject {
        val body = json?.let { RequestBody.create(MediaType.get("application/json"), it) }
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body).build()
        NetworkManager.okHttpClient.newCall(request).execute().use {
            val text = it.body()!!.string()
            check(it.isSuccessful) { "$method $path -> ${it.code()} $text" }
            return JSONObject(text.ifEmpty { "{}" })
        }
    }

    private object MapPreferences : AppPreferences {
        override fun getBoolean(key: String, default: Boolean) = prefs[key] as? Boolean ?: default
        override fun getInt(key: String, default: Int) = prefs[key] as? Int ?: default
        override fun getLong(key: String, default: Long) = prefs[key] as? Long ?: default
        override fun getString(key: String, default: String) = prefs[key] as? String ?: default
        override fun putBoolean(key: String, value: Boolean) { prefs[key] = value }
        override fun putInt(key: String, value: Int) { prefs[key] = value }
        override fun putString(key: String, value: String) { prefs[key] = value }
        override fun remove(key: String) { prefs.remove(key) }
    }
}

/*
 * An OkHttp interceptor that stops before sending when the device has no network, then adds fixed
 * client headers, the stored session cookie and token and configured extra headers to each
 * request. On a 403 response it parses the body as an error model and posts it on the default
 * EventBus with code 1038, but only for the first 403 until NetworkManager.resetAuthFlag clears
 * the shared flag. The response itself is always returned unchanged.
 */
package network

import com.google.gson.Gson
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import app.config.AppConfig as NetworkConfigs
import app.error.MessageException
import app.dispatch.EventMessage
import org.greenrobot.eventbus.EventBus
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.image.NetworkUtils
import java.io.IOException

class AuthInterceptor : Interceptor {

    companion object {
        /**
         * Shared by all instances; both the setter and the check in intercept lock the companion
         * object.
         */
        private var forbiddenHandled = false
        fun setForbiddenHandled(value: Boolean) = synchronized(this) {
            forbiddenHandled = value
        }
    }

    /**
     * Read once when the interceptor is created.
     */
    private val userId = NetworkConfigs.appPreferences.getString("USER_ID", "")
    private val token = NetworkConfigs.appPreferences.getString("TOKEN", "")

    private fun addCustomHeaders(builder: Headers.Builder) {
        NetworkConfigs.extraHeaders.forEach { (key, value) ->
            value?.let {
                // Null and blank values are skipped; addUnsafeNonAscii accepts values that add
                // would reject as non-ASCII.
                if (value.isNotBlank()) builder.addUnsafeNonAscii(key, value)
            }
        }

    }

    private fun buildRequest(request: Request): Request.Builder {
        val builder = request.newBuilder()
        with(Headers.Builder()) {
            // add appends, so a header already on the request gains a second value instead of
            // being replaced.
            addAll(request.headers())
            add("platform", "android")
            add("Accept", "application/json")
            add("type", "user")
            add("version", NetworkConfigs.appVersionName)

            if (!NetworkConfigs.appPreferences.getString("SSO_TOKEN", "").isBlank()) {
                add("Cookie", NetworkConfigs.appPreferences.getString("SSO_TOKEN", ""))
            }
            // The check uses the values captured at construction, while the header value is read
            // from preferences on each request.
            if (userId.isNotEmpty() && token.isNotEmpty()) {
                add("token", NetworkConfigs.appPreferences.getString("TOKEN", ""))
            }
            addCustomHeaders(this)


            builder.headers(build())
        }
        return builder

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isNetworkConnected(NetworkConfigs.appContext)) {
            throw MessageException("Network is not available")
        }
        val newRequest = buildRequest(chain.request())
        val response = chain.proceed(newRequest.build())
        // An atomic test-and-set: the first 403 flips the flag and is reported, and later ones are
        // passed through silently.
        if (response.code() == 403 && synchronized(AuthInterceptor) {
                if (forbiddenHandled) false else { forbiddenHandled = true; true }
            }) {
            try {
                // peekBody copies the body without consuming it, so the caller can still read the
                // response.
                val responseString = response.peekBody(Long.MAX_VALUE).string()
                val errorEvent = Gson().fromJson(responseString, NewErrorResponseModel::class.java)
                EventBus.getDefault().post(EventMessage(errorEvent, 1038))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return response
    }

}

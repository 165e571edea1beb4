/*
 * Checks connectivity before any request goes out, then inspects each response on its way back. It
 * saves selected response headers into app preferences, posts events for certain status codes, and
 * finally rewrites the response's cache headers when the request carries one of three marker
 * headers. Header capture and status handling run for every response that arrives, before the
 * marker checks, which may return early.
 */
package app.network

import android.util.Log
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import app.config.AppConfig
import app.dispatch.EventBus
import app.dispatch.EventMessage
import app.error.MessageException
import app.image.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ResponseInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val appConfig = AppConfig
        if (!NetworkUtils.isNetworkConnected(appConfig.appContext)) {
            // Thrown before chain.proceed, so nothing is sent while offline.
            throw MessageException("Network is not available")
        }
        val request = chain.request()
        // Kept as var because the APICacheLong branch replaces it with a rebuilt response.
        var response = chain.proceed(chain.request())



        //capture the firebase-auth-token if present
        val responseHeaders = response.headers()
        // OkHttp's Headers.get returns the last value with that name, or null when the header is
        // absent.
        val firebaseAuthToken = responseHeaders["firebase-auth-token"]
        if (!firebaseAuthToken.isNullOrBlank()) {
            Log.i("ResponseInterceptor", "firebaseAuthToken received")
            appConfig.appPreferences.putString("firebase_auth_token", firebaseAuthToken!!)
        }
        // Only the last Set-Cookie value is kept, and it overwrites whatever was stored before.
        val cookie = responseHeaders["Set-Cookie"]
        if (!cookie.isNullOrBlank()) {
            appConfig.appPreferences.putString("SSO_TOKEN", cookie)
        }


        when(response.code()) {
            200 ->{
                // The flag is cleared before posting, so the event fires once per time the flag is
                // set; later 200 responses find it false.
                val isRemindAlarmStoppedDue403 = appConfig.appPreferences.getBoolean("isRemindAlarmStoppedDue403", false)
                if(isRemindAlarmStoppedDue403){
                    appConfig.appPreferences.putBoolean("isRemindAlarmStoppedDue403", false)
                    GreenRobotBus.getDefault().post(EventMessage(null, 1040))
                }
            }
            401 ->{
                // The whole Response object is posted sticky; any status other than 200 or 401
                // gets no action here.
                EventBus.postSticky(196, response)
            }

        }


        val APICache = request.header("APICache")
        // parseBoolean is true only for the text "true" in any case; a missing header gives null
        // and so false.
        val convertedAPICache: Boolean = java.lang.Boolean.parseBoolean(APICache)
        // Markers are checked in the order APICache, ForceNetwork, APICacheLong, and the first two
        // return at once, so only the first marker present takes effect.
        if (convertedAPICache) {
            // The formatted value here is "max-age=600, only-if-cached, max-stale=0".
            return response.newBuilder().removeHeader("APICache")
                .header("Pragma", java.lang.String.format("max-age=%d, only-if-cached, max-stale=%d", 600, 0))
                .header("Cache-Control", java.lang.String.format("max-age=%d, only-if-cached, max-stale=%d", 600, 0)).build()
        }

        val forceNetworkCall = request.header("ForceNetwork")
        val convertedForceNetworkCall: Boolean = java.lang.Boolean.parseBoolean(forceNetworkCall)
        if (convertedForceNetworkCall) {
            return response.newBuilder().removeHeader("ForceNetwork")
                .header("Pragma", java.lang.String.format("max-age=%d, only-if-cached, max-stale=%d", 600, 0))
                .header("Cache-Control", java.lang.String.format("max-age=%d, only-if-cached, max-stale=%d", 600, 0)).build()
        }

        val forceNetworkCallWithLongRefreshTimeout = request.header("APICacheLong")
        val convertedForceNetworkCallWithLongRefreshTimeout: Boolean = java.lang.Boolean.parseBoolean(forceNetworkCallWithLongRefreshTimeout)
        if (convertedForceNetworkCallWithLongRefreshTimeout) {
            // Same rewrite with max-age=60, assigned rather than returned, so it reaches the final
            // return.
            response = response.newBuilder().removeHeader("APICacheLong")
                .header("Pragma", java.lang.String.format("max-age=%d, only-if-cached, max-stale=%d", 60, 0))
                .header("Cache-Control", java.lang.String.format("max-age=%d, only-if-cached, max-stale=%d", 60, 0)).build()
        }
        return response
    }
}

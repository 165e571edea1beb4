/*
 * Adds fixed platform, Accept, type and version headers to each request, a Cookie when a non-blank
 * SSO token is stored, and a token header when a user id and token were stored, then sends the
 * request on.
 */
package com.miretra.android.appdata.network.api

import com.miretra.android.data.configs.AppPrefs
import okhttp3.Interceptor
import okhttp3.Response

class ApiInterceptor : Interceptor {

    /**
     * Both are read once when the interceptor is built, so the token-header check sees their
     * values from that moment.
     */
    val loginInfo = AppPrefs.getString("USER_ID", "")
    val accessToken = AppPrefs.getString("token", "")


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            addHeader("platform", "android")
            addHeader("Accept", "application/json")
            addHeader("type", "user")
            addHeader("version", "2.0.22")

            if (!AppPrefs.getSsoToken().isNullOrBlank()) {
                addHeader("Cookie", AppPrefs.getSsoToken()!!)
            }
            if (loginInfo.isNotEmpty() && accessToken.isNotEmpty()) {
                addHeader("token", AppPrefs.getString("TOKEN"))
            }

        }.build()

        return chain.proceed(request)
    }

}

/*
 * Sets up the shared network module once and then returns a single cached WebService built on
 * NetworkManager's Retrofit instance. Both connectSocket and getRetrofit run that setup first, so
 * either one can be called first. The setup flag and the cached client are shared across the whole
 * object. The remaining functions pass their calls straight to NetworkManager.
 */
package com.miretra.android.appdata

import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.network.WebService
import app.config.AppConfigBuilder
import app.launcher.FlowLauncher
import app.launcher.PrefsStore
import app.socket.SocketManager
import network.NetworkManager

object NewNetworkManager {

    private var isNetworkModuleInitialised = false
    private var mobileApiClient : WebService? = null

    @Synchronized
    private fun initNetworkModule() {
        if(!isNetworkModuleInitialised){
            // The flag is set before the builder runs, and the method is synchronized, so the
            // configuration runs at most once.
            isNetworkModuleInitialised = true
            AppConfigBuilder()
                .setContext(MireTraApplication.context)
                .setAppPreferences(PrefsStore)
                .setVersionName("4.3.0")
                .setHeaders(
                    FlowLauncher.buildDeviceParams(
                        context = MireTraApplication.context
                    )
                )
                .build()
        }
    }
    fun connectSocket() {
        initNetworkModule()
        SocketManager.SocketConnection.connect()
    }
    /**
     * The first call builds the service and caches it; later calls return the cached instance and
     * skip the setup.
     */
    fun getRetrofit(): WebService =  mobileApiClient ?: run {
            initNetworkModule()
            val mNetworkManager = NetworkManager
            // An existing Retrofit on NetworkManager is reused, so every caller shares one
            // instance.
            if(mNetworkManager.retrofit == null)
                mNetworkManager.retrofit = NetworkManager.createRetrofit()
            mobileApiClient = mNetworkManager.retrofit!!.create(WebService::class.java)
        mobileApiClient!!
        }

    // Kotlin callers read the service as a property, Java callers call getRetrofit().
    val retrofit: WebService @JvmName("retrofitService") get() = getRetrofit()

    /**
     * These three functions delegate to NetworkManager without running initNetworkModule.
     */
    fun getOkHttpClient() = NetworkManager.okHttpClient

    fun cancelAllCalls() =  NetworkManager.cancelRequests()

    fun resetForbiddenState() = NetworkManager.resetAuthFlag()

}

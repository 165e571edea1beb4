package network

import config.NetworkConfigs
import app.network.OfflineCacheInterceptor
import app.network.ResponseInterceptor
import mo.c0_2
import no.h_2
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object NetworkManager {

    lateinit var okHttpClient: OkHttpClient
    var retrofit: c0_2? = null

    fun cancelRequests() {
        // Before initClient there is no dispatcher, so this does nothing.
        if (this::okHttpClient.isInitialized){
            okHttpClient.dispatcher.cancelAll()
        }

    }

    fun initClient() {
        // Builds the client only once. Repeat calls keep the existing client and its interceptors.
        if (!this::okHttpClient.isInitialized){
            val cacheSize = 10 * 1024 * 1024L // 10 MB
            val cache = Cache(NetworkConfigs.appContext.cacheDir, cacheSize)
            val cacheInterceptor = OfflineCacheInterceptor()

            // Application interceptors such as AuthInterceptor see every call, including cache
            // hits. ResponseInterceptor runs only for calls that reach the network.
            okHttpClient = OkHttpClient().newBuilder()
                .readTimeout(60, TimeUnit.SECONDS) // Network request read timeout
                .connectTimeout(60, TimeUnit.SECONDS)   // connection open timeout
                .addInterceptor(AuthInterceptor())
                .cache(cache) // Attach cache
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(ResponseInterceptor())
                .retryOnConnectionFailure(true) // Retry on failure
                .build()

        }




    }



    /**
     * initClient must run first, because reading an uninitialized okHttpClient throws.
     */
    @JvmStatic
    fun createRetrofit(): c0_2 {
        return c0_2.b_2()
            .c("https://api-prod.example/")
            .a(h_2.d())
            .b(oo.a_2.f())
            .a(o9.a_2.a.a())
            .g(okHttpClient)
            .e()
    }

    fun resetAuthFlag(){
        AuthInterceptor.setForbiddenHandled(false)
    }
}

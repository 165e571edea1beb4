/*
 * Holds the app's shared OkHttp client and builds Retrofit instances on it. initClient creates the
 * client once, with a 10 MB disk cache, AuthInterceptor and an offline cache interceptor as
 * application interceptors and a response interceptor at network level. createRetrofit needs
 * initClient to have run first, or reading okHttpClient throws, and it returns a new instance
 * without storing it in retrofit. resetAuthFlag re-arms the interceptor's one-time 403 reporting.
 */
package network

import app.config.AppConfig as NetworkConfigs
import app.network.OfflineCacheInterceptor
import app.network.ResponseInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object NetworkManager {

    lateinit var okHttpClient: OkHttpClient
    var retrofit: Retrofit? = null

    fun cancelRequests() {
        // Does nothing before initClient has run.
        if (this::okHttpClient.isInitialized){
            okHttpClient.dispatcher().cancelAll()
        }

    }

    fun initClient() {
        // Later calls keep the first client, including its cache and interceptors.
        if (!this::okHttpClient.isInitialized){
            // 10 × 1024 × 1024 = 10,485,760 bytes.
            val cacheSize = 10 * 1024 * 1024L // 10 MB
            val cache = Cache(NetworkConfigs.appContext.cacheDir, cacheSize)
            val cacheInterceptor = OfflineCacheInterceptor()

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
     * Lets Java callers use this as a static method.
     */
    @JvmStatic
    fun createRetrofit(): Retrofit {
        // The system property "miretra.api.url" points the app at another server (a local replacement).
        return Retrofit.Builder()
            .baseUrl(System.getProperty("miretra.api.url", "https://api-prod.example/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
    }

    fun resetAuthFlag(){
        AuthInterceptor.setForbiddenHandled(false)
    }
}

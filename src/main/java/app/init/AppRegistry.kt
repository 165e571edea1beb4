/*
 * Process-wide registry filled once from a RegistryBuilder with the context, preferences, version
 * name, application id, remote config and chat bridge, after which it creates a Koin application
 * for dependency lookup. Each value is a lateinit property, so reading one before init throws
 * UninitializedPropertyAccessException.
 */
package app.init

import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import app.dispatch.ResourceLookup
import org.koin.core.KoinApplication
import org.koin.dsl.module
import app.perf.trace.ScreenLoadTracer

object AppRegistry {

    lateinit var koin: KoinApplication

    lateinit var mFlowLauncherInterface: ChatSdkBridge

    lateinit var appContext: Context

    lateinit var mAppVersionName: String

    lateinit var applicationId: String

    lateinit var mAppPreferences: AppPreferences

    lateinit var mRemoteConfigImpl: ResourceLookup

    private val appContextInitilaized: Boolean
        get() = AppRegistry::appContext.isInitialized

    private val versionNameInitilaized: Boolean
        get() = AppRegistry::mAppVersionName.isInitialized

    private val applicationIdInitilaized: Boolean
        get() = AppRegistry::applicationId.isInitialized

    private val appPreferencesInitilaized: Boolean
        get() = AppRegistry::mAppPreferences.isInitialized

    private val remoteConfigInitilaized: Boolean
        get() = AppRegistry::mRemoteConfigImpl.isInitialized

    private val appModule = module {
        // factory makes Koin build a new ScreenLoadTracer on each request instead of sharing one.
        factory { ScreenLoadTracer() }
    }

    private val modules = listOf(appModule)

    fun init(configsBuilder: RegistryBuilder) {
        // Only the first initialisation takes effect.
        if (appContextInitilaized ||
            appPreferencesInitilaized ||
            versionNameInitilaized ||
            applicationIdInitilaized ||
            remoteConfigInitilaized
        ) {
            return
        }

        // Each builder value must be non-null, or !! throws NullPointerException here.
        AppRegistry.appContext = configsBuilder.context!!
        AppRegistry.mAppPreferences = configsBuilder.appPreferences!!
        AppRegistry.mAppVersionName = configsBuilder.versionName!!
        AppRegistry.applicationId = configsBuilder.applicationId!!
        AppRegistry.mRemoteConfigImpl = configsBuilder.remoteConfig!!
        AppRegistry.mFlowLauncherInterface = configsBuilder.flowLauncher!!
        // Koin is created only after the fields are set, and koin stays unset until this line
        // runs.
        startKoin()
    }

    private fun startKoin() {
        // KoinApplication.init() creates an application object, kept in koin and loaded with the
        // appModule definitions.
        koin = KoinApplication.init().modules(modules)
    }
}

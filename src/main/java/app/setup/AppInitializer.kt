/*
 * Holds app-wide configuration in lateinit fields, copied once from an AppConfigBuilder, and
 * builds a Koin dependency graph from two modules. configure copies the values only while none of
 * the fields is set, then always calls startDependencies, which replaces dependencyGraph.
 * ServiceLocator exposes the stored values through getters, and reading any of them before
 * configure throws UninitializedPropertyAccessException. The factory module creates a new
 * repository on each request, while ImageUploader is a single instance within each graph.
 */
package app.setup

import android.content.Context
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import app.dispatch.ResourceLookup
import app.journal.FollowerTagRepository
import app.journal.PostJournalRepo
import app.search.SearchRepository
import app.upload.ImageUploader
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This class is used to support module loading and init.
 */
object AppInitializer {
    /**
     * Reassigned on every configure call, so code holding an older graph keeps that graph's
     * ImageUploader instance.
     */
    lateinit var dependencyGraph: KoinApplication

    lateinit var mExtraHeaders: Map<String, String>

    lateinit var appContext: Context

    lateinit var mRemoteConfigImpl: ResourceLookup

    lateinit var mAppPreferences: AppPreferences

    lateinit var mAppVersionName: String

    lateinit var mFlowLauncher: ChatSdkBridge

    lateinit var mHomeScreenClassName: String

    /**
     * The configured context, remote config and preferences, as the shared modules read them.
     */
    object ServiceLocator {
        fun getAppContext(): Context = appContext

        fun getRemoteConfig(): ResourceLookup = mRemoteConfigImpl

        val appPreferences: AppPreferences get() = mAppPreferences

        val appVersionName: String get() = mAppVersionName

        val extraHeaders: Map<String, String> get() = mExtraHeaders

        val homeScreenClassName: String get() = mHomeScreenClassName

        val journalNavigator: ChatSdkBridge get() = mFlowLauncher
    }

    fun configure(configsBuilder: AppConfigBuilder) {
        // This is true only when all seven fields are unset. If a builder value is null, its !!
        // throws after the earlier fields were already assigned. For example, with context set and
        // preferences null, appContext stays set, so every later configure call skips copying.
        if (isNotConfigured) {
            appContext = configsBuilder.context!!
            mAppPreferences = configsBuilder.appPreferences!!
            mAppVersionName = configsBuilder.versionName!!
            mExtraHeaders = configsBuilder.headers!!
            mFlowLauncher = configsBuilder.flowLauncher!!
            mRemoteConfigImpl = configsBuilder.remoteConfig!!
            mHomeScreenClassName = configsBuilder.homeScreenClassName!!
        }
        // This runs outside the check, so a repeated configure call still builds a fresh graph
        // even though it copies nothing.
        startDependencies()
    }

    /**
     * Determine whether no configuration value has been set yet.
     *
     * @return true, if none of the configuration variables has been initialized.
     */
    private val isNotConfigured: Boolean
        get() =
            !::appContext.isInitialized &&
                !::mAppPreferences.isInitialized &&
                !::mAppVersionName.isInitialized &&
                !::mExtraHeaders.isInitialized &&
                !::mHomeScreenClassName.isInitialized &&
                !::mFlowLauncher.isInitialized &&
                !::mRemoteConfigImpl.isInitialized

    private fun startDependencies() {
        dependencyGraph = KoinApplication.init().modules(modules)
    }

    private val factoryModule =
        module {
            factory { FollowerTagRepository() }
            factory { SearchRepository() }
            factory { PostJournalRepo() }
        }

    private val singleModule =
        module {
            single { ImageUploader() }
        }

    /**
     * Declared after both modules because object initializers run in declaration order; placed
     * earlier, the list would hold nulls.
     */
    private val modules: List<Module> = listOf(factoryModule, singleModule)
}

/*
 * Holds the chat dependencies for the whole process and starts the messaging SDK when direct
 * messages are enabled. configure copies the builder's values into lateinit fields, which are
 * exposed through read-only getters. It then asks DirectMessageUtils for eligibility and, given a
 * chat icon and a non-empty auth token, initializes the SDK obtained from Koin. Reading any getter
 * before the first configure throws, because its backing lateinit field is still unset.
 */
package app.chat

import android.content.Context
import app.chat3.DirectMessageUtils
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import app.dispatch.MessagingSdk
import app.dispatch.ResourceLookup
import org.koin.core.component.KoinComponent

object ChatModule : KoinComponent {
    private val TAG = ChatModule::class.java.simpleName
    /**
     * Resolved from Koin the first time chatManager is read. LazyThreadSafetyMode.NONE means that
     * first read is not synchronized.
     */
    private val chatManagerLazy = lazy(LazyThreadSafetyMode.NONE) { getKoin().get<MessagingSdk>() }

    lateinit var appContext: Context
    lateinit var mAppVersionName: String
    lateinit var mRemoteConfigImpl: ResourceLookup
    lateinit var mAppPreferences: AppPreferences
    lateinit var mFlowLauncher: ChatSdkBridge
    lateinit var mExtraHeaders: Map<String, String>

    val chatManager: MessagingSdk by chatManagerLazy
    val appPreferences: AppPreferences get() = mAppPreferences
    val flowLauncher: ChatSdkBridge get() = mFlowLauncher
    val remoteConfig: ResourceLookup get() = mRemoteConfigImpl
    val appVersionName: String get() = mAppVersionName
    val extraHeaders: Map<String, String> get() = mExtraHeaders

    fun configure(configsBuilder: ChatConfigBuilder) {
        // Values are copied only while all six fields are unset, so the first configure wins.
        // Later calls keep the earlier values but still run the eligibility check below.
        if (!::appContext.isInitialized &&
            !::mAppVersionName.isInitialized &&
            !::mRemoteConfigImpl.isInitialized &&
            !::mAppPreferences.isInitialized &&
            !::mFlowLauncher.isInitialized &&
            !::mExtraHeaders.isInitialized) {
            appContext = configsBuilder.context!!
            mAppVersionName = configsBuilder.versionName!!
            mRemoteConfigImpl = configsBuilder.remoteConfig!!
            mAppPreferences = configsBuilder.appPreferences!!
            mFlowLauncher = configsBuilder.flowLauncher!!
            mExtraHeaders = configsBuilder.headers!!
        }
        val dmFeatureEligibilityInfo = DirectMessageUtils.getDmFeatureEligibility()
        dmFeatureEligibilityInfo?.let {
            if (it.showChatIcon) {
                // Initialize CometChat and connect chat socket
                it.authToken?.let { authToken ->
                    if (authToken.isNotEmpty()) {
                        chatManager.initializeChatSDK(authToken, null)
                    }
                }
            }
        }
    }
}

package app.dispatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import java.lang.ref.WeakReference

/**
 * Everything the app asks of the chat SDK goes through these methods.
 */
interface ChatSdkBridge {
    fun getSdkTag(): String

    fun launchChat(activity: FragmentActivity, params: Bundle?)

    fun createChatFragment(logTag: String, args: Bundle?): Fragment

    suspend fun fetchChatState(lifecycleOwner: LifecycleOwner, bundle: Bundle): Flow<Result2<String>>

    /**
     * The fragment is held only through a WeakReference, so this reference does not keep it from
     * being collected.
     */
    fun registerChatLauncher(fragmentRef: WeakReference<Fragment>, launcher: ActivityResultLauncher<Intent>)

    /**
     * count is passed straight to the implementation, with no range enforced here.
     */
    fun showChatNotification(context: Context, count: Int)

    suspend fun loadChatSession(activity: FragmentActivity, bundle: Bundle): Flow<Result2<String>>

    fun openChatScreen(activity: FragmentActivity, bundle: Bundle)

    suspend fun handleChatError(activity: FragmentActivity, errorHandler: (Throwable) -> Unit)

    fun clearChatState()

    fun getChatParams(): Map<String, Any?>

    fun initChatContext(context: Context)
}

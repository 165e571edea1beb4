package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.c_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.x_2;

import dm.z_2;

import gm.d_2;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlinx.coroutines.flow.e_2;

import nm.l_2;

/**
 * Everything the app asks of the chat SDK goes through these methods.
 */
public interface ChatSdkBridge {
    String getSdkTag();

    void launchChat(FragmentActivity activity, Bundle params);

    Fragment createChatFragment(String logTag, Bundle args);

    Object fetchChatState(x_2 lifecycleOwner, Bundle bundle, d_2<? super e_2<? extends ResultState<String>>> continuation);

    /**
     * The fragment is held only through a WeakReference, so this reference does not keep it from
     * being collected.
     */
    void registerChatLauncher(WeakReference<Fragment> fragmentRef, c_2<Intent> launcher);

    /**
     * count is passed straight to the implementation, with no range enforced here.
     */
    void showChatNotification(Context context, int count);

    Object loadChatSession(FragmentActivity activity, Bundle bundle, d_2<? super e_2<? extends ResultState<String>>> continuation);

    void openChatScreen(FragmentActivity activity, Bundle bundle);

    Object handleChatError(FragmentActivity activity, l_2<? super Throwable, z_2> errorHandler, d_2<? super z_2> continuation);

    void clearChatState();

    Map<String, Object> getChatParams();

    void initChatContext(Context context);
}

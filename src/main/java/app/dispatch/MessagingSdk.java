/*
 * Declares a chat and calling client with five operations: set up and release the SDK,
 * authenticate a user, open a conversation and start a call. authenticateUser takes a Continuation
 * and returns Object, the shape Kotlin coroutines use for suspending calls, and reports through a
 * callback with two strings. ChatSdkDefaults lets callers leave out onComplete.
 */
package app.dispatch;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface MessagingSdk {
    void openConversation(Activity activity, String chatId, String userId, String source);

    void initializeChatSDK(String userId, Function0<Unit> onComplete);

    void releaseChatSdk();

    Object authenticateUser(String userId, Function2<? super String, ? super String, Unit> onResult, Continuation<? super Unit> continuation);

    void startCall(Activity activity, String chatId, String userId, String source);

    public final class ChatSdkDefaults {
        /**
         * Bit 2 of mask means onComplete was left out, so it is replaced with null. For example,
         * mask 2 sends null and mask 0 or 1 passes the given callback on. A non-null last argument
         * throws instead of calling the SDK.
         */
        public static void initializeChatSDK(MessagingSdk sdk, String userId, Function0 onComplete, int mask, Object ignored) {
            if (ignored != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: initializeChatSDK"
                );
            } else {
                if ((mask & 2) != 0) {
                    onComplete = null;
                }

                sdk.initializeChatSDK(userId, onComplete);
            }
        }
    }
}

package app.dispatch;

import android.app.Activity;

import dm.z_2;

import gm.d_2;

import nm.a_2;
import nm.p_2;

public interface MessagingSdk {
    void openConversation(Activity activity, String chatId, String userId, String source);

    void initializeChatSDK(String userId, a_2<z_2> onComplete);

    void releaseChatSdk();

    Object authenticateUser(String userId, p_2<? super String, ? super String, z_2> onResult, d_2<? super z_2> continuation);

    void startCall(Activity activity, String chatId, String userId, String source);

    public final class ChatSdkDefaults {
        /**
         * Fills in defaults for initializeChatSDK. If bit 2 of mask is set, onComplete becomes
         * null, so mask 2 calls with no callback and mask 0 keeps it. A non-null last argument
         * always throws.
         */
        public static void initializeChatSDK(MessagingSdk sdk, String userId, a_2 onComplete, int mask, Object ignored) {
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

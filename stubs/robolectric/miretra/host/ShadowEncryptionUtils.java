// Plain stand-in (stubs/robolectric): the host's part for the native library "miretra" behind
// com.miretra.android.utils.EncryptionUtils, which doesn't exist here. Robolectric runs the app on the JVM and
// gives native methods their bodies through shadows, as it does for Android's own; robolectric.properties
// instruments EncryptionUtils (its System.loadLibrary becomes a no-op) and registers this shadow.
// It gives none of the library's hidden strings or key material: the socket and MQTT names are empty, the key
// material is empty (the replacement backend treats the login token as opaque), and the cipher is the standard
// AES/CBC/PKCS5Padding that the app's 16-byte IV and 32-character key take, so the app's own code builds the
// Base64 login token the OTP request carries.
package miretra.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.miretra.android.utils.EncryptionUtils", isInAndroidSdk = false)
public class ShadowEncryptionUtils {

    @Implementation
    protected String key(int variant, String appVersion, String deviceId, String nationalNumber, String loginHash) {
        return "";
    }

    @Implementation
    protected String transformation() {
        return "AES/CBC/PKCS5Padding";
    }

    @Implementation
    protected String algo() {
        return "AES";
    }

    @Implementation
    protected String socketChannel() {
        return "";
    }

    @Implementation
    protected String socketChatSession() {
        return "";
    }

    @Implementation
    protected String mqttSession() {
        return "";
    }

    @Implementation
    protected String mqttTopics() {
        return "";
    }
}

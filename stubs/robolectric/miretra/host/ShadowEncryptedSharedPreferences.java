// Plain stand-in (stubs/robolectric): the device's part for androidx.security's EncryptedSharedPreferences.
// Robolectric has no AndroidKeyStore to hold the master key, so the file is kept as plain
// SharedPreferences under the same name; what the app writes there it reads back.
package miretra.host;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = EncryptedSharedPreferences.class, isInAndroidSdk = false)
public class ShadowEncryptedSharedPreferences {

    @Implementation
    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme,
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}

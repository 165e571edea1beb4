/*
 * Builds the two values a login request needs. createLoginCredentials makes a random key and packs
 * the android id, loginHash, the current time in milliseconds and mobileNumber into a JSON string.
 * It passes that string, the other inputs and the key to EncryptionUtils.encrypt, then returns the
 * key first and the encrypted token second.
 */
package app.binding

import com.miretra.android.appdata.dto.OtpHashFirstModel
import com.miretra.android.utils.EncryptionUtils
import java.util.UUID

object LoginTokenGenerator {
    private fun buildOtpHash(loginHash: String, mobileNumber: String): String {
        val sb = System.currentTimeMillis()
        val i = AppUtils.getAndroidId()
        return OtpHashFirstModel(
            i,
            loginHash,
            sb,
            mobileNumber
        ).toJsonString() ?: ""
    }
    fun createLoginCredentials(
        countryCode: String,
        appVersion: String,
        deviceId: String,
        mobileNumber: String,
        loginHash: String
    ): Pair<String, String> {
        // A dashless UUID string has 32 hex characters, so take(16) keeps only the first 16.
        val keyIV = UUID.randomUUID().toString().replace("-", "").take(16)
        val loginTokenFirstHash: String = buildOtpHash(loginHash, mobileNumber)
        // countryCode.toInt() throws NumberFormatException when countryCode is not an integer
        // string, and then no token is made.
        val loginTokenHash: String = EncryptionUtils.encrypt(
            loginTokenFirstHash,
            countryCode.toInt(),
            appVersion,
            deviceId,
            mobileNumber,
            loginHash,
            keyIV
        )
        return Pair(keyIV, loginTokenHash)
    }
}

/*
 * Encrypts strings with AES-style symmetric parameters whose cipher transformation, key algorithm
 * and raw key material all come from a native library. Each encrypt call derives a fresh key from
 * the caller's identity values, initialises the one shared Cipher with that key and the given IV,
 * and returns Base64 text. The same native library also supplies socket and MQTT strings through
 * thin wrappers.
 */
package com.miretra.android.utils

import android.util.Base64
import java.security.Key
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {

    /**
     * This must stay above the property initializers: they call native functions, which fail
     * unless the library is already loaded.
     */
    init {
        System.loadLibrary("miretra")
    }

    private external fun key(
        variant: Int,
        appVersion: String,
        deviceId: String,
        nationalNumber: String,
        loginHash: String,
    ): String


    private val transformationName = transformation()
    /**
     * Created once and re-initialised by every encrypt call, so encrypt calls must not overlap
     * across threads.
     */
    private val cipher = Cipher.getInstance(transformationName)

    private external fun transformation(): String
    private external fun algo(): String

    // The native key material is hashed with MD5 and its hex form is used as the key bytes.
    private fun deriveKey(
        variant: Int,
        appVersion: String,
        deviceId: String,
        nationalNumber: String,
        loginHash: String,
    ): Key {
        // MD5 gives 16 bytes, which become 32 hex characters and so 32 UTF-8 bytes. The key is
        // therefore always 32 bytes long.
        val bytes = key(
            variant,
            appVersion,
            deviceId,
            nationalNumber,
            loginHash,
        ).md5().toHexString().toByteArray(Charsets.UTF_8)

        val algorithm = algo()

        return SecretKeySpec(bytes, algorithm)
    }

    private fun String.md5(): ByteArray {
        val md = MessageDigest.getInstance("MD5")
        return md.digest(this.toByteArray(Charsets.UTF_8))
    }

    /**
     * "%02x" formats each byte as two lowercase hex digits, negative bytes included: -1 becomes
     * "ff" and 10 becomes "0a".
     */
    private fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }


    fun encrypt(
        data: String,
        variant: Int,
        appVersion: String,
        deviceId: String,
        nationalNumber: String,
        loginHash: String,
        iv: String,
    ): String {
        val key = deriveKey(
            variant,
            appVersion,
            deviceId,
            nationalNumber,
            loginHash,
        )

        // The IV is the raw UTF-8 bytes of the string, so any non-ASCII character adds more than
        // one byte to its length.
        val ivParameterSpec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))

        cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec)

        // NO_WRAP keeps the output on one line, with no inserted newlines.
        return Base64.encodeToString(
            cipher.doFinal(data.toByteArray(Charsets.UTF_8)),
            Base64.NO_WRAP,
        )
    }


    /**
     * Public passthroughs for the private native string getters.
     */
    fun getSocketChannel() = socketChannel()

    fun getSocketChatSession() = socketChatSession()

    fun getMqttSession() = mqttSession()

    fun getMqttTopics() = mqttTopics()

    private external fun socketChannel(): String

    private external fun socketChatSession(): String

    private external fun mqttSession(): String

    private external fun mqttTopics(): String
}

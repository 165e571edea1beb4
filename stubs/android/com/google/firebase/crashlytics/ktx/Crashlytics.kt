// Plain stand-in for Firebase Crashlytics (see FirebaseCrashlytics): the Kotlin accessors.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

/** Sets each key given to it as a Crashlytics custom key. */
class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value.toString())
    fun key(key: String, value: Int) = crashlytics.setCustomKey(key, value.toString())
    fun key(key: String, value: Long) = crashlytics.setCustomKey(key, value.toString())
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}

/** Sets the custom keys that [init] gives. */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) = KeyValueBuilder(this).init()

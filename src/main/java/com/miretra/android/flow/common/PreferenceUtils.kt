/*
 * Extension helpers that empty a preferences store or copy its entries into another, writing each
 * value with the setter that matches its runtime type.
 */
package com.miretra.android.flow.common

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit

fun SharedPreferences.clearPrefs(){
    edit().apply{
        clear()
        apply()
    }
}

fun SharedPreferences.copyPrefs(dest: SharedPreferences){
    // putValue opens and applies one edit per entry, so copying n entries makes n separate writes.
    this.all.forEach{
        val (key, value) = it
        dest.putValue(key, value)
    }
}

fun SharedPreferences.putValue(key: String, value: Any?) {
    when (value) {
        is String? -> edit { putString(key, value) }
        is Int -> edit { putInt(key, value) }
        is Boolean -> edit { putBoolean(key, value) }
        is Float -> edit { putFloat(key, value) }
        is Long -> edit { putLong(key, value) }
        else -> Log.w(this::class.java.simpleName, "Unsupported Type: $value")
    }
}

package com.miretra.android.flow.path

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of strings.
 */
class SecondStringListToken : TypeToken<List<String>>()

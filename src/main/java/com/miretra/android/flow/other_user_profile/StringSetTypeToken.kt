package com.miretra.android.flow.other_user_profile

import com.google.gson.reflect.TypeToken
import java.util.HashSet

/**
 * Gson type token for a set of strings.
 */
private class StringSetTypeToken : TypeToken<HashSet<String>>()

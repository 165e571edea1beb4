/*
 * Gson type token that describes a list of strings.
 */
package com.miretra.android.flow.user.me

import com.google.gson.reflect.TypeToken

class BannerListTypeToken : TypeToken<List<String>>()

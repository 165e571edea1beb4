/*
 * Gives Gson the EmptyFeedCardModel type for parsing emptyFeedCard feed rows.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.EmptyFeedCardModel

internal class EmptyFeedCardTypeToken : TypeToken<EmptyFeedCardModel>()

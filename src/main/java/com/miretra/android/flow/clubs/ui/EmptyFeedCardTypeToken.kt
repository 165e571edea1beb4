/*
 * Gson type token that gives fromJson the EmptyFeedCardModel type.
 */
package com.miretra.android.flow.clubs.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.EmptyFeedCardModel

class EmptyFeedCardTypeToken : TypeToken<EmptyFeedCardModel>()

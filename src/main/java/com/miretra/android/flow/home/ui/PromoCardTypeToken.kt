/*
 * Gson type token exposing PromoCardModel as a runtime Type for deserialization.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.PromoCardModel

internal class PromoCardTypeToken : TypeToken<PromoCardModel>()

/*
 * TypeToken subclass giving Gson the SpotlightCardModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.SpotlightCardModel

class DailyContentRepoTypeToken17 : TypeToken<SpotlightCardModel>()

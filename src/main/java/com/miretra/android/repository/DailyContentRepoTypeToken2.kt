/*
 * TypeToken subclass giving Gson the PromoCardModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.PromoCardModel

class DailyContentRepoTypeToken2 : TypeToken<PromoCardModel>()

/*
 * TypeToken subclass giving Gson the DailyInfoCardModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.DailyInfoCardModel

class DailyContentRepoTypeToken15 : TypeToken<DailyInfoCardModel>()

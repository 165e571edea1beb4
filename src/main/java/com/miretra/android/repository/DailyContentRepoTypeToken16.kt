/*
 * TypeToken subclass giving Gson the HowItWorksCardModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.HowItWorksCardModel

class DailyContentRepoTypeToken16 : TypeToken<HowItWorksCardModel>()

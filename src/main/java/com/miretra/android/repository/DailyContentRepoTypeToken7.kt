/*
 * TypeToken subclass giving Gson the MomentCoachMarkModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.MomentCoachMarkModel

class DailyContentRepoTypeToken7 : TypeToken<MomentCoachMarkModel>()

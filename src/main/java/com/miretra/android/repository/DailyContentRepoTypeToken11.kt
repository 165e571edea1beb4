/*
 * Subclassing TypeToken keeps the generic argument, so Gson sees
 * CreateWithAnsweredBy<BlankGeneralModel> rather than an erased raw type.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel

class DailyContentRepoTypeToken11 : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>()

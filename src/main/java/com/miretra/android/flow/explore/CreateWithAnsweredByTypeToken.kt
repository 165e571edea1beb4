/*
 * Subclass keeps the full generic type CreateWithAnsweredBy<BlankGeneralModel> at runtime, so Gson
 * also sees the type argument.
 */
package com.miretra.android.flow.explore

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel

class CreateWithAnsweredByTypeToken : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>()

package com.miretra.android.flow.path

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel

/**
 * Gson type token for BlankGeneralModel.
 */
class BlankGeneralToken3 : TypeToken<BlankGeneralModel>()

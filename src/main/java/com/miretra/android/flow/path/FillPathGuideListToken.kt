package com.miretra.android.flow.path

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.FillPathGuideModel

/**
 * Gson type token for a list of FillPathGuideModel.
 */
class FillPathGuideListToken : TypeToken<List<FillPathGuideModel>>()
